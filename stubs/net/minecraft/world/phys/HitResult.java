// Stand-in for net.minecraft.world.phys.HitResult: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.phys;

/** Where a ray (a look, a projectile's path) stopped, and what it hit. */
public abstract class HitResult {
    protected final Vec3 f_82445_;

    protected HitResult(Vec3 location) {
        this.f_82445_ = location;
    }

    /** getType */
    public abstract Type m_6662_();

    /** getLocation */
    public Vec3 m_82450_() {
        return this.f_82445_;
    }

    public enum Type {
        MISS,
        BLOCK,
        ENTITY;
    }
}
