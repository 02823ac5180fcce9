/*
 * Defines a GeckoLib-animated item with two uses. Through m_7203_ on the server, it spawns a
 * SpiralPillShurikenEntity that moves along the player's m_20154_ vector, and it takes one item.
 * Through m_7579_, it damages the attacked entity by twenty times the attacker's
 * Attributes.f_22281_ value, pushes the target, sends a shockwave particle and a sound, and takes
 * one item. Two animation controllers share the instance cache held in factory. The client
 * extension supplies a SpiralPillShurikenItemRenderer.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.jutsu.SpiralPillShurikenEntity;
import com.quavetec.hyrz.item.render.SpiralPillShurikenItemRenderer;
import com.quavetec.hyrz.particle.ModParticle;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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

public class SpiralPillShurikenItem extends Item  implements GeoItem {
    /**
     * Built once per item instance with this item as the animatable, and returned as-is by
     * getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);
    /**
     * IDLE and SCALE are built once here and reused by the controller callbacks on every call.
     */
    private RawAnimation IDLE = RawAnimation.begin().thenPlay("idle");
    private RawAnimation SCALE = RawAnimation.begin().thenPlay("scale");
    public SpiralPillShurikenItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // When m_5776_ is true, the stack goes back untouched, so the spawn, the shrink and the
        // ServerPlayer and ServerLevel casts happen only on the other branch.
        if (world.m_5776_()) return InteractionResultHolder.m_19090_(itemstack);
        ServerPlayer serverPlayer = (ServerPlayer)player;
        ServerLevel serLevel = (ServerLevel)world;
        SpiralPillShurikenJutsuFun(serverPlayer,serLevel);
        itemstack.m_41774_(1);
        return InteractionResultHolder.m_19090_(itemstack);
    }

    /**
     * Reads the position and the three m_20154_ components, then creates the entity through the
     * factory with y lowered by 0.5 and sets m_5602_ to the player. It sets m_20334_ to the vector
     * times 3, so (0, 0, 1) becomes (0, 0, 3). The entity reaches the level only at the final
     * m_7967_ call.
     */
    private void SpiralPillShurikenJutsuFun(ServerPlayer serPlayer, ServerLevel serLevel) {
        double x1 = serPlayer.m_20185_();
        double y1 = serPlayer.m_20188_();
        double z1 = serPlayer.m_20189_();
        double xa = serPlayer.m_20154_().f_82479_;
        double ya = serPlayer.m_20154_().f_82480_;
        double za = serPlayer.m_20154_().f_82481_;

        SpiralPillShurikenEntity ball = SpiralPillShurikenEntity.getSpiralPillShurikenEntity(serPlayer, serLevel,
                x1, y1 - 0.5, z1);
        ball.m_5602_(serPlayer);
        ball.m_20334_(xa*3,ya*3,za*3);
        serLevel.m_7967_(ball);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        // The anonymous extension builds one renderer when it is created and returns that same
        // instance from every getCustomRenderer call.
        consumer.accept(new IClientItemExtensions() {
                            private final BlockEntityWithoutLevelRenderer renderer = new SpiralPillShurikenItemRenderer();

                            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                                return this.renderer;
                            }
                        }
        );
    }



    /**
     * Both callbacks set their animation on every call and return CONTINUE, so neither controller
     * stops; scale sets IDLE and rotate sets SCALE.
     */
    private <E extends GeoAnimatable> PlayState scale(AnimationState<E> event) {
            event.getController().setAnimation(IDLE);
        return PlayState.CONTINUE;
    }
    private <E extends GeoAnimatable> PlayState rotate(AnimationState<E> event) {

        event.getController().setAnimation(SCALE);
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Both controllers have a transition length of 0 and run side by side on this item.
        controllerRegistrar.add(
                new AnimationController(this,"spiral_pill_shuriken_item_rotate_controller",0,this::rotate),
                new AnimationController(this,"spiral_pill_shuriken_item_scale_controller",0,this::scale)
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.llpswhyrz.spiralpillshurikenitem.tooltip"));
    }


    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity attacked, LivingEntity attacker) {
        // The damage is twenty times the attacker's current f_22281_ value from m_22135_, cast to
        // float: a value of 3 gives 60.
        AttributeInstance attackobject = attacker.m_21051_(Attributes.f_22281_);
        double value = attackobject.m_22135_();
        attacked.m_6469_(attacked.m_9236_().m_269111_().m_269264_(), (float) (20 * value));

        ServerLevel world = (ServerLevel) attacker.m_9236_();
        // Sends one SHOCKWAVE_PARTICLE at the target's position, raised by 1 on m_20186_, with
        // zero offsets and a zero last argument.
        world.m_8767_(ModParticle.SHOCKWAVE_PARTICLE.get(),attacked.m_20185_(),attacked.m_20186_()+1,attacked.m_20189_(),
                1,0,0,0,0);

        // Adds the attacker's m_20154_ x and z components times 2.5 to the target's current
        // m_20184_ and leaves y unchanged: a facing of (0.6, 0.2, -0.8) adds (1.5, 0, -2.0).
        attacked.m_20256_(attacked.m_20184_().m_82520_(attacker.m_20154_().f_82479_*2.5,0,attacker.m_20154_().f_82481_*2.5));

        ModSounds.serverPlaySound(attacked.m_20185_(),attacked.m_20186_(),attacked.m_20189_(),world,SoundEvents.f_11913_,1f,1f);

        // Each hit takes one item from the stack, and the method returns true.
        stack.m_41774_(1);

        return true;
    }

}
