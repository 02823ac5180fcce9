// Stand-in for net.minecraft.world.phys.Vec3: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.phys;

import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;

public class Vec3 implements Position {
    public static final Vec3 f_82478_ = new Vec3(0.0, 0.0, 0.0);
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    /** atCenterOf */
    public static Vec3 m_82512_(Vec3i pos) {
        return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
    }

    /** upFromBottomCenterOf(pos, yOffset): the middle of the block's bottom face, raised by yOffset */
    public static Vec3 m_82514_(Vec3i pos, double yOffset) {
        return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + yOffset, pos.m_123343_() + 0.5);
    }

    /** directionFromRotation(xRot, yRot): the unit look vector for a pitch and a yaw in degrees */
    public static Vec3 m_82498_(float xRot, float yRot) {
        float cy = Mth.m_14089_(-yRot * ((float) Math.PI / 180F) - (float) Math.PI);
        float sy = Mth.m_14031_(-yRot * ((float) Math.PI / 180F) - (float) Math.PI);
        float cx = -Mth.m_14089_(-xRot * ((float) Math.PI / 180F));
        float sx = Mth.m_14031_(-xRot * ((float) Math.PI / 180F));
        return new Vec3(sy * cx, sx, cy * cx);
    }

    /** normalize */
    public Vec3 m_82541_() {
        double len = Math.sqrt(this.f_82479_ * this.f_82479_ + this.f_82480_ * this.f_82480_ + this.f_82481_ * this.f_82481_);
        return len < 1.0E-4 ? f_82478_ : new Vec3(this.f_82479_ / len, this.f_82480_ / len, this.f_82481_ / len);
    }

    /** dot */
    public double m_82526_(Vec3 other) {
        return this.f_82479_ * other.f_82479_ + this.f_82480_ * other.f_82480_ + this.f_82481_ * other.f_82481_;
    }

    /** cross */
    public Vec3 m_82537_(Vec3 o) {
        return new Vec3(this.f_82480_ * o.f_82481_ - this.f_82481_ * o.f_82480_,
                this.f_82481_ * o.f_82479_ - this.f_82479_ * o.f_82481_,
                this.f_82479_ * o.f_82480_ - this.f_82480_ * o.f_82479_);
    }

    /** subtract(Vec3) */
    public Vec3 m_82546_(Vec3 other) {
        return this.m_82492_(other.f_82479_, other.f_82480_, other.f_82481_);
    }

    /** subtract(x, y, z) */
    public Vec3 m_82492_(double x, double y, double z) {
        return this.m_82520_(-x, -y, -z);
    }

    /** add(Vec3) */
    public Vec3 m_82549_(Vec3 other) {
        return this.m_82520_(other.f_82479_, other.f_82480_, other.f_82481_);
    }

    /** add(x, y, z) */
    public Vec3 m_82520_(double x, double y, double z) {
        return new Vec3(this.f_82479_ + x, this.f_82480_ + y, this.f_82481_ + z);
    }

    /** distanceTo */
    public double m_82554_(Vec3 other) {
        return Math.sqrt(this.m_82557_(other));
    }

    /** distanceToSqr(Vec3) */
    public double m_82557_(Vec3 other) {
        return this.m_82531_(other.f_82479_, other.f_82480_, other.f_82481_);
    }

    /** distanceToSqr(x, y, z) */
    public double m_82531_(double x, double y, double z) {
        double dx = x - this.f_82479_;
        double dy = y - this.f_82480_;
        double dz = z - this.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    /** scale */
    public Vec3 m_82490_(double factor) {
        return this.m_82542_(factor, factor, factor);
    }

    /** multiply(x, y, z) */
    public Vec3 m_82542_(double x, double y, double z) {
        return new Vec3(this.f_82479_ * x, this.f_82480_ * y, this.f_82481_ * z);
    }

    /** length */
    public double m_82553_() {
        return Math.sqrt(this.m_82556_());
    }

    /** lengthSqr */
    public double m_82556_() {
        return this.f_82479_ * this.f_82479_ + this.f_82480_ * this.f_82480_ + this.f_82481_ * this.f_82481_;
    }

    /** horizontalDistance */
    public double m_165924_() {
        return Math.sqrt(this.f_82479_ * this.f_82479_ + this.f_82481_ * this.f_82481_);
    }

    /** xRot: rotate about the X axis by an angle in radians */
    public Vec3 m_82496_(float angle) {
        float c = Mth.m_14089_(angle);
        float s = Mth.m_14031_(angle);
        return new Vec3(this.f_82479_, this.f_82480_ * c + this.f_82481_ * s, this.f_82481_ * c - this.f_82480_ * s);
    }

    /** yRot: rotate about the Y axis by an angle in radians */
    public Vec3 m_82524_(float angle) {
        float c = Mth.m_14089_(angle);
        float s = Mth.m_14031_(angle);
        return new Vec3(this.f_82479_ * c + this.f_82481_ * s, this.f_82480_, this.f_82481_ * c - this.f_82479_ * s);
    }

    @Override
    public double m_7096_() {
        return this.f_82479_;
    }

    @Override
    public double m_7098_() {
        return this.f_82480_;
    }

    @Override
    public double m_7094_() {
        return this.f_82481_;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vec3 v)) {
            return false;
        }
        return Double.compare(v.f_82479_, this.f_82479_) == 0 && Double.compare(v.f_82480_, this.f_82480_) == 0
                && Double.compare(v.f_82481_, this.f_82481_) == 0;
    }

    @Override
    public int hashCode() {
        // The bits are folded into one long before the final mix, so hash values differ from
        // Minecraft's, which folds each coordinate to an int first; equal vectors still hash
        // alike.
        long h = Double.doubleToLongBits(this.f_82479_);
        h = 31 * h + Double.doubleToLongBits(this.f_82480_);
        h = 31 * h + Double.doubleToLongBits(this.f_82481_);
        return (int) (h ^ (h >>> 32));
    }

    @Override
    public String toString() {
        return "(" + this.f_82479_ + ", " + this.f_82480_ + ", " + this.f_82481_ + ")";
    }
}
