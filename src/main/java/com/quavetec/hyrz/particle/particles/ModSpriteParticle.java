/*
 * Shared base for the mod's sprite particles. The constructor fixes motion, lifetime and gravity
 * and sets a first sprite. Each update runs the base update, then the subclass's animate, then
 * sets the sprite again from the same set. Provider adapts any constructor reference that fits
 * Factory into the game's particle provider, handing it the sprite set the provider was built
 * with.
 */
package com.quavetec.hyrz.particle.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

// 模组粒子的共同部分：按给定速度移动，按年龄切换贴图，半透明渲染
public abstract class ModSpriteParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected ModSpriteParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
                                SpriteSet spriteSet, int lifetime, float gravity) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Written again after super so the motion holds exactly the speeds passed in, whatever the
        // superconstructor stored.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        this.sprites = spriteSet;
        this.f_107225_ = lifetime;
        this.f_107226_ = gravity;
        this.m_108339_(spriteSet);
    }

    @Override
    public void m_5989_() {
        // Order matters: animate and the sprite choice both see the state the base update has just
        // produced.
        super.m_5989_();
        this.animate();
        this.m_108339_(this.sprites);
    }

    // 每一刻大小或透明度的变化
    protected abstract void animate();

    @Override
    public ParticleRenderType m_7556_() {
        // One fixed render type for every subclass, so all the mod sprite particles are drawn the
        // same way.
        return ParticleRenderType.f_107431_;
    }

    public interface Factory {
        ModSpriteParticle create(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        private final Factory factory;

        public Provider(SpriteSet spriteSet, Factory factory) {
            this.sprites = spriteSet;
            this.factory = factory;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // The particle type argument is ignored; every particle gets this provider's sprite
            // set.
            return factory.create(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
