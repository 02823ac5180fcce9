// Stand-in for net.minecraftforge.fml.loading.FMLEnvironment: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** The physical side of this run: the stand-in host is always the client. */
public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
