// Stand-in for net.minecraft.world.entity.item.ItemEntity: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.item;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack: falls, waits out its pick-up delay, goes into a touching player's inventory, despawns after 6000 ticks. */
public class ItemEntity extends Entity {
    private static final int LIFETIME = 6000;
    private static final int INFINITE_PICKUP_DELAY = 32767;
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;
    @Nullable
    private UUID thrower;
    @Nullable
    private UUID target;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.f_46441_.m_188500_() * 0.2D - 0.1D, 0.2D, level.f_46441_.m_188500_() * 0.2D - 0.1D);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.f_20461_, level);
        this.m_6034_(x, y, z);
        this.m_20334_(dx, dy, dz);
        this.m_32045_(stack);
    }

    /**
     * Defines no synced data here, while the real class keeps its stack in synced entity data.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        if (this.item.m_41619_()) {
            this.m_146870_();
            return;
        }
        super.m_8119_();
        if (this.pickupDelay > 0 && this.pickupDelay != INFINITE_PICKUP_DELAY) {
            --this.pickupDelay;
        }
        // The age always counts up here, while the real class leaves an age of -32768 unchanged so
        // that such an item never despawns.
        ++this.age;
        if (!this.m_9236_().m_5776_()) {
            if (this.age >= LIFETIME) {
                this.m_146870_();
                return;
            }
            for (Player player : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82377_(1.0D, 0.5D, 1.0D))) {
                if (this.m_213877_()) {
                    break;
                }
                if (player.m_6084_()) { // only a living player touches items (Player.aiStep)
                    this.m_6123_(player);
                }
            }
        }
    }

    // playerTouch: the stack goes into the player's inventory once the delay is over
    public void m_6123_(Player player) {
        if (this.m_9236_().m_5776_() || this.pickupDelay != 0 || player.m_5833_()) {
            return;
        }
        if (this.target != null && !this.target.equals(player.m_20148_())) {
            return;
        }
        // Unlike the real playerTouch, this fires no pickup event and plays no take animation or
        // stat.
        player.m_36356_(this.item);
        if (this.item.m_41619_()) {
            this.m_146870_();
        }
    }

    // getItem
    public ItemStack m_32055_() {
        return this.item;
    }

    // setItem
    public void m_32045_(ItemStack stack) {
        this.item = stack;
    }

    // setPickUpDelay
    public void m_32010_(int ticks) {
        this.pickupDelay = ticks;
    }

    // setThrower
    public void m_32052_(@Nullable UUID thrower) {
        this.thrower = thrower;
    }

    @Override
    public Component m_7755_() {
        Component custom = this.m_7770_();
        return custom != null ? custom : this.item.m_41786_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Age and PickupDelay are written as ints where the real class writes shorts, and no
        // Health is saved.
        tag.m_128405_("Age", this.age);
        tag.m_128405_("PickupDelay", this.pickupDelay);
        if (this.thrower != null) {
            tag.m_128362_("Thrower", this.thrower);
        }
        if (this.target != null) {
            tag.m_128362_("Owner", this.target);
        }
        if (!this.item.m_41619_()) {
            tag.m_128365_("Item", this.item.m_41739_(new CompoundTag()));
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.age = tag.m_128451_("Age");
        this.pickupDelay = tag.m_128451_("PickupDelay");
        if (tag.m_128441_("Thrower")) {
            this.thrower = tag.m_128342_("Thrower");
        }
        if (tag.m_128441_("Owner")) {
            this.target = tag.m_128342_("Owner");
        }
        this.m_32045_(ItemStack.m_41712_(tag.m_128469_("Item")));
        if (this.item.m_41619_()) {
            this.m_146870_();
        }
    }
}
