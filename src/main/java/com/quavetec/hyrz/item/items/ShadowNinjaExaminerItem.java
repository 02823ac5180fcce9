/*
 * Using this item summons a ShadowNinjaExaminerEntity next to the player and sets the player as
 * its target and owner. The entity gets an item in its main hand, and the entity's stats are
 * raised once it is in the world. The item stack then shrinks by one and a short cooldown starts.
 * A translated tooltip line describes the item.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.entity.entities.biology.ShadowNinjaExaminerEntity;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ShadowNinjaExaminerItem extends Item {
    public ShadowNinjaExaminerItem(Item.Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // Only the branch where f_46443_ is false spawns anything, so one use creates exactly one
        // entity rather than a copy on each side.
        if(world.f_46443_) {
            return InteractionResultHolder.m_19090_(itemStack);
        }else {
            ShadowNinjaExaminerEntity entity=new ShadowNinjaExaminerEntity(ModEntity.SHADOWNINJAEXAMINERENTITY.get(),world);
            // Spawn within 2.5 blocks of the player on each horizontal axis
            double x = (Math.random() - 0.5) * 5 + player.m_20182_().f_82479_;
            // The entity keeps the player's own height, so it can end up inside a wall or over a
            // drop.
            double y = player.m_20182_().f_82480_;
            double z = (Math.random() - 0.5) * 5 + player.m_20182_().f_82481_;
            // Position, target, owner and held item are all set before m_7967_ adds the entity to
            // the world.
            entity.m_6034_(x, y, z);
            entity.m_6710_(player);
            entity.setOwner(player);
            entity.m_21008_(InteractionHand.MAIN_HAND,new ItemStack(Items.f_42433_));
            world.m_7967_(entity);
            // The stat helpers run after the entity is added, and m_21153_(200.0f) comes last, so
            // the health written is 200 after setMaxHealth has been given 200.0.
            GetLivingDataHelper.setMaxHealth(entity,200.0);
            GetLivingDataHelper.setAttack(entity,5.0);
            entity.m_21153_(200.0f);
            entity.m_7910_(0.25f);
            // Consumes one item, so a stack of 3 drops to 2, and a single item is used up.
            itemStack.m_41774_(1);
            // Starts a 10-tick cooldown (half a second at 20 ticks per second) on this item for
            // this player.
            player.m_36335_().m_41524_(this, 10);
            return InteractionResultHolder.m_19090_(itemStack);
        }
    }
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        // Adds one translatable tooltip line, whatever the level or flag.
        components.add(Component.m_237115_("tooltip.llpswhyrz.shadowexaminationscroll.tooltip"));
    }
}
