/*
 * Heals in a toggled channel. begin checks chakra, charges it once on the client and zeroes
 * updateCount. Each update then raises updateCount, switches between the self and other healing
 * animations by crouch state, and every tenth call sends a release packet. On the server that
 * packet reaches serverDo, which charges chakra and heals 1. Crouching heals the targets from
 * SelectHelper.tryGetLivingEntitiesByHitResult, and standing heals the caster. The channel ends on
 * the f_20911_ flag or after maxUseCount updates, and exit clears both animations.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.helper.AnimatorHelper;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

public class HealingJutsu extends JutsuSuperClass {
    public HealingJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.TOGGLE, Component.m_237115_("llpswhyrz.jutsu.type.healingjutsu").m_130940_(ChatFormatting.BLUE), combination, key);
        // Caps one channel at 200 updates, which gives 20 server heals because a packet is sent at
        // counts 10, 20, …, 200.
        this.maxUseCount=200;
    }

    @Override
    public boolean begin() {
        if (selfAction) {
            exit();
            player.m_5661_(ComponentPool.closeComponent, true);
            return false;
        }
        int nowChakra = NinjaLocalInfo.Instance().nowChakra;
        if (nowChakra < Math.abs(needChakraValue)) {
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            ModSounds.playSound(player, world, this.failSound);
            exit();
            return false;
        }
        selfAction = true;
        ModSounds.playSound(player, world, this.successSound);
        if (jutsuComponent != null) {
            player.m_5661_(jutsuComponent, true);
        }
        // Chakra is spent here once on the client, and again by serverUseChakra on every server
        // heal.
        this.clientUseChakra();
        updateCount=0;
        return true;
    }


    @Override
    public void update() {
        // At the call after updateCount reaches 200 the channel exits, so update 200 still sends
        // its packet.
        if (player.f_20911_||updateCount>=maxUseCount){
            exit();
        }
        else {
            updateCount++;
            // Both animation flags are set on each call, so only one of them is ever on, and
            // switching crouch mid-channel changes the pose at once.
            if (player.m_6047_()) {
                setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_HEALTH_OTHER, true);
                setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_HEALTH_SELF, false);
            } else {
                setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_HEALTH_OTHER, false);
                setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_HEALTH_SELF, true);
            }
            // Only every tenth update reaches the server, so that heals and chakra charges happen
            // at a tenth of the update rate.
            if (updateCount%10!=0)return;
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key,false));
        }
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        // Chakra is charged before targets are checked, so a crouched cast with no hit target
        // still costs chakra.
        this.serverUseChakra(player);
        Random random = new Random();
        // This reads the crouch state on the server when the packet arrives, so it can differ from
        // the animation the client chose.
        if (player.m_6047_()) {
            List<LivingEntity> list = SelectHelper.tryGetLivingEntitiesByHitResult(1, 1, player.m_20154_(), player.m_20182_(), player);
            if (list == null||list.size()<=0) return;
            for (int i = 0; i < list.size(); i++) {
                LivingEntity livingEntity = list.get(i);
                // The heal only happens below maximum, but the three particles below are spawned
                // for every target either way.
                if (livingEntity.m_21223_() < livingEntity.m_21233_()) {
                    livingEntity.m_5634_(1);
                }
                for (int i1 = 0; i1 < 3; i1++) {
                    double offsetX = random.nextDouble() - 0.5;
                    double offsetY = random.nextDouble() - 0.5;
                    double offsetZ = random.nextDouble() - 0.5;
                    // Each particle is placed within half a block of the entity on each axis and
                    // has zero spread and speed.
                    world.m_8767_(
                            ParticleTypes.f_123750_,
                            livingEntity.m_20185_() + offsetX,
                            livingEntity.m_20186_() + offsetY,
                            livingEntity.m_20189_() + offsetZ,
                            1,
                            0.0, 0.0, 0.0, 0.0
                    );
                }
            }
        }
        else {
            // In self mode, unlike the crouched branch, particles appear only when a heal actually
            // happened.
            if (player.m_21223_() < player.m_21233_()) {
                player.m_5634_(1);
                for (int i = 0; i < 3; i++) {
                    double offsetX = random.nextDouble() - 0.5;
                    double offsetY = random.nextDouble() - 0.5;
                    double offsetZ = random.nextDouble() - 0.5;
                    world.m_8767_(
                            ParticleTypes.f_123750_,
                            player.m_20185_() + offsetX,
                            player.m_20186_() + offsetY,
                            player.m_20189_() + offsetZ,
                            1,
                            0.0, 0.0, 0.0, 0.0
                    );
                }
            }
        }
    }

    @Override
    public void exit() {
        // Clearing both animations covers whichever one was last on.
        setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_HEALTH_SELF, false);
        setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_HEALTH_OTHER, false);
        super.exit();
    }
}
