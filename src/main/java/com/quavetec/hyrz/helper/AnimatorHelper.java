package com.quavetec.hyrz.helper;

import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.networking.packet.CallServerSetJutsuAnimPacket;
import com.quavetec.hyrz.publicpool.MixinDataPool;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.player.Player;

/**
 * Maps the integer codes 1 to 4 to boolean synced player flags from MixinDataPool and sets those
 * flags: the server writes the value directly, while the client sends a packet asking the server
 * to do it. The public codes match the cases of getJutsuAnimType.
 */
public class AnimatorHelper {
    public static int PLAYER_USE_JUTSU_ANIM_1 = 1;
    public static int PLAYER_USE_JUTSU_KEY = 2;
    //自己吃忍术果实
    public static int PLAYER_USE_HEALTH_SELF = 3;
    //给别人吃忍术果实
    public static int PLAYER_USE_HEALTH_OTHER = 4;

    /**
     * Any code outside 1–4 falls through the switch and gets the PLAYER_USE_JUTSU_ANIM_1 flag.
     */
    public static EntityDataAccessor<Boolean> getJutsuAnimType(int type){
        switch(type){
            case 1:
                return MixinDataPool.PLAYER_USE_JUTSU_ANIM_1;
            case 2:
                return MixinDataPool.PLAYER_USE_JUTSU_KEY;
            case 3:
                return MixinDataPool.PLAYER_USE_HEALTH_SELF;
            case 4:
                return MixinDataPool.PLAYER_USE_HEALTH_OTHER;
        }
        return MixinDataPool.PLAYER_USE_JUTSU_ANIM_1;
    }

    //服务端直接设置同步数据，客户端发送数据包请求服务端设置
    public static void setJutsuAnimation(Player player,int type,boolean state){
        SynchedEntityData data = player.m_20088_();
        EntityDataAccessor<Boolean> dataBool = AnimatorHelper.getJutsuAnimType(type);
        // Returning when the flag already holds state avoids a redundant write and, on the client,
        // an extra packet.
        if(data.m_135370_(dataBool)==state)return;
        if(!player.m_9236_().m_5776_() && player != null){
            data.m_135381_(dataBool, state);
        }else if(player.m_9236_().m_5776_() && player != null) {
            // The packet carries only the code, the player's UUID and the state, not the accessor
            // itself.
            CallServerSetJutsuAnimPacket packet = new CallServerSetJutsuAnimPacket();
            packet.type = type;
            packet.uuid = player.m_20148_();
            packet.state = state;
            ModNetwork.sendToServer(packet);
        }
    }
}
