/*
 * Declares the mod's seven particle types in a deferred register keyed by the mod id. Each
 * RegistryObject resolves only after register has attached the register to an event bus and
 * registration has run. The registry names become the ids clients see, such as
 * llpswhyrz:shockwave_particle.
 */
package com.quavetec.hyrz.particle;

import com.quavetec.hyrz.HyrzMod;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticle {
    /**
     * Created against Forge's particle-type registry. The entries below are added when the class
     * loads, before register is called.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, HyrzMod.MODID);

    //物质粒子
    public static final RegistryObject<SimpleParticleType> ELECTRICITY_PARTICLE = PARTICLE_TYPES.register("electricity_particle", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SHOCKWAVE_PARTICLE = PARTICLE_TYPES.register("shockwave_particle", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SIXWAY_PARTICLE = PARTICLE_TYPES.register("sixway_particle", () -> new SimpleParticleType(true));
    //自然粒子
    public static final RegistryObject<SimpleParticleType> DEFAULT_FIRE_PARTICLE = PARTICLE_TYPES.register("default_fire_particle", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> FIRE_SMOKE_PARTICLE = PARTICLE_TYPES.register("fire_smoke_particle", () -> new SimpleParticleType(true));
    //能量粒子
    public static final RegistryObject<SimpleParticleType> FLY_LIGHTNING_GOD_PARTICLE = PARTICLE_TYPES.register("fly_lighting_god_particle", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> FLY_LIGHTNING_GOD_PARTICLE_1 = PARTICLE_TYPES.register("fly_lighting_god_particle_1", () -> new SimpleParticleType(true));

    /**
     * Must be called with the mod event bus during setup; without it none of the types below get
     * registered.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
