/*
 * Defines an item animated with GeckoLib that sets off a chain of effects when it hits a living
 * target. On the client it supplies a DayuSpiralPillItemRender through a custom renderer
 * extension. Two animation controllers, one for "idle" and one for "be_big", run side by side from
 * the shared instance cache. On a hit, an attacker attribute value is scaled into damage, a
 * shockwave particle is spawned, the target is pushed along the attacker's horizontal components,
 * and a sound plays at the target. It also adds one translated tooltip line.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.item.render.DayuSpiralPillItemRender;
import com.quavetec.hyrz.particle.ModParticle;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class DayuSpiralPillItem extends Item implements GeoItem {


    /**
     * Animation state cache built once for this item and returned by getAnimatableInstanceCache;
     * GeckoLib keeps both controllers' state in it.
     */
    private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);

    //私有的转圈动画
    private RawAnimation REVOLVE1 = RawAnimation.begin().thenPlay("idle");
    //放大动画
    private RawAnimation SCALEBIG = RawAnimation.begin().thenPlay("be_big");


    public DayuSpiralPillItem(Properties properties) {
        super(properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        // The renderer is created once per extension object, and the same instance is returned on
        // every getCustomRenderer call.
        consumer.accept(new IClientItemExtensions() {

            private final BlockEntityWithoutLevelRenderer renderer = new DayuSpiralPillItemRender();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }

        });
    }


    /**
     * Predicate for the revolve controller: it sets REVOLVE1 on the controller when the check does
     * not match, and it returns CONTINUE every time, so the controller keeps playing.
     */
    private <E extends GeoAnimatable> PlayState revolve(AnimationState<E> dayuSpiralPillItemAnimationState) {

        if(!dayuSpiralPillItemAnimationState.getAnimatable().equals(REVOLVE1)){

            dayuSpiralPillItemAnimationState.getController().setAnimation(REVOLVE1);

        }

        return PlayState.CONTINUE;
    }

    private <E extends GeoAnimatable> PlayState scale(AnimationState<E> dayuSpiralPillItemAnimationState) {

        if(!dayuSpiralPillItemAnimationState.getAnimatable().equals(SCALEBIG)){

            dayuSpiralPillItemAnimationState.getController().setAnimation(SCALEBIG);

        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Both controllers have a transition length of 0 and are registered together, so the
        // revolve and scale animations play at the same time.
        controllerRegistrar.add(new AnimationController(this,"dayu_spiral_pill_revolve_controller",0,this::revolve));
        controllerRegistrar.add(new AnimationController(this,"dayu_spiral_pill_scale_controller",0,this::scale));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237115_("tooltip.llpswhyrz.dayuspiralpillitem.tooltip"));

    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Damage is 40 times this attribute value, cast to float; for a value of 2.0 the target
        // receives 80.0.
        AttributeInstance attackobject=attacker.m_21051_(Attributes.f_22281_);
        double value=attackobject.m_22135_();
        target.m_6469_(target.m_9236_().m_269111_().m_269264_(),
                (float)(40.0*value));

        // This cast needs the attacker's level to be a ServerLevel, and the particle and sound
        // calls below both use it.
        ServerLevel world=(ServerLevel)attacker.m_9236_();
        // Sends a single shockwave particle one block above the target's base position, with zero
        // spread and zero speed.
        world.m_8767_(ModParticle.SHOCKWAVE_PARTICLE.get(),target.m_20185_(),target.m_20186_()+1,target.m_20189_(),1,
                0,0,0,0);
        // Adds 2.5 times the x and z parts of the attacker's vector to the target's current one
        // and leaves y unchanged; an x of 0.6 and a z of -0.8 add 1.5 and -2.0.
        target.m_20256_( target.m_20184_ ().m_82520_ ( attacker.m_20154_().f_82479_*2.5 ,0 ,attacker.m_20154_().f_82481_*2.5));
        ModSounds.serverPlaySound(target.m_20185_(),target.m_20186_(),target.m_20189_(),
                world, SoundEvents.f_11913_,1,1);


        // Runs with 1 only after damage, particle, push and sound are done, and the method then
        // returns true.
        stack.m_41774_(1);
        return true;
    }

}
