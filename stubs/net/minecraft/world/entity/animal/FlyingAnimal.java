// Stand-in for net.minecraft.world.entity.animal.FlyingAnimal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
    // isFlying
    boolean m_29443_();
}
