// Stand-in for net.minecraft.world.entity.EntityDimensions: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityDimensions {
    public final float f_20377_;
    public final float f_20378_;
    public final boolean f_20379_;

    public EntityDimensions(float width, float height, boolean fixed) {
        this.f_20377_ = width;
        this.f_20378_ = height;
        this.f_20379_ = fixed;
    }

    // scalable
    public static EntityDimensions m_20395_(float width, float height) {
        return new EntityDimensions(width, height, false);
    }

    // scale
    public EntityDimensions m_20388_(float factor) {
        return this.m_20390_(factor, factor);
    }

    // scale(width factor, height factor): fixed dimensions do not scale
    public EntityDimensions m_20390_(float widthFactor, float heightFactor) {
        if (this.f_20379_ || (widthFactor == 1.0F && heightFactor == 1.0F)) {
            return this;
        }
        return m_20395_(this.f_20377_ * widthFactor, this.f_20378_ * heightFactor);
    }

    // makeBoundingBox: the box standing on (x, y, z)
    public AABB m_20384_(double x, double y, double z) {
        double half = this.f_20377_ / 2.0F;
        return new AABB(x - half, y, z - half, x + half, y + this.f_20378_, z + half);
    }

    // makeBoundingBox
    public AABB m_20393_(Vec3 pos) {
        return this.m_20384_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    @Override
    public String toString() {
        return "EntityDimensions w=" + this.f_20377_ + ", h=" + this.f_20378_ + ", fixed=" + this.f_20379_;
    }
}
