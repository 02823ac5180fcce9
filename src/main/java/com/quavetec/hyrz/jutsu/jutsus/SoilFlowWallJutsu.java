/*
 * Raises an arc of moving soil-wall entities in front of the caster. On the client, begin() waits
 * 300 ms on a one-thread scheduler, then plays the wall sound and sends the release packet keyed
 * by this jutsu. The server-side serverDo spends the chakra and calls createBlockEntity. That
 * method walks an arc around the player's yaw and snaps each point to a column with
 * findFirstNotAirBlock. It then spawns one SoilFlowWallBlockEntity per distinct target, each
 * pushed upward.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.block.SoilFlowWallBlockEntity;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SoilFlowWallJutsu extends JutsuSuperClass {

    public SoilFlowWallJutsu(int damage, int chakra, String combination, String key) {
        // Built as an INSTANT jutsu whose label is a gold-styled translation key; damage, chakra
        // cost, combination and key are passed through unchanged.
        super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.soilflowwall").m_130940_(ChatFormatting.GOLD), combination, key);
    }

    @Override
    public boolean begin() {
        boolean result = super.begin();
        if (result) {
            // The inherited executor field gets a fresh one-thread scheduler on each successful
            // begin, and the scheduled task shuts it down after its single run.
            executor = Executors.newScheduledThreadPool(1);
            executor.schedule(() -> {
                //по таймеру отправляем получение дальнейших действий от сервера
                ModSounds.playSound(player, world, ModSounds.SOILWALL);
                ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
                executor.shutdown();
            }, 300, TimeUnit.MILLISECONDS);
        }
        return result;
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        NinjaPowerManager.useChakra(player, needChakraValue);
        // The arc spans 60 to 120 degrees relative to the player's yaw, which is 61 one-degree
        // steps, at radius 5. The height passed is 5, which becomes 4 inside createBlockEntity.
        createBlockEntity(player, world, 60, 120, 5, 5, Blocks.f_50493_.m_49966_());
    }

    private void createCircleBlocksFun(ServerPlayer player, int startAngle, int endAngle, int radius, int height, BlockState blockState) {
        Level world = player.m_9236_();
        List<BlockPos> blockPos = new ArrayList<>();
        Vec3 playerPos = player.m_20182_();
        height = height < 1 ? 1 : height - 1;
        float yaw = player.m_146908_();
        for (int i = startAngle; i <= endAngle; i++) {
            double angle = Math.toRadians(i + yaw);
            double xOffset = radius * Math.cos(angle);
            double zOffset = radius * Math.sin(angle);
            for (int yOffset = 0; yOffset < height; yOffset++) {
                BlockPos pos = new BlockPos((int) (playerPos.f_82479_ + xOffset), (int) (playerPos.f_82480_ + yOffset), (int) (playerPos.f_82481_ + zOffset));
                pos = findFirstNotAirBlockBelow(world, pos);
                if (!allowCreateBlock(world, pos)) {
                    continue;
                }
                blockPos.add(pos);
                world.m_46597_(pos, blockState);
            }
        }

        if (blockPos.size() <= 0) {
            return;
        }

        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        executor.schedule(() -> {
            //10后消除方块
            for (int i = 0; i < blockPos.size(); i++) {
                world.m_46597_(blockPos.get(i), Blocks.f_50016_.m_49966_());
            }
            executor.shutdown();

        }, 10, TimeUnit.SECONDS);

    }

    private void createBlockEntity(ServerPlayer player, ServerLevel world, int startAngle, int endAngle, int radius, int height, BlockState blockState) {
        Vec3 playerPos = player.m_20182_();
        // Height is lowered by one unless it is below 1, in which case it becomes 1: 5 gives 4,
        // and 0 gives 1.
        height = height < 1 ? 1 : height - 1;
        float yaw = player.m_146908_();
        Vec3 lastTarget = null;

        // Each degree i has the player's yaw added, so the arc turns with the facing direction.
        // For example, yaw 0 and i 90 give cos about 0 and sin 1, an offset of roughly (0, 5) in x
        // and z.
        for (int i = startAngle; i <= endAngle; i++) {
            double angle = Math.toRadians(i + yaw);
            double xOffset = radius * Math.cos(angle);
            double zOffset = radius * Math.sin(angle);
            int x = (int) (playerPos.f_82479_ + xOffset);
            int y = (int) (playerPos.f_82480_);
            int z = (int) (playerPos.f_82481_ + zOffset);
            BlockPos pos = new BlockPos(x, y, z);

            pos = findFirstNotAirBlock(world, pos);

            Vec3 target = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);

            // Neighbouring degrees at radius 5 often fall in the same block, so an entity is
            // spawned only when the target differs from the previous one; repeats that are not
            // adjacent are not filtered.
            if (lastTarget == null || !(lastTarget.equals(target))) {
                lastTarget = target;
                // The entity starts one block below the target point, centred in the block, and
                // the factory receives the target, the block state and the reduced height.
                SoilFlowWallBlockEntity entity = SoilFlowWallBlockEntity.getSoilFlowWallBlockEntity(
                        world, pos.m_123341_() + 0.5, pos.m_123342_() - 1, pos.m_123343_() + 0.5, target, blockState, 400, 0, 1, height);
                world.m_7967_(entity);
                // Velocity is set after the entity is added to the world: 0.2 straight up, with no
                // horizontal drift.
                entity.m_20334_(0, 0.2, 0);
            }
        }

    }

}
