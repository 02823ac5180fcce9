// Stand-in for net.minecraft.client.player.LocalPlayer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** The client's own player: it moves itself from the movement keys each tick. */
public class LocalPlayer extends AbstractClientPlayer {
    // minecraft
    protected final Minecraft f_108619_;
    // input
    public Input f_108618_;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) {
        super(level, profile);
        this.f_108619_ = minecraft;
        this.f_108618_ = new KeyboardInput(minecraft.f_91066_);
    }

    // aiStep: reads the keys into the input (crouch, sprint, jump, impulses), checks the chest slot on each fresh jump
    // press (a glide starts only in the air), then moves as a player does
    @Override
    public void m_8107_() {
        boolean wasJumping = f_108618_.f_108572_;
        f_108618_.m_214106_(m_6047_(), 0.3F);
        m_20260_(f_108618_.f_108573_);
        boolean sprintKey = f_108619_.f_91066_.f_92091_.m_90857_();
        if (sprintKey && f_108618_.f_108567_ > 0.8F && !f_108618_.f_108573_ && !m_20142_()) {
            m_6858_(true);
        } else if (m_20142_() && (f_108618_.f_108567_ <= 0.8F || f_108618_.f_108573_)) {
            m_6858_(false);
        }
        if (f_108618_.f_108572_ && !wasJumping && !m_150110_().f_35935_ && !m_20159_()) {
            ItemStack chest = this.m_6844_(EquipmentSlot.CHEST);
            if (chest.canElytraFly(this) && !m_20096_() && !m_21255_()) {
                m_36320_();
            }
        }
        f_20900_ = f_108618_.f_108566_;
        f_20902_ = f_108618_.f_108567_;
        m_6862_(f_108618_.f_108572_);
        super.m_8107_();
    }
}
