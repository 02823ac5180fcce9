/*
 * A jutsu book whose tooltip shows its combination string, then a green or red line depending on
 * whether this book's key appears in the local client's studied-jutsu record, then a fixed red
 * line. The study check reads NinjaLocalInfo, so it reflects data held on the local client rather
 * than anything passed in.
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

public class DivinityJutsuBookItem extends JutsuBookItem {
    public DivinityJutsuBookItem(Item.Properties properties) {
        super(properties, "DivinityJutsu", "zz");
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag flag) {

        // The label is resolved to plain text and concatenated with the combination, so the
        // combination itself is shown literally and untranslated.
        components.add(Component.m_130674_(Component.m_237115_("tooltip.llpswhyrz.combination.tooltip").getString() + this.combination));

        // Wrapping the key in "|" on both sides means only a delimited match counts: for key "A",
        // the record "|AB|" fails while "|A|B|" succeeds.
        if(NinjaLocalInfo.Instance().jutsuStudied.contains("|"+this.key+"|")){
            components.add(Component.m_237115_("tooltip.llpswhyrz.isstudy.tooltip").m_130940_(ChatFormatting.GREEN));
        }else{
            components.add(Component.m_237115_("tooltip.llpswhyrz.nostudy.tooltip").m_130940_(ChatFormatting.RED));

        }


        // Added last and regardless of study state.
        components.add(Component.m_237115_("tooltip.llpswhyrz.divinityjutsubookitem.tooltip").m_130940_(ChatFormatting.RED));

    }
}
