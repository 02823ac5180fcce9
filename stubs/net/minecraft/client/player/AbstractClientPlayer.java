// Stand-in for net.minecraft.client.player.AbstractClientPlayer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/** A player on the client: its skin is the default one its UUID picks (wide Steve or slim Alex). */
public abstract class AbstractClientPlayer extends Player {
    // clientLevel
    public final ClientLevel f_108548_;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.f_108548_ = level;
    }

    // getSkinTextureLocation()
    public ResourceLocation m_108560_() {
        return m_108564_().equals("slim")
                ? new ResourceLocation("minecraft", "textures/entity/player/slim/alex.png")
                : new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
    }

    // getModelName(): "default" or "slim", from the UUID as the default skins are picked
    public String m_108564_() {
        return (m_20148_().hashCode() & 1) == 1 ? "slim" : "default";
    }
}
