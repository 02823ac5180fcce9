/*
 * Implements a task scroll that has two states, kept in the stack's NBT. Using an untagged scroll
 * rolls a random task from TaskItemPool: a required level, an item and count to hand in, and a
 * reward item and count. It writes the task into a new tagged scroll, gives that scroll to the
 * player and consumes the blank one. Using a tagged scroll first compares the local ninja level
 * with the stored one. If the off-hand then holds enough of the required item, it pays the reward,
 * takes the items and consumes the scroll. The tooltip reads the same five tag keys that initData
 * writes, so their names must stay in step.
 */
package com.quavetec.hyrz.item.items;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.item.ModItem;
import com.quavetec.hyrz.publicpool.TaskItemPool;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TaskItem extends Item {
    public TaskItem(Item.Properties properties){
        super(properties);
    }

    /**
     * Each instance builds these translatable components once, and getString() turns them into
     * text for the current language. When the pool returns an empty name, the unknown-item text is
     * stored in its place.
     */
    public Component unknownItemComponent=Component.m_237115_("llpswhyrz.task.type.unknownitem").m_130940_(ChatFormatting.RED);
    public Component getItemComponent=Component.m_237115_("llpswhyrz.task.type.getitem").m_130940_(ChatFormatting.GRAY);
    public Component itemNumberComponent=Component.m_237115_("llpswhyrz.task.type.itemnumber").m_130940_(ChatFormatting.GRAY);
    public Component awardComponent=Component.m_237115_("llpswhyrz.task.type.award").m_130940_(ChatFormatting.DARK_GREEN);
    public Component awardNumberComponent=Component.m_237115_("llpswhyrz.task.type.awardnumber").m_130940_(ChatFormatting.DARK_GREEN);
    public Component notAuthenticateComponent=Component.m_237115_("llpswhyrz.task.type.notauthenticate").m_130940_(ChatFormatting.RED);

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack=player.m_21120_(hand);
        // hasTag must be tested before getTag is called, because getTag attaches an empty tag to
        // an untagged stack and would make a blank scroll look tagged.
        if(hasTag(itemstack)){
            CompoundTag tag=getTag(itemstack);
            int taskNeedLevel=getTagNumber(tag,"taskNeedLevel");
            // A missing taskNeedLevel reads as -1, so it never blocks the use. Otherwise, a local
            // level below the stored one ends the use and leaves the scroll as it is.
            if(NinjaLocalInfo.Instance().ninjaLevel<taskNeedLevel){
                return InteractionResultHolder.m_19098_(itemstack);
            }
            int villagerNeedNumber=getTagNumber(tag,"villagerNeedNumber");
            int awardNumber=getTagNumber(tag,"awardNumber");
            String villagerNeedItemName=getTagName(tag,"villagerNeedItemName");
            String awardItemName=getTagName(tag,"awardItemName");

            ItemStack otherHandItemStack=player.m_21120_(InteractionHand.OFF_HAND);

            // The stored names are turned back into items through the pool, using the stored
            // level. If either lookup fails, the use returns with nothing changed.
            net.minecraft.world.item.Item needItem=TaskItemPool.getTaskItemByName(villagerNeedItemName,taskNeedLevel);
            net.minecraft.world.item.Item awardItem=TaskItemPool.getAwardItemByName(awardItemName,taskNeedLevel);
            if(needItem==null){
                return InteractionResultHolder.m_19090_(itemstack);
            }
            if(awardItem==null){
                return InteractionResultHolder.m_19090_(itemstack);
            }
            
             // The off-hand must hold exactly the required item, with at least the required count.
             if(otherHandItemStack.m_41720_()==needItem&&otherHandItemStack.m_41613_()>=villagerNeedNumber){
                player.m_36356_(new ItemStack(awardItem,awardNumber));
                // Example: the task needs 4 and the off-hand holds 10, so the count drops to 6.
                // With exactly 4, the slot is set to the empty stack instead of being set to a
                // count of zero.
                if(otherHandItemStack.m_41613_()>villagerNeedNumber)
                otherHandItemStack.m_41764_(otherHandItemStack.m_41613_()-villagerNeedNumber);
                else
                player.m_21008_(InteractionHand.OFF_HAND,ItemStack.f_41583_);
                // The scroll is used up only after a successful hand-in; otherwise it stays for
                // another try.
                itemstack.m_41774_(1);
            }
        }else{
            // The level is rolled first because the item names and the reward count are drawn for
            // that level.
            int taskNeedLevel=TaskItemPool.getRandomLevel();
            String villagerNeedItemName=TaskItemPool.getRandomTaskItemName(taskNeedLevel);
            int villagerNeedNumber=TaskItemPool.getRandomTaskNumber();
            String awardItemName=TaskItemPool.getRandomAwardItemName(taskNeedLevel);
            int awardNumber=TaskItemPool.getRandomAwardNumber(taskNeedLevel);
            if(villagerNeedItemName.equals("")||villagerNeedItemName.equals(null)){
                villagerNeedItemName=unknownItemComponent.getString();
            }
            if(awardItemName.equals("")||awardItemName.equals(null)){
                awardItemName=unknownItemComponent.getString();
            }
            net.minecraft.world.item.Item needItem=TaskItemPool.getTaskItemByName(villagerNeedItemName,taskNeedLevel);
            // Items that cannot stack (max stack size 1) are always asked for and paid as a single
            // item, so a rolled count of 5 becomes 1.
            if(needItem.m_41459_()<=1){
                villagerNeedNumber=1;
            }
            net.minecraft.world.item.Item awardItem=TaskItemPool.getAwardItemByName(awardItemName,taskNeedLevel);
            if(awardItem.m_41459_()<=1){
                awardNumber=1;
            }
            // getTag creates and attaches the new scroll's tag, and initData fills it before the
            // scroll is handed over. The blank scroll is shrunk afterwards.
            ItemStack giveItem=new ItemStack(ModItem.TASKITEM.get(),1);
            initData(getTag(giveItem),villagerNeedNumber,awardNumber,villagerNeedItemName,taskNeedLevel,awardItemName);
            player.m_36356_(giveItem);
            itemstack.m_41774_(1);
        }
        return InteractionResultHolder.m_19090_(itemstack);
    }

    /**
     * Writes the five keys that the use handler and the tooltip read back: the counts and the
     * level as ints, and the two item names as strings.
     */
    private void initData(CompoundTag tag,int villagerNeedNumber,int awardNumber,String villagerNeedItemName,int taskNeedLevel,String awardItemName) {
        tag.m_128405_("villagerNeedNumber",villagerNeedNumber);
        tag.m_128405_("awardNumber",awardNumber);
        tag.m_128405_("taskNeedLevel",taskNeedLevel);
        tag.m_128359_("villagerNeedItemName",villagerNeedItemName);
        tag.m_128359_("awardItemName",awardItemName);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.llpswhyrz.taskitem.tooltip"));
        if(hasTag(itemStack)){
            CompoundTag tag=getTag(itemStack);
            int villagerNeedNumber=getTagNumber(tag,"villagerNeedNumber");
            int awardNumber=getTagNumber(tag,"awardNumber");
            int taskNeedLevel=getTagNumber(tag,"taskNeedLevel");
            String villagerNeedItemName=getTagName(tag,"villagerNeedItemName");
            String awardItemName=getTagName(tag,"awardItemName");
            if(villagerNeedItemName.equals("")||villagerNeedItemName.equals(null)){
                villagerNeedItemName=unknownItemComponent.getString();
            }
            // The level line uses a translation key built from the number, so level 2 gives
            // llpswhyrz.task.type.level2. A missing level gives the -1 variant of the key.
            tooltip.add(Component.m_237115_("llpswhyrz.task.type.level"+taskNeedLevel).m_130940_(ChatFormatting.YELLOW));

            // The stored item names are used as translation keys, so the required item and the
            // reward item appear in the player's language after the localized label and count.
            tooltip.add(Component.m_130674_(getItemComponent.getString()
            +villagerNeedNumber+itemNumberComponent.getString()+Component.m_237115_(villagerNeedItemName).getString()));

            tooltip.add(Component.m_130674_(awardComponent.getString()
            +awardNumber+awardNumberComponent.getString()+Component.m_237115_(awardItemName).getString()));
        }else{
            tooltip.add(notAuthenticateComponent);
        }
    }
    /**
     * Absent keys read as -1 instead of the tag's default value.
     */
    private int getTagNumber(CompoundTag tag,String key){
        if(tag.m_128441_(key)){
            return tag.m_128451_(key);
        }
        return -1;
    }
    /**
     * Absent keys read as an empty string.
     */
    private String getTagName(CompoundTag tag,String key){
        if(tag.m_128441_(key)){
            return tag.m_128461_(key);
        }
        return "";
    }
    private void setTag(CompoundTag tag,String key,int number){
        tag.m_128405_(key,number);
    }
    /**
     * Returns the stack's tag, first creating and attaching an empty one if there is none, so
     * writes to the result stay on the stack.
     */
    private CompoundTag getTag(ItemStack itemstack){
        CompoundTag tag;
        if(itemstack.m_41782_()){
            tag=itemstack.m_41783_();
        }else{
            tag=new CompoundTag();
            itemstack.m_41751_(tag);
        }
        return tag;
    }
    private boolean hasTag(ItemStack itemstack){
        return itemstack.m_41782_();
    }
}
