/*
 * Runs a toggled mode that keeps a mob effect and a dedicated stick item on the player while
 * chakra lasts. On the client, begin and restart reset the clock and send one of two packet pairs.
 * On success that is release with false plus render model 1 with true; on failure it is release
 * with true plus render model 1 with false. update then drains chakra every 100 calls and re-sends
 * the release packet while the player lacks SIXWAYMODEEFFECT. On the server, serverDo grants the
 * effect and puts a stick in slot 0, and serverExit removes the effect and every stick stack.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.item.ModItem;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class SixWayModeJutsu extends JutsuSuperClass {
    /**
     * Counts update calls since the last begin or restart; the -1 start makes the first increment
     * land on 0.
     */
    private long clock = -1;

    public SixWayModeJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.TOGGLE, Component.m_237115_("llpswhyrz.jutsu.type.sixwaymode").m_130940_(ChatFormatting.BLUE), combination, key);
    }

    @Override
    public void update() {
        if(NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue)){
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            exit();
            return;
        }
        clock++;
        // Because clock starts at -1, the first update charges at once (clock 0), then again at
        // 100, 200 and so on.
        if(clock%100==0) clientUseChakra();
        // While m_21124_ returns null for the effect on the client player, every update re-sends
        // the release packet, so serverDo keeps being requested until the effect is present.
        if(player.m_21124_(ModEffects.SIXWAYMODEEFFECT.get()) == null) ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
    }

    @Override
    public boolean begin() {
        boolean result = super.begin();
        // The clock is reset whatever super.begin() returned.
        clock = -1;
        if(result){
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
            ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderPlayerModelPacket(1, true, player.m_20148_()));
        }
        else{
            // On failure the release flag is true and model 1 rendering is switched off, the same
            // pair that exit() sends.
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, true));
            ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderPlayerModelPacket(1, false, player.m_20148_()));
        }
        return result;
    }

    @Override
    public boolean restart() {
        // Same packet choice as begin, driven by super.restart()'s result.
        boolean result = super.restart();
        clock = -1;
        if(result){
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
            ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderPlayerModelPacket(1, true, player.m_20148_()));
        }
        else{
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, true));
            ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderPlayerModelPacket(1, false, player.m_20148_()));
        }
        return result;
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        if (NinjaPowerManager.getNowChakra(player) < Math.abs(needChakraValue)) return;
        MobEffect effect = ModEffects.SIXWAYMODEEFFECT.get();
        // The level scales with max chakra: 1700 gives 1700/500 - 1 = 2, and anything under 500
        // gives -1, which is clamped to 0.
        int level = NinjaPowerManager.getMaxChakra(player)/500 - 1;
        if(level < 0) level = 0;
        // With a duration of Integer.MAX_VALUE the effect does not run out on its own; serverExit
        // removes it explicitly.
        MobEffectInstance effectInstance = new MobEffectInstance(effect, Integer.MAX_VALUE, level, false, false);
        player.m_7292_(effectInstance);
        // 把六道杖移到第一格，背包里没有则补一根
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            // The first stick found is moved into slot 0; when it already sits in slot 0, the swap
            // writes it back unchanged.
            if(stack.m_41720_() == ModItem.SIXWAYSTICKITEM.get()){
                // The == test is an identity check against the shared f_41583_ instance; either
                // branch leaves the stick in slot 0 and the old slot 0 contents at i.
                if(player.m_150109_().m_8020_(0) == ItemStack.f_41583_){
                    player.m_150109_().m_6836_(0, player.m_150109_().m_8020_(i));
                    player.m_150109_().m_6836_(i, ItemStack.f_41583_);
                }
                else{
                    ItemStack firstStack = player.m_150109_().m_8020_(0);
                    player.m_150109_().m_6836_(0, player.m_150109_().m_8020_(i));
                    player.m_150109_().m_6836_(i, firstStack);
                }
                break;
            }
            else if(i == player.m_150109_().f_35974_.size() - 1 && stack.m_41720_() != ModItem.SIXWAYSTICKITEM.get()) player.m_36356_(new ItemStack(ModItem.SIXWAYSTICKITEM.get()));
        }
        player.f_36095_.m_38946_();
    }

    @Override
    public void serverExit(ServerPlayer player, ServerLevel world) {
        if(player.m_21124_(ModEffects.SIXWAYMODEEFFECT.get()) != null) player.m_21195_(ModEffects.SIXWAYMODEEFFECT.get());
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            // Unlike serverDo this loop has no break, so every stick stack in the f_35974_ range
            // is removed in full, using its m_41613_() count.
            if(stack.m_41720_() == ModItem.SIXWAYSTICKITEM.get()){
                player.m_150109_().m_7407_(i, player.m_150109_().m_8020_(i).m_41613_());
            }
        }
        player.f_36095_.m_38946_();
    }

    @Override
    public void exit() {
        // The stop pair is sent before super.exit(), matching the failure branch of begin and
        // restart.
        ModNetwork.sendToServer(NetworkPacketPool.getCallServerRenderPlayerModelPacket(1, false, player.m_20148_()));
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, true));
        super.exit();
    }

}
