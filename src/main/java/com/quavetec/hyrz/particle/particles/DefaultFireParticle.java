/*
 * The constructor forwards everything to ModSpriteParticle, along with two fixed numbers. animate
 * scales the quad size by 0.95 per call, leaving about 0.60 of it after 10 calls. Provider gives
 * ModSpriteParticle.Provider this constructor as its factory.
 */
package com.quavetec.hyrz.particle.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

// 火焰向上飘
public class DefaultFireParticle extends ModSpriteParticle {

    protected DefaultFireParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet, 12, -0.05F);
    }

    @Override
    protected void animate() {
        this.f_107663_ *= 0.95F;
    }

    public static class Provider extends ModSpriteParticle.Provider {
        public Provider(SpriteSet spriteSet) {
            super(spriteSet, DefaultFireParticle::new);
        }
    }
}
