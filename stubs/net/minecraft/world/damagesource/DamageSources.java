// Stand-in for net.minecraft.world.damagesource.DamageSources: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.damagesource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Makes the damage sources of one level; each type comes from DamageTypes by its key. */
public class DamageSources {
    private final Map<ResourceKey<DamageType>, Holder<DamageType>> holders = new ConcurrentHashMap<>();

    public DamageSources() {
    }

    // source(key, direct, causing)
    public DamageSource m_269079_(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(this.holder(key), direct, causing);
    }

    private DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(this.holder(key));
    }

    private Holder<DamageType> holder(ResourceKey<DamageType> key) {
        // An unknown key gets a made-up type here, where lookup in the game's damage_type registry
        // would throw.
        return this.holders.computeIfAbsent(key, k -> new Holder.Reference<>(k, DamageTypes.get(k)));
    }

    // lightningBolt
    public DamageSource m_269548_() {
        // These return a new source on each call. The game makes each one once per DamageSources
        // and hands back that same instance.
        return this.source(DamageTypes.f_268450_);
    }

    // onFire
    public DamageSource m_269549_() {
        return this.source(DamageTypes.f_268468_);
    }

    // cactus
    public DamageSource m_269325_() {
        return this.source(DamageTypes.f_268433_);
    }

    // fall
    public DamageSource m_268989_() {
        return this.source(DamageTypes.f_268671_);
    }

    // generic
    public DamageSource m_269264_() {
        return this.source(DamageTypes.f_268515_);
    }

    // genericKill
    public DamageSource m_287172_() {
        return this.source(DamageTypes.f_286973_);
    }

    // fallingBlock
    public DamageSource m_269564_(Entity block) {
        return this.m_269079_(DamageTypes.f_268641_, block, block);
    }

    // mobAttack
    public DamageSource m_269333_(LivingEntity mob) {
        return this.m_269079_(DamageTypes.f_268464_, mob, mob);
    }

    // playerAttack
    public DamageSource m_269075_(Player player) {
        return this.m_269079_(DamageTypes.f_268566_, player, player);
    }

    // explosion(direct, causing)
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) {
        return this.m_269079_(DamageTypes.f_268565_, direct, causing);
    }
}
