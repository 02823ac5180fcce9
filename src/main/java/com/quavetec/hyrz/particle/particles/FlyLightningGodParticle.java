/*
 * A sprite particle that lives 15 ticks with no gravity and, after each update, sets f_107230_ to
 * one minus age over lifetime.
 */
package com.quavetec.hyrz.particle.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

// 飞雷神的光点
public class FlyLightningGodParticle extends ModSpriteParticle {

    protected FlyLightningGodParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet, 15, 0.0F);
    }

    @Override
    protected void animate() {
        // Falls linearly from 1 to 0: at age 5 of 15 it is 1 - 5/15, about 0.67. The casts to
        // float keep the division from truncating to 0.
        this.f_107230_ = 1.0F - (float) this.f_107224_ / (float) this.f_107225_;
    }

    public static class Provider extends ModSpriteParticle.Provider {
        public Provider(SpriteSet spriteSet) {
            super(spriteSet, FlyLightningGodParticle::new);
        }
    }
}
