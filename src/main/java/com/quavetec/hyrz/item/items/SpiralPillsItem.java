/*
 * Defines a GeckoLib-animated item that is held in use and then turns itself into another item at
 * a chakra cost. m_7203_ starts the use through m_6672_, m_8105_ reports 72000, and m_5551_
 * compares that number with its tick argument. When m_6047_ is true, the jutsu is unlocked and
 * chakra is at least 100, it gives a SpiralPillShurikenItem. Otherwise, with at least 50 chakra,
 * it gives a DayuSpiralPillItem. m_7579_ repeats the shuriken item's hit handling with a
 * multiplier of 10.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.item.ModItem;
import com.quavetec.hyrz.item.render.SpiralPillsRender;
import com.quavetec.hyrz.jutsu.JutsuManager;
import com.quavetec.hyrz.particle.ModParticle;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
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

public class SpiralPillsItem extends Item implements GeoItem {
    /**
     * Built once per item instance and returned as-is by getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);
    /**
     * The only animation, built once and handed to the single controller's callback.
     */
    private RawAnimation REVOLVE1 = RawAnimation.begin().thenPlay("idle");



    public SpiralPillsItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
                            private final BlockEntityWithoutLevelRenderer renderer = new SpiralPillsRender();

                            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                                return this.renderer;
                            }
                        }
        );
    }

    /**
     * Returns CONTINUE on every call, so the controller keeps running for as long as the item is
     * animated.
     */
    private <E extends GeoAnimatable> PlayState revolve(AnimationState<E> event) {
        if (!event.getAnimatable().equals(REVOLVE1)) {
            event.getController().setAnimation(REVOLVE1);
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A single controller with a transition length of 0 drives REVOLVE1.
        controllerRegistrar.add(
                new AnimationController(this,"spiral_pill_revolve_controller",0,this::revolve)
        );
    }

    @Override
    public boolean m_41463_(ItemStack itemStack) {
        // Compares the stack's m_41720_ by identity with the registered SPIRALPILLSITEM object, so
        // only stacks of that exact item return true.
        return itemStack.m_41720_() == ModItem.SPIRALPILLSITEM.get();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // m_6672_ begins the use on that hand, and the stack is returned through m_19096_; the
        // conversion itself waits for m_5551_.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // m_5551_ subtracts its tick argument from this 72000, so changing it moves the threshold
        // used there.
        return 72000;
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level world, LivingEntity livingEntity, int tick) {
        // Crouching with the shuriken jutsu unlocked turns the pill into a shuriken, otherwise into a large pill
        if (m_8105_(itemStack) - tick > 40 && livingEntity instanceof Player player && !player.m_9236_().m_5776_()) {
            // rewardItem stays null when neither branch matches, and the give step below is then
            // skipped.
            ItemStack rewardItem = null;
            // The && chain short-circuits, so the unlock lookup and chakra read are skipped when
            // m_6047_ is false, and a failure of any condition falls through to the 50-chakra
            // branch.
            if (player.m_6047_() &&
                    JutsuManager.getInstance().serverCheckUnlockJutsu(player,"SpiralPillShurikenJutsu")
                    && NinjaPowerManager.getNowChakra(player) >= 100) {
                ModSounds.serverPlaySound(player,world, ModSounds.SPIRALPILLSHURIKEN.get(),0.3f,1.0f);
                // Each branch shrinks the stack and calls useChakra before building its reward,
                // and the amount it passes is the negative of the threshold it checked.
                itemStack.m_41774_(1);
                NinjaPowerManager.useChakra(player,-100);
                rewardItem = new ItemStack(ModItem.SpiralPillShurikenItem.get(),1);
            } else if (NinjaPowerManager.getNowChakra(player) >= 50) {
                ModSounds.serverPlaySound(player,world, ModSounds.RASENGAN_START.get(),0.3f,1.0f);
                itemStack.m_41774_(1);
                NinjaPowerManager.useChakra(player,-50);
                rewardItem = new ItemStack(ModItem.DayuSpiralPillItem.get(),1);
            }
            if (rewardItem != null){
                // m_36356_ receives the single freshly built reward stack.
                player.m_36356_(rewardItem);
            }
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.llpswhyrz.spiralpillsitem.tooltip"));
    }


    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity attacked, LivingEntity attacker) {
        AttributeInstance attackobject = attacker.m_21051_(Attributes.f_22281_);
        double value = attackobject.m_22135_();
        // Ten times the f_22281_ value, half the shuriken's multiplier: a value of 3 gives 30.
        attacked.m_6469_(attacked.m_9236_().m_269111_().m_269264_(), (float) (10 * value));

        ServerLevel world = (ServerLevel) attacker.m_9236_();
        world.m_8767_(ModParticle.SHOCKWAVE_PARTICLE.get(),attacked.m_20185_(),attacked.m_20186_()+1,attacked.m_20189_(),
                1,0,0,0,0);

        // The same horizontal push as the shuriken item: the attacker's m_20154_ x and z times 2.5
        // are added to the target's m_20184_.
        attacked.m_20256_(attacked.m_20184_().m_82520_(attacker.m_20154_().f_82479_*2.5,0,attacker.m_20154_().f_82481_*2.5));

        ModSounds.serverPlaySound(attacked.m_20185_(),attacked.m_20186_(),attacked.m_20189_(),world,SoundEvents.f_11913_,1f,1f);

        // Each hit also takes one pill from the stack before the method returns true.
        stack.m_41774_(1);

        return true;
    }

}
