/*
 * A thorn projectile that explodes with power 3.0 and removes itself, either when f_36704_ reaches
 * 10 or on an entity hit, in both cases only while the level's f_46443_ flag is clear. Hits on its
 * own m_19749_ entity are ignored, and so are hits on the m_6688_ of that entity when it is a
 * WoodHumanEntity. Those ignored hits return before the parent handling, so nothing is damaged or
 * blown up by them.
 */
package com.quavetec.hyrz.entity.entities.item;

import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.entity.entities.jutsu.WoodHumanEntity;
import com.quavetec.hyrz.helper.ExplosionHelper;
import com.quavetec.hyrz.item.ModItem;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

public class WoodHumanThornEntity extends KunaiEntity {
    public WoodHumanThornEntity(EntityType<? extends WoodHumanThornEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    private WoodHumanThornEntity(Level world, LivingEntity owner) {
        super(ModEntity.WOODHUMANTHORNENTITY.get(), world, owner);
    }

    public static WoodHumanThornEntity getWoodHumanThornEntityFun(Level world, LivingEntity owner) {
        return new WoodHumanThornEntity(world, owner);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            // Removal follows the explosion so a thorn stuck for 10 or more never explodes twice.
            if (this.f_36704_ >= 10) {
                explodeKunai(this);
                this.m_146870_();
            }
        }

    }

    @Override
    protected void m_5790_(EntityHitResult rayTraceResult) {

        if (this.m_19749_() != null) {
            // Compares m_20148_ values of the hit entity and m_19749_; a match skips everything
            // below.
            if (rayTraceResult.m_82443_().m_20148_() == this.m_19749_().m_20148_()) return;
        }
        // For a WoodHumanEntity thrower, the entity from its m_6688_ is spared the same way.
        if (this.m_19749_() != null && this.m_19749_() instanceof WoodHumanEntity) {
            WoodHumanEntity woodHumanEntity = (WoodHumanEntity) this.m_19749_();
            if (woodHumanEntity.m_6688_().m_20148_() == rayTraceResult.m_82443_().m_20148_()) return;
        }

        // Reached only for hits on other entities; parent hit handling comes before the explosion.
        super.m_5790_(rayTraceResult);

        if (!this.m_9236_().f_46443_) {

            explodeKunai(this);
            this.m_146870_();
        }
    }

    public static void explodeKunai(Entity entity) {
        // Same blast as ExplosiveKunaiEntity, centred on the entity with power 3.0.
        ExplosionHelper.ExplosionFun(entity.m_9236_(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 3.0F);
    }

    @Override
    public void m_36740_(SoundEvent sound) {
        // The KUNAI sound from m_7239_ replaces any sound given.
        super.m_36740_(m_7239_());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected ItemStack m_7941_() {
        // Pickup stack is WOODHUMANTHORN rather than KUNAIITEM.
        return new ItemStack(ModItem.WOODHUMANTHORN.get());
    }
}
