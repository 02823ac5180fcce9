// Stand-in for net.minecraft.world.phys.shapes.CollisionContext: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/** Who is asking for a block's shape: an entity, or nobody. */
public interface CollisionContext {
    /** empty */
    static CollisionContext m_82749_() {
        return EntityCollisionContext.EMPTY;
    }

    /** of(entity) */
    static CollisionContext m_82750_(Entity entity) {
        return new EntityCollisionContext(entity);
    }

    /** The context of one entity (null for the empty context). */
    final class EntityCollisionContext implements CollisionContext {
        static final EntityCollisionContext EMPTY = new EntityCollisionContext(null);
        private final Entity entity;

        EntityCollisionContext(Entity entity) {
            this.entity = entity;
        }

        /** getEntity: null for the empty context */
        public Entity m_193113_() {
            return this.entity;
        }
    }
}
