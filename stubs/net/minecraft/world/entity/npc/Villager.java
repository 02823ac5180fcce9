// Stand-in for net.minecraft.world.entity.npc.Villager: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    @Override
    @SuppressWarnings("unchecked")
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return new Villager((EntityType<? extends Villager>) this.m_6095_(), level);
    }
}
