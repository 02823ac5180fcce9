// Stand-in for net.minecraft.core.registries.Registries: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;

/** The keys of the game's registries. */
public class Registries {
    /** BLOCK */
    public static final ResourceKey<Registry<Block>> f_256747_ = create("block");
    /** VILLAGER_PROFESSION */
    public static final ResourceKey<Registry<VillagerProfession>> f_256749_ = create("villager_profession");
    /** POINT_OF_INTEREST_TYPE */
    public static final ResourceKey<Registry<PoiType>> f_256805_ = create("point_of_interest_type");
    /** DAMAGE_TYPE */
    public static final ResourceKey<Registry<DamageType>> f_268580_ = create("damage_type");
    /** CREATIVE_MODE_TAB */
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = create("creative_mode_tab");

    private Registries() {
    }

    private static <T> ResourceKey<Registry<T>> create(String name) {
        return ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
    }
}
