/*
 * A one-shot item that, on the side where the level's f_46443_ is false, adds the YUZHIBO family
 * to the player, runs the uchiha talent's firstGetTarget then restartTarget on the updated family
 * list, plays a sound and sends the family and studied-jutsu data to that player. If the player
 * already has the family, use returns at once without consuming the item. Otherwise one item is
 * removed and m_41524_ is called with this item and 10.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.FamilyPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class GetUchihaTalentItem extends Item {
    public GetUchihaTalentItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {

        // The held stack is fetched once so the same reference is reduced and returned below.
        ItemStack itemstack=player.m_21120_(interactionHand);

        // The ServerPlayer casts inside this block throw ClassCastException if the player here is
        // any other type.
        if(!level.f_46443_){

            //判断取得家族
            //取得家族判断
            if(NinjaPowerManager.getNinjaFamily(player).contains(FamilyPool.getKey(FamilyPool.YUZHIBO))){

                return InteractionResultHolder.m_19090_(itemstack);

            }else{

                NinjaPowerManager.addNinjaFamily(player,FamilyPool.YUZHIBO);

            }


            // Both talent calls read the family list after the add, so they already see YUZHIBO;
            // firstGetTarget must run before restartTarget.
            FamilyPool.uchihaTalent.firstGetTarget(NinjaPowerManager.getNinjaFamily(player), (ServerPlayer) player);

            FamilyPool.uchihaTalent.restartTarget(NinjaPowerManager.getNinjaFamily(player), (ServerPlayer) player);


            player.m_6672_(interactionHand);

            // Plays the sound at the player's position in the player's level, with the last two
            // arguments both 1.
            ModSounds.serverPlaySound(player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    player.m_9236_(), SoundEvents.f_12275_,1,1);

            ServerPlayer serverPlayer=(ServerPlayer)player;

            //给予家族
            ModNetwork.sendToPlayer(NetworkPacketPool.getGetNinjaFamilyPacketFun(NinjaPowerManager.getNinjaFamily(player)),
                    serverPlayer);
            //发送已经学习的忍术
            ModNetwork.sendToPlayer(NetworkPacketPool.getGetJutsuStudiedPacketFun(NinjaPowerManager.getJutsuStudied(player)),
                    serverPlayer);

        }

        // Reached on both sides unless the early return fired: when f_46443_ is true the block is
        // skipped but the stack is still reduced.
        itemstack.m_41774_(1);

        player.m_36335_().m_41524_(this, 10);

        return InteractionResultHolder.m_19090_(itemstack);
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltips, TooltipFlag flag) {
        tooltips.add(Component.m_237115_("tooltip.llpswhyrz.getuchihatalentitem.tooltip"));

    }

}
