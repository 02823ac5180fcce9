/*
 * The constructor forwards everything to ModSpriteParticle, along with two fixed numbers. animate
 * scales the quad size by 1.02 per call, growing it about 22 percent after 10 calls. Provider
 * gives ModSpriteParticle.Provider this constructor as its factory.
 */
package com.quavetec.hyrz.particle.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

// 烟雾上升并扩散
public class FireSmokeParticle extends ModSpriteParticle {

    protected FireSmokeParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet, 30, -0.02F);
    }

    @Override
    protected void animate() {
        this.f_107663_ *= 1.02F;
    }

    public static class Provider extends ModSpriteParticle.Provider {
        public Provider(SpriteSet spriteSet) {
            super(spriteSet, FireSmokeParticle::new);
        }
    }
}
