/*
 * Toggle jutsu that runs as a repeated effect. begin charges chakra once and resets updateCount.
 * Each update call then keeps the cast animation on and sends a release packet so the server runs
 * serverDo, until 60 updates have been sent and exit stops it. On the server, every serverDo sends
 * 20 particle packets to the caster. On ticks divisible by 5 it also collects living entities
 * along the look direction and calls m_20254_(20) on each that passes the SelectHelper check. exit
 * resets the counter, turns the animation off and clears selfAction.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.helper.AnimatorHelper;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.networking.packet.CallClientRenderParticlePacket;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * 默认火球之术
 */
public class DefaultFireBallJutsu extends JutsuSuperClass
{
    /**
     * 构造函数
     *
     * @param damage      攻击力
     * @param chakra      需求消耗查克拉
     * @param combination 忍术的简单字符组合描述
     * @param key         忍术的键值
     */
    public DefaultFireBallJutsu(int damage, int chakra, String combination, String key)
    {
        // TOGGLE type with a fixed translatable message styled BLUE. The default cast sound is
        // replaced below.
        super(damage, chakra, JutsuType.TOGGLE, Component.m_237115_("llpswhyrz.jutsu.type.fireball_default").m_130940_(ChatFormatting.BLUE), combination,key);
        this.successSound = ModSounds.FIREBALL_DEFAULT;
        // Limits one activation to 60 update calls.
        this.maxUseCount = 60;
    }

    @Override
    public boolean begin()
    {
        //处于正在执行状态，则停止自身
        if (selfAction)
        {
            exit();
            player.m_5661_(ComponentPool.closeComponent, true);
            return false;
        }
        else if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue))
        {
            //查克拉不足
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            ModSounds.playSound(player, world, failSound);
            exit();
            return false;
        }
        else
        {
            //首次施法的初始化代码
            selfAction = true;
            ModSounds.playSound(player, world, successSound);
            if (this.jutsuComponent != null)
            {
                player.m_5661_(this.jutsuComponent, true);
            }
            // Chakra is requested once per activation, not once per update.
            clientUseChakra();

            //计数值初始化
            updateCount = 0;
            return true;
        }
    }


    @Override
    public void update()
    {
        // With the counter starting at 0, calls 0 to 59 each send a packet. The 61st call sees 60
        // and exits without sending.
        if (updateCount >= maxUseCount)
        {
            exit();
            return;
        }
        setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_ANIM_1, true);

        // Each update asks the server to run this jutsu's serverDo, identified by key.
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
        updateCount++;
    }

    @Override
    public void serverDo(ServerPlayer serverPlayer, ServerLevel serverWorld)
    {
        // Particles are sent on every call, before the tick gate below.
        showEffect(serverPlayer, serverWorld);

        //每5tick造成一次 0.25s
        if (serverPlayer.f_19797_ % 5 != 0)
        {
            // The hit pass runs only when f_19797_ is a multiple of 5. For example, 10 and 15
            // pass, while 11 to 14 return here after the particles only.
            return;
        }
        //发射射线
        Vec3 startPos = serverPlayer.m_146892_();
        Vec3 lookVec = serverPlayer.m_20154_();

        // The result may be null or empty, so it is guarded before the loop.
        List<LivingEntity> entityList = SelectHelper.tryGetLivingEntitiesByHitResult(
                3.0,
                5.0,
                lookVec,
                startPos,
                serverPlayer);
        //如果获取到了
        if (entityList != null && entityList.size() > 0)
        {
            for (int j = 0; j < entityList.size(); j++)
            {
                LivingEntity livingEntity = entityList.get(j);
                //检测是否是有效的可造成伤害的生物
                if (SelectHelper.needNotDoNotCheckWall(serverPlayer, livingEntity))
                {
                    // Entities flagged by needNotDoNotCheckWall are skipped.
                    continue;
                }
                livingEntity.m_20254_(20);
            }
        }
    }

    /**
     * Particles start one look-vector length ahead of m_146892_, and 20 packets are sent per call.
     */
    private void showEffect(ServerPlayer player, ServerLevel world)
    {
        Vec3 startPos = player.m_146892_().m_82549_(player.m_20154_());
        for (int i = 0; i < 20; i++)
        {
            spawnParticle(player, world, startPos, player.m_20154_());
        }
    }

    private void spawnParticle(ServerPlayer player, ServerLevel world, Vec3 startPos, Vec3 direction)
    {
        // Each random draw is shifted by 0.5 and then scaled by 0.45 for angleX and 0.7 for
        // angleY. The two rotations therefore spread unevenly before the direction is scaled by
        // 3.0.
        float angleX = ((world.f_46441_.m_188501_()) - 0.5F) * 0.45F;
        float angleY = ((world.f_46441_.m_188501_()) - 0.5F) * 0.7F;
        Vec3 offsetDir = direction.m_82524_(angleX).m_82496_(angleY).m_82490_(3.0);
        CallClientRenderParticlePacket packet = NetworkPacketPool.getCallClientRenderParticlePacketFun(
                CallClientRenderParticlePacket.FIRE_SMOKE_PARTICLE,
                startPos.f_82479_,
                startPos.f_82480_,
                startPos.f_82481_,
                offsetDir.f_82479_,
                offsetDir.f_82480_,
                offsetDir.f_82481_,
                1);
        // Each packet is addressed only to the casting player through ModNetwork.sendToPlayer.
        ModNetwork.sendToPlayer(packet, player);
    }

    @Override
    public void exit()
    {
        //计数值重置
        updateCount = 0;
        // updateCount is reset and the animation turned off before super.exit clears selfAction.
        // This also runs when begin fails on low chakra.
        setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_ANIM_1, false);
        super.exit();
    }
}
