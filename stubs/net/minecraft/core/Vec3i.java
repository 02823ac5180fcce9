// Stand-in for net.minecraft.core.Vec3i: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public int m_123341_() {
        return this.x;
    }

    /** getY */
    public int m_123342_() {
        return this.y;
    }

    /** getZ */
    public int m_123343_() {
        return this.z;
    }

    /** above */
    public Vec3i m_7494_() {
        return this.m_6630_(1);
    }

    /** above(n) */
    public Vec3i m_6630_(int n) {
        return this.m_5484_(Direction.UP, n);
    }

    /** below */
    public Vec3i m_7495_() {
        return this.m_6625_(1);
    }

    /** below(n) */
    public Vec3i m_6625_(int n) {
        return this.m_5484_(Direction.DOWN, n);
    }

    /** relative(Direction, n) */
    public Vec3i m_5484_(Direction dir, int n) {
        return n == 0 ? this : new Vec3i(this.x + dir.m_122429_() * n, this.y + dir.m_122430_() * n, this.z + dir.m_122431_() * n);
    }

    @Override
    public int compareTo(Vec3i o) {
        if (this.y != o.m_123342_()) {
            return this.y - o.m_123342_();
        }
        return this.z == o.m_123343_() ? this.x - o.m_123341_() : this.z - o.m_123343_();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vec3i v)) {
            return false;
        }
        return this.x == v.m_123341_() && this.y == v.m_123342_() && this.z == v.m_123343_();
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public String toString() {
        // Prints [x, y, z], unlike the game's Vec3i, which prints named fields such as Vec3i{x=1,
        // y=2, z=3}.
        return "[" + this.x + ", " + this.y + ", " + this.z + "]";
    }
}
