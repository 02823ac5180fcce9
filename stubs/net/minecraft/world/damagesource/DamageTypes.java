// Stand-in for net.minecraft.world.damagesource.DamageTypes: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.damagesource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The keys of the vanilla damage types, and the DamageType value behind each key. */
public class DamageTypes {
    private static final Map<ResourceKey<DamageType>, DamageType> VALUES = new ConcurrentHashMap<>();

    public static final ResourceKey<DamageType> f_268450_ = register("lightning_bolt", false);
    public static final ResourceKey<DamageType> f_268468_ = register("on_fire", true);
    public static final ResourceKey<DamageType> f_268433_ = register("cactus", false);
    public static final ResourceKey<DamageType> f_268671_ = register("fall", true);
    public static final ResourceKey<DamageType> f_268515_ = register("generic", false);
    public static final ResourceKey<DamageType> f_286973_ = register("generic_kill", true);
    public static final ResourceKey<DamageType> f_268641_ = register("falling_block", false);
    public static final ResourceKey<DamageType> f_268464_ = register("mob_attack", false);
    public static final ResourceKey<DamageType> f_268566_ = register("player_attack", false);
    public static final ResourceKey<DamageType> f_268565_ = register("explosion", false);

    private static ResourceKey<DamageType> register(String name, boolean bypassesArmor) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", name));
        VALUES.put(key, new DamageType(name, bypassesArmor));
        return key;
    }

    /**
     * The DamageType registered under a key. A key outside the vanilla set (a mod's data-pack type) gets a type whose
     * message id is the key's path, made once and kept. The damage_type registry of the level should hold these values.
     */
    public static DamageType get(ResourceKey<DamageType> key) {
        return VALUES.computeIfAbsent(key, k -> new DamageType(k.m_135782_().m_135815_(), false));
    }
}
