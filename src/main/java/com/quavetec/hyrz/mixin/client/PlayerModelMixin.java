/*
 * Mixin that runs the mod's poses inside PlayerModel.setupAnim. It is injected at the first
 * ModelPart.copyFrom call, so that call and the later ones copy the parts after they have been
 * changed.
 */
package com.quavetec.hyrz.mixin.client;

import com.quavetec.hyrz.client.anim.PlayerAnimation;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerModel.class)
public abstract class PlayerModelMixin {

    // After the vanilla pose is set and before the sleeves copy it: apply the seal, ninja run, healing and mounted poses
    @Inject(method = "setupAnim", at = @At(value = "INVOKE", ordinal = 0, target = "Lnet/minecraft/client/model/geom/ModelPart;copyFrom(Lnet/minecraft/client/model/geom/ModelPart;)V"))
    public void setupModAnim(LivingEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not declared as a
        // HumanoidModel; at run time, this is the PlayerModel being posed.
        HumanoidModel model = (HumanoidModel) (Object) this;
        PlayerAnimation.preSprintingAnim(pEntity, model);
        PlayerAnimation.checkModAnim(pEntity, model, pNetHeadYaw, pHeadPitch);
    }
}
