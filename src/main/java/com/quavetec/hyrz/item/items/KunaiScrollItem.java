/*
 * Stores a count of kunai in the scroll's own NBT tag under "kunainumber" and spends them in
 * volleys. When f_46443_ is false and the player's chakra is above 10, a kunai stack in the off
 * hand is absorbed into the count; otherwise up to 128 stored kunai are spawned as projectiles.
 * When f_46443_ is true, only a sound plays, picked from the locally cached NinjaLocalInfo chakra
 * and the stored count. The tooltip reads the same tag.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.item.KunaiEntity;
import com.quavetec.hyrz.item.ModItem;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class KunaiScrollItem extends Item {

    public KunaiScrollItem(Item.Properties properties) {
        super(properties);
    }
    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BOW;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // getTag attaches a new tag to a stack that has none, so the setTag writes below land on
        // this stack; getTagNumber also writes 0 for a missing key.
        CompoundTag tag=getTag(itemstack);
        int kunaiNumber=getTagNumber(tag,"kunainumber");
        if(!world.f_46443_&&NinjaPowerManager.getNowChakra(player)>10) {
            // Kunai held in the off hand are loaded into the scroll
            if(player.m_21120_(InteractionHand.OFF_HAND).m_41720_() == ModItem.KUNAIITEM.get()) {
                // The whole off-hand stack count is added: 5 stored plus a 16 kunai stack gives
                // 21. The off hand is then emptied, and this branch calls no useChakra.
                setTag(tag,"kunainumber",kunaiNumber+player.m_21120_(InteractionHand.OFF_HAND).m_41613_());
                player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
            }else if(kunaiNumber>0){
                // useChakra is called with -10 once per volley, not once per kunai.
                NinjaPowerManager.useChakra(player,-10);
                double y = player.m_20188_() + 0.3;
                double x=player.m_20185_();
                double z=player.m_20189_();
                // At most 128 kunai are thrown per use
                int throwCount=0;
                if(kunaiNumber>128) {
                    throwCount=128;
                }else {
                    throwCount=kunaiNumber;
                }
                // Each kunai is a new entity placed at the same point and aimed with the player's
                // two rotation values and 8.0. Only the last argument changes: 5.0 when m_6047_ is
                // true, 30.0 otherwise.
                for(int i=0;i<throwCount;i++) {
                    AbstractArrow abstractArrow = KunaiEntity.getKunaiEntityFun(world, player);
                    abstractArrow.m_6027_(x,y,z);
                    if(player.m_6047_()) {
                        abstractArrow.m_37251_(player, player.m_146909_(), player.m_146908_(), -1.0F, 8.0F, 5.0F);
                    }else {
                        abstractArrow.m_37251_(player, player.m_146909_(), player.m_146908_(), -1.0F, 8.0F, 30.0F);
                    }
                    abstractArrow.m_36781_(4.0);
                    abstractArrow.m_5602_(player);
                    world.m_7967_(abstractArrow);
                }
                // Only the thrown amount is removed, so 200 stored throws 128 and leaves 72.
                setTag(tag,"kunainumber",kunaiNumber-throwCount);
                // The cast relies on this branch running only when f_46443_ is false; 35 particles
                // are then sent at the throw point.
                ServerLevel serverLevel=(ServerLevel)world;
                serverLevel.m_8767_(ParticleTypes.f_123796_, x, y, z, 35,0.0, 0.0, 0.0, 0.1);
            }
        }else{
            // Both sounds need the off hand not to hold kunai, so a load gives no sound here. The
            // success sound also needs a stored count above 0; the fail sound plays when the local
            // chakra is below 10 or the count is 0 or less.
            if (world.f_46443_&&NinjaLocalInfo.Instance().nowChakra > 10&&kunaiNumber>0&&player.m_21120_(InteractionHand.OFF_HAND).m_41720_() != ModItem.KUNAIITEM.get()) {
                ModSounds.playSound(player,world,ModSounds.CLONE_POOF);
            } else if (world.f_46443_&&(NinjaLocalInfo.Instance().nowChakra < 10||kunaiNumber<=0)&&player.m_21120_(InteractionHand.OFF_HAND).m_41720_() != ModItem.KUNAIITEM.get()) {
                ModSounds.playSound(player,world,ModSounds.JUTSU_FAIL);
            }
        }
        // Every path returns the same holder kind with the stack, whether or not anything was
        // loaded or thrown.
        return InteractionResultHolder.m_19090_(itemstack);
    }
    /**
     * Returns 0 for a missing key and also stores that 0, so the tag holds the key afterwards.
     */
    private int getTagNumber(CompoundTag compoundTag,String nbtName){
        int kunaiNumber=0;
        if(compoundTag.m_128441_(nbtName)) {
            kunaiNumber=compoundTag.m_128451_(nbtName);
        }else {
            compoundTag.m_128405_(nbtName, kunaiNumber);
        }
        return kunaiNumber;
    }
    private void setTag(CompoundTag compoundTag,String name,int number){
        compoundTag.m_128405_(name,number);
    }
    private CompoundTag getTag(ItemStack itemStack){
        CompoundTag tag;
        if(itemStack.m_41782_()) {
            tag=itemStack.m_41783_();
        }else {
            tag=new CompoundTag();
            itemStack.m_41751_(tag);
        }
        return tag;
    }
    /**
     * Repeats the getTag and getTagNumber logic inline, so showing the tooltip can attach a tag
     * with "kunainumber" set to 0 to a fresh stack.
     */
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        components.add(Component.m_130674_("§1"+Component.m_237115_("tooltip.llpswhyrz.kunaiscrollitem.tooltip").getString()));
        CompoundTag tag;
        if(itemStack.m_41782_()) {
            tag=itemStack.m_41783_();
        }else {
            tag=new CompoundTag();
            itemStack.m_41751_(tag);
        }
        int kunaiNumber=0;
        if(tag.m_128441_("kunainumber")) {
            kunaiNumber=tag.m_128451_("kunainumber");
        }else {
            tag.m_128405_("kunainumber", kunaiNumber);
        }
        // The stored count is appended to the translated label, so an empty scroll shows 0.
        components.add(Component.m_130674_("§a"+Component.m_237115_("tooltip.llpswhyrz.kunaiscrollitemnumber.tooltip").getString()+kunaiNumber));
    }
}
