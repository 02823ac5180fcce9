// Stand-in for net.minecraft.world.entity.TamableAnimal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private static final EntityDataAccessor<Boolean> DATA_TAME = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135041_);
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_TAME, false);
        this.f_19804_.m_135372_(DATA_OWNER_UUID, Optional.empty());
    }

    // getOwnerUUID
    @Override
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNER_UUID).orElse(null);
    }

    // setOwnerUUID
    public void m_21816_(UUID uuid) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID, Optional.ofNullable(uuid));
    }

    // isTame
    public boolean m_21824_() {
        return this.f_19804_.m_135370_(DATA_TAME);
    }

    // setTame
    public void m_7105_(boolean tame) {
        // Only sets the tame value in this stub. The game's setTame also calls reassessTameGoals,
        // so subclasses can adjust their goals.
        this.f_19804_.m_135381_(DATA_TAME, tame);
    }

    // isOwnedBy
    public boolean m_21830_(LivingEntity entity) {
        return entity != null && entity.m_20148_().equals(this.m_21805_());
    }

    // canAttack: never its owner
    @Override
    public boolean m_6779_(LivingEntity target) {
        return !this.m_21830_(target) && super.m_6779_(target);
    }

    // isOrderedToSit
    public boolean m_21827_() {
        return orderedToSit;
    }

    // wantsToAttack: whether to take up the owner's fight against target
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        return true;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        UUID owner = this.m_21805_();
        if (owner != null) {
            tag.m_128362_("Owner", owner);
        }
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Owner")) {
            this.m_21816_(tag.m_128342_("Owner"));
            this.m_7105_(true);
        } else {
            this.m_21816_(null);
            this.m_7105_(false);
        }
        // This stub only keeps the sitting order on load. The game's read also sets the sitting
        // pose from it.
        this.orderedToSit = tag.m_128471_("Sitting");
    }
}
