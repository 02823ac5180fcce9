// Stand-in for net.minecraftforge.registries.ForgeRegistries: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** The game's registries, created in vanilla's registry order (which is also the order their RegisterEvents fire). */
public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.create("sound_event", null);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = ForgeRegistry.create("mob_effect", null);
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.create("block", Registries.f_256747_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.create("entity_type", null);
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.create("item", null);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = ForgeRegistry.create("particle_type", null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = ForgeRegistry.create("menu", null);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = ForgeRegistry.create("attribute", null);
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS =
            ForgeRegistry.create("villager_profession", Registries.f_256749_);
    public static final IForgeRegistry<PoiType> POI_TYPES = ForgeRegistry.create("point_of_interest_type", Registries.f_256805_);
    /** Vanilla's creative tab registry (no ForgeRegistries field in Forge; reached through Registries' key). */
    static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS =
            ForgeRegistry.create("creative_mode_tab", Registries.f_279569_);

    /** Runs the static initialiser, so that every registry exists. */
    static void init() {
    }
}
