// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int texU;
    private int texV;
    private boolean mirror;

    // create()
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    // texOffs(u, v): the texture offset of the boxes added next
    public CubeListBuilder m_171514_(int u, int v) {
        this.texU = u;
        this.texV = v;
        return this;
    }

    // mirror(boolean): whether the boxes added next are mirrored
    public CubeListBuilder m_171555_(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    // addBox(originX, originY, originZ, sizeX, sizeY, sizeZ)
    public CubeListBuilder m_171481_(float originX, float originY, float originZ, float sizeX, float sizeY, float sizeZ) {
        return m_171488_(originX, originY, originZ, sizeX, sizeY, sizeZ, CubeDeformation.f_171458_);
    }

    // addBox(originX, originY, originZ, sizeX, sizeY, sizeZ, deformation)
    public CubeListBuilder m_171488_(float originX, float originY, float originZ, float sizeX, float sizeY, float sizeZ,
                                     CubeDeformation deformation) {
        cubes.add(new CubeDefinition(texU, texV, originX, originY, originZ, sizeX, sizeY, sizeZ, deformation, mirror));
        return this;
    }

    // getCubes()
    public List<CubeDefinition> m_171557_() {
        return Collections.unmodifiableList(cubes);
    }
}
