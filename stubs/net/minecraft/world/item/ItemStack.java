// Stand-in for net.minecraft.world.item.ItemStack: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * Holds an item, a count and an optional compound tag; emptiness comes from the item or the count
 * rather than being stored, damage lives in the tag's Damage entry, and the use, tick and tooltip
 * calls are passed on to the item.
 */
public final class ItemStack {
    // EMPTY
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public ItemStack(ItemLike item, int count, @Nullable CompoundTag tag) {
        this(item, count);
        this.tag = tag;
    }

    // of: reads a stack written by save
    public static ItemStack m_41712_(CompoundTag compound) {
        Item item = Items.byName(new ResourceLocation(compound.m_128461_("id")));
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, compound.m_128445_("Count"));
        if (compound.m_128425_("tag", 10)) {
            stack.tag = compound.m_128469_("tag");
        }
        return stack;
    }

    // save: id, Count and tag into the given compound
    public CompoundTag m_41739_(CompoundTag compound) {
        ResourceLocation name = m_41720_().registryName();
        compound.m_128359_("id", name == null ? "minecraft:air" : name.toString());
        compound.m_128344_("Count", (byte) count);
        if (tag != null) {
            compound.m_128365_("tag", tag.m_6426_());
        }
        return compound;
    }

    // isEmpty
    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    // getItem: air when empty
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    // is(Item)
    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    // getCount
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    // setCount
    public void m_41764_(int count) {
        this.count = count;
    }

    // grow
    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    // shrink
    public void m_41774_(int amount) {
        m_41769_(-amount);
    }

    // split: takes up to amount items off into a new stack
    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack part = m_255036_(taken);
        m_41774_(taken);
        return part;
    }

    // copy
    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) {
            copy.tag = tag.m_6426_();
        }
        return copy;
    }

    // copyWithCount
    public ItemStack m_255036_(int newCount) {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = m_41777_();
        copy.m_41764_(newCount);
        return copy;
    }

    // copyAndClear
    public ItemStack m_278832_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = m_41777_();
        m_41764_(0);
        return copy;
    }

    // getMaxStackSize
    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    // isStackable
    public boolean m_41753_() {
        return m_41741_() > 1 && (!m_41763_() || !m_41768_());
    }

    // ---- NBT ----

    // hasTag
    public boolean m_41782_() {
        // Unlike Minecraft, where hasTag is false for an empty compound, any non-null tag counts
        // here, even one left empty after getOrCreateTag.
        return !m_41619_() && tag != null;
    }

    // getTag
    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    // getOrCreateTag
    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    // setTag
    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    // ---- damage ----

    // isDamageableItem
    public boolean m_41763_() {
        return !m_41619_() && m_41720_().m_41462_() > 0 && (tag == null || !tag.m_128471_("Unbreakable"));
    }

    // isDamaged
    public boolean m_41768_() {
        return m_41763_() && m_41773_() > 0;
    }

    // getDamageValue
    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    // setDamageValue
    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    // getMaxDamage
    public int m_41776_() {
        return m_41720_().m_41462_();
    }

    // hurtAndBreak: wears the item down; when it breaks the callback runs and one item is used up
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || !m_41763_()) {
            return;
        }
        if (entity instanceof Player player && player.m_150110_().f_35937_) {
            return;
        }
        // Unlike Minecraft, the Unbreaking enchantment does not lower the added damage here, and a
        // player gets no item-broken statistic when the stack breaks.
        int damage = m_41773_() + amount;
        m_41721_(damage);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    // ---- use, delegated to the item ----

    // use
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    // useOn
    public InteractionResult m_41661_(UseOnContext context) {
        return m_41720_().m_6225_(context);
    }

    // finishUsingItem
    public ItemStack m_41671_(Level level, LivingEntity entity) {
        return m_41720_().m_5922_(this, level, entity);
    }

    // releaseUsing
    public void m_41674_(Level level, LivingEntity entity, int timeLeft) {
        m_41720_().m_5551_(this, level, entity, timeLeft);
    }

    // onUseTick
    public void m_41731_(Level level, LivingEntity entity, int remainingUseTicks) {
        m_41720_().m_5929_(level, entity, this, remainingUseTicks);
    }

    // getUseDuration
    public int m_41779_() {
        return m_41720_().m_8105_(this);
    }

    // getUseAnimation
    public UseAnim m_41780_() {
        return m_41720_().m_6164_(this);
    }

    // hurtEnemy
    public void m_41640_(LivingEntity target, Player attacker) {
        m_41720_().m_7579_(this, target, attacker);
    }

    // inventoryTick
    public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
        if (!m_41619_()) {
            m_41720_().m_6883_(this, level, entity, slot, selected);
        }
    }

    // Forge: whether wearing this stack lets the entity glide
    public boolean canElytraFly(LivingEntity entity) {
        return m_41720_().canElytraFly(this, entity);
    }

    // ---- names ----

    // getHoverName
    public Component m_41786_() {
        return m_41720_().m_7626_(this);
    }

    // getTooltipLines: the name, then what the item appends
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        // Unlike Minecraft, the list holds only the name and the lines the item appends, with no
        // enchantment, attribute modifier, durability or id lines.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }

    // ---- comparison ----

    // matches: same item, count and tag
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() && b.m_41619_()) {
            return true;
        }
        return a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }

    // isSameItem
    public static boolean m_41656_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_());
    }

    // isSameItemSameTags
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) {
            return false;
        }
        if (a.m_41619_() && b.m_41619_()) {
            return true;
        }
        return Objects.equals(a.tag, b.tag);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
