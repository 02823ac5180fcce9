// Stand-in for net.minecraft.client.model.geom.builders.MeshDefinition: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(new ArrayList<>(), PartPose.f_171404_);

    // getRoot()
    public PartDefinition m_171576_() {
        return root;
    }
}
