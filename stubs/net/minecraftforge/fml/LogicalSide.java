// Stand-in for net.minecraftforge.fml.LogicalSide: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.fml;

/** The logical side an event or packet belongs to. */
public enum LogicalSide {
    CLIENT, SERVER;

    /**
     * Lacks Forge's isServer().
     */
    public boolean isClient() {
        return this == CLIENT;
    }
}
