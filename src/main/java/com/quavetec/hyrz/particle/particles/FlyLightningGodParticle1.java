/*
 * A sprite particle that lives 15 ticks without gravity and grows f_107663_ from 0.5 by a fixed
 * step on each update.
 */
package com.quavetec.hyrz.particle.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

// 飞雷神的光环
public class FlyLightningGodParticle1 extends ModSpriteParticle {

    protected FlyLightningGodParticle1(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet, 15, 0.0F);
        this.f_107663_ = 0.5F;
    }

    @Override
    protected void animate() {
        // Grows linearly: after 10 updates it is 0.5 + 10 × 0.05 = 1.0.
        this.f_107663_ += 0.05F;
    }

    public static class Provider extends ModSpriteParticle.Provider {
        public Provider(SpriteSet spriteSet) {
            super(spriteSet, FlyLightningGodParticle1::new);
        }
    }
}
