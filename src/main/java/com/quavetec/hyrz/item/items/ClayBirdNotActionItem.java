/*
 * Turns this item into one ClayBirdActionItem for a player who has studied ClayExplosionJutsu. It
 * uses BingLiangPillItem's FoodProperties, so the conversion runs in m_5922_. Players without the
 * jutsu get a message and keep their stack.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.item.ModItem;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ClayBirdNotActionItem extends Item {

    public ClayBirdNotActionItem(Properties properties) {
        super(properties.m_41489_(BingLiangPillItem.food));
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level world, LivingEntity entity) {
        // When f_46443_ is set, the stack is returned unchanged, so the check and swap run only
        // where it is false.
        if(entity.m_9236_().f_46443_) {

            return itemStack;
        }

        if (entity instanceof Player player) {
            String data = NinjaPowerManager.getJutsuStudied(player);


            // The surrounding pipes mean a longer name that merely contains ClayExplosionJutsu,
            // without pipes around it, does not match.
            if (!data.contains("|ClayExplosionJutsu|")) {

                // The stack is returned without shrinking.
                player.m_213846_(Component.m_237115_("llpswhyrz.jutsu.type.can_not_use_clay_explosion"));

                return itemStack;
            }
            // One item is removed and one new ClayBirdActionItem is passed to m_36356_. Non-player
            // entities skip this block and get the stack back unchanged.
            itemStack.m_41774_(1);
            ItemStack rewardItem = new ItemStack(ModItem.ClayBirdActionItem.get(),1);
            player.m_36356_(rewardItem);


        }
        return itemStack;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.llpswhyrz.clay_bird_not_action_item.tooltip"));
    }
}
