/*
 * Spawns decoy bodies around the caster. begin() runs on the client: it checks the locally cached
 * chakra against the cost, marks the jutsu active, plays the sound, shows the label, asks the
 * server to release the jutsu and exits at once. serverDo spawns Config.OtherBodyCount
 * SpareBodyEntity instances at the player's eye position, then charges chakra through
 * serverUseChakra.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.Config;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.biology.SpareBodyEntity;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SpareBodyJutsu extends JutsuSuperClass {

    public SpareBodyJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.sparebody").m_130940_(ChatFormatting.BLUE), combination, key);
    }

    @Override
    public boolean begin() {
        // Math.abs lets the check work whether the cost is negative or positive: a cost of -30
        // against 25 chakra fails here with a message and the fail sound.
        if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue)) {
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            exit();
            return false;//chakra不足，不给使用
        }
        this.selfAction = true;

        ModSounds.playSound(player, world, ModSounds.OTHERBODY, 1.0F);

        if (jutsuComponent != null) {
            player.m_5661_(jutsuComponent, true);
        }

        // Success also ends in exit() and a false return; only this packet carries the jutsu on to
        // the server.
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
        exit();
        return false;
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        Vec3 eyePos = player.m_20299_(1.0F);
        double x = eyePos.f_82479_;
        double y = eyePos.f_82480_;
        double z = eyePos.f_82481_;
        CreateSpareBody(x, y, z, player);
        serverUseChakra(player);
    }

    private void CreateSpareBody(double x, double y, double z, ServerPlayer player) {
        Level world = player.m_9236_();

        for (int i = 0; i < Config.OtherBodyCount; i++) {
            SpareBodyEntity spareBodyEntity = SpareBodyEntity.getSpareBodyEntityFun(world, player);
            spareBodyEntity.m_7105_(true);
            // Every body starts half a block above the player's eye position.
            spareBodyEntity.m_6034_(x, y + 0.5, z);
            world.m_7967_(spareBodyEntity);
            // Max health, health and attack are set after the entity is in the world, leaving each
            // body with 1 max health, 1 health and 1 attack.
            GetLivingDataHelper.setMaxHealth(spareBodyEntity, 1.0);
            spareBodyEntity.m_21153_(1.0F);
            GetLivingDataHelper.setAttack(spareBodyEntity, 1.0);
            // Math.random() - 0.5 gives each body an x and z speed in [-0.5, 0.5), so bodies that
            // share a start point scatter apart.
            spareBodyEntity.m_20334_(Math.random() - 0.5, 0, Math.random() - 0.5);

        }
    }


}
