/*
 * The constructor forwards everything to ModSpriteParticle and then sets the quad size to 1.0,
 * replacing whatever the superclass chose. animate adds 0.3 per call, reaching 4.0 after 10 calls.
 * Provider supplies this constructor as the factory.
 */
package com.quavetec.hyrz.particle.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

// 冲击波原地扩散
public class ShockWaveParticle extends ModSpriteParticle {

    protected ShockWaveParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet, 10, 0.0F);
        this.f_107663_ = 1.0F;
    }

    @Override
    protected void animate() {
        this.f_107663_ += 0.3F;
    }

    public static class Provider extends ModSpriteParticle.Provider {
        public Provider(SpriteSet spriteSet) {
            super(spriteSet, ShockWaveParticle::new);
        }
    }
}
