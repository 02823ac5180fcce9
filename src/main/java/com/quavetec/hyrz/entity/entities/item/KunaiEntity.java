/*
 * Base thrown-kunai projectile built on AbstractArrow: fixed KUNAI sound, Forge spawn packet and
 * KUNAIITEM pickup stack. ExplosiveKunaiEntity, FlyingLightningGodKunaiEntity and
 * WoodHumanThornEntity reuse its protected constructor with their own entity types.
 */
package com.quavetec.hyrz.entity.entities.item;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.item.ModItem;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class KunaiEntity extends AbstractArrow {
    public KunaiEntity(EntityType<? extends KunaiEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Reached only through getKunaiEntityFun; it uses the KUNAIENTITY type.
     */
    private KunaiEntity(Level world, LivingEntity owner) {
        super(ModEntity.KUNAIENTITY.get(), owner, world);

    }
    protected KunaiEntity(EntityType<? extends KunaiEntity> type, Level world, LivingEntity owner) {
        // This constructor takes world before owner, but the AbstractArrow call takes owner before
        // world.
        super(type, owner, world);

    }
    /**
     * The subclasses do not override this, so every kunai here uses ModSounds.KUNAI.
     */
    protected SoundEvent m_7239_() {
        return ModSounds.KUNAI.get();
    }

    public static KunaiEntity getKunaiEntityFun(Level world, LivingEntity owner){
        return new KunaiEntity(world, owner);
    }

    public void m_36740_(SoundEvent sound) {
        // Any sound passed in is swapped for m_7239_.
        super.m_36740_(m_7239_());
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawn packet so modded entities spawn on the client.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    protected ItemStack m_7941_() {
        return new ItemStack(ModItem.KUNAIITEM.get());
    }
}
