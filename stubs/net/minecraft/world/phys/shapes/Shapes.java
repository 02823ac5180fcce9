// Stand-in for net.minecraft.world.phys.shapes.Shapes: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
    private static final VoxelShape EMPTY = new VoxelShape(List.of());

    private Shapes() {
    }

    /** block: the full unit cube */
    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    /** box(minX, minY, minZ, maxX, maxY, maxZ) in block units */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 > x2 || y1 > y2 || z1 > z2) {
            throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        }
        return m_83064_(new AABB(x1, y1, z1, x2, y2, z2));
    }

    /** create(AABB): empty when the box has no volume */
    public static VoxelShape m_83064_(AABB box) {
        if (box.m_82362_() <= 0 || box.m_82376_() <= 0 || box.m_82385_() <= 0) {
            return EMPTY;
        }
        return new VoxelShape(List.of(box));
    }
}
