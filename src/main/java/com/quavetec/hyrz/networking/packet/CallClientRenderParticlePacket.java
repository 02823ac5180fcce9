/*
 * Carries a particle spawn order to the client. setData fills the type, a position, a three-part
 * vector stored in fireX/Y/Z and a repeat count. toBytes and the buffer constructor move these as
 * number, type, then six doubles. On the client, handle spawns the particle that getParticle picks
 * for type, number times, through Minecraft.m_91087_().f_91073_.m_7106_, passing the vector as the
 * last three arguments.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.particle.ModParticle;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * The int constants below equal the case labels of getParticle, so a new particle kind needs both
 * a constant here and a matching case there.
 */
public class CallClientRenderParticlePacket {
	//物质粒子
	public static int  ELECTRICITY_PARTICLE = 1;
	public static int SHOCKWAVE_PARTICLE = 2;
	public static int SIXWAY_PARTICLE = 3;
	//自然粒子
	public static int DEFAULT_FIRE_PARTICLE = 4;
	public static int FIRE_SMOKE_PARTICLE = 5;
	//能量粒子
	public static int  FLY_LIGHTNING_GOD_PARTICLE = 6;
	public static int  FLY_LIGHTNING_GOD_PARTICLE_1  = 7;
	
	public double posX;
	public double posY;
	public double posZ;
	/**
	 * Defaults to 1, the electricity id, when setData is never called.
	 */
	public int type = 1;
	public double fireX;
	public double fireY;
	public double fireZ;
	/**
	 * The number of spawn calls per packet; zero or a negative value spawns nothing because the
	 * loop in handle never runs.
	 */
	public int number;
	
	public CallClientRenderParticlePacket(){
		
	}
	
	public void setData(int type,double x,double y,double z,double dirX,double dirY,double dirZ,int number){
		this.type = type;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.fireX = dirX;
		this.fireY = dirY;
		this.fireZ = dirZ;
		this.number = number;
	}
	
	public CallClientRenderParticlePacket(FriendlyByteBuf buffer) {
		// The count is read first, mirroring toBytes, even though setData takes it last.
		this.number = buffer.readInt();
		this.type = buffer.readInt();
		this.posX = buffer.readDouble();
		this.posY = buffer.readDouble();
		this.posZ = buffer.readDouble();
		this.fireX = buffer.readDouble();
		this.fireY = buffer.readDouble();
		this.fireZ = buffer.readDouble();
	}

	public void toBytes(FriendlyByteBuf buffer) {
		buffer.writeInt(this.number);
		buffer.writeInt(this.type);
		buffer.writeDouble(this.posX);
		buffer.writeDouble(this.posY);
		buffer.writeDouble(this.posZ);
		buffer.writeDouble(this.fireX);
		buffer.writeDouble(this.fireY);
		buffer.writeDouble(this.fireZ);
	}

	public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			for(int i = 0;i<this.number;i++) {
				// Every pass uses the same position and vector, so all copies spawn from one
				// point.
				ParticleOptions p = getParticle(type);
				Minecraft.m_91087_().f_91073_.m_7106_(p, this.posX, this.posY, this.posZ, this.fireX, this.fireY, this.fireZ);
			}
		});
		return true;
	}
	
	private ParticleOptions getParticle(int type) {
		switch(type) {
			case 1:
				return ModParticle.ELECTRICITY_PARTICLE.get();
			case 2:
				return ModParticle.SHOCKWAVE_PARTICLE.get();
			case 3:
				return ModParticle.SIXWAY_PARTICLE.get();
			case 4:
				return ModParticle.DEFAULT_FIRE_PARTICLE.get();
			case 5:
				return ModParticle.FIRE_SMOKE_PARTICLE.get();
			case 6:
				return ModParticle.FLY_LIGHTNING_GOD_PARTICLE.get();
			case 7:
				return ModParticle.FLY_LIGHTNING_GOD_PARTICLE_1.get();
			// Unknown ids such as 0 or 8 fall back to the shockwave particle rather than failing.
			default:
				return ModParticle.SHOCKWAVE_PARTICLE.get();
		}
	}
}
