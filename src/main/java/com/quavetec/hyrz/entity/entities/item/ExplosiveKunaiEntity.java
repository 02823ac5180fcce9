/*
 * A kunai that blows up with power 3.0 through ExplosionHelper and then removes itself, either on
 * hitting an entity or once f_36704_ reaches 10 during its per-tick update. Both paths are skipped
 * while the level's f_46443_ flag is set, and new instances come from the static factory with an
 * owner.
 */
package com.quavetec.hyrz.entity.entities.item;

import com.quavetec.hyrz.entity.ModEntity;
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

public class ExplosiveKunaiEntity extends KunaiEntity {
    public ExplosiveKunaiEntity(EntityType<? extends ExplosiveKunaiEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    private ExplosiveKunaiEntity(Level world, LivingEntity owner) {
        super(ModEntity.EXPLOSIVEKUNAIENTITY.get(), world, owner);
    }

    /**
     * The owner-taking constructor is private, so this is the only way to build one with an owner.
     */
    public static ExplosiveKunaiEntity getExplosiveKunaiEntityFun(Level world, LivingEntity owner){
        return new ExplosiveKunaiEntity(world, owner);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_){
            // Removal right after the explosion keeps later ticks from exploding again once
            // f_36704_ stays at 10 or more.
            if (this.f_36704_ >= 10) {
                explodeKunai(this);
                this.m_146870_();
            }
        }

    }

    @Override
    protected void m_5790_(EntityHitResult rayTraceResult) {
        // The parent hit handling runs first, then the explosion at the kunai's position.
        super.m_5790_(rayTraceResult);
        if (!this.m_9236_().f_46443_){

            explodeKunai(this);
            this.m_146870_();
        }
    }

    public static void explodeKunai(Entity entity) {
        // Centred on the entity's coordinates and passing the entity itself as the source
        // argument.
        ExplosionHelper.ExplosionFun(entity.m_9236_(), entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 3.0F);
    }

    @Override
    public void m_36740_(SoundEvent sound) {
        super.m_36740_(m_7239_());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(ModItem.EXPLOSIVEKUNAIITEM.get());
    }
}
