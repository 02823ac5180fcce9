// Stand-in for net.minecraft.core.particles.ParticleTypes: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla particle types the mod uses, registered under their minecraft: ids in ForgeRegistries.PARTICLE_TYPES. */
public class ParticleTypes {
    /** COMPOSTER */
    public static final SimpleParticleType f_123749_ = register("composter", false);
    /** HEART */
    public static final SimpleParticleType f_123750_ = register("heart", false);
    /** INSTANT_EFFECT */
    public static final SimpleParticleType f_123751_ = register("instant_effect", false);
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = register("smoke", false);
    /** SWEEP_ATTACK */
    public static final SimpleParticleType f_123766_ = register("sweep_attack", true);
    /** CAMPFIRE_COSY_SMOKE */
    public static final SimpleParticleType f_123777_ = register("campfire_cosy_smoke", true);
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<BlockParticleOption>(false) {
    });
    /** CLOUD */
    public static final SimpleParticleType f_123796_ = register("cloud", false);
    /** DRAGON_BREATH */
    public static final SimpleParticleType f_123799_ = register("dragon_breath", false);
    /** DRIPPING_WATER */
    public static final SimpleParticleType f_123803_ = register("dripping_water", false);

    private ParticleTypes() {
    }

    private static SimpleParticleType register(String name, boolean overrideLimiter) {
        return register(name, new SimpleParticleType(overrideLimiter));
    }

    private static <T extends ParticleType<?>> T register(String name, T type) {
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }
}
