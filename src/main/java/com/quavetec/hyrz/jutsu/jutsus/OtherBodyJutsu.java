/*
 * Spawns clone entities that split the caster's remaining chakra among themselves. The client's
 * begin checks HUD chakra, sets selfAction, plays a sound and sends a release packet with false.
 * It then always calls exit() and returns false, on success too. On the server, serverDo charges
 * the normal cost first. CreateOtherBody then divides what is left into Config.OtherBodyCount+1
 * shares, one per clone plus one share left out of the charge.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.Config;
import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.biology.OtherBodyEntity;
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

public class OtherBodyJutsu extends JutsuSuperClass {

    public OtherBodyJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.otherbody").m_130940_(ChatFormatting.BLUE), combination, key);
    }

    @Override
    public boolean begin() {
        int nowChakra = NinjaLocalInfo.Instance().nowChakra;
        nowChakra -= Math.abs(needChakraValue);
        // There are two gates: chakra minus the cost's magnitude must stay above zero, and the
        // unreduced chakra must be at least OtherBodyCount+1 so each share is at least 1; with 3
        // clones, 50 chakra and a cost of 10, 40 > 0 and 50 >= 4 both pass.
        if(nowChakra > 0 && NinjaLocalInfo.Instance().nowChakra >= Config.OtherBodyCount+1){
            //瞬时技能直接释放
            selfAction = true;
            ModSounds.playSound(player, world, ModSounds.OTHERBODY, 1.0F);
            if(jutsuComponent != null) player.m_5661_(jutsuComponent, true);
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
            exit();
            return false;
        }
        player.m_5661_(ComponentPool.chakraInsufficient, true);
        ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
        exit();
        return false;
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        Vec3 vec3 = player.m_20299_(1.0f);

        double x = vec3.f_82479_;
        double y = vec3.f_82480_;
        double z = vec3.f_82481_;

        // The cost is charged before CreateOtherBody reads chakra, so the shares are cut from what
        // remains after it.
        serverUseChakra(player);

        CreateOtherBody(x, y, z, player);

    }

    private void CreateOtherBody(double x, double y, double z, ServerPlayer player){
        Level world = player.m_9236_();
        int nowChakra = NinjaPowerManager.getNowChakra(player);
        if (nowChakra <= 0 || nowChakra < Config.OtherBodyCount+1) return;
        // Integer division: 100 chakra with 3 clones gives shares of 25 and useChakra receives
        // -75; 10 chakra gives shares of 2 and -6, leaving the remainder out of the split. With
        // OtherBodyCount 0 the share is the whole amount, useChakra receives 0 and no clone
        // spawns.
        nowChakra /= Config.OtherBodyCount+1;
        NinjaPowerManager.useChakra(player, -(nowChakra*Config.OtherBodyCount));
        for (int i = 0; i < Config.OtherBodyCount; i++) {
            OtherBodyEntity otherBodyEntity = OtherBodyEntity.getOtherBodyEntityFun(world, player);
            otherBodyEntity.m_7105_(true);
            otherBodyEntity.m_6034_(x,y+0.5,z);
            world.m_7967_(otherBodyEntity);
            // Each clone's setData receives the per-share amount, not the total.
            otherBodyEntity.setData(nowChakra);
            GetLivingDataHelper.setMaxHealth(otherBodyEntity, 8D);
            otherBodyEntity.m_21153_(10F);
            otherBodyEntity.m_7910_(0.3f);
            // Both random values fall in [-0.5, 0.5) with 0 in the middle slot, so clones spawned
            // at the same point get differing values.
            otherBodyEntity.m_20334_(Math.random() - 0.5, 0.0D, Math.random() - 0.5);
        }
    }
}
