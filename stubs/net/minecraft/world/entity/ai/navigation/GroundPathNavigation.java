// Stand-in for net.minecraft.world.entity.ai.navigation.GroundPathNavigation: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }
}
