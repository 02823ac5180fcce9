/*
 * Casts an instant golden-labelled jutsu. On the client, begin either toggles off an active cast
 * or checks local chakra, marks the jutsu active and plays a cast sound. update then asks the
 * server to release it, and serverDo spends the chakra and adds an entity bound to the caster.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.entity.entities.jutsu.KylinJutsuEntity;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;

/**
 * 麒麟
 */
public class KylinJutsu extends JutsuSuperClass {

    public KylinJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.kylin").m_130940_(ChatFormatting.GOLD), combination, key);
    }

    @Override
    public boolean begin() {
        // A second begin while active acts as a cancel, so the same key switches the jutsu on and
        // off.
        if(selfAction){
            exit();
            player.m_5661_(ComponentPool.closeComponent,true);
            return false;
        }
        int nowChakra = NinjaLocalInfo.Instance().nowChakra;
        // Math.abs lets a negative cost count as its magnitude, so a cost of -30 still needs at
        // least 30 chakra.
        if(nowChakra<Math.abs(needChakraValue)){
            player.m_5661_(ComponentPool.chakraInsufficient,true);
            ModSounds.playSound(player,world, ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        // The flag is set only after the chakra check passes, so a failed cast leaves the jutsu
        // inactive.
        selfAction=true;
        ModSounds.playSound(player,world, ModSounds.JUTSU_CAST);
        if(jutsuComponent!=null){
            player.m_5661_(jutsuComponent,true);
        }
        return true;
    }

    @Override
    public void update() {
        // Each update sends the release packet for this key with a false flag.
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key,false));
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        if (world.f_46443_)return;
        DamageSource damageSource = world.m_269111_().m_269264_();
        // Chakra is spent before the entity is created.
        this.serverUseChakra(player);
        kylinJutsuDo(player,world,damageSource);
    }
    private void kylinJutsuDo(ServerPlayer player,ServerLevel serverWorld, DamageSource damageSource){
        //实体逻辑
        KylinJutsuEntity entity = new KylinJutsuEntity(ModEntity.KYLINJUTSUENTITY.get(),serverWorld);
        // The owner UUID and followOwner bind the entity to the caster before it is added to the
        // world.
        entity.setOwnerUUID(player.m_20148_());
        entity.followOwner(player);
        serverWorld.m_7967_(entity);
    }
}
