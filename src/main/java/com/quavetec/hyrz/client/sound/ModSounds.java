/*
 * Registers the mod's sound events in the llpswhyrz namespace and keeps a parallel list whose
 * positions act as compact sound ids. Client-side playSound variants play the sound locally and
 * then send that index to the server through ModNetwork. getSoundEvent turns an index back into a
 * sound. The serverPlaySound variants run only when the level's f_46443_ flag is false and route
 * to server_sound, which plays the sound with no player passed.
 */
package com.quavetec.hyrz.client.sound;

import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
	// Registration order defines the indices sent in sound packets
	public static List<SoundEvent> soundlists;
	static {
		// Static initializers run in textual order, so this block creates the list before any
		// field initializer below calls register().
		if (soundlists == null) {
			soundlists = new ArrayList<SoundEvent>();
		}
		if (soundlists.size()>0) {
			soundlists.clear();
		}
	}
    /**
     * Must be declared above the sound fields, because register() calls SOUNDS.register; declared
     * lower, it would still be null and throw during class initialization.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "llpswhyrz");
    
    /**
     * Worked example: SEAL_A gets index 0, SEAL_B 1, SEAL_C 2 and JUTSU_CAST 3. Inserting a new
     * field here shifts the index of every sound after it.
     */
    public static final RegistryObject<SoundEvent> SEAL_A = register("seal_a");
    public static final RegistryObject<SoundEvent> SEAL_B = register("seal_b");
    public static final RegistryObject<SoundEvent> SEAL_C = register("seal_c");
	public static final RegistryObject<SoundEvent> JUTSU_CAST = register("jutsu_cast");
	public static final RegistryObject<SoundEvent> JUTSU_FAIL = register("jutsu_fail");
	public static final RegistryObject<SoundEvent> LEAP = register("leap");
	public static final RegistryObject<SoundEvent> DOUBLE_JUMP = register("double_jump");
    public static final RegistryObject<SoundEvent> WIND = register("wind");
    public static final RegistryObject<SoundEvent> SOIL_A = register("soila");
    public static final RegistryObject<SoundEvent> CLONE_POOF = register("clone_poof");
    public static final RegistryObject<SoundEvent> FIREBALL_DEFAULT = register("fireball_default");
    public static final RegistryObject<SoundEvent> WATER_SHOOT = register("waterball_shoot");
    public static final RegistryObject<SoundEvent> WATER_HIT = register("waterball_hit");
    public static final RegistryObject<SoundEvent> CHIDORI = register("chidori");
    public static final RegistryObject<SoundEvent> SPIRALPILLSHURIKEN = register("spiralpillshuriken");
    public static final RegistryObject<SoundEvent> HURT1 = register("hurt1");
    public static final RegistryObject<SoundEvent> IDLE1 = register("idle1");
    public static final RegistryObject<SoundEvent> HURT2 = register("hurt2");
    public static final RegistryObject<SoundEvent> KUNAI = register("kunai");
    public static final RegistryObject<SoundEvent> OTHERBODY = register("otherbody");
    public static final RegistryObject<SoundEvent> WOODHUMAN = register("woodhuman");
    public static final RegistryObject<SoundEvent> OTHERATTACK1 = register("otherattack1");
    public static final RegistryObject<SoundEvent> OTHERATTACK2 = register("otherattack2");
    public static final RegistryObject<SoundEvent> OTHERATTACK3 = register("otherattack3");
    public static final RegistryObject<SoundEvent> OTHERHIT1 = register("otherhit1");
    public static final RegistryObject<SoundEvent> OTHERHIT2 = register("otherhit2");
    public static final RegistryObject<SoundEvent> OTHERHIT3 = register("otherhit3");
    public static final RegistryObject<SoundEvent> SHARK = register("sharkentity");
    public static final RegistryObject<SoundEvent> EYE = register("eye");
    public static final RegistryObject<SoundEvent> SOILWALL = register("soil_wall");
    public static final RegistryObject<SoundEvent> RASENGAN_START = register("rasengan_start");
    public static final RegistryObject<SoundEvent> SUSANOO_USE_ACTIVITY = register("susanoo_use_activity");
    public static final RegistryObject<SoundEvent> RASENSHURIKEN_EXPLODE = register("rasenshuriken_explode");
    
    /**
     * Registered last, so it gets index 33. Appending new sounds after it keeps all earlier
     * indices unchanged.
     */
    public static final RegistryObject<SoundEvent> CHARGING_CHAKRA = register("charging_chakra");
    /**
     * Builds the SoundEvent eagerly and records it in the list first, then gives the registry a
     * supplier that returns this same instance. As a result, the object obtained through the
     * RegistryObject is the one indexOf searches for.
     */
    private static RegistryObject<SoundEvent> register(String key) {
    	SoundEvent soundEvent = SoundEvent.m_262824_(new ResourceLocation("llpswhyrz",key));
    	soundlists.add(soundEvent);
        return SOUNDS.register(key, () -> soundEvent);
    }

    /**
     * Must be given the mod event bus, or none of the SOUNDS entries get registered.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
    
    /**
     * Plays at the player's coordinates with the caller's volume and a fixed pitch of 1.0, then
     * forwards the same volume and pitch to the server together with the sound's index.
     */
    public static void playSound(Player player, Level world,RegistryObject<SoundEvent> soundSource,float Volume) {
		SoundEvent soundEvent = soundSource.get();
		world.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), 
				  soundEvent, SoundSource.PLAYERS, Volume, 1.0f, false);
		// A sound missing from the list still plays locally, but no packet is sent.
		int lineindex = soundlists.indexOf(soundEvent);
		if (lineindex<0) {
			return;
		}
		ModNetwork.sendToServer(NetworkPacketPool.getClientToServerSoundPacketFun(Volume,
				1.0f, lineindex));
    }
    /**
     * Same flow as the variant above, but uses m_6269_ with the player as both entity arguments
     * and a fixed volume of 0.5.
     */
    public static void playSound(Player player, Level world,RegistryObject<SoundEvent> soundSource) {
    	SoundEvent soundEvent = soundSource.get();
    	world.m_6269_(
        		player,
        		player, 
        		soundEvent, 
        		SoundSource.PLAYERS,
			    0.5f,
			    1.0f);
    	
    	int lineindex = soundlists.indexOf(soundEvent);
    	if (lineindex<0) {
			return;
		}
    	ModNetwork.sendToServer(NetworkPacketPool.getClientToServerSoundPacketFun(0.5f, 1.0f,lineindex));
    }
    
    /**
     * The ServerLevel cast below is reached only when f_46443_ is false. A null sound is ignored,
     * and the height comes from m_20188_, not m_20186_.
     */
    public static void serverPlaySound(LivingEntity player, Level world,SoundEvent soundEvent,float volume,float pitch) {
    	if (world.f_46443_) {
			return;
		}
        if (soundEvent!=null) {
        	server_sound(player.m_20185_(), player.m_20188_(), player.m_20189_(),(ServerLevel) world,soundEvent,volume,pitch);
    	}
    }
    public static void serverPlaySound(double x, double y, double z, Level world,SoundEvent soundEvent,float volume,float pitch) {
    	if (world.f_46443_) {
			return;
		}
        if (soundEvent!=null) {
        	server_sound(x, y, z,(ServerLevel) world,soundEvent,volume,pitch);
    	}
    }
    /**
     * Besides the flag on the given level, also checks the flag on the entity's own level from
     * m_9236_.
     */
    public static void serverPlaySound(Entity player, Level world,SoundEvent soundEvent,float volume,float pitch) {
    	if (world.f_46443_) {
			return;
		}
        if (!player.m_9236_().f_46443_&&soundEvent!=null) {
        	server_sound(player.m_20185_(), player.m_20188_(), player.m_20189_(),(ServerLevel) world,soundEvent,volume,pitch);
    	}
    }
    
    /**
     * Takes the SoundEvent directly, so a sound registered elsewhere plays locally and sends
     * nothing.
     */
    public static void playSound(Player player, Level world,SoundEvent soundEvent) {
    	world.m_6269_(
        		player,
        		player, 
        		soundEvent, 
        		SoundSource.PLAYERS,
			    0.5f,
			    1.0f);
    	int lineindex = soundlists.indexOf(soundEvent);
    	if (lineindex<0) {
			return;
		}
    	ModNetwork.sendToServer(NetworkPacketPool.getClientToServerSoundPacketFun(0.5f, 1.0f,lineindex));
    }
    
    
    /**
     * Bounds check: an index such as -1 or 34 returns null, which every serverPlaySound variant
     * then skips.
     */
    public static SoundEvent getSoundEvent(int line) {
    	if (line>=0&&line<soundlists.size()) {
			return soundlists.get(line);
		}
    	return null;
    }
    
    /**
     * Plays only on the given level, sends no packet, and returns quietly when the holder or its
     * sound is null.
     */
    public static void playLocalSound(Level world,RegistryObject<SoundEvent> soundSource,double x,double y,double z,float vol) {
    	if (soundSource==null) {
			return;
		}
    	SoundEvent soundEvent = soundSource.get();
    	if (soundEvent==null) {
			return;
		}
    	world.m_7785_(x, y, z, soundEvent, SoundSource.PLAYERS, vol, 1.0f, false);
    	
    }
    
    
    private static void server_sound(double x, double y, double z ,ServerLevel world,SoundEvent soundEvent,
			float volume, float pitch) {
		if (world.f_46443_) {
			return;
		}
		// Passes a null player, which removes any player exclusion from the playback.
		world.m_6263_((Player)null, x, y ,z,
				soundEvent, SoundSource.PLAYERS, volume,
				pitch);
	}
    
    
    
}
