/*
 * Makes chosen entities glow on the client by returning true at the head of
 * shouldEntityAppearGlowing; when no case matches, the vanilla check runs as usual. Each case
 * compares m_82554_ between the local player's position and the entity's position with its own
 * limit. The kunai entity needs a value below 40 once the jutsu is studied locally,
 * SIXWAYMODEEFFECT needs below 30, and XIELUNYANJUTSU with selfAction set needs below 10.
 */
package com.quavetec.hyrz.mixin.client;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.entity.entities.item.FlyingLightningGodKunaiEntity;
import com.quavetec.hyrz.publicpool.JutsuQuotePool;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public class SolidHighlightMixin {

    @Inject(method = "shouldEntityAppearGlowing", at = @At(value = "HEAD"), cancellable = true)
    public void changeGlowOutline(Entity pEntity, CallbackInfoReturnable<Boolean> cir) {
        // Nothing is changed before a client and a local player exist.
        if (Minecraft.m_91087_() != null && Minecraft.m_91087_().f_91074_ != null) {
            Player player = Minecraft.m_91087_().f_91074_;
            if(pEntity instanceof FlyingLightningGodKunaiEntity && player.m_20182_().m_82554_(pEntity.m_20182_()) < 40D && NinjaLocalInfo.Instance().jutsuStudied.contains("FlyingLightningGodJutsu")) {
                cir.setReturnValue(true);
            }
            else if(pEntity instanceof LivingEntity){
                if (player.m_21023_(ModEffects.SIXWAYMODEEFFECT.get()) && pEntity instanceof LivingEntity && player.m_20182_().m_82554_(pEntity.m_20182_()) < 30D) {
                    cir.setReturnValue(true);
                }else if (JutsuQuotePool.XIELUNYANJUTSU != null && JutsuQuotePool.XIELUNYANJUTSU.selfAction && pEntity instanceof LivingEntity && player.m_20182_().m_82554_(pEntity.m_20182_()) < 10D) {
                    cir.setReturnValue(true);
                }
            }
        }
    }

}
