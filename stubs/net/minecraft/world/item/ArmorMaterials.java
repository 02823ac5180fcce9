// Stand-in for net.minecraft.world.item.ArmorMaterials: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Only four of Minecraft's armor materials exist here; chain, iron and turtle have no constant.
 */
public enum ArmorMaterials implements StringRepresentable, ArmorMaterial {
    LEATHER("leather", 5, new int[] {1, 2, 3, 1}, 15, "leather", 0.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42454_)),
    GOLD("gold", 7, new int[] {1, 3, 5, 2}, 25, "gold", 0.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42417_)),
    DIAMOND("diamond", 33, new int[] {3, 6, 8, 3}, 10, "diamond", 2.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42415_)),
    NETHERITE("netherite", 37, new int[] {3, 6, 8, 3}, 15, "netherite", 3.0F, 0.1F, () -> Ingredient.m_43929_(Items.f_42418_));

    // durability a unit of multiplier, by type
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FOR_TYPE = new EnumMap<>(ArmorItem.Type.class);

    static {
        HEALTH_FOR_TYPE.put(ArmorItem.Type.HELMET, 11);
        HEALTH_FOR_TYPE.put(ArmorItem.Type.CHESTPLATE, 16);
        HEALTH_FOR_TYPE.put(ArmorItem.Type.LEGGINGS, 15);
        HEALTH_FOR_TYPE.put(ArmorItem.Type.BOOTS, 13);
    }

    private final String name;
    private final int durabilityMultiplier;
    // defense for HELMET, CHESTPLATE, LEGGINGS, BOOTS
    private final int[] defense;
    private final int enchantmentValue;
    private final String soundName;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;
    private SoundEvent sound;
    private Ingredient repair;

    ArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantmentValue, String soundName,
            float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.soundName = soundName;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return HEALTH_FOR_TYPE.get(type) * durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return defense[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        if (sound == null) {
            sound = SoundEvent.m_262824_(new ResourceLocation("minecraft", "item.armor.equip_" + soundName));
        }
        return sound;
    }

    @Override
    public Ingredient m_6230_() {
        if (repair == null) {
            repair = repairIngredient.get();
        }
        return repair;
    }

    @Override
    public String m_6082_() {
        return name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }

    // getSerializedName
    public String m_7912_() {
        return name;
    }
}
