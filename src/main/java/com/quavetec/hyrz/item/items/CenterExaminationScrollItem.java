/*
 * Spawns a CenterNinjaExaminerEntity near the player when m_7203_ runs where f_46443_ is false. It
 * follows the same steps as BelowExaminationScrollItem, but the entity also gets a new
 * Items.f_42433_ stack in its main hand and stronger stats. Here m_6710_ is called before
 * setOwner, and the held item is set before m_7967_ adds the entity, so it enters the world
 * already equipped. After spawning, one item is taken from the stack and m_41524_ is called with
 * this item and 10.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.entity.entities.biology.CenterNinjaExaminerEntity;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class CenterExaminationScrollItem extends Item {
    public CenterExaminationScrollItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // When f_46443_ is true, nothing is spawned and the stack is returned as is.
        if (world.f_46443_)
            return InteractionResultHolder.m_19090_(itemstack);

        CenterNinjaExaminerEntity centerNinjaExaminerEntity = new CenterNinjaExaminerEntity(ModEntity.CENTERNINJAEXAMINERENTITY.get(),world);
        // Random shift of up to 2.5 on x and z. For example, a random value of 0.2 gives (0.2 -
        // 0.5) * 5 = -1.5, while y stays at the player's height.
        double x = (Math.random() - 0.5) * 5 + player.m_20182_().f_82479_;
        double y = player.m_20182_().f_82480_;
        double z = (Math.random() - 0.5) * 5 + player.m_20182_().f_82481_;
        centerNinjaExaminerEntity.m_6034_(x,y,z);

        centerNinjaExaminerEntity.m_6710_(player);
        centerNinjaExaminerEntity.setOwner(player);
        centerNinjaExaminerEntity.m_21008_(InteractionHand.MAIN_HAND,new ItemStack(Items.f_42433_));

        world.m_7967_(centerNinjaExaminerEntity);

        // Uses max 100 and attack 3, against 50 and 2 for BelowExaminationScrollItem. m_21153_
        // then gets the same 100 so the two match.
        GetLivingDataHelper.setMaxHealth(centerNinjaExaminerEntity,100);
        GetLivingDataHelper.setAttack(centerNinjaExaminerEntity,3);
        centerNinjaExaminerEntity.m_21153_(100.0F);


        // Runs only after a successful spawn, so one item is used per examiner.
        itemstack.m_41774_(1);
        player.m_36335_().m_41524_(this, 10);
        return InteractionResultHolder.m_19090_(itemstack);
    }


    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.llpswhyrz.centerexaminationscroll.tooltip"));
    }
}
