// Stand-in for net.minecraft.world.entity.player.Player: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A player: inventory (the selected hotbar slot is the main hand), abilities, food, item cooldowns, experience,
 * messages (printed as "[actionbar] ..." / "[chat] ..."), attacking and crouching.
 */
public abstract class Player extends LivingEntity {
    private static final EntityDataAccessor<Float> DATA_PLAYER_ABSORPTION_ID = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DATA_SCORE_ID = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135028_);
    private static final EntityDimensions STANDING_DIMENSIONS = EntityDimensions.m_20395_(0.6F, 1.8F);
    private static final EntityDimensions CROUCHING_DIMENSIONS = EntityDimensions.m_20395_(0.6F, 1.5F);

    static {
        LivingEntity.registerAttributes(EntityType.f_20532_, m_36340_().m_22265_());
    }

    private final Inventory inventory = new Inventory(this);
    // inventoryMenu
    public final AbstractContainerMenu f_36095_;
    // containerMenu: the open menu (the inventory menu when none is open)
    public AbstractContainerMenu f_36096_;
    private final Abilities abilities = new Abilities();
    protected FoodData f_36097_ = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final GameProfile gameProfile;
    // oBob, bob
    public float f_36099_;
    public float f_36100_;
    // experienceLevel, totalExperience, experienceProgress
    public int f_36078_;
    public int f_36079_;
    public float f_36080_;
    protected int f_36098_;
    private boolean spectator;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = profile;
        // A profile with no id keeps the entity's own UUID, while the real class derives an
        // offline UUID from the profile name.
        if (profile.getId() != null) {
            this.m_20084_(profile.getId());
        }
        this.f_36095_ = new InventoryMenu(this);
        this.f_36096_ = this.f_36095_;
        // Uses the block's own y, while the real class places the player one block higher.
        this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, 0.0F);
        this.f_20885_ = yRot;
    }

    // createAttributes
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D)
                .m_22266_(Attributes.f_22283_);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_PLAYER_ABSORPTION_ID, 0.0F);
        this.f_19804_.m_135372_(DATA_SCORE_ID, 0);
    }

    // hurt: invulnerable players (creative abilities) take nothing
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        }
        if (this.abilities.f_35934_ && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_286973_)) {
            return false;
        }
        // Clears the counter that the attack strength scale reads, where the real hurt resets the
        // idle counter. No difficulty scaling happens before super.
        this.f_36098_ = 0;
        if (this.m_21224_()) {
            return false;
        }
        return amount == 0.0F ? false : super.m_6469_(source, amount);
    }

    // resetAttackStrengthTicker
    public void m_36334_() {
        this.f_36098_ = 0;
    }

    // getAttackStrengthScale: how far the attack cooldown got, 0 to 1
    public float m_36403_(float partialTick) {
        double speed = this.m_21133_(Attributes.f_22283_);
        float delay = (float) (1.0D / speed * 20.0D);
        return Math.max(0.0F, Math.min(1.0F, (this.f_36098_ + partialTick) / delay));
    }

    // ---- ticking
    @Override
    public void m_8119_() {
        super.m_8119_();
        ++this.f_36098_;
        this.cooldowns.m_41518_();
        if (!this.m_9236_().m_5776_()) {
            this.f_36097_.m_38710_(this);
        }
        this.inventory.m_36068_();
        this.m_7594_();
    }

    // aiStep: walking speed from the attribute, bobbing, then living movement
    @Override
    public void m_8107_() {
        this.f_36099_ = this.f_36100_;
        this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
        super.m_8107_();
        Vec3 motion = this.m_20184_();
        float target = this.m_20096_() && !this.m_21224_() ? (float) Math.min(0.1D, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_)) : 0.0F;
        this.f_36100_ += (target - this.f_36100_) * 0.4F;
    }

    // travel: flying players keep their height and float
    @Override
    public void m_7023_(Vec3 input) {
        if (this.abilities.f_35935_ && !this.m_20159_()) {
            double y = this.m_20184_().f_82480_;
            this.m_19920_(this.abilities.m_35942_() * (this.m_20142_() ? 2.0F : 1.0F), input);
            this.m_6478_(net.minecraft.world.entity.MoverType.SELF, this.m_20184_());
            Vec3 motion = this.m_20184_();
            this.m_20334_(motion.f_82479_ * 0.91D, y * 0.6D, motion.f_82481_ * 0.91D);
            this.m_183634_();
        } else {
            super.m_7023_(input);
        }
    }

    // updatePlayerPose: crouching while sneaking on foot
    protected void m_7594_() {
        // There is no swimming, sleeping or spin-attack pose, and no check that the pose fits the
        // space.
        Pose pose;
        if (this.m_21224_()) {
            pose = Pose.DYING;
        } else if (this.m_21255_()) {
            pose = Pose.FALL_FLYING;
        } else if (this.m_6144_() && !this.abilities.f_35935_ && !this.m_20159_()) {
            pose = Pose.CROUCHING;
        } else {
            pose = Pose.STANDING;
        }
        this.m_20124_(pose);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Every pose but crouching gets the standing 0.6 by 1.8 box, while the real class gives
        // dying, fall flying and swimming smaller sizes.
        return pose == Pose.CROUCHING ? CROUCHING_DIMENSIONS : STANDING_DIMENSIONS;
    }

    @Override
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return pose == Pose.CROUCHING ? 1.27F : 1.62F;
    }

    @Override
    public double m_6049_() {
        return -0.35D;
    }

    // jumpFromGround
    @Override
    protected void m_6135_() {
        super.m_6135_();
        // Adds to the food data directly, so unlike causeFoodExhaustion this also runs for
        // invulnerable players and on the client.
        this.f_36097_.m_38703_(this.m_20142_() ? 0.2F : 0.05F);
    }

    // ---- attacking
    // attack: hits with the ATTACK_DAMAGE attribute; the main-hand item sees the hit
    public void m_5706_(Entity target) {
        if (!target.m_6097_()) {
            return;
        }
        float strength = this.m_36403_(0.5F);
        // There is no critical hit, sweep, enchantment damage or fire here, and knockback needs
        // only sprinting rather than a near-full charge.
        float damage = (float) this.m_21133_(Attributes.f_22281_) * (0.2F + strength * strength * 0.8F);
        this.m_36334_();
        if (damage <= 0.0F) {
            return;
        }
        boolean hurt = target.m_6469_(this.m_269291_().m_269075_(this), damage);
        if (hurt) {
            if (target instanceof LivingEntity living) {
                double yaw = Math.toRadians(this.m_146908_());
                living.m_147240_(this.m_20142_() ? 0.5D : 0.0D, Math.sin(yaw), -Math.cos(yaw));
                ItemStack weapon = this.m_21205_();
                if (!weapon.m_41619_()) {
                    weapon.m_41640_(living, this);
                }
            }
            this.m_19970_(this, target);
            this.f_36097_.m_38703_(0.1F);
        }
    }

    // ---- abilities, modes, profile
    // getAbilities
    public Abilities m_150110_() {
        return this.abilities;
    }

    // onUpdateAbilities: a flyer that may no longer fly stops flying
    public void m_6885_() {
        if (!this.abilities.f_35936_) {
            this.abilities.f_35935_ = false;
        }
    }

    // isCreative: the creative game mode builds instantly
    public boolean m_7500_() {
        return this.abilities.f_35937_;
    }

    // isSpectator
    @Override
    public boolean m_5833_() {
        // Nothing here sets this flag, so it is always false, while in the real class subclasses
        // answer from the game mode.
        return this.spectator;
    }

    // isLocalPlayer
    public boolean m_7578_() {
        return false;
    }

    // getGameProfile
    public GameProfile m_36316_() {
        return this.gameProfile;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(this.gameProfile.getName());
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }

    // ---- inventory, food, cooldowns, experience
    // getInventory
    public Inventory m_150109_() {
        return this.inventory;
    }

    // getFoodData
    public FoodData m_36324_() {
        return this.f_36097_;
    }

    // causeFoodExhaustion
    public void m_36399_(float exhaustion) {
        if (!this.abilities.f_35934_ && !this.m_9236_().m_5776_()) {
            this.f_36097_.m_38703_(exhaustion);
        }
    }

    // getCooldowns
    public ItemCooldowns m_36335_() {
        return this.cooldowns;
    }

    // addItem
    public boolean m_36356_(ItemStack stack) {
        return this.inventory.m_36054_(stack);
    }

    // drop(stack, includeThrowerName): throws the stack forward from the eyes as an item entity
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        // No random spread is added and the entity joins the level directly, with no toss event.
        ItemEntity item = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20188_() - 0.3D, this.m_20189_(), stack);
        item.m_32010_(40);
        if (includeThrowerName) {
            item.m_32052_(this.m_20148_());
        }
        Vec3 look = this.m_20154_();
        item.m_20334_(look.f_82479_ * 0.3D, look.f_82480_ * 0.3D + 0.1D, look.f_82481_ * 0.3D);
        this.m_9236_().m_7967_(item);
        return item;
    }

    // getItemBySlot: hands and armour live in the inventory
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        switch (slot) {
            case MAINHAND:
                return this.inventory.m_36056_();
            case OFFHAND:
                return this.inventory.f_35976_.get(0);
            default:
                return this.inventory.f_35975_.get(slot.m_20749_());
        }
    }

    // setItemSlot
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND:
                this.inventory.m_6836_(this.inventory.f_35977_, stack);
                break;
            case OFFHAND:
                this.inventory.f_35976_.set(0, stack);
                break;
            default:
                this.inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    // getExperienceReward: seven points a level, at most 100; none from spectators
    public int m_213860_() {
        if (this.m_5833_()) {
            return 0;
        }
        // Ignores the keepInventory game rule, which makes the real reward 0.
        return Math.min(this.f_36078_ * 7, 100);
    }

    // getScore
    public int m_36344_() {
        return this.f_19804_.m_135370_(DATA_SCORE_ID);
    }

    // setScore
    public void m_36397_(int score) {
        this.f_19804_.m_135381_(DATA_SCORE_ID, score);
    }

    @Override
    public float m_6103_() {
        return this.f_19804_.m_135370_(DATA_PLAYER_ABSORPTION_ID);
    }

    @Override
    public void m_7911_(float amount) {
        this.f_19804_.m_135381_(DATA_PLAYER_ABSORPTION_ID, Math.max(0.0F, amount));
    }

    // ---- fall flying
    // startFallFlying
    public void m_36320_() {
        this.m_146868_(FLAG_FALL_FLYING, true);
    }

    // stopFallFlying
    public void m_36321_() {
        this.m_146868_(FLAG_FALL_FLYING, true);
        this.m_146868_(FLAG_FALL_FLYING, false);
    }

    // ---- messages
    // displayClientMessage: the action bar or the chat
    public void m_5661_(Component message, boolean actionBar) {
        // Prints to standard output, while the real Player leaves this method and
        // sendSystemMessage empty.
        System.out.println((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
    }

    // sendSystemMessage
    public void m_213846_(Component message) {
        System.out.println("[chat] " + message.getString());
    }

    // ---- save data
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saves only the selected slot index and not the inventory's stacks, which the real class
        // writes.
        tag.m_128405_("SelectedItemSlot", this.inventory.f_35977_);
        tag.m_128405_("XpLevel", this.f_36078_);
        tag.m_128405_("XpTotal", this.f_36079_);
        tag.m_128350_("XpP", this.f_36080_);
        tag.m_128405_("Score", this.m_36344_());
        this.f_36097_.m_38719_(tag);
        this.abilities.m_35945_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        this.f_36078_ = tag.m_128451_("XpLevel");
        this.f_36079_ = tag.m_128451_("XpTotal");
        this.f_36080_ = tag.m_128457_("XpP");
        this.m_36397_(tag.m_128451_("Score"));
        this.f_36097_.m_38715_(tag);
        this.abilities.m_35950_(tag);
    }

    /** The player's own menu over its inventory: one slot per inventory slot, in inventory order. */
    public static class InventoryMenu extends AbstractContainerMenu {
        private final Player owner;

        public InventoryMenu(Player owner) {
            super(null, 0);
            this.owner = owner;
            Inventory inventory = owner.m_150109_();
            for (int i = 0; i < inventory.m_6643_(); ++i) {
                // Menu slot i is inventory slot i. The real InventoryMenu puts crafting and armour
                // at 0-8, the main rows at 9-35, the hotbar at 36-44 and the off hand at 45.
                this.m_38897_(new Slot(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9) * 18));
            }
        }

        // stillValid
        @Override
        public boolean m_6875_(Player player) {
            // The real InventoryMenu stays valid for any player.
            return player == this.owner;
        }

        // quickMoveStack: between the hotbar and the main inventory
        @Override
        public ItemStack m_7648_(Player player, int index) {
            Inventory inventory = this.owner.m_150109_();
            ItemStack stack = inventory.m_8020_(index);
            if (stack.m_41619_()) {
                return ItemStack.f_41583_;
            }
            ItemStack before = stack.m_41777_();
            int from = index < 9 ? 9 : 0;
            int to = index < 9 ? Inventory.INVENTORY_SIZE : 9;
            for (int i = from; i < to && !stack.m_41619_(); ++i) {
                ItemStack there = inventory.m_8020_(i);
                if (there.m_41619_()) {
                    inventory.m_6836_(i, stack.m_41777_());
                    stack.m_41764_(0);
                } else if (ItemStack.m_150942_(there, stack)) {
                    int moved = Math.min(there.m_41741_() - there.m_41613_(), stack.m_41613_());
                    if (moved > 0) {
                        there.m_41769_(moved);
                        stack.m_41774_(moved);
                    }
                }
            }
            if (stack.m_41619_()) {
                inventory.m_6836_(index, ItemStack.f_41583_);
            }
            return stack.m_41613_() == before.m_41613_() ? ItemStack.f_41583_ : before;
        }
    }
}
