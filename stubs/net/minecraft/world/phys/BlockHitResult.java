// Stand-in for net.minecraft.world.phys.BlockHitResult: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** A ray that hit a block face, or missed (then the position is where the ray ended). */
public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean miss;
    private final boolean inside;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this(false, location, direction, blockPos, inside);
    }

    private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.miss = miss;
        this.direction = direction;
        this.blockPos = blockPos;
        this.inside = inside;
    }

    /** miss */
    public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos blockPos) {
        return new BlockHitResult(true, location, direction, blockPos, false);
    }

    /** getBlockPos */
    public BlockPos m_82425_() {
        return this.blockPos;
    }

    /** getDirection: the face that was hit */
    public Direction m_82434_() {
        return this.direction;
    }

    @Override
    public Type m_6662_() {
        return this.miss ? Type.MISS : Type.BLOCK;
    }

    @Override
    public String toString() {
        return "BlockHitResult{" + this.m_6662_() + " " + this.blockPos + " " + this.direction + " at " + this.f_82445_ + "}";
    }
}
