/*
 * A kunai variant whose static result method moves the thrower onto the kunai's position; other
 * behaviour comes from KunaiEntity, with its own entity type and pickup item.
 */
package com.quavetec.hyrz.entity.entities.item;

import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.item.ModItem;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class FlyingLightningGodKunaiEntity extends KunaiEntity {
    public FlyingLightningGodKunaiEntity(EntityType<? extends FlyingLightningGodKunaiEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    private FlyingLightningGodKunaiEntity(Level world, LivingEntity owner) {
        super(ModEntity.FLYINGLIGHTNINGGODKUNAIENTITY.get(), world, owner);
    }

    public static FlyingLightningGodKunaiEntity getFlyingLightningGodKunaiEntityFun(Level world, LivingEntity owner) {
        return new FlyingLightningGodKunaiEntity(world, owner);
    }

    /**
     * Does nothing when the kunai or its m_19749_ entity is null, or when the two are in different
     * levels. Otherwise it calls m_6021_ on the m_19749_ entity with the kunai's coordinates, then
     * calls m_183634_ on it.
     */
    public static void result(FlyingLightningGodKunaiEntity entity) {
        if (entity == null || entity.m_19749_() == null) return;
        if (entity.m_9236_() == entity.m_19749_().m_9236_()) {
            entity.m_19749_().m_6021_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            entity.m_19749_().m_183634_();
        }

    }


    @Override
    public void m_36740_(SoundEvent sound) {
        // Passes m_7239_ whatever sound is given, so the KUNAI sound plays.
        super.m_36740_(m_7239_());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(ModItem.FLYINGLIGHTNINGGODKUNAI.get());
    }
}
