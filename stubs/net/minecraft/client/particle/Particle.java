// Stand-in for net.minecraft.client.particle.Particle: a client particle that moves with its velocity until its lifetime ends.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Lifetime is fixed at 20 ticks and speeds are kept exactly as given in this stub; Minecraft's
 * particle randomizes both in its constructors, and its tick moves with block collision and slows
 * on the ground, which this one skips.
 */
public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_;
    protected double f_107210_;
    protected double f_107211_;
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107230_ = 1.0F;
    protected float f_172258_ = 0.98F;
    protected boolean f_107220_;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107209_ = this.f_107212_ = x;
        this.f_107210_ = this.f_107213_ = y;
        this.f_107211_ = this.f_107214_ = z;
        this.f_107225_ = 20;
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
    }

    // tick: ages, falls with its gravity, moves and slows down
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }
        this.f_107216_ -= 0.04D * (double) this.f_107226_;
        this.f_107212_ += this.f_107215_;
        this.f_107213_ += this.f_107216_;
        this.f_107214_ += this.f_107217_;
        this.f_107215_ *= this.f_172258_;
        this.f_107216_ *= this.f_172258_;
        this.f_107217_ *= this.f_172258_;
    }

    public void m_107274_() {
        this.f_107220_ = true;
    }

    public boolean m_107276_() {
        return !this.f_107220_;
    }

    public abstract ParticleRenderType m_7556_();

    @Override
    public String toString() {
        return getClass().getSimpleName() + " age=" + f_107224_ + "/" + f_107225_ + " pos=" + f_107212_ + "," + f_107213_ + "," + f_107214_;
    }
}
