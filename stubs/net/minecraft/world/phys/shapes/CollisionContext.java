// Stand-in for net.minecraft.world.phys.shapes.CollisionContext: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.phys.shapes;

/** Who is asking for a block's shape; the flat world never needs to tell them apart. */
public interface CollisionContext {
    final class Empty implements CollisionContext {
        static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
