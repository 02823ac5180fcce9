// Stand-in for net.minecraft.world.level.ClipContext: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

/** A ray from one point to another, and what stops it. */
public class ClipContext {
    final Vec3 from;
    final Vec3 to;
    private final Block block;
    private final Fluid fluid;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
    }

    /** Whether the ray stops at a block in this state. */
    boolean stopsAt(BlockState state) {
        return this.block.stops.test(state) || this.fluid.stops.test(state.m_60819_());
    }

    public enum Block {
        /** blocks an entity would collide with */
        COLLIDER(BlockState::m_280555_),
        /** every block but air and liquids */
        OUTLINE(state -> !state.m_60795_() && state.m_60819_().m_76178_());

        private final Predicate<BlockState> stops;

        Block(Predicate<BlockState> stops) {
            this.stops = stops;
        }
    }

    public enum Fluid {
        /** fluids let the ray through */
        NONE(fluid -> false),
        /** any fluid stops the ray */
        ANY(fluid -> !fluid.m_76178_());

        private final Predicate<FluidState> stops;

        Fluid(Predicate<FluidState> stops) {
            this.stops = stops;
        }
    }
}
