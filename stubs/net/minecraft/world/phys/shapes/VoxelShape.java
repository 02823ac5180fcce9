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

    /** isEmpty */
    public boolean m_83281_() {
        return this.boxes.isEmpty();
    }

    /** toAabbs */
    public List<AABB> m_83299_() {
        return this.boxes;
    }

    /** bounds: the box around every part; throws for an empty shape */
    public AABB m_83215_() {
        if (this.boxes.isEmpty()) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        AABB all = this.boxes.get(0);
        for (AABB b : this.boxes) {
            all = all.m_82367_(b);
        }
        return all;
    }

    @Override
    public String toString() {
        return "VoxelShape" + this.boxes;
    }
}
