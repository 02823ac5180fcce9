// Stand-in for net.minecraft.world.phys.EntityHitResult: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

/** A ray that hit an entity. */
public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) {
        this(entity, entity.m_20182_());
    }

    public EntityHitResult(Entity entity, Vec3 location) {
        super(location);
        this.entity = entity;
    }

    /** getEntity */
    public Entity m_82443_() {
        return this.entity;
    }

    @Override
    public Type m_6662_() {
        return Type.ENTITY;
    }

    @Override
    public String toString() {
        return "EntityHitResult{" + this.entity + " at " + this.f_82445_ + "}";
    }
}
