/*
 * Teaches a jutsu through JutsuBookItem's key. On the client, it only checks the locally cached
 * studied list and plays a sound if the jutsu is new. On the server, it records the key plus
 * XieLunYanHallucinationJutsu for the player, consumes the item only when the key was new, and
 * broadcasts the inventory. Using it after the jutsu is learned leaves the item in hand.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.item.JutsuBookItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class XieLunYanDropItem extends JutsuBookItem {
    public XieLunYanDropItem(Item.Properties properties){
        super(properties,"XieLunYanJutsu","z");
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand interactionHand) {
        ItemStack itemstack=player.m_21120_(interactionHand);
        boolean notStudied=false;
        if(player.m_9236_().f_46443_){
            // The client decides from NinjaLocalInfo's cached list, and this result only drives
            // the sound.
            notStudied=!NinjaLocalInfo.Instance().jutsuStudied.contains("|"+key+"|");
            if(notStudied){
                world.m_6269_(player,player, SoundEvents.f_12275_,SoundSource.PLAYERS,1.0F,1.0F);
            }
            return InteractionResultHolder.m_19090_(itemstack);
        }else{
            // The server decides from NinjaPowerManager's list for this player; this result
            // controls granting and consumption.
            notStudied=!NinjaPowerManager.getJutsuStudied(player).contains("|"+key+"|");
            if(notStudied){
                NinjaPowerManager.addJutsuStudied(player,key);
                // Both jutsu are granted together when the key is new; the second one is not
                // checked separately.
                NinjaPowerManager.addJutsuStudied(player,"XieLunYanHallucinationJutsu");
            }
            if(notStudied) itemstack.m_41774_(1);
            // Broadcasts the inventory menu so the client sees the stack change.
            player.f_36095_.m_38946_();
            return InteractionResultHolder.m_19090_(itemstack);
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The first line joins the open_eye label with the combination string. The second is green
        // or red depending on the locally cached studied list.
        tooltip.add(Component.m_130674_(Component.m_237115_("tooltip.llpswhyrz.open_eye.tooltip").getString()+combination));
        if(NinjaLocalInfo.Instance().jutsuStudied.contains("|"+key+"|")){
            tooltip.add(Component.m_237115_("tooltip.llpswhyrz.isstudy.tooltip").m_130940_(ChatFormatting.GREEN));
        }else{
            tooltip.add(Component.m_237115_("tooltip.llpswhyrz.nostudy.tooltip").m_130940_(ChatFormatting.RED));
        }
    }
}
