// Stand-in for net.minecraft.world.level.block.SoundType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** The sounds of a block material; the level plays the break sound when a block is destroyed. */
public class SoundType {
    /** WOOD */
    public static final SoundType f_56736_ = new SoundType("wood");
    /** GRAVEL */
    public static final SoundType f_56739_ = new SoundType("gravel");
    /** GRASS */
    public static final SoundType f_56740_ = new SoundType("grass");
    /** STONE */
    public static final SoundType f_56742_ = new SoundType("stone");
    /** SAND */
    public static final SoundType f_56746_ = new SoundType("sand");
    /** SNOW */
    public static final SoundType f_56747_ = new SoundType("snow");
    /** ANVIL */
    public static final SoundType f_56749_ = new SoundType("anvil");
    /** CROP */
    public static final SoundType f_56758_ = new SoundType("crop");

    private final SoundEvent breakSound;

    private SoundType(String material) {
        this.breakSound = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + material + ".break"));
    }

    /** getBreakSound */
    public SoundEvent m_56775_() {
        return this.breakSound;
    }
}
