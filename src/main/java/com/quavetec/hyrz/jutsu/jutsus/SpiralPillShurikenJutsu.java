/*
 * Fires a spiral pill shuriken projectile as an instant jutsu. On the client, update() only sends
 * a release packet carrying this jutsu's key. On the server, serverDo() charges chakra and then
 * spawns the projectile at the caster, moving along their look direction.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.jutsu.SpiralPillShurikenEntity;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class SpiralPillShurikenJutsu extends JutsuSuperClass {

    public SpiralPillShurikenJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.spiralpillshuriken").m_130940_(ChatFormatting.GREEN), combination, key);
        this.successSound = ModSounds.SPIRALPILLSHURIKEN;
    }

    @Override
    public void update() {
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        // Chakra is charged first, on every call, before the entity is built or added to the
        // world.
        serverUseChakra(player);
        SpiralPillShurikenJutsuFun(player, world);
    }

    private void SpiralPillShurikenJutsuFun(ServerPlayer player, ServerLevel serverWorld) {
        double x1 = player.m_20185_();
        double y1 = player.m_20188_();
        double z1 = player.m_20189_();
        double xa = player.m_20154_().f_82479_;
        double ya = player.m_20154_().f_82480_;
        double za = player.m_20154_().f_82481_;
        // The spawn point keeps the player's x and z and takes y as eye height minus 0.5, so an
        // eye y of 65.62 gives 65.12.
        SpiralPillShurikenEntity ball = SpiralPillShurikenEntity.getSpiralPillShurikenEntity(player, serverWorld, x1, y1 - 0.5, z1);
        // The caster is set as owner before the entity is added to the world.
        ball.m_5602_(player);
        // The start velocity is the look vector times 3, so looking straight along +x (1, 0, 0)
        // gives (3, 0, 0).
        ball.m_20334_(xa * 3, ya * 3, za * 3);
        serverWorld.m_7967_(ball);
    }

}
