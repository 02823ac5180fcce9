// Stand-in for net.minecraft.world.level.block.BushBlock: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block;

/** A small plant (grass, flowers): no collision, the mod's jutsus pass through it. */
public class BushBlock extends Block {
    public BushBlock(Properties properties) {
        super(properties);
    }
}
