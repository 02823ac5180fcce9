// Stand-in for net.minecraft.world.entity.animal.Wolf: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Wolf adds no isFood or interaction of its own, so in this stub it breeds on wheat and cannot be
 * tamed or made to sit by hand, unlike the game's wolf, which eats meat and is tamed with bones.
 */
public class Wolf extends TamableAnimal {
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(Wolf.class, EntityDataSerializers.f_135028_);

    static {
        // the vanilla wolf type starts with the wolf's attributes, as the game's default attribute table has it
        LivingEntity.registerAttributes(EntityType.f_20499_, m_30425_().m_22265_());
    }

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
        this.m_7105_(false);
    }

    // createAttributes
    public static AttributeSupplier.Builder m_30425_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    /**
     * The game's wolf also has goals to sit on command, breed, beg, avoid llamas, hunt prey and
     * skeletons, target players it is angry at and reset anger; none are registered here.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(6, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }

    // getRemainingPersistentAngerTime
    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    // setRemainingPersistentAngerTime
    public void m_7870_(int ticks) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, ticks);
    }

    // isAngry
    public boolean m_21660_() {
        return this.m_6784_() > 0;
    }

    // setTarget: a wolf given a target stays angry for 20 to 39 seconds
    @Override
    public void m_6710_(LivingEntity target) {
        super.m_6710_(target);
        if (target != null) {
            this.m_7870_(400 + this.f_19796_.m_188503_(380));
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.m_5448_() == null && this.m_6784_() > 0) {
            this.m_7870_(this.m_6784_() - 1);
        }
    }

    // setTame: a tame wolf has 20 health and hits for 4
    @Override
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        AttributeInstance maxHealth = this.m_21051_(Attributes.f_22276_);
        if (maxHealth != null) {
            maxHealth.m_22100_(tame ? 20.0D : 8.0D);
            if (tame) {
                this.m_21153_(20.0F);
            }
        }
        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if (attack != null) {
            attack.m_22100_(4.0D);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The game also saves which entity the wolf is angry at; only the remaining time is kept
        // here.
        tag.m_128405_("AngerTime", this.m_6784_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_7870_(tag.m_128451_("AngerTime"));
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        Wolf pup = new Wolf(EntityType.f_20499_, level);
        if (this.m_21805_() != null) {
            pup.m_21816_(this.m_21805_());
            pup.m_7105_(true);
        }
        return pup;
    }
}
