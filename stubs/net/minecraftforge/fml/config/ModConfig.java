// Stand-in for net.minecraftforge.fml.config.ModConfig: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;

/** A registered config: its type, spec and file name. */
public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    /** Loads the spec from configDir/fileName (defaults when that file is absent). */
    public void load(Path configDir) {
        spec.load(configDir.resolve(fileName));
    }
}
