/*
 * A server-bound packet whose action adds exercise time to the sending player through
 * NinjaPowerManager; encoding, decoding and dispatch come from PacketSuperClass.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.networking.PacketSuperClass;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class CallExerciseOncePacket extends PacketSuperClass {
    
    public CallExerciseOncePacket() {
    	super();
    	this.data = 1;
    }

    public CallExerciseOncePacket(FriendlyByteBuf buffer) {
    	// Decoding is left wholly to PacketSuperClass.
    	super(buffer);
    }
    
    @Override
    protected void action(ServerPlayer serverPlayer){
    	NinjaPowerManager.addNowExerciseTime(serverPlayer);
    }
    
}
