/*
 * A kunai that throws a FlyingLightningGodKunaiEntity tied to the throwing player; a melee hit
 * only uses up one item and has no other effect.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.entity.entities.item.FlyingLightningGodKunaiEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FlyingLightningGodKunaiItem extends KunaiItem {

    public FlyingLightningGodKunaiItem(Item.Properties properties) {
        super(properties);
    }


    @Override
    public AbstractArrow createShootingEntity(Level worldIn, Player playerIn) {
        // Built by the entity's factory from the level and player.
        FlyingLightningGodKunaiEntity kunai=FlyingLightningGodKunaiEntity.getFlyingLightningGodKunaiEntityFun(worldIn, playerIn);
        // The throwing player is passed to the new entity through m_5602_ before it is handed back
        // to KunaiItem.
        kunai.m_5602_(playerIn);
        return kunai;
    }

    /**
     * One item is consumed unless the attacker is a Player whose m_150110_().f_35937_ is true;
     * false is returned in every case.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 消耗自身
        if (!(attacker instanceof Player) || !((Player)attacker).m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        return false;
    }
    /**
     * Adds a single translated line; level and flag are not used.
     */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltips, TooltipFlag flag) {
        tooltips.add(Component.m_237115_("tooltip.llpswhyrz.flyinglightninggodkunaiitem.tooltip"));
    }


}
