/*
 * Registers ten mob effects under the "llpswhyrz" namespace through one Forge DeferredRegister.
 * Each effect object is built by its supplier when the registry event runs, not when this class
 * loads. Each public RegistryObject field pairs a registry id with a constructor call that passes
 * category, tint color and the isInstant flag. All ten pass HARMFUL and false. A field's get()
 * only yields an effect after EFFECTS has been attached to the mod event bus and the registry
 * event has run.
 */
package com.quavetec.hyrz.effect;

import com.quavetec.hyrz.effect.buff.BleedEffect;
import com.quavetec.hyrz.effect.buff.DivinityEffect;
import com.quavetec.hyrz.effect.buff.MonthlyReadingEffect;
import com.quavetec.hyrz.effect.buff.ReplayChakraEffect;
import com.quavetec.hyrz.effect.buff.SixWayModeEffect;
import com.quavetec.hyrz.effect.buff.SusanooTalentCoolingEffect;
import com.quavetec.hyrz.effect.buff.SusanooTalentEffect;
import com.quavetec.hyrz.effect.buff.TheArtOfHangingEffect;
import com.quavetec.hyrz.effect.buff.WaitTimeKillEntityEffect;
import com.quavetec.hyrz.effect.buff.XieLunYanHallucinationEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    /**
     * The second argument is the namespace for every id below, so ids come out as
     * llpswhyrz:bleedeffect and so on.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "llpswhyrz");


    /**
     * Supplier lambdas defer construction until registration; the id string is the effect's
     * identity in saved data and commands.
     */
    public static RegistryObject<MobEffect> WAITTIMEKILLENTITYEFFECT = EFFECTS.register("waittimekillentityeffect",
            () ->    new WaitTimeKillEntityEffect(MobEffectCategory.HARMFUL,0x8B0000,false));


    public static RegistryObject<MobEffect> BLEEDEFFECT = EFFECTS.register("bleedeffect",
            () ->    new BleedEffect(MobEffectCategory.HARMFUL,0x8B0000,false));


    /**
     * 0x33 is RGB (0, 0, 0x33), a very dark blue, unlike the 0x8B0000 dark red that eight of the
     * ten effects use.
     */
    public static RegistryObject<MobEffect> REPLAYCHAKRAEFFECT = EFFECTS.register("replaychakraeffect",
            () ->    new ReplayChakraEffect(MobEffectCategory.HARMFUL,0x33,false));

    /**
     * The id string, not the field name, is what the registry stores, so changing
     * "sixwaymodeleffect" changes which effect old data points to.
     */
    public static RegistryObject<MobEffect> SIXWAYMODEEFFECT = EFFECTS.register("sixwaymodeleffect",
            () ->    new SixWayModeEffect(MobEffectCategory.HARMFUL,0xFFD700,false));

    public static RegistryObject<MobEffect> XIELUNYANHALLUCINATIONEFFECT = EFFECTS.register("xielunyanhallucinationeffect",
            () ->    new XieLunYanHallucinationEffect(MobEffectCategory.HARMFUL,0x8B0000,false));


    public static RegistryObject<MobEffect> THEARTOFHANGINGEFFECT = EFFECTS.register("theartofhangingeffect",
            () ->    new TheArtOfHangingEffect(MobEffectCategory.HARMFUL,0x8B0000,false));

    public static RegistryObject<MobEffect> MONTHLYREADINGEFFECT = EFFECTS.register("monthlyreadingeffect",
            () ->    new MonthlyReadingEffect(MobEffectCategory.HARMFUL,0x8B0000,false));

    public static RegistryObject<MobEffect> DIVINITYEFFECT = EFFECTS.register("divinityeffect",
            () ->    new DivinityEffect(MobEffectCategory.HARMFUL,0x8B0000,false));

    /**
     * Ids from here use underscores. SusanooTalentEffect's removal handler applies
     * SUSANOOTALENTCOOLINGEFFECT, so both must stay registered together.
     */
    public static RegistryObject<MobEffect> SUSANOOTALENTEFFECT = EFFECTS.register("susanoo_talent_effect",
            () ->    new SusanooTalentEffect(MobEffectCategory.HARMFUL,0x8B0000,false));

    public static RegistryObject<MobEffect> SUSANOOTALENTCOOLINGEFFECT = EFFECTS.register("susanoo_talent_cooling_effect",
            () ->    new SusanooTalentCoolingEffect(MobEffectCategory.HARMFUL,0x8B0000,false));
}
