/*
 * Summons a Susanoo entity that the caster rides. On the client, begin() refuses unless
 * JutsuQuotePool.XIELUNYANJUTSU is active and the locally cached chakra covers the cost. Otherwise
 * it marks itself active, plays the cast sound, shows its label, sends the release packet and
 * exits. serverDo looks up the player's NinjaPower, spawns the entity at the player's position,
 * mounts the player on it and tints it with the stored susanoo colour.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooEntity;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.JutsuQuotePool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class SusanooJutsu extends JutsuSuperClass {

    public SusanooJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.susanoojutsu").m_130940_(ChatFormatting.YELLOW), combination, key);
    }

    @Override
    public boolean begin() {
        // Requires the XIELUNYANJUTSU jutsu's selfAction flag to be set; this path plays the fail
        // sound but shows no message, unlike the chakra check below.
        if (!JutsuQuotePool.XIELUNYANJUTSU.selfAction) {
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue)) {
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            exit();
            return false;//chakra不足，不给使用
        }
        this.selfAction = true;

        ModSounds.playSound(player, world, ModSounds.JUTSU_CAST);

        if (jutsuComponent != null) {
            player.m_5661_(jutsuComponent, true);
        }

        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));

        exit();
        return false;
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        if (player == null) return;
        NinjaPower ninjaPower = NinjaPowerManager.getNinjaPower(player);
        // Without NinjaPower data there is no colour to apply, so no entity is spawned.
        if (ninjaPower == null) return;
        SusanooEntity entity = new SusanooEntity(ModEntity.SUSANOO.get(), world);
        entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        world.m_7967_(entity);
        // The player is mounted only after the entity has been added to the world. The colour is
        // applied afterwards from the three stored channels.
        player.m_20329_(entity);
        entity.setRender(ninjaPower.susanooColorR, ninjaPower.susanooColorG, ninjaPower.susanooColorB);
    }

}
