// Stand-in for net.minecraft.world.item.ArmorItem: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    protected final ArmorItem.Type type;
    protected final ArmorMaterial material;
    private final int defense;
    private final float toughness;

    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
        // No attribute modifiers are built from defense and toughness here, while Minecraft's
        // ArmorItem gives the wearer armor, toughness and knockback-resistance modifiers.
        this.defense = material.m_7366_(type);
        this.toughness = material.m_6651_();
    }

    // use: puts the armor on, swapping with what was worn in its slot
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        EquipmentSlot slot = type.m_266308_();
        ItemStack worn = player.m_6844_(slot);
        // Only an identical worn stack is refused here; Minecraft also refuses the swap when the
        // worn piece has Curse of Binding.
        if (ItemStack.m_41728_(held, worn)) {
            return InteractionResultHolder.m_19100_(held);
        }
        ItemStack backInHand = worn.m_41619_() ? held : worn.m_278832_();
        ItemStack equipped = held.m_278832_();
        player.m_8061_(slot, equipped);
        player.m_21008_(hand, backInHand);
        return InteractionResultHolder.m_19092_(backInHand, level.f_46443_);
    }

    // getType
    public ArmorItem.Type m_266204_() {
        return type;
    }

    // getEquipmentSlot
    public EquipmentSlot m_40402_() {
        return type.m_266308_();
    }

    // getMaterial
    public ArmorMaterial m_40401_() {
        return material;
    }

    // getDefense
    public int m_40404_() {
        return defense;
    }

    // getToughness
    public float m_40405_() {
        return toughness;
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings"),
        BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;

        Type(EquipmentSlot slot, String name) {
            this.slot = slot;
            this.name = name;
        }

        // getSlot
        public EquipmentSlot m_266308_() {
            return slot;
        }
    }
}
