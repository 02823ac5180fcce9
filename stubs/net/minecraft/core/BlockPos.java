// Stand-in for net.minecraft.core.BlockPos: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i v) {
        this(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    /** containing(x, y, z): the block holding that point */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** getCenter */
    public Vec3 m_252807_() {
        return Vec3.m_82512_(this);
    }

    @Override
    public BlockPos m_7494_() {
        return this.m_5484_(Direction.UP, 1);
    }

    @Override
    public BlockPos m_6630_(int n) {
        return this.m_5484_(Direction.UP, n);
    }

    @Override
    public BlockPos m_7495_() {
        return this.m_5484_(Direction.DOWN, 1);
    }

    @Override
    public BlockPos m_6625_(int n) {
        return this.m_5484_(Direction.DOWN, n);
    }

    /** relative(Direction) */
    public BlockPos m_121945_(Direction dir) {
        return this.m_5484_(dir, 1);
    }

    /** relative(Direction, n) */
    @Override
    public BlockPos m_5484_(Direction dir, int n) {
        return n == 0 ? this : new BlockPos(this.m_123341_() + dir.m_122429_() * n, this.m_123342_() + dir.m_122430_() * n,
                this.m_123343_() + dir.m_122431_() * n);
    }
}
