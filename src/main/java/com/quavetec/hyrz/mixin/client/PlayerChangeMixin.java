/*
 * Gives the player of the LocalPlayer class one extra airborne boost from within its per-tick
 * aiStep. A single static flag, shared by every instance, records whether the boost is still
 * unused. Each call first re-arms the flag under the landing test, then checks the airborne
 * conditions. If all of them hold, it spawns particles, plays a sound, applies the boost and
 * disarms the flag. No input is read here, so the boost fires on the first tick those conditions
 * hold.
 */
package com.quavetec.hyrz.mixin.client;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public abstract class PlayerChangeMixin extends AbstractClientPlayer {

    public PlayerChangeMixin(ClientLevel pClientLevel, GameProfile pGameProfile) {
        super(pClientLevel, pGameProfile);
    }

    // Whether the extra airborne jump is still available
    private static boolean isFirstJump = true;

    /**
     * ordinal = 0 picks the first getItemBySlot call inside aiStep, so this hook runs exactly once
     * per aiStep, just before that call.
     */
    @Inject(method = "aiStep", at = @At(value = "INVOKE", ordinal = 0, target = "Lnet/minecraft/client/player/LocalPlayer;getItemBySlot(Lnet/minecraft/world/entity/EquipmentSlot;)Lnet/minecraft/world/item/ItemStack;"))
    public void aiStep(CallbackInfo ci) {
        // Landing makes the extra jump available again
        if (this.m_20096_() && !isFirstJump) {
            isFirstJump = true;
        }
        ItemStack itemstack = m_6844_(EquipmentSlot.CHEST);

        // Airborne without elytra, not fall-flying, not in water and without levitation: boost upwards once
        if (isFirstJump &&
                !itemstack.canElytraFly(this) &&
                !this.m_20096_() &&
                !this.m_21255_() &&
                !this.m_20069_() &&
                !this.m_21023_(MobEffects.f_19620_)) {
            for (int i = 0; i < 35; i++) {
                m_9236_().m_7106_(ParticleTypes.f_123796_,
                        this.m_20185_(), this.m_20186_()+0.1f, this.m_20189_(),
                        this.f_19796_.m_188583_() * 0.6f, this.f_19796_.m_188583_() * 0.6f, this.f_19796_.m_188583_() * 0.6f);
            }
            m_9236_().m_6269_(this, this, ModSounds.DOUBLE_JUMP.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            Vec3 vec3 = this.m_20184_();
            // The first and third components of the vector from m_20184_ are kept and only the
            // middle one is replaced, so (0.2, -0.8, 0.1) becomes (0.2, 0.5, 0.1) rather than
            // having 0.5 added.
            this.m_6001_(vec3.f_82479_, 0.5D, vec3.f_82481_);
            isFirstJump = false;
        }
    }
}
