/*
 * Makes a food item whose FoodProperties pass 0 to both numeric builder calls. The properties are
 * shared through the public static food field. When a Player finishes it in m_5922_, the item
 * calls m_41524_ with 10 and removes MobEffects.f_19612_ if it is present. It then adds
 * REPLAYCHAKRAEFFECT for 1200 ticks and MobEffects.f_19618_ for 120 ticks, both at amplifier 0
 * with both flags false.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.effect.buff.ReplayChakraEffect;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BingLiangPillItem extends Item {

    public BingLiangPillItem(Properties properties) {
        // food is static, so it is initialised before any instance is built, even though it is
        // declared below. ClayBirdNotActionItem reuses the same field.
        super(properties.m_41489_(food));
    }

    public static final FoodProperties food = (new FoodProperties.Builder()).m_38760_(0).m_38758_(0F).m_38766_().m_38767_();

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level world, LivingEntity entity) {
        // A null entity skips every effect and goes straight to the superclass.
        if(entity == null)
            return super.m_5922_(itemStack, world, entity);
        if(entity instanceof Player player) {
            player.m_36335_().m_41524_(this, 10);
            // Removal runs only when m_21124_ reports the effect as present.
            if(player.m_21124_(MobEffects.f_19612_) != null)
                player.m_21195_(MobEffects.f_19612_);
            // The cast needs REPLAYCHAKRAEFFECT to supply a ReplayChakraEffect; any other
            // MobEffect type throws ClassCastException.
            ReplayChakraEffect effect = (ReplayChakraEffect) ModEffects.REPLAYCHAKRAEFFECT.get();
            MobEffectInstance effectInstance = new MobEffectInstance(effect,1200,0,false,false);
            player.m_7292_(effectInstance);
            MobEffectInstance saturationInstance =new MobEffectInstance(MobEffects.f_19618_,120,0,false,false);
            player.m_7292_(saturationInstance);
        }

        // Non-player entities arrive here with no effects added. For players, the superclass runs
        // after the effects are applied.
        return super.m_5922_(itemStack, world, entity);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.llpswhyrz.bingliangpillitem.tooltip"));
    }
}
