// Stand-in for net.minecraft.client.renderer.ShaderInstance: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer;

/** A shader program known by its name; nothing is compiled. */
public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }

    // getName()
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
