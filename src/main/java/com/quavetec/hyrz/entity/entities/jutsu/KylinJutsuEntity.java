/*
 * A controller entity that runs a timed lightning attack around its owner, whom it finds by a
 * saved UUID. All its logic runs on the server. At tick 20 it shows particles and plays a sound at
 * the owner, at tick 40 it switches the weather to a thunderstorm, and from tick 100 it strikes
 * nearby targets every twentieth tick. It removes itself at tick 200, so the strikes land on ticks
 * 100, 120, 140, 160 and 180. Only the owner UUID is saved.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.effect.buff.BleedEffect;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;
import com.quavetec.hyrz.particle.ModParticle;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class KylinJutsuEntity extends Entity {

    /**
     * Key used to look up the owner. While it is null, the entity does nothing but age out.
     */
    private UUID ownerUUID;

    /**
     * Maximum number of targets struck in one wave.
     */
    private int maxCount = 20;

    /**
     * Tick milestones, all counted from this entity's own tick count.
     */
    public int maxLiveTick = 200;
    private int playSoundTick = 20;
    private int weatherRainBeginTick = 40;
    private int beginAttackTick = 100;


    public KylinJutsuEntity(EntityType<?> type, Level world) {
        super(type, world);
    }


    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag compoundNBT) {

        // The owner is restored only if it was saved. A missing key leaves the UUID null.
        if (compoundNBT.m_128441_("owner_uuid")) {
            this.ownerUUID = compoundNBT.m_128342_("owner_uuid");
        }

    }

    @Override
    protected void m_7380_(CompoundTag compoundNBT) {
        if (this.ownerUUID != null) {
            compoundNBT.m_128362_("owner_uuid", this.ownerUUID);
        }
    }

    /**
     * Places this entity 30 blocks above the given entity's position.
     */
    public void followOwner(LivingEntity entity) {
        Vec3 pos = entity.m_20182_();
        pos = pos.m_82520_(0, 30, 0);
        this.m_146884_(pos);
    }

    public void setOwnerUUID(UUID uuid) {
        this.ownerUUID = uuid;
    }

    @Override
    public void m_8119_() {

        if (this.m_9236_().m_5776_()) {
            return;
        }

        // The lifetime check runs first, so the entity is removed at tick 200 even when it has no
        // owner.
        if (this.f_19797_ >= maxLiveTick) {
            this.m_146870_();
            return;
        }

        if (this.ownerUUID == null) {
            return;
        }

        if (this.f_19797_ == playSoundTick) {
            // The owner must be loaded in this level. If it is absent, the cue is skipped, and
            // since it fires on one exact tick it is never retried.
            LivingEntity owner = (LivingEntity) SelectHelper.getEntityByUUID(this.ownerUUID, this.m_9236_());
            if (owner == null) {
                return;
            }
            ServerLevel serverWorld = (ServerLevel) this.m_9236_();

            // Sends 50 electricity particles at the owner's eye height, with zero spread and speed
            // 0.6.
            serverWorld.m_8767_(ModParticle.ELECTRICITY_PARTICLE.get(), owner.m_20185_(), owner.m_20188_() + 0.1f, owner.m_20189_(), 50, 0, 0, 0, 0.6f);

            this.m_9236_().m_6263_(null, owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), ModSounds.CHIDORI.get(), SoundSource.PLAYERS, 0.3f, 1.0f);
        }

        if (this.f_19797_ == weatherRainBeginTick) {
            ServerLevel serverWorld = (ServerLevel) this.m_9236_();
            // Sets clear time 0, then rain and thunder for 200 ticks.
            serverWorld.m_8606_(0, 200, true, true);
        }


        if (this.f_19797_ < beginAttackTick) {
            return;
        }

        // With beginAttackTick 100 and maxLiveTick 200, this allows strike waves on ticks 100
        // through 180.
        if (this.f_19797_ % 20 != 0) {
            return;
        }

        LivingEntity owner = (LivingEntity) SelectHelper.getEntityByUUID(this.ownerUUID, this.m_9236_());
        if (owner == null) {
            return;
        }
        ServerLevel serverWorld = (ServerLevel) this.m_9236_();

        findTarget(owner, serverWorld);
    }

    private void findTarget(LivingEntity owner, ServerLevel serverWorld) {

        // Targets are gathered within 50 blocks of the owner, not of this entity.
        double range = 50.0d;
        Level world = this.m_9236_();

        List<LivingEntity> targetList = SelectHelper.getEntitiesAround(world, owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), range);

        if (targetList == null
                || targetList.size() <= 0) {
            return;
        }

        int count = 0;
        for (int i = 0; i < targetList.size(); i++) {
            LivingEntity target = targetList.get(i);
            if (target == null) {
                continue;
            }

            if (!target.m_6084_()) {
                continue;
            }

            if (SelectHelper.needNotDo(owner, target)) {
                continue;
            }

            // The cap is checked after the filters, so only valid targets count toward maxCount.
            if (count >= this.maxCount) {
                break;
            }

            // Each counted target takes ten times the owner's attack (attack 4 gives 40), then
            // gets bleed and a lightning bolt at its position.
            count++;


            //造成伤害
            target.m_6469_(this.m_9236_().m_269111_().m_269264_(), (float) GetLivingDataHelper.getAttack(owner) * 10f);
            //流血效果
            BleedEffect effect = (BleedEffect) ModEffects.BLEEDEFFECT.get();
            // Bleed lasts 160 ticks at amplifier 1, not ambient and with its particles hidden.
            MobEffectInstance effectInstance = new MobEffectInstance(effect, 160, 1, false, false);
            target.m_7292_(effectInstance);
            //召唤闪电
            LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, serverWorld);
            lightningBolt.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            serverWorld.m_7967_(lightningBolt);
        }
    }

    /**
     * The entity renders at any distance.
     */
    @Override
    public boolean m_6000_(double x, double y, double z) {
        return true;
    }
}
