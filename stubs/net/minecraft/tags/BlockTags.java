// Stand-in for net.minecraft.tags.BlockTags: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/** The vanilla block tags the mod uses; which blocks carry a tag is kept by the blocks themselves. */
public class BlockTags {
    /** ANVIL */
    public static final TagKey<Block> f_13033_ = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("minecraft", "anvil"));

    private BlockTags() {
    }
}
