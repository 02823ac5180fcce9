/*
 * Asks the server to start or stop a jutsu: data is the key looked up in JutsuManager, and exit
 * chooses serverExit over serverDo. toBytes writes the string and then the boolean, and the buffer
 * constructor reads them back in that order. The handler casts the sender's m_9236_ result to
 * ServerLevel and ignores unknown keys. Whenever canNotUseJutsu is true it forces serverExit, even
 * if exit is false.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.jutsu.JutsuManager;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ReleaseJutsuPacket {
    public String data = null;
    public boolean exit = false;

    public ReleaseJutsuPacket() {
        this.data = null;
        this.exit = false;
    }

    public ReleaseJutsuPacket(FriendlyByteBuf buf) {
        this.data = buf.m_130277_();
        this.exit = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(data);
        buf.writeBoolean(exit);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        final var context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            ServerLevel world = (ServerLevel) player.m_9236_();
            // 在技能表中找到
            JutsuSuperClass jutsu = JutsuManager.getInstance().getJutsuByKey(data);
            if (jutsu == null)
                return;
            // 如果子类标记后的技能不允许在当前任务点释放则退出技能
            if (jutsu.canNotUseJutsu(player)) {
                jutsu.serverExit(player, world);
                return;
            }
            // Reached only when the jutsu is allowed for this player.
            if (exit) {
                jutsu.serverExit(player, world);
            } else {
                jutsu.serverDo(player, world);
            }
        });
        return true;
    }
}
