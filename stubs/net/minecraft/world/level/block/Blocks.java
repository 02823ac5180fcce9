// Stand-in for net.minecraft.world.level.block.Blocks: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks of the flat world and those the mod names, registered under minecraft: ids. */
public class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_()));
    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60978_(1.5F)));
    /** GRASS_BLOCK */
    public static final Block f_50440_ = register("grass_block",
            new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    /** DIRT */
    public static final Block f_50493_ = register("dirt",
            new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    /** BEDROCK: unbreakable */
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60978_(-1.0F)));
    /** SAND */
    public static final Block f_49992_ = register("sand",
            new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    /** WATER: a source block holding still water */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_60910_().m_60978_(100.0F)) {
        @Override
        public FluidState m_5888_(BlockState state) {
            return Fluids.f_76193_.m_76145_();
        }
    });
    /** GRASS: the short plant */
    public static final Block f_50034_ = register("grass",
            new BushBlock(Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
    /** SNOW: a snow layer */
    public static final Block f_50125_ = register("snow",
            new SnowLayerBlock(Properties.m_284310_().m_60978_(0.1F).m_60918_(SoundType.f_56747_)));
    /** REDSTONE_BLOCK: powers the blocks beside it */
    public static final Block f_50330_ = register("redstone_block", new Block(Properties.m_284310_().m_60978_(5.0F)) {
        @Override
        public boolean m_7899_(BlockState state) {
            return true;
        }
    });
    /** ANVIL */
    public static final Block f_50322_ = anvil("anvil");
    /** CHIPPED_ANVIL */
    public static final Block f_50323_ = anvil("chipped_anvil");
    /** DAMAGED_ANVIL */
    public static final Block f_50324_ = anvil("damaged_anvil");

    private static Block anvil(String name) {
        Block anvil = register(name, new AnvilBlock(Properties.m_284310_().m_60978_(5.0F).m_60918_(SoundType.f_56749_)));
        anvil.tags.add(BlockTags.f_13033_);
        return anvil;
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
