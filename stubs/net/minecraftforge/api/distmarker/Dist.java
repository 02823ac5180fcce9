// Stand-in for net.minecraftforge.api.distmarker.Dist: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.api.distmarker;

/** The physical side a program runs as. */
public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
