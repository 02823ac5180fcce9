/*
 * Fires three water balls in a row from one cast. update starts the jutsu animation, sends three
 * release packets carrying key at 350, 650 and 950 ms, and ends the animation at 1150 ms. On the
 * server, serverDo spends chakra and spawns one DefaultWaterBallEntity slightly in front of the
 * player with a shooting sound. begin is inherited unchanged.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.jutsu.DefaultWaterBallEntity;
import com.quavetec.hyrz.helper.AnimatorHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * 术或忍术的名称: DefaultWaterBallJutsu(默认的水球术)
 * 间隔发射三次水球
 */
public class DefaultWaterBallJutsu extends JutsuSuperClass
{

    public DefaultWaterBallJutsu(int damage, int chakra, String combination, String key)
    {
        super(
                damage,
                chakra,
                JutsuType.INSTANT,
                Component.m_237115_("llpswhyrz.jutsu.type.waterball_default").m_130940_(ChatFormatting.BLUE),
                combination,
                key
        );
    }


    @Override
    public void update()
    {
        setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_ANIM_1, true);

        // 四次间隔，每个定时器在任务结束后关闭自身
        ScheduledExecutorService firstPool = Executors.newScheduledThreadPool(1);
        // Each delay counts from this update call, so the shots land 300 ms apart. Each lambda
        // runs on its own pool's thread, and after update returns, executor holds only
        // animationPool.
        executor = firstPool;
        executor.schedule(() ->
        {
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(this.key, false));
            firstPool.shutdown();
        }, 350L, TimeUnit.MILLISECONDS);

        ScheduledExecutorService secondPool = Executors.newScheduledThreadPool(1);
        executor = secondPool;
        executor.schedule(() ->
        {
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(this.key, false));
            secondPool.shutdown();
        }, 650L, TimeUnit.MILLISECONDS);

        ScheduledExecutorService thirdPool = Executors.newScheduledThreadPool(1);
        executor = thirdPool;
        executor.schedule(() ->
        {
            ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(this.key, false));
            thirdPool.shutdown();
        }, 950L, TimeUnit.MILLISECONDS);

        ScheduledExecutorService animationPool = Executors.newScheduledThreadPool(1);
        executor = animationPool;
        executor.schedule(() ->
        {
            // Clears the animation 200 ms after the last shot.
            setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_ANIM_1, false);
            animationPool.shutdown();
        }, 1150L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world)
    {
        // Chakra is spent in the same call that spawns the ball, so every serverDo charges once.
        serverUseChakra(player);
        DefaultWaterBallServerJutsu(player, world);
    }

    private void DefaultWaterBallServerJutsu(ServerPlayer player, ServerLevel serverWorld)
    {
        // The launch point is one block ahead along the view vector: a player at x 10 with a view
        // x of 0.6 gets a launch x of 10.6. The launch y ignores the view's vertical part.
        double x = player.m_20185_() + player.m_20154_().f_82479_; // 发射位置在玩家前方一格
        double y = player.m_20188_() - 0.8000000119209290D; // 发射位置略低于玩家眼睛高度
        double z = player.m_20189_() + player.m_20154_().f_82481_; // 发射位置在玩家前方一格

        // The sound plays at the player's own position using m_20186_, not at the eye-relative
        // launch point, with both float arguments set to 1.0f.
        serverSound(
                serverWorld,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                ModSounds.WATER_SHOOT.get(),
                1.0f,
                1.0f
        );
        // 创建默认水球Entity
        DefaultWaterBallEntity
                defaultWaterBall = DefaultWaterBallEntity.getDefaultWaterBallEntity(player, serverWorld, x, y, z);
        // Adds the new ball to serverWorld, one ball per serverDo call.
        serverWorld.m_7967_(defaultWaterBall);
    }


}
