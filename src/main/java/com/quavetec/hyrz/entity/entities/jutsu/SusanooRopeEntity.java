/*
 * Tethers a target entity to an owner entity for a limited time. The factory places the new entity
 * 7 above the owner, stores both UUIDs and the current distance, aims it at the target and adds it
 * to the world. Every second server-side m_8119_ call looks both UUIDs up again and moves the
 * entity back above the owner. It then re-aims, pulls the target if it is farther than
 * maxDistance, and calls m_20254_(3) on it. The entity calls m_146870_ once f_19797_ reaches
 * maxAliveTick, or when either UUID is unset or cannot be found.
 */
package com.quavetec.hyrz.entity.entities.jutsu;

import com.quavetec.hyrz.entity.ModEntity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SusanooRopeEntity extends Entity {
    /**
     * Recomputed from the owner-target distance at creation and on every processed tick. The pull
     * in moveToSelf measures its own distance instead of reading this field.
     */
    public float distance = 10f;

    public UUID owner;
    public UUID target;

    private float maxDistance = 10;
    /**
     * 20 * 10 = 200, compared with f_19797_ in m_8119_.
     */
    private int maxAliveTick = 20 * 10;

    public SusanooRopeEntity(EntityType<?> type, Level world) {
        super(type, world);
    }

    public static SusanooRopeEntity getSusanooRopeEntity(Level world, LivingEntity target, LivingEntity owner) {
        SusanooRopeEntity entity = new SusanooRopeEntity(ModEntity.SUSANOOROPEENTITY.get(), world);
        entity.setPosition(owner);
        entity.owner = owner.m_20148_();
        entity.target = target.m_20148_();
        entity.distance = owner.m_20270_(target);
        entity.m_19915_(owner.m_146908_(), owner.m_146909_());
        entity.updateLookState(target);
        world.m_7967_(entity);
        return entity;
    }

    private void setPosition(Entity owner) {
        this.m_6034_(owner.m_20185_(), owner.m_20186_() + 7, owner.m_20189_());
    }

    /**
     * Resolves a UUID only through a ServerLevel. A null UUID, or any other kind of level, gives
     * null.
     */
    public Entity getEntity(UUID uuid) {
        if (uuid == null) return null;
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            return serverLevel.m_8791_(uuid);
        }
        return null;
    }

    private void updateLookState(Entity target) {
        setEntityFacing(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), target.m_20185_(), target.m_20186_(), target.m_20189_());
    }

    public void setEntityFacing(Entity entity, double startX, double startY, double startZ, double endX, double endY, double endZ) {
        // 计算目标和起始点之间的向量
        double deltaX = endX - startX;
        // Example: a target directly along +z gives atan2(1, 0) = 90 degrees, minus 90, so yaw 0;
        // a target along +x gives 0 - 90 = -90. A rise of 1 over a horizontal distance of 1 gives
        // pitch -45.
        double deltaZ = endZ - startZ;

        // 计算Yaw角度（偏航角）
        double yaw = Math.toDegrees(Math.atan2(deltaZ, deltaX)) - 90;

        // 计算Pitch角度（俯仰角）
        double deltaY = endY - startY;
        double distanceXZPlane = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
        double pitch = -Math.toDegrees(Math.atan2(deltaY, distanceXZPlane));

        // 设置实体的新位置（起始点位置）
        entity.m_6034_(startX, startY, startZ);

        // 设置实体的新朝向
        entity.m_146922_((float) yaw); // 偏航（面向的水平角度）
        entity.m_146926_((float) pitch); // 俯仰（面向的垂直角度）

        // 为生物实体设置头部朝向
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).f_20885_ = (float) yaw; // 更新头部的偏航角
        }
    }

    @Override
    public void m_8119_() {
        // Runs only when m_5776_ is false and f_19797_ is even, so the work happens on every
        // second call.
        if (this.m_9236_().m_5776_() || f_19797_%2 !=0) {
            return;
        }
        // The lifetime check comes first. With maxAliveTick at 200, the last processed value of
        // f_19797_ is 198.
        if (f_19797_ >= maxAliveTick || owner == null || target == null) {
            this.m_146870_();
            return;
        }
        Entity owner = this.getEntity(this.owner);
        Entity target = this.getEntity(this.target);
        if (owner == null || target == null) {
            this.m_146870_();
            return;
        }
        // The distance is refreshed and the entity moved and re-aimed from the owner's current
        // position before the pull.
        distance = owner.m_20270_(target);
        setPosition(owner);
        updateLookState(target);
        moveToSelf(target,owner);
        target.m_20254_(3);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag compoundTag) {
        // Only the two UUIDs are persisted. distance, maxDistance and maxAliveTick are not stored,
        // so they return to their initial values after a reload.
        if (compoundTag.m_128441_("owner")) {
            owner = compoundTag.m_128342_("owner");
        }
        if (compoundTag.m_128441_("target")) {
            target = compoundTag.m_128342_("target");
        }
    }

    @Override
    protected void m_7380_(CompoundTag compoundTag) {
        if (owner != null) {
            compoundTag.m_128362_("owner", owner);
        }
        if (target != null) {
            compoundTag.m_128362_("target", target);
        }
    }

    /**
     * 超出最大距离时，将目标实体拉向自身所在的位置
     */
    private void moveToSelf(Entity livingEntity,Entity self) {
        // The target's velocity is replaced, not added to, by the unit direction toward the owner
        // scaled by distance / maxDistance. Example: at 25 away with maxDistance 10, the unit
        // vector is scaled by 2.5. At a distance of 10 or less, the target's motion is left alone.
        float distance = livingEntity.m_20270_(self);
        if (distance <= maxDistance) {
            return;
        }
        float scale = distance / maxDistance;
        Vec3 dir = self.m_20182_().m_82546_(livingEntity.m_20182_()).m_82541_();
        dir = dir.m_82490_(scale);
        livingEntity.m_20256_(dir);
    }


}
