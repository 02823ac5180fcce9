// Stand-in for net.minecraft.world.level.biome.Biome: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.biome;

public class Biome {
    public enum Precipitation {
        NONE, RAIN, SNOW;
    }
}
