// Stand-in for net.minecraft.world.entity.monster.ZombifiedPiglin: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ZombifiedPiglin extends Monster {
    public ZombifiedPiglin(EntityType<? extends ZombifiedPiglin> type, Level level) {
        super(type, level);
    }
}
