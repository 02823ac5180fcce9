// Stand-in for net.minecraft.world.level.block.SnowLayerBlock: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block;

/** A thin layer of snow on the ground. */
public class SnowLayerBlock extends Block {
    public SnowLayerBlock(Properties properties) {
        super(properties);
    }
}
