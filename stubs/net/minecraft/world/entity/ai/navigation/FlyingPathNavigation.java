// Stand-in for net.minecraft.world.entity.ai.navigation.FlyingPathNavigation: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    private boolean canOpenDoors;
    private boolean canPassDoors;

    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    // setCanOpenDoors
    public void m_26440_(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }

    // setCanPassDoors
    public void m_26443_(boolean canPassDoors) {
        this.canPassDoors = canPassDoors;
    }

    @Override
    protected double reach() {
        return 1.0D;
    }

    @Override
    protected boolean usesVerticalDistance() {
        return true;
    }
}
