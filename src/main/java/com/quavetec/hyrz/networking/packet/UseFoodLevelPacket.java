/*
 * On request, subtracts one from m_36324_().m_38702_() through m_38705_ and mirrors the result
 * into the player's persistent data.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.networking.PacketSuperClass;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class UseFoodLevelPacket extends PacketSuperClass {

    public UseFoodLevelPacket() {
        this.data = -1;
    }

    public UseFoodLevelPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void action(ServerPlayer player) {
        // 客户端每次只消耗1点饥饿值，饥饿值不低于0
        if (data != -1) return;
        int value = Math.max(0, player.m_36324_().m_38702_() + data);
        player.m_36324_().m_38705_(value);

        // The same clamped value is saved under the hyrzhunger key through m_128405_.
        CompoundTag playerData = player.getPersistentData();
        playerData.m_128405_("hyrzhunger", value);
    }
}
