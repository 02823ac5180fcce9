/*
 * A tameable NPC whose state moves through binding, two synced modes, healing, levelling and
 * saving. An unbound NPC at low health can be bound by a player holding Items.f_42406_. After
 * that, owner clicks switch the synced TYPE between 0 and 1 and rebuild the display name. The tick
 * heals the NPC from its own storage slots or applies bleeding when it is nearly dead, and NBT
 * save and load carry grade, xp, stats and stored items. The 36-slot container is shared: slots
 * 0-5 are refreshed from the hands and armor, and slots 6-35 hold stored items.
 */
package com.quavetec.hyrz.entity.entities.biology;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.effect.buff.BleedEffect;
import com.quavetec.hyrz.entity.entities.container.NinjaNPCContainer;
import com.quavetec.hyrz.entity.entities.goals.NPCHurtByTargetGoal;
import com.quavetec.hyrz.entity.entities.goals.NPCMeleeAttackGoal;
import com.quavetec.hyrz.entity.entities.goals.NPCPatrolGoal;
import com.quavetec.hyrz.entity.entities.goals.TargetByOwnerGoal;
import com.quavetec.hyrz.helper.RandomRewardsHelper;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class NinjaNPCEntity extends TamableAnimal implements GeoEntity {
    /**
     * These are the five clips that predicate chooses between, and each is looked up by its string
     * name in the ANIMATION file.
     */
    protected RawAnimation IDLE = RawAnimation.begin().thenPlay("idle");
    protected RawAnimation WALK = RawAnimation.begin().thenPlay("walk");
    protected RawAnimation WILL_DIE = RawAnimation.begin().thenPlay("will_die");
    protected RawAnimation RUN = RawAnimation.begin().thenPlay("run");
    protected RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

    /**
     * getAnimatableInstanceCache returns this cache, which GeoEntity requires.
     */
    private AnimatableInstanceCache factory = GeckoLibUtil.createInstanceCache(this);

    /**
     * It starts at the position where the entity was constructed, is reset to the current position
     * when TYPE switches to 1, and is saved as three doubles.
     */
    public Vec3 targetPos = m_20182_();
    /**
     * It counts predicate passes that take the attack branch, and after it reaches 20 it resets
     * and clears f_20911_.
     */
    private int swingTick = 0;

    /**
     * Grade starts at 1, and addXp and gradeUp stop it from rising past 7; xp holds whatever is
     * left over after each level-up.
     */
    private int grade = 1;
    private int xp = 0;

    /**
     * It stays true until an unbound NPC's inventory is first opened by sneaking, so the random
     * reward fill runs once per entity, and it survives save and load.
     */
    private boolean isNotSneak = true;

    /**
     * This is the texture index from 0 to 4 that getTexture derives from the hash.
     */
    public int mul = 0;
    /**
     * This synced integer holds the mode, 0 or 1. The type field mirrors it for saving and for
     * code that reads a plain int.
     */
    protected static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(NinjaNPCEntity.class, EntityDataSerializers.f_135028_);
    public int type = 0;

    /**
     * It has 36 slots: 0-5 mirror the equipment in getInventory, and 6-35 are storage, which is
     * the only part that gets saved.
     */
    private SimpleContainer inventory;

    /**
     * It is chosen lazily by getTexture and then cached.
     */
    public ResourceLocation TEXTURE = null;
    private ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/ninja_npc/ninja_npc_1.png");
    public static final ResourceLocation MODEL = new ResourceLocation("llpswhyrz", "geo/ninja_npc.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("llpswhyrz", "animations/ninja_npc.animation.json");

    public void setGameDisplayName(int data) {
        // It needs a stored m_21805_ value and must run on the server side, because the lookup
        // below casts the level to ServerLevel.
        if (m_21805_() == null) return;
        Level world = this.m_9236_();
        if (world.f_46443_) return;
        ServerLevel serverLevel = (ServerLevel) world;
        // If no entity with that id is found in this level, the name is left unchanged.
        LivingEntity livingEntity = (LivingEntity) serverLevel.m_8791_(m_21805_());
        if (livingEntity == null) return;
        String name = null;
        String teamEnd = Component.m_237115_("llpswhyrz.team.end").getString();
        String followTeam = Component.m_237115_("llpswhyrz.team.follow").getString();
        String patrolTeam = Component.m_237115_("llpswhyrz.team.patrol").getString();
        // data 0 uses the follow text and data 1 uses the patrol text. For example, an entity
        // named N at grade 3 in mode 0 becomes N plus the team-end text, the follow text, the
        // level text and "3".
        if (data == 0) {
            name = livingEntity.m_7755_().getString() + teamEnd + followTeam;
        } else if (data == 1) {
            name = livingEntity.m_7755_().getString() + teamEnd + patrolTeam;
        }
        name = name + Component.m_237115_("llpswhyrz.say.level").getString() + grade;
        if (name == null || name.isEmpty()) {
            return;
        }
        // The built string is set as a literal component, and m_20340_ is turned on with it.
        m_6593_(Component.m_130674_(name));
        m_20340_(true);
    }

    public NinjaNPCEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
        super(type, worldIn);
        // createInventory runs here so the container exists before any NBT load or interaction
        // uses it.
        this.f_21364_ = 1;
        createInventory();
    }

    public ItemStack findBread() {
        // Only storage slots 6-35 are searched, so an item in the equipment mirror slots 0-5 is
        // never used for healing. The returned stack is the object held in the container, so
        // shrinking it takes the item out of that slot; if nothing matches, ItemStack.f_41583_ is
        // returned.
        for (int i = 6; i < inventory.m_6643_(); ++i) {
            ItemStack itemStack = inventory.m_8020_(i);
            if (!itemStack.m_41619_() && itemStack.m_41720_().equals(Items.f_42406_)) {
                return itemStack;
            }
        }
        return ItemStack.f_41583_;
    }

    protected void createInventory() {
        // 3 * 12 gives the 36 slots that every other method indexes into.
        inventory = new SimpleContainer(3 * 12);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        // Client calls and off-hand calls return PASS, so each click is handled once, on the
        // server, for the main hand.
        if (m_9236_().f_46443_)
            return InteractionResult.PASS;
        if (interactionHand == InteractionHand.OFF_HAND)
            return InteractionResult.PASS;
        if (m_21805_() == null) {
            // Binding needs health below 2 and Items.f_42406_ in the main hand. The steps clear
            // the current target, set m_21561_ to false, store the player's m_20148_, restore full
            // health, consume one item, set mode 0, rename the entity and remove the bleed effect.
            if (m_21223_() < 2 &&
                    player.m_21205_().m_41720_().equals(Items.f_42406_)) {
                if (this.m_5448_() != null) {
                    this.m_6710_(null);
                }
                if (this.m_5912_()) {
                    this.m_21561_(false);
                }
                this.m_21816_(player.m_20148_());
                m_21153_(m_21233_());
                player.m_21205_().m_41774_(1);
                this.f_19804_.m_135381_(TYPE, 0);
                setGameDisplayName(0);
                if (m_21023_(ModEffects.BLEEDEFFECT.get())) {
                    this.m_21195_(ModEffects.BLEEDEFFECT.get());
                }
                player.m_213846_(Component.m_237115_("llpswhyrz.say.get"));
                return InteractionResult.SUCCESS;
            } else {
                // Opening by sneaking needs isNotSneak to still be true and the player to be
                // outside the NPC's view cone, as checked by isThisView(this, player).
                if (isNotSneak && !isThisView(this, player) && player.m_6047_()) {
                    if (isNotSneak) {
                        // Every empty storage slot gets a random item and count. A null item or a
                        // count of zero or less leaves that slot empty.
                        for (int i = 6; i < inventory.m_6643_(); ++i) {
                            if (inventory.m_8020_(i).m_41619_()) {
                                Item item = RandomRewardsHelper.randomGetItem(m_9236_().f_46441_);
                                if (item != null) {
                                    int number = RandomRewardsHelper.randomGetNumber(m_9236_().f_46441_);
                                    if (number > 0) {
                                        ItemStack itemStack = new ItemStack(item, number);
                                        inventory.m_6836_(i, itemStack);
                                    }
                                }
                            }
                        }
                    }
                    // The flag is cleared before the screen opens, so later sneak-clicks fall
                    // through to the random chat lines.
                    isNotSneak = false;
                    // 传递绑定变量的值到GUI
                    NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                        public Component m_5446_() {
                            return Component.m_130674_("背包");
                        }

                        @Override
                        public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
                            return new NinjaNPCContainer(id, playerInventory, NinjaNPCEntity.this);
                        }
                    }, (buf) -> buf.writeInt(this.m_19879_()));
                    player.m_213846_(Component.m_237115_("llpswhyrz.say.isSneaked"));
                    return InteractionResult.SUCCESS;
                }
                // m_216339_(0, 6) gives a value from 0 to 5. Values 1 to 4 each pick one line,
                // while 0 and 5 both go to the default, so that line comes up 2 times in 6.
                int change = m_9236_().f_46441_.m_216339_(0, 6);
                switch (change) {
                    case (1): {
                        player.m_213846_(Component.m_237115_("llpswhyrz.say.hi"));
                        break;
                    }
                    case (2): {
                        player.m_213846_(Component.m_237115_("llpswhyrz.say.shi_nian"));
                        break;
                    }
                    case (3): {
                        player.m_213846_(Component.m_237115_("llpswhyrz.say.eated"));
                        break;
                    }
                    case (4): {
                        player.m_213846_(Component.m_237115_("llpswhyrz.say.gu_shi"));
                        break;
                    }
                    default: {
                        player.m_213846_(Component.m_237115_("llpswhyrz.say.gun"));
                        break;
                    }
                }
            }
        } else {
            // For the bound player, sneaking opens the inventory with a title such as
            // "12.0hp/20.0hp". Holding the item while below full health heals 1 point and consumes
            // one item. Any other click toggles the mode.
            if (m_21805_() != null && m_21805_().equals(player.m_20148_())) {
                if (player.m_6047_()) {
                    NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                        public Component m_5446_() {
                            return Component.m_130674_(NinjaNPCEntity.this.m_21223_() + "hp/" + NinjaNPCEntity.this.m_21233_() + "hp");
                        }

                        @Override
                        public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
                            return new NinjaNPCContainer(id, playerInventory, NinjaNPCEntity.this);
                        }
                    }, (buf) -> buf.writeInt(this.m_19879_()));
                    return InteractionResult.SUCCESS;
                } else if (player.m_21205_().m_41720_().equals(Items.f_42406_) && m_21223_() < m_21233_()) {
                    m_5634_(1);
                    player.m_21205_().m_41774_(1);
                    player.m_213846_(Component.m_237115_("llpswhyrz.say.eat"));
                    return InteractionResult.SUCCESS;
                }
                // Switching from 0 to 1 records the current position in targetPos. Each toggle
                // updates the synced TYPE, the plain type field and the name together, and a TYPE
                // value other than 0 or 1 is left as it is.
                if (this.f_19804_.m_135370_(TYPE) == 0) {
                    this.f_19804_.m_135381_(TYPE, 1);
                    this.type = 1;
                    setGameDisplayName(1);
                    this.targetPos = m_20182_();
                } else if (this.f_19804_.m_135370_(TYPE) == 1) {
                    this.f_19804_.m_135381_(TYPE, 0);
                    this.type = 0;
                    setGameDisplayName(0);
                }
                return InteractionResult.SUCCESS;
            } else if (m_21805_() != null && !m_21805_().equals(player.m_20148_())) {
                player.m_213846_(Component.m_237115_("llpswhyrz.say.no"));
            } else player.m_213846_(Component.m_237115_("llpswhyrz.say.what_do"));
        }
        return InteractionResult.PASS;
    }

    private boolean isThisView(LivingEntity player, LivingEntity targetEntity) {
        // The ray starts at the first entity's eye height and ends at the second entity's feet,
        // and its direction is normalized before the dot product with the look vector.
        Vec3 playerPos = new Vec3(player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_());
        Vec3 playerLookVec = player.m_20154_();
        Vec3 targetPos = new Vec3(targetEntity.m_20185_(), targetEntity.m_20186_(), targetEntity.m_20189_());
        Vec3 toTargetVec = targetPos.m_82546_(playerPos);
        toTargetVec = toTargetVec.m_82541_();
        double dotProduct = toTargetVec.m_82526_(playerLookVec);
        // A dot product above 0.4 means the angle is under about 66 degrees. A target straight
        // ahead gives 1, which returns true, and one at 90 degrees gives 0, which returns false.
        return dotProduct > 0.4;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Below 2 health the motion is zeroed every tick. On the server, bleeding is applied for
        // 160 ticks at amplifier 1 only when it is missing, so it is applied again each time it
        // runs out while health stays low.
        if (this.m_21223_() < 2) {
            this.m_20334_(0, 0, 0);
            if (!m_9236_().f_46443_ && !m_21023_(ModEffects.BLEEDEFFECT.get())) {
                BleedEffect effect = (BleedEffect) ModEffects.BLEEDEFFECT.get();
                effect.setData(this, m_9236_().m_269111_().m_269264_());
                MobEffectInstance effectInstance = new MobEffectInstance(effect, 20 * 8, 1, false, true);
                m_7292_(effectInstance);
            }
        } else// 每3秒检查一次恢复
            if (!m_9236_().f_46443_ && m_21805_() != null && this.f_19797_ % 60 == 0 && m_21223_() < m_21233_()) {
                ItemStack itemStack = findBread();
                // When no matching stack is stored, only this tick's healing is skipped; the next
                // check is another 60 ticks later.
                if (itemStack == null || itemStack.m_41619_()) return;
                itemStack.m_41774_(1);
                m_5634_(1.0F);
                ServerLevel level = (ServerLevel) m_9236_();
                for (int i = 0; i < 3; i++) {
                    double offsetX = Mth.m_216263_(level.m_213780_(), -0.5F, 0.5F);
                    double offsetY = Mth.m_216263_(level.m_213780_(), 0F, 0.5F);
                    double offsetZ = Mth.m_216263_(level.m_213780_(), -0.5F, 0.5F);
                    // Three particles are spawned, each within 0.5 blocks horizontally and 0.8 to
                    // 1.3 blocks above the feet, with a count of 1 and no speed.
                    level.m_8767_(ParticleTypes.f_123749_, this.m_20185_() + offsetX, this.m_20186_() + 0.8F + offsetY, this.m_20189_() + offsetZ, 1, 0, 0, 0, 0);
                }
            }
    }

    public ResourceLocation getTexture() {
        // Until f_19820_ is set, the default texture is returned and nothing is cached. After
        // that, the hash picks one of five textures once. Math.abs of Integer.MIN_VALUE stays
        // negative, so its remainder of -3 falls to the fifth texture.
        if (TEXTURE == null && this.f_19820_ != null) {
            this.mul = Math.abs(f_19820_.hashCode()) % 5;
            switch (mul) {
                case 0 -> {
                    TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/ninja_npc/ninja_npc_1.png");
                }
                case 1 -> {
                    TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/ninja_npc/ninja_npc_2.png");
                }
                case 2 -> {
                    TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/ninja_npc/ninja_npc_3.png");
                }
                case 3 -> {
                    TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/ninja_npc/ninja_npc_4.png");
                }
                default -> {
                    TEXTURE = new ResourceLocation("llpswhyrz", "textures/entity/ninja_npc/ninja_npc_5.png");
                }
            }
        }
        if (TEXTURE != null) return TEXTURE;
        return DEFAULT_TEXTURE;
    }

    public static AttributeSupplier.Builder prepareAttributes() {
        // Six attribute values, 20, 2, 0.28, 0, 0 and 0.15, are set on top of the Monster.m_33035_
        // builder.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22284_, 0D)
                .m_22268_(Attributes.f_22285_, 0D)
                .m_22268_(Attributes.f_22278_, 0.15D);
    }

    protected SoundEvent m_7515_() {
        // With no m_5448_ target there is no sound. Otherwise the values 0 to 10 give a sound for
        // 0, 4 or 7, which is 3 chances in 11, and silence for the rest.
        if (this.m_5448_() == null) {
            return null;
        }
        int next = f_19796_.m_216339_(0, 11);
        if (next == 0) return ModSounds.OTHERATTACK1.get();
        else if (next == 4) return ModSounds.OTHERATTACK2.get();
        else if (next == 7) return ModSounds.OTHERATTACK3.get();
        return null;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        // The range gives a value from 1 to 3, and each value maps to one of the three hit sounds.
        int next = f_19796_.m_216339_(1, 4);
        if (next == 1) {
            return ModSounds.OTHERHIT1.get();
        } else if (next == 2) {
            return ModSounds.OTHERHIT2.get();
        } else if (next == 3) {
            return ModSounds.OTHERHIT3.get();
        }
        return null;
    }

    protected SoundEvent m_5592_() {
        // The range gives 1 or 2, so every call returns one of the two attack sounds.
        int next = f_19796_.m_216339_(1, 3);
        if (next == 2) {
            return ModSounds.OTHERATTACK2.get();
        } else if (next == 1) {
            return ModSounds.OTHERATTACK1.get();
        }
        return null;
    }

    protected void m_8099_() {
        //移动类
        this.f_21345_.m_25352_(1, new NPCPatrolGoal(this, 1.2D, 10f, 2, false));
        this.f_21345_.m_25352_(2, new NPCMeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(3, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8f));
        //目标类
        this.f_21346_.m_25352_(1, new TargetByOwnerGoal(this, 2.0f, 10));
        this.f_21346_.m_25352_(2, new NPCHurtByTargetGoal(this, 2f));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal(this, true));
    }

    //动画
    private <E extends GeoAnimatable> PlayState predicate(AnimationState<E> state) {
        // The order of these checks sets the priority: low health, then an active swing, then
        // running when moving with m_5912_ set, then walking, then idle.
        if (this.m_21223_() < 2 && !state.getAnimatable().equals(WILL_DIE)) {
            state.getController().setAnimation(WILL_DIE);
        } else if (f_20911_ && !state.getAnimatable().equals(ATTACK)) {
            state.getController().setAnimation(ATTACK);
            // An attack clip covers 21 passes of this branch, after which swingTick resets and
            // f_20911_ is cleared.
            if (swingTick < 20)
                swingTick++;
            else {
                swingTick = 0;
                f_20911_ = false;
            }
        } else if (state.isMoving() && this.m_5912_() && !state.getAnimatable().equals(RUN)) {
            state.getController().setAnimation(RUN);
        } else if (state.isMoving() && !state.getAnimatable().equals(WALK)) {
            state.getController().setAnimation(WALK);
        } else if (!state.getAnimatable().equals(IDLE))
            state.getController().setAnimation(IDLE);
        return PlayState.CONTINUE;
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // The transition length of 0 makes the clips switch at once.
        data.add(new AnimationController<>(this, "ninja_npc_controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Returning null means the entity never produces offspring.
        return null;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // TYPE has to be defined here with its default of 0 before any read or write of it in the
        // interaction or load code.
        this.f_19804_.m_135372_(TYPE, 0);
    }

    //NBT
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // This keeps the plain type field equal to TYPE whenever the TYPE key comes in here, which
        // includes the client side.
        if (TYPE.equals(key)) {
            type = f_19804_.m_135370_(TYPE);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("type", type);
        tag.m_128347_("targetPosX", targetPos.f_82479_);
        tag.m_128347_("targetPosY", targetPos.f_82480_);
        tag.m_128347_("targetPosZ", targetPos.f_82481_);
        tag.m_128405_("grade", grade);
        tag.m_128405_("xp", xp);
        // The maximum is saved as a double and the current health as a float. The inventory list
        // covers only storage slots 6-35.
        tag.m_128347_("maxHealth", m_21233_());
        tag.m_128350_("health", m_21223_());
        tag.m_128347_("attackValue", GetLivingDataHelper.getAttack(this));
        tag.m_128379_("isNotSneak", isNotSneak);
        tag.m_128365_("Inventory", this.createInventoryByListTag());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Every key is optional. The type value is written both to the field and to the synced
        // TYPE, so the two agree after loading.
        if (tag.m_128441_("type")) {
            this.type = tag.m_128451_("type");
            this.f_19804_.m_135381_(TYPE, this.type);
        }
        if (tag.m_128441_("targetPosX") && tag.m_128441_("targetPosY") && tag.m_128441_("targetPosZ")) {
            this.targetPos = new Vec3(tag.m_128459_("targetPosX"), tag.m_128459_("targetPosY"), tag.m_128459_("targetPosZ"));
        }
        if (tag.m_128441_("grade")) {
            this.grade = tag.m_128451_("grade");
            getGradeUpNeedXP();
        }
        if (tag.m_128441_("xp")) {
            this.xp = tag.m_128451_("xp");
        }
        // The maximum is restored before the current health, so the m_21153_ call below already
        // sees the saved maximum.
        if (tag.m_128441_("maxHealth")) {
            GetLivingDataHelper.setMaxHealth(this, tag.m_128459_("maxHealth"));
        }
        if (tag.m_128441_("health")) {
            this.m_21153_(tag.m_128457_("health"));
        }
        if (tag.m_128441_("attackValue")) {
            GetLivingDataHelper.setAttack(this, tag.m_128459_("attackValue"));
        }
        if (tag.m_128441_("isNotSneak")) {
            this.isNotSneak = tag.m_128471_("isNotSneak");
        }
        if (tag.m_128441_("Inventory")) {
            // 10 selects compound elements in the list.
            inputInventoryByTag(tag.m_128437_("Inventory", 10));
        }
    }

    protected ListTag createInventoryByListTag() {
        ListTag listTag = new ListTag();

        // Empty slots are left out, and each entry records its index in a "Slot" byte; 35 fits
        // easily in a byte.
        for (int index = 6; index < inventory.m_6643_(); ++index) {
            ItemStack itemStack = inventory.m_8020_(index);
            if (!itemStack.m_41619_()) {
                CompoundTag tag = new CompoundTag();
                tag.m_128344_("Slot", (byte) index);
                listTag.add(itemStack.m_41739_(tag));
            }
        }
        return listTag;
    }

    protected void inputInventoryByTag(ListTag listTag) {
        // An empty or missing list returns early and leaves the current contents as they are.
        if (listTag == null || listTag.size() <= 0) return;
        if (inventory == null) {
            inventory = new SimpleContainer(3 * 12);
        }
        // The whole container is cleared before the saved stacks are put back.
        inventory.m_6211_();
        for (int index = 0; index < listTag.size(); ++index) {
            CompoundTag tag = listTag.m_128728_(index);
            if (tag == null) {
                continue;
            }
            // Masking with 255 reads the byte as unsigned, from 0 to 255, and any index of 36 or
            // more is dropped by the range check.
            int slot = tag.m_128445_("Slot") & 255;
            ItemStack itemStack = ItemStack.m_41712_(tag);
            if (!itemStack.m_41619_()) {
                if (slot >= 0 && slot < inventory.m_6643_()) {
                    inventory.m_6836_(slot, itemStack);
                }
            }
        }
    }


    //升级
    protected int getGradeUpNeedXP() {
        // The xp needed is 2^grade + 10, so grade 1 needs 12, grade 2 needs 14, grade 3 needs 18
        // and grade 6 needs 74.
        return (int) Math.pow(2, grade) + 10;
    }

    public void addXp(int amount) {
        // XP is added only on the server and stops at grade 7. For example, adding 30 at grade 1
        // with 0 xp passes 12, which goes to grade 2 with 18 xp. That passes 14, which goes to
        // grade 3 with 4 xp, and 4 is below 18, so it stops there.
        if (m_9236_().f_46443_) return;
        if (this.grade >= 7) return;
        this.xp += amount;
        if (this.xp >= getGradeUpNeedXP()) {
            gradeUp();
        }
    }

    //升级
    protected void gradeUp() {
        // Each level multiplies max health by 1.5 and attack by 2, then heals to full. A base of
        // 20 health and 2 attack becomes 30 and 4 at grade 2, and 45 and 8 at grade 3.
        this.xp -= getGradeUpNeedXP();
        grade += 1;
        GetLivingDataHelper.setMaxHealth(this, m_21233_() * 1.5);
        m_21153_(m_21233_());
        GetLivingDataHelper.setAttack(this, GetLivingDataHelper.getAttack(this) * 2);
        // This repeats while xp still covers the next cost and grade is below 7. Only the final
        // level-up sends the message and renames, and only when m_269323_ is a Player.
        if (this.xp >= getGradeUpNeedXP() && grade < 7) {
            gradeUp();
        } else {
            if (this.m_269323_() != null && m_269323_() instanceof Player player) {
                player.m_213846_(Component.m_237115_("llpswhyrz.say.grade_up"));
                setGameDisplayName(type);
            }
        }
    }

    public SimpleContainer getInventory() {
        // Each call overwrites slots 0-5 with the current hand and armor stacks before the
        // container is returned; nothing is copied back the other way here.
        inventory.m_6836_(0, m_21205_());
        inventory.m_6836_(1, m_21206_());
        inventory.m_6836_(2, m_6844_(EquipmentSlot.HEAD));
        inventory.m_6836_(3, m_6844_(EquipmentSlot.CHEST));
        inventory.m_6836_(4, m_6844_(EquipmentSlot.LEGS));
        inventory.m_6836_(5, m_6844_(EquipmentSlot.FEET));
        return inventory;
    }

    public List<ItemStack> getAllEquipment(LivingEntity entity) {
        // The list for the given entity holds the main hand, then the off hand, then every
        // ARMOR-type EquipmentSlot in enum order.
        List<ItemStack> equipment = new ArrayList<>();

        // 检查手持物品
        equipment.add(entity.m_21205_());
        equipment.add(entity.m_21206_());

        // 检查装备槽中的物品
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                equipment.add(entity.m_6844_(slot));
            }
        }
        return equipment;
    }
}
