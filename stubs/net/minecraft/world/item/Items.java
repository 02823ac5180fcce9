// Stand-in for net.minecraft.world.item.Items: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Builds each listed vanilla item once, when the class first loads, and registers it in the Forge
 * item registry under the minecraft namespace. The tool, food and armor helpers only choose the
 * properties or the item class before that registration.
 */
public class Items {
    // AIR
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    // DIAMOND
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    // GOLD_INGOT
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    // NETHERITE_INGOT
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties()));
    // WOODEN_SWORD, WOODEN_SHOVEL, WOODEN_PICKAXE, WOODEN_AXE, WOODEN_HOE
    public static final Item f_42420_ = tool("wooden_sword", 59);
    public static final Item f_42421_ = tool("wooden_shovel", 59);
    public static final Item f_42422_ = tool("wooden_pickaxe", 59);
    public static final Item f_42423_ = tool("wooden_axe", 59);
    public static final Item f_42424_ = tool("wooden_hoe", 59);
    // STONE_SWORD, STONE_SHOVEL, STONE_PICKAXE, STONE_AXE, STONE_HOE
    public static final Item f_42425_ = tool("stone_sword", 131);
    public static final Item f_42426_ = tool("stone_shovel", 131);
    public static final Item f_42427_ = tool("stone_pickaxe", 131);
    public static final Item f_42428_ = tool("stone_axe", 131);
    public static final Item f_42429_ = tool("stone_hoe", 131);
    // GOLDEN_SWORD, GOLDEN_SHOVEL, GOLDEN_PICKAXE, GOLDEN_AXE, GOLDEN_HOE
    public static final Item f_42430_ = tool("golden_sword", 32);
    public static final Item f_42431_ = tool("golden_shovel", 32);
    public static final Item f_42432_ = tool("golden_pickaxe", 32);
    public static final Item f_42433_ = tool("golden_axe", 32);
    public static final Item f_42434_ = tool("golden_hoe", 32);
    // DIAMOND_SWORD, DIAMOND_SHOVEL, DIAMOND_PICKAXE, DIAMOND_AXE, DIAMOND_HOE
    public static final Item f_42388_ = tool("diamond_sword", 1561);
    public static final Item f_42389_ = tool("diamond_shovel", 1561);
    public static final Item f_42390_ = tool("diamond_pickaxe", 1561);
    public static final Item f_42391_ = tool("diamond_axe", 1561);
    public static final Item f_42392_ = tool("diamond_hoe", 1561);
    // NETHERITE_SWORD
    public static final Item f_42393_ = tool("netherite_sword", 2031);
    // STICK
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    // WHEAT
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));
    // BREAD
    public static final Item f_42406_ = food("bread", new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_());
    // LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS
    public static final Item f_42407_ = armor("leather_helmet", ArmorMaterials.LEATHER, ArmorItem.Type.HELMET);
    public static final Item f_42408_ = armor("leather_chestplate", ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE);
    public static final Item f_42462_ = armor("leather_leggings", ArmorMaterials.LEATHER, ArmorItem.Type.LEGGINGS);
    public static final Item f_42463_ = armor("leather_boots", ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS);
    // DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS
    public static final Item f_42472_ = armor("diamond_helmet", ArmorMaterials.DIAMOND, ArmorItem.Type.HELMET);
    public static final Item f_42473_ = armor("diamond_chestplate", ArmorMaterials.DIAMOND, ArmorItem.Type.CHESTPLATE);
    public static final Item f_42474_ = armor("diamond_leggings", ArmorMaterials.DIAMOND, ArmorItem.Type.LEGGINGS);
    public static final Item f_42475_ = armor("diamond_boots", ArmorMaterials.DIAMOND, ArmorItem.Type.BOOTS);
    // GOLDEN_HELMET, GOLDEN_CHESTPLATE, GOLDEN_LEGGINGS, GOLDEN_BOOTS
    public static final Item f_42476_ = armor("golden_helmet", ArmorMaterials.GOLD, ArmorItem.Type.HELMET);
    public static final Item f_42477_ = armor("golden_chestplate", ArmorMaterials.GOLD, ArmorItem.Type.CHESTPLATE);
    public static final Item f_42478_ = armor("golden_leggings", ArmorMaterials.GOLD, ArmorItem.Type.LEGGINGS);
    public static final Item f_42479_ = armor("golden_boots", ArmorMaterials.GOLD, ArmorItem.Type.BOOTS);
    // NETHERITE_HELMET, NETHERITE_CHESTPLATE, NETHERITE_LEGGINGS, NETHERITE_BOOTS
    public static final Item f_42480_ = armor("netherite_helmet", ArmorMaterials.NETHERITE, ArmorItem.Type.HELMET);
    /**
     * Unlike Minecraft, none of the netherite items here is made fire resistant.
     */
    public static final Item f_42481_ = armor("netherite_chestplate", ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE);
    public static final Item f_42482_ = armor("netherite_leggings", ArmorMaterials.NETHERITE, ArmorItem.Type.LEGGINGS);
    public static final Item f_42483_ = armor("netherite_boots", ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS);
    // PORKCHOP
    public static final Item f_42485_ = food("porkchop", new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38767_());
    // GOLDEN_APPLE
    public static final Item f_42436_ = food("golden_apple",
            new FoodProperties.Builder().m_38760_(4).m_38758_(1.2F).m_38765_().m_38767_());
    // LEATHER
    public static final Item f_42454_ = register("leather", new Item(new Item.Properties()));
    // EGG
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16)));
    // ENDER_PEARL
    public static final Item f_42584_ = register("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
    // BAKED_POTATO
    public static final Item f_42674_ = food("baked_potato", new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_());
    // GOLDEN_CARROT
    public static final Item f_42677_ = food("golden_carrot", new FoodProperties.Builder().m_38760_(6).m_38758_(1.2F).m_38767_());
    // CROSSBOW
    public static final Item f_42717_ = register("crossbow", new CrossbowItem(new Item.Properties().m_41503_(465)));

    // byName: the registered item of that name (vanilla or the mod's), or null; loading this class registers the vanilla ones
    public static Item byName(ResourceLocation name) {
        return ForgeRegistries.ITEMS.getValue(name);
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }

    /**
     * Unlike Minecraft, where these are sword, shovel, pickaxe, axe and hoe items with a tier,
     * attack damage and mining speed, this stub makes a plain item with only its durability set.
     */
    private static Item tool(String name, int durability) {
        return register(name, new Item(new Item.Properties().m_41503_(durability)));
    }

    private static Item food(String name, FoodProperties food) {
        return register(name, new Item(new Item.Properties().m_41489_(food)));
    }

    private static Item armor(String name, ArmorMaterial material, ArmorItem.Type type) {
        return register(name, new ArmorItem(material, type, new Item.Properties()));
    }
}
