/*
 * Builds damage-type registry keys in the llpswhyrz namespace and turns a key into a DamageSource
 * for a level. COMMON is built through create when the class loads, and getDamageSource resolves a
 * key against the level's registry access; the four-argument form forwards a null position to the
 * five-argument one.
 */
package com.quavetec.hyrz.damagetypes;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ModDamageTypes {

    //通用
    public static final ResourceKey<DamageType> COMMON = ModDamageTypes.create("commondamagetypes");


   //创建伤害类型键
   public static ResourceKey<DamageType> create(String name) {
        // The given name becomes the path, so create("commondamagetypes") yields the key
        // llpswhyrz:commondamagetypes in the damage-type registry.
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("llpswhyrz",name));
    }
   //获得源
    public static DamageSource getDamageSource(Level level,
                                               ResourceKey<DamageType> type,
                                               @Nullable Entity initiator,
                                               @Nullable Entity passivePerson) {

        return getDamageSource(level, type, initiator, passivePerson, null);
    }
    //获得源
    public static DamageSource getDamageSource(Level level,
                                               ResourceKey<DamageType> type,
                                               @Nullable Entity initiator,
                                               @Nullable Entity passivePerson,
                                               Vec3 position) {

        // The key is looked up in the level's own registries on every call, not cached, so the
        // resulting source reflects the damage-type data held by that level.
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type),
                initiator, passivePerson, position);
    }


}
