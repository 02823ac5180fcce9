/*
 * Instant jutsu that checks chakra on the client and then asks the server to run serverDo, which
 * deducts chakra and spawns one wolf near the caster. Unlike the base begin, a call while
 * selfAction is set only shows a cooling message and stops nothing. Only exit clears selfAction,
 * and begin calls exit on a chakra shortage. The spawned wolf gets m_7105_(true) and the caster's
 * m_20148_ through m_21816_. It also receives a WAITTIMEKILLENTITYEFFECT instance with duration
 * 600 and amplifier 1.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.effect.ModEffects;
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * 术或忍术的名称: DefaultSummonJutsu(默认的召唤术)
 * 术或忍术的描述: 在玩家身边召唤一只被驯服的狼
 */
public class DefaultSummonJutsu extends JutsuSuperClass
{


    /**
     * 构造函数
     *
     * @param damage      攻击力
     * @param chakra      需求消耗查克拉
     * @param combination 忍术的简单字符组合描述
     */
    public DefaultSummonJutsu(int damage, int chakra, String combination, String key)
    {
        // INSTANT type with a fixed translatable message. The sound fields are left at their
        // defaults, but begin and restart name their sounds directly.
        super(
                damage,
                chakra,
                JutsuType.INSTANT,
                Component.m_237115_("llpswhyrz.jutsu.type.defalutsummon").m_130940_(ChatFormatting.BLUE),
                combination,
                key);
    }
    @Override
    public boolean restart()
    {
        // Same logic as the base restart, except the fail sound is ModSounds.JUTSU_FAIL rather
        // than the failSound field.
        if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue))
        {
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        else
        {
            selfAction = true;
            return true;
        }
    }

    @Override
    public boolean begin()
    {
        //处于正在执行状态，暂时不做处理
        if (selfAction)
        {
            // Unlike the base class, an active state is not toggled off here. The caller just gets
            // false and a cooling message.
            player.m_5661_(ComponentPool.coolingComponent, true);
            return false;
        }
        else if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue))
        {
            //查克拉不足
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        else
        {
            //首次施法的初始化代码
            selfAction = true;

            // CLONE_POOF is played instead of successSound.
            ModSounds.playSound(player, world, ModSounds.CLONE_POOF);
            if (this.jutsuComponent != null)
            {
                player.m_5661_(this.jutsuComponent, true);
            }

            // No client chakra packet is sent here; serverDo deducts chakra on the server.
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
            return true;
        }
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world)
    {
        // Chakra is deducted before the spawn.
        serverUseChakra(player);

        // The position comes from m_20299_(1.0F). X and Z are the base for the random offset, and
        // Y is used as is.
        Vec3 vec3 = player.m_20299_(1.0F);
        double posX = vec3.f_82479_;
        double posY = vec3.f_82480_;
        double posZ = vec3.f_82481_;

        this.CreateDogs(posX, posY, posZ, player);
    }

    /**
     * 目前是生成狼的
     *
     * @param posX   基准X坐标
     * @param posY   生成Y坐标
     * @param posZ   基准Z坐标
     * @param player 狼的主人
     */
    private void CreateDogs(double posX, double posY, double posZ, ServerPlayer player)
    {

        Level world = player.m_9236_();

        Wolf wolf = EntityType.f_20499_.m_20615_(world);

        wolf.m_7105_(true);
        wolf.m_21816_(player.m_20148_()); // 设置狼的主人
        player.m_20183_();

        //在玩家身边随机位置生成
        posX = posX + (Math.random() - 0.5) * 5;
        posZ = posZ + (Math.random() - 0.5) * 5;
        wolf.m_6034_(posX, posY, posZ);
        // The wolf is positioned before it is added to the world.
        world.m_7967_(wolf);

        MobEffect waitTimeKillEffect = ModEffects.WAITTIMEKILLENTITYEFFECT.get();
        MobEffectInstance effectInstance = new MobEffectInstance(waitTimeKillEffect, 600, 1);
        // The effect is applied after the wolf has been added.
        wolf.m_7292_(effectInstance);
    }


}
