// Stand-in for net.minecraft.client.particle.TextureSheetParticle: a quad particle showing one sprite of its sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite f_108321_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    // setSpriteFromAge: the sprite for the particle's age in its lifetime
    public void m_108339_(SpriteSet spriteSet) {
        if (!this.f_107220_) {
            this.f_108321_ = spriteSet.m_5819_(this.f_107224_, this.f_107225_);
        }
    }
}
