/*
 * Gives a consumable whose m_7203_, where m_5776_ is false, calls
 * NinjaPowerManager.useChakra(player, 10). It takes one item from the stack only when getNowChakra
 * is below getMaxChakra.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.capacity.NinjaPowerManager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ChakraPillItem extends Item {
    public ChakraPillItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);

        if(!world.m_5776_()) {
            int chakra = NinjaPowerManager.getNowChakra(player);
            // The test is strict. At exactly the max, nothing is used and the stack is kept. Below
            // the max by any amount, the full 10 is passed whatever the gap.
            if(chakra < NinjaPowerManager.getMaxChakra(player)) {
                NinjaPowerManager.useChakra(player,10);
                itemstack.m_41774_(1);
            }
        }

        // This call sits outside the m_5776_ check, so it runs on both sides, even when nothing
        // was consumed.
        player.m_36335_().m_41524_(this, 10);
        return InteractionResultHolder.m_19090_(itemstack);

    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.llpswhyrz.chakrapillitem.tooltip"));
    }
}
