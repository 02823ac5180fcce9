// Stand-in for net.minecraft.world.entity.monster.Enemy: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.monster;

public interface Enemy {
}
