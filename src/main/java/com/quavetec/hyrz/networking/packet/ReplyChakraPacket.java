/*
 * Server handler for a client's chakra request. The amount in data is checked against a cap for
 * each player and then passed to NinjaPowerManager.useChakra, with four times the amount added for
 * the two listed families.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.networking.PacketSuperClass;
import com.quavetec.hyrz.publicpool.FamilyPool;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class ReplyChakraPacket extends PacketSuperClass {

    public ReplyChakraPacket() {
        this.data = 1;
    }

    public ReplyChakraPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void action(ServerPlayer player) {
        // 客户端每次补充最大查克拉的1/200，最少1点，最多50点，超出的请求不处理
        int limit = Math.max(1, Math.min(50, NinjaPowerManager.getMaxChakra(player) / 200));
        if (data < 1 || data > limit) return;
        // 减少查克拉
        NinjaPowerManager.useChakra(player, data);
        // 如果是漩涡与千手一族的后代则回复速度更快
        String family = NinjaPowerManager.getNinjaFamily(player);
        boolean hasXW = family.contains(FamilyPool.getKey(FamilyPool.XUANWO));
        boolean hasQS = family.contains(FamilyPool.getKey(FamilyPool.QIANSHOU));
        // For these families the total passed to useChakra is five times data; for example, 15
        // becomes 15 plus 60.
        if (hasXW || hasQS)
            NinjaPowerManager.useChakra(player, this.data * 4);
    }
}
