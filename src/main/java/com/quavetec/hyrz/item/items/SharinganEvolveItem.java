/*
 * Raises the stored max XieLunYan level of a player who has studied "XieLunYanJutsu", using one
 * item per step. Reaching level 4 grants a random YUZHIBO talent and "SusanooJutsu" and sets the
 * Susanoo colour and type. Using it at level 4 or higher rerolls those values and the max level
 * instead. After each raise, a packet tells the player's client to run XieLunYanJutsu for that
 * player's UUID.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.effect.buff.SusanooTalentEffect;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.FamilyPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SharinganEvolveItem extends Item {

    public SharinganEvolveItem(Item.Properties properties) {
        super(properties);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Set before any check, so the cooldown applies on both sides and on every path, even with
        // no NinjaPower or an unstudied jutsu.
        player.m_36335_().m_41524_(this, 10);
        if(!world.f_46443_) {
            NinjaPower ninjaPower=NinjaPowerManager.getNinjaPower(player);
            if(ninjaPower==null) {
                // Returns without removing an item.
                return InteractionResultHolder.m_19098_(itemstack);
            }
            if(NinjaPowerManager.getJutsuStudied(player).contains("|XieLunYanJutsu|")) {
                int level=ninjaPower.getMaxXieLunYanLevel();
                // Already at the highest level: reroll the Susanoo and eye level
                if(level>=4) {
                    ninjaPower.setSusanooColor();
                    ninjaPower.setSusanooType(SusanooTalentEffect.getRandomType());
                    ninjaPower.randomMaxXieLunYanLevel(player.m_9236_());
                    itemstack.m_41774_(1);
                    // This path removes one item but sends no packet and returns m_19098_, unlike
                    // the raise path.
                    return InteractionResultHolder.m_19098_(itemstack);
                }
                ninjaPower.addMaxXieLunYanLevel(player.m_9236_());
                // The last-used level follows the new max, so a max going from 2 to 3 also sets
                // last-used to 3.
                ninjaPower.setLastUseXieLunYanLevelByMax();
                itemstack.m_41774_(1);

                // Read again after the add, so the messages follow the new value: 3 becomes 4 and
                // takes the second branch, while a value above 4 gets neither message.
                int eyeLevel=ninjaPower.getMaxXieLunYanLevel();
                if(eyeLevel<4) {
                    player.m_213846_(Component.m_130674_("我感觉眼睛里涌动着一股全新的力量!"));
                }else if(eyeLevel==4) {
                    player.m_213846_(Component.m_130674_("这就是万花筒的力量!"));
                    String talent=FamilyPool.getRandomTalent(FamilyPool.YUZHIBO);
                    // A null or empty result falls back to "TheArtOfHangingJutsu", so a talent is
                    // always added here.
                    if(talent==null||talent.equals("")) {
                        talent="TheArtOfHangingJutsu";
                    }
                    NinjaPowerManager.addJutsuStudied(player,talent);
                    NinjaPowerManager.addJutsuStudied(player,"SusanooJutsu");
                    // The XuZuo level starts at 1 together with the new colour and type.
                    ninjaPower.setLastUseXuZuoLevel(1);
                    ninjaPower.setSusanooColor();
                    ninjaPower.setSusanooType(SusanooTalentEffect.getRandomType());
                }
                // Sent for every raise, including raises that stay below 4.
                ModNetwork.sendToPlayer(NetworkPacketPool.getCallClientRunJutsuPacketFun("XieLunYanJutsu",player.m_20148_()),(ServerPlayer)player);
            }
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        components.add(Component.m_237115_("tooltip.llpswhyrz.sharingan_evolve_item.tooltip"));
    }
}
