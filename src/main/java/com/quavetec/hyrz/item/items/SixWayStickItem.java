/*
 * When it hits a target, the stick deals a second, scaled hit and applies a lasting effect, and it
 * shows one translated tooltip line.
 */
package com.quavetec.hyrz.item.items;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SixWayStickItem extends Item {

    public SixWayStickItem(Item.Properties properties) {
        super(properties);
    }
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        // Adds one translatable tooltip line, whatever the level or flag.
        components.add(Component.m_237115_("tooltip.llpswhyrz.sixwaystickitem.tooltip"));
    }

    @Override
    public boolean m_7579_(ItemStack itemToHurt, LivingEntity toBeHurt, LivingEntity attacker) {
        // Extra hit worth ten times the attacker's attack damage
        AttributeInstance attackobject=attacker.m_21051_(Attributes.f_22281_);
        // Uses the attribute's current value, so any modifiers on the attacker are included.
        double value = attackobject.m_22135_();
        // For an attack value of 3.0, the extra hit deals 30.0f, using a damage source taken from
        // the target's own level.
        toBeHurt.m_6469_(toBeHurt.m_9236_().m_269111_().m_269264_(),(float)(10*value));
        // Applies MobEffects.f_19615_ for 100 ticks (5 seconds) at amplifier 5, which is level 6.
        toBeHurt.m_7292_(new MobEffectInstance(MobEffects.f_19615_,100,5));
        // Returns true for every hit, because no branch in this method returns false.
        return true;
    }
}
