/*
 * A jutsu book whose only custom behaviour is its tooltip, and use is left to JutsuBookItem. The
 * tooltip shows the combination string, whether the local player has studied the jutsu, and a
 * fixed red line.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.item.JutsuBookItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TheArtOfHangingJutsuBookItem extends JutsuBookItem {
    public TheArtOfHangingJutsuBookItem(Item.Properties properties) {
        super(properties,"TheArtOfHangingJutsu","zvv");
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_130674_(Component.m_237115_("tooltip.llpswhyrz.combination.tooltip").getString()+combination));
        // The studied list is a pipe-delimited string. Wrapping the key in pipes matches a whole
        // entry, not part of a longer key.
        if(NinjaLocalInfo.Instance().jutsuStudied.contains("|"+key+"|")){
            tooltip.add(Component.m_237115_("tooltip.llpswhyrz.isstudy.tooltip").m_130940_(ChatFormatting.GREEN));
        }else{
            tooltip.add(Component.m_237115_("tooltip.llpswhyrz.nostudy.tooltip").m_130940_(ChatFormatting.RED));
        }
        tooltip.add(Component.m_237115_("tooltip.llpswhyrz.theartofhangingjutsu.tooltip").m_130940_(ChatFormatting.RED));
    }
}
