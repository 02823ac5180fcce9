// Stand-in for net.minecraft.world.entity.EntitySelector: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import java.util.function.Predicate;
import net.minecraft.world.entity.player.Player;

public class EntitySelector {
    // LIVING_ENTITY_STILL_ALIVE
    public static final Predicate<Entity> f_20403_ = entity -> entity.m_6084_() && entity instanceof LivingEntity;
    // NO_CREATIVE_OR_SPECTATOR
    public static final Predicate<Entity> f_20406_ = entity -> !(entity instanceof Player player) || !player.m_5833_() && !player.m_7500_();
    private EntitySelector() {
    }
}
