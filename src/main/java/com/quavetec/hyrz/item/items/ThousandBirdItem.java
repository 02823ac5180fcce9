/*
 * A GeckoLib-animated item that draws through a custom renderer and plays one looping idle
 * animation. initializeClient hands the game an extension object, which creates a
 * ThousandBirdRender once and returns it on every call. registerControllers adds a controller
 * named thousand_bird_controller with a 0-tick transition that calls animation on each update.
 * getAnimatableInstanceCache returns the cache created for this item.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.item.render.ThousandBirdRender;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ThousandBirdItem extends Item implements GeoItem {
    /**
     * The item object, and with it this cache, is shared by every stack of the item.
     */
    private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);
    private RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");

    public ThousandBirdItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
                            private final BlockEntityWithoutLevelRenderer renderer = new ThousandBirdRender();

                            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                                return this.renderer;
                            }
                        }
        );
    }

    private <E extends GeoAnimatable> PlayState animation(AnimationState<E> event) {
        if (!event.getAnimatable().equals(IDLE)) {
            event.getController().setAnimation(IDLE);
        }
        // Returning CONTINUE keeps the controller running, so the looping idle animation repeats
        // without end.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(
                new AnimationController(this, "thousand_bird_controller", 0, this::animation)
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }
}
