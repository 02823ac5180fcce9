/*
 * Runs a toggled effect that can only stay active while JutsuQuotePool.XIELUNYANJUTSU is itself
 * active. begin and restart check that jutsu and the chakra, then send a release packet with the
 * flag false; on the server that call reaches serverDo, which applies DIVINITYEFFECT. While
 * active, update repeats both checks each call, resends the packet whenever the m_21023_ check on
 * the effect fails, and charges chakra on a tick counter. exit sends the packet with the flag true
 * before the base exit, and serverExit removes the effect.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.effect.ModEffects;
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
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class DivinityJutsu extends JutsuSuperClass{
    /**
     * Counts update calls since the last chakra charge; it is reset only after a charge.
     */
    private int tick=0;
    public DivinityJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.TOGGLE, Component.m_237115_("llpswhyrz.jutsu.type.divinityjutsu").m_130940_(ChatFormatting.RED), combination, key);
    }

    @Override
    public boolean begin(){
        // A second begin while active acts as the off switch.
        if(selfAction){
            exit();
            player.m_5661_(ComponentPool.closeComponent,true);
            return false;
        }
        if(!JutsuQuotePool.XIELUNYANJUTSU.selfAction){//需要写邪轮眼
            ModSounds.playSound(player,world, ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        int nowChakra = NinjaLocalInfo.Instance().nowChakra;
        // The stored cost may be negative, so its absolute value is compared: a cost of -5 or 5
        // both need at least 5 chakra.
        if(nowChakra<Math.abs(needChakraValue)){
            player.m_5661_(ComponentPool.chakraInsufficient,true);
            ModSounds.playSound(player,world,ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        selfAction =true;
        ModSounds.playSound(player,world,ModSounds.JUTSU_CAST);
        if(jutsuComponent!=null){
            player.m_5661_(jutsuComponent,true);
        }
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key,false));
        return true;
    }

    @Override
    public boolean restart() {
        // Unlike begin, this path has no already-active branch, plays no cast sound and shows no
        // jutsuComponent.
        if(NinjaLocalInfo.Instance().nowChakra<Math.abs(needChakraValue)){
            player.m_5661_(ComponentPool.chakraInsufficient,true);
            ModSounds.playSound(player,world,ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        if(!JutsuQuotePool.XIELUNYANJUTSU.selfAction){//需要写邪轮眼
            ModSounds.playSound(player,world, ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        selfAction =true;
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key,false));
        return true;
    }

    @Override
    public void update() {
        if(NinjaLocalInfo.Instance().nowChakra<Math.abs(needChakraValue)){
            player.m_5661_(ComponentPool.chakraInsufficient,true);
            ModSounds.playSound(player,world,ModSounds.JUTSU_FAIL);
            exit();
            return;
        }
        if(!JutsuQuotePool.XIELUNYANJUTSU.selfAction){//需要写邪轮眼
            exit();
            return;
        }
        // With the test tick>80 below, chakra is charged once every 81 update calls, when tick
        // reaches 81.
        tick++;
        // Resending while the m_21023_ check fails gets the server to re-apply the effect, for
        // example after it has run out.
        if (!player.m_21023_(ModEffects.DIVINITYEFFECT.get())){
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key,false));
        }
        if (tick>80){
            this.clientUseChakra();
            tick=0;
        }

    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        // Duration 12 * 50 = 600 ticks, or 30 seconds at the standard 20 ticks per second, with
        // amplifier 1, not ambient, and particles visible.
        MobEffectInstance effectInstance = new MobEffectInstance(ModEffects.DIVINITYEFFECT.get(), 12 * 50, 1, false, true);
        player.m_7292_(effectInstance);
    }

    @Override
    public void serverExit(ServerPlayer player, ServerLevel world) {
        if (player.m_21023_(ModEffects.DIVINITYEFFECT.get())){
            player.m_21195_(ModEffects.DIVINITYEFFECT.get());
        }
    }

    @Override
    public void exit() {
        // The flag true sets this apart from the false sent while casting; it goes out before
        // super.exit.
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key,true));
        super.exit();
    }
}
