/*
 * A kunai that throws an ExplosiveKunaiEntity and, when it hits a target in melee, uses itself up
 * and triggers ExplosiveKunaiEntity.explodeKunai with the attacker. Each use also calls m_41524_
 * with this item and 10 on the player's m_36335_ object after the KunaiItem handler runs.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.entity.entities.item.ExplosiveKunaiEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ExplosiveKunaiItem  extends KunaiItem{

    public ExplosiveKunaiItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Supplies the projectile for KunaiItem's hook, built by the entity's own factory from the
     * level and player.
     */
    @Override
    public AbstractArrow createShootingEntity(Level worldIn, Player playerIn) {
        return ExplosiveKunaiEntity.getExplosiveKunaiEntityFun(worldIn, playerIn);
    }

    /**
     * One item is consumed unless the attacker is a Player whose m_150110_().f_35937_ is true, so
     * non-player attackers always consume; false is returned in every case.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 消耗自身
        if (!(attacker instanceof Player) || !((Player)attacker).m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        // 爆炸
        if (!attacker.m_9236_().f_46443_){
            ExplosiveKunaiEntity.explodeKunai(attacker);
        }
        return false;
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        InteractionResultHolder<ItemStack> action=super.m_7203_(worldIn,playerIn,handIn);
        // Runs after the superclass handler whatever its result, and that result is returned
        // unchanged.
        playerIn.m_36335_().m_41524_(this, 10);
        return action;
    }

    /**
     * Adds a single translated line; level and flag are not used.
     */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltips, TooltipFlag flag) {
        tooltips.add(Component.m_237115_("tooltip.llpswhyrz.explosivekunaitem.tooltip"));
    }
}
