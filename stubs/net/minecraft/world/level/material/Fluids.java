// Stand-in for net.minecraft.world.level.material.Fluids: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.material;

public class Fluids {
    /** EMPTY */
    public static final Fluid f_76191_ = new Fluid("empty");
    /** FLOWING_WATER */
    public static final Fluid f_76192_ = new Fluid("flowing_water");
    /** WATER */
    public static final Fluid f_76193_ = new Fluid("water");
}
