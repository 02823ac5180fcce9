/*
 * Casts a spread of fire projectiles. On the client, update starts the cast animation and
 * schedules two delayed tasks on their own single-thread pools. After 300 ms one plays the fire
 * sound and sends the release packet, and after 600 ms the other turns the animation off. Each
 * pool shuts itself down after its task. On the server, serverDo charges chakra and spawns ten
 * HuoXianFengEntity projectiles aimed around the look direction.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.jutsu.HuoXianFengEntity;
import com.quavetec.hyrz.helper.AnimatorHelper;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class HuoXianFengJutsu extends JutsuSuperClass {


    public HuoXianFengJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.huoxianfeng").m_130940_(ChatFormatting.GREEN), combination, key);
    }

    @Override
    public void update() {
        setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_ANIM_1, true);
        ScheduledExecutorService firstPool = Executors.newScheduledThreadPool(1);
        // executor is reassigned below, so after update it holds animationPool, not firstPool.
        executor = firstPool;
        executor.schedule(() -> {
            ModSounds.playSound(player, world, ModSounds.FIREBALL_DEFAULT, 2);
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
            firstPool.shutdown();
        }, 300, TimeUnit.MILLISECONDS);
        ScheduledExecutorService animationPool = Executors.newScheduledThreadPool(1);
        executor = animationPool;
        executor.schedule(() -> {
            setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_ANIM_1, false);
            animationPool.shutdown();
        }, 600, TimeUnit.MILLISECONDS);
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        // Chakra is charged through NinjaPowerManager directly with the raw needChakraValue before
        // anything spawns.
        NinjaPowerManager.useChakra(player, this.needChakraValue);
        spawnEntityJutsu(player, world);
    }


    private void spawnEntityJutsu(ServerPlayer player, ServerLevel serverWorld) {
        // All ten projectiles start from one point, m_146892_ moved one look-vector length ahead.
        Vec3 startPos = player.m_146892_().m_82549_(player.m_20154_());
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            spawn(player, serverWorld, startPos, player.m_20154_(), random);
        }
    }

    private void spawn(ServerPlayer player, ServerLevel serverWorld, Vec3 startPos, Vec3 direction, Random random) {
        // 生成较小的角度变化，使球体更加集中
        float angleXOffset = (random.nextFloat() - 0.5F) * 0.8F;
        // The pitch offset lies in [0, 0.8), so the spread leans to one side vertically rather
        // than centred.
        float angleYOffset = random.nextFloat() * 0.8F;
        Vec3 offsetDirection = direction
                .m_82524_(angleXOffset) // 绕 Y 轴旋转
                .m_82496_(angleYOffset) // 绕 X 轴旋转
                .m_82541_(); // 标准化方向向量
        // 创建 HuoXianFengEntity 实体
        HuoXianFengEntity ball = HuoXianFengEntity.getHuoXianFengEntityFun(player, serverWorld, startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
        // The target is taken from the unrotated direction, so every projectile shares one target
        // 20 away while moving along its own offset direction.
        Vec3 targetPos = SelectHelper.getLookVec3Pos(player, 20, direction,startPos);
        ball.setTargetPos(targetPos);
        ball.setMove(offsetDirection);
        // 将此实体加入服务器世界
        serverWorld.m_7967_(ball);
    }
}
