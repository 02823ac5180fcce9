/*
 * Defines four headband armor materials as enum constants. Each constant holds a name, a
 * durability multiplier, per-slot protection numbers, an enchantment value, a sound, toughness,
 * knockback resistance and a repair ingredient that is built lazily. The overridden methods read
 * these fields back. m_266425_ combines a base table shared by all constants with each constant's
 * own multiplier, and m_6082_ adds the llpswhyrz namespace to the name. The three coloured
 * headbands share identical numbers, while ERDAIHEADBAND has higher per-slot values.
 */
package com.quavetec.hyrz.item.armor;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {

    /**
     * The map comes from Util.m_137469_, given a fresh EnumMap and this filling lambda, so each
     * constant owns its own map with all four ArmorItem.Type slots. A slot left out would make
     * m_7366_ unbox a null Integer and throw.
     */
    BLUEHEADBAND("blueheadband",35,Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), type -> {
        type.put(ArmorItem.Type.BOOTS,2);
        type.put(ArmorItem.Type.LEGGINGS,5);
        type.put(ArmorItem.Type.CHESTPLATE, 5);
        type.put(ArmorItem.Type.HELMET, 2);
    }),6,SoundEvents.f_11678_,2.1f,0f,()->Ingredient.f_43901_),

    BLACKHEADBAND("blackheadband",35,Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), type -> {
        type.put(ArmorItem.Type.BOOTS,2);
        type.put(ArmorItem.Type.LEGGINGS,5);
        type.put(ArmorItem.Type.CHESTPLATE, 5);
        type.put(ArmorItem.Type.HELMET, 2);
    }),6,SoundEvents.f_11678_,2.1f,0f,()->Ingredient.f_43901_),

    REDHEADBAND("redheadband",35,Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), type -> {
        type.put(ArmorItem.Type.BOOTS,2);
        type.put(ArmorItem.Type.LEGGINGS,5);
        type.put(ArmorItem.Type.CHESTPLATE, 5);
        type.put(ArmorItem.Type.HELMET, 2);
    }),6,SoundEvents.f_11678_,2.1f,0f,()->Ingredient.f_43901_),

    /**
     * The stored name is blueheadbanderdai, so m_6082_ and getSerializedName report that string,
     * not the constant's name. Its per-slot values 4/7/6/3 exceed the 2/5/5/2 of the coloured
     * headbands.
     */
    ERDAIHEADBAND("blueheadbanderdai",35,Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), type -> {
        type.put(ArmorItem.Type.BOOTS,4);
        type.put(ArmorItem.Type.LEGGINGS,7);
        type.put(ArmorItem.Type.CHESTPLATE,6);
        type.put(ArmorItem.Type.HELMET, 3);
    }),6,SoundEvents.f_11678_,2.1f,0f,()->Ingredient.f_43901_),
    ;


    public static final StringRepresentable.EnumCodec<ArmorMaterials> CODEC = StringRepresentable.m_216439_(ArmorMaterials::values);


    /**
     * These base values are shared by every constant and are scaled only in m_266425_, which
     * multiplies the slot's entry by the constant's own durabilityMultiplier.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FUNCTION_FOR_TYPE = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
        map.put(ArmorItem.Type.BOOTS, 13);
        map.put(ArmorItem.Type.LEGGINGS, 15);
        map.put(ArmorItem.Type.CHESTPLATE, 16);
        map.put(ArmorItem.Type.HELMET, 11);
    });

    private final String name;


    private final int durabilityMultiplier;
    /**
     * Returned unchanged by m_7366_. The constructor stores the map it is given directly, without
     * copying it.
     */
    private final EnumMap<ArmorItem.Type, Integer> protectionFunctionForType;
    private final int enchantmentValue;//附魔能力


    private final SoundEvent sound;//装备时发出的声音
    private final float toughness;//防御 韧性
    private final float knockbackResistance;//击退抗性

    /**
     * LazyLoadedValue defers calling the constructor's supplier until m_6230_ first reads it
     * through m_13971_, not when the enum class loads.
     */
    private final LazyLoadedValue<Ingredient> repairIngredient;

    /**
     * Takes a raw EnumMap and a raw Supplier, so their type arguments are not checked here. The
     * argument order must match each constant declaration above.
     */
    private ModArmorMaterials(String name, int durabilityMultiplier, EnumMap protectionFunctions, int enchantmentValue, SoundEvent sound, float toughness, float knockbackResistance, Supplier supplierRepairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionFunctionForType = protectionFunctions;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = new LazyLoadedValue(supplierRepairIngredient);
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return HEALTH_FUNCTION_FOR_TYPE.get(type) * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return this.protectionFunctionForType.get(type);
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.sound;
    }

    @Override
    public Ingredient m_6230_() {
        return this.repairIngredient.m_13971_();
    }

    @Override
    public String m_6082_() {
        // Adds the namespace to the stored name, so BLUEHEADBAND yields llpswhyrz:blueheadband.
        return "llpswhyrz:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }

    /**
     * Returns the bare name with no namespace, unlike m_6082_.
     */
    public String getSerializedName() {
        return this.name;
    }
}
