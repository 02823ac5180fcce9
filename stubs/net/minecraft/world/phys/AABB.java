// Stand-in for net.minecraft.world.phys.AABB: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.phys;

import java.util.Optional;
import net.minecraft.core.BlockPos;

public class AABB {
    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    public AABB(BlockPos pos) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    /** expandTowards(Vec3) */
    public AABB m_82369_(Vec3 v) {
        return this.m_82363_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    /** expandTowards(x, y, z): stretch the side the signed amounts point at */
    public AABB m_82363_(double x, double y, double z) {
        double x1 = this.f_82288_, y1 = this.f_82289_, z1 = this.f_82290_;
        double x2 = this.f_82291_, y2 = this.f_82292_, z2 = this.f_82293_;
        if (x < 0) x1 += x; else if (x > 0) x2 += x;
        if (y < 0) y1 += y; else if (y > 0) y2 += y;
        if (z < 0) z1 += z; else if (z > 0) z2 += z;
        return new AABB(x1, y1, z1, x2, y2, z2);
    }

    /** inflate(x, y, z) */
    public AABB m_82377_(double x, double y, double z) {
        return new AABB(this.f_82288_ - x, this.f_82289_ - y, this.f_82290_ - z, this.f_82291_ + x, this.f_82292_ + y, this.f_82293_ + z);
    }

    /** inflate(amount) */
    public AABB m_82400_(double amount) {
        return this.m_82377_(amount, amount, amount);
    }

    /** deflate(amount) */
    public AABB m_82406_(double amount) {
        return this.m_82400_(-amount);
    }

    /** intersects(AABB) */
    public boolean m_82381_(AABB o) {
        return this.m_82314_(o.f_82288_, o.f_82289_, o.f_82290_, o.f_82291_, o.f_82292_, o.f_82293_);
    }

    /** intersects(minX, minY, minZ, maxX, maxY, maxZ) */
    public boolean m_82314_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return this.f_82288_ < x2 && this.f_82291_ > x1 && this.f_82289_ < y2 && this.f_82292_ > y1 && this.f_82290_ < z2 && this.f_82293_ > z1;
    }

    /** getSize: the mean edge length */
    public double m_82309_() {
        return (this.m_82362_() + this.m_82376_() + this.m_82385_()) / 3.0;
    }

    /** getXsize */
    public double m_82362_() {
        return this.f_82291_ - this.f_82288_;
    }

    /** getYsize */
    public double m_82376_() {
        return this.f_82292_ - this.f_82289_;
    }

    /** getZsize */
    public double m_82385_() {
        return this.f_82293_ - this.f_82290_;
    }

    /** clip: the point where the segment from start to end enters this box (slab method); empty if it misses or starts inside */
    public Optional<Vec3> m_82371_(Vec3 start, Vec3 end) {
        double[] s = {start.f_82479_, start.f_82480_, start.f_82481_};
        double[] d = {end.f_82479_ - start.f_82479_, end.f_82480_ - start.f_82480_, end.f_82481_ - start.f_82481_};
        double[] lo = {this.f_82288_, this.f_82289_, this.f_82290_};
        double[] hi = {this.f_82291_, this.f_82292_, this.f_82293_};
        double tMin = 0.0;
        double tMax = 1.0;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-7) {
                if (s[i] < lo[i] || s[i] > hi[i]) {
                    return Optional.empty();
                }
            } else {
                double t1 = (lo[i] - s[i]) / d[i];
                double t2 = (hi[i] - s[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) {
                    return Optional.empty();
                }
            }
        }
        // Here a hit exactly at the segment's end (tMin of 1) still counts, and the face edges get
        // no tolerance. Minecraft's clip needs the hit strictly before the end and allows a 1.0E-7
        // margin on the face's other two axes.
        if (tMin <= 0.0) {
            return Optional.empty();
        }
        return Optional.of(new Vec3(s[0] + d[0] * tMin, s[1] + d[1] * tMin, s[2] + d[2] * tMin));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AABB b)) {
            return false;
        }
        // Coordinates are compared with ==, so 0.0 matches -0.0 and NaN matches nothing, whereas
        // Minecraft compares each one with Double.compare.
        return b.f_82288_ == this.f_82288_ && b.f_82289_ == this.f_82289_ && b.f_82290_ == this.f_82290_
                && b.f_82291_ == this.f_82291_ && b.f_82292_ == this.f_82292_ && b.f_82293_ == this.f_82293_;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.f_82288_, this.f_82289_, this.f_82290_, this.f_82291_, this.f_82292_, this.f_82293_);
    }

    @Override
    public String toString() {
        return "AABB[" + this.f_82288_ + ", " + this.f_82289_ + ", " + this.f_82290_ + "] -> ["
                + this.f_82291_ + ", " + this.f_82292_ + ", " + this.f_82293_ + "]";
    }
}
