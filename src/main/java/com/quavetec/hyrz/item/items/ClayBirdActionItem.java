/*
 * Item that, on use, creates a ClayBird of the registered CLAYBIRD type two units above the
 * player, links it to the player's m_20148_ value and calls m_41774_(1) on the held stack. The
 * m_5776_ branch keeps that work to one side, returning a result from m_19098_ on the other. It
 * also adds one fixed tooltip line.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.entity.entities.jutsu.ClayBird;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ClayBirdActionItem extends Item {

    public ClayBirdActionItem(Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // When m_5776_ is true, nothing is spawned and the held stack is returned untouched.
        if (world.m_5776_()) {
            return InteractionResultHolder.m_19098_(itemstack);
        } else {
            ClayBird bird = new ClayBird(ModEntity.CLAYBIRD.get(), player.m_9236_());
            bird.m_146884_(player.m_20182_().m_82520_(0, 2, 0)); // set bird position above the player

            player.m_9236_().m_7967_(bird); // add bird entity to world
            // Runs after the bird is added, passing it the player's m_20148_ value.
            bird.m_21816_(player.m_20148_());
            itemstack.m_41774_(1);
            return InteractionResultHolder.m_19090_(itemstack);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.llpswhyrz.clay_bird_action_item.tooltip"));
    }
}
