// Stand-in for net.minecraft.world.phys.shapes.VoxelShape: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

/** A block's shape as a union of boxes, in block-local coordinates (0 to 1 for a full block). */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    @Override
    public String toString() {
        return "VoxelShape" + this.boxes;
    }
}
