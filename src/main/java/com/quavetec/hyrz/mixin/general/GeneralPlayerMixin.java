/*
 * Hooks the shared Player class on both sides. One injection cancels damage, and the other adds
 * the mod's synched data entries, with their defaults, to every player. The entries are added
 * while the entity's data is being set up, because a key has to be defined on an entity before it
 * can be read or set there.
 */
package com.quavetec.hyrz.mixin.general;

import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.publicpool.MixinDataPool;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class GeneralPlayerMixin {

    @Shadow
    public abstract void m_36334_();

    @Inject(method = "hurt", at = @At("HEAD"),cancellable = true)
    public void doMyHurt(DamageSource pSource, float pAmount, CallbackInfoReturnable<Boolean> cir) {
        // The cast goes through Object because the mixin class is not a Player subtype at compile
        // time.
        Player thisPlayer = (Player) (Object) this;
        // The divinity effect blocks damage while the player is not swinging
        if(thisPlayer.m_21023_(ModEffects.DIVINITYEFFECT.get()) && !thisPlayer.f_20911_){
            // Setting the return value ends hurt early with false; neither the source nor the
            // amount is examined, so every hit is dropped while the condition holds.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "defineSynchedData", at = @At("HEAD"))
    protected void myDefineSynchedData(CallbackInfo ci) {
        Player thisPlayer = (Player) (Object) this;
        SynchedEntityData entityData=thisPlayer.m_20088_();
        // Each default's type must match the type of its key, hence 1 for the level key and 0F for
        // the four float keys.
        entityData.m_135372_(MixinDataPool.PLAYER_USE_JUTSU_KEY, false);
        entityData.m_135372_(MixinDataPool.PLAYER_USE_SHARINGAN, false);
        entityData.m_135372_(MixinDataPool.PLAYER_USE_SIXWAY_MODEL,false);
        entityData.m_135372_(MixinDataPool.PLAYER_USE_SHARINGAN_LEVEL,1);
        entityData.m_135372_(MixinDataPool.PLAYER_USE_SHARINGAN_RIGHT_H,0F);
        entityData.m_135372_(MixinDataPool.PLAYER_USE_SHARINGAN_RIGHT_V,0F);
        entityData.m_135372_(MixinDataPool.PLAYER_USE_SHARINGAN_LEFT_V,0F);
        entityData.m_135372_(MixinDataPool.PLAYER_USE_SHARINGAN_LEFT_H,0F);
        entityData.m_135372_(MixinDataPool.PLAYER_USE_JUTSU_ANIM_1,false);
        entityData.m_135372_(MixinDataPool.PLAYER_USE_HEALTH_OTHER,false);
        entityData.m_135372_(MixinDataPool.PLAYER_USE_HEALTH_SELF,false);
    }
}
