// Stand-in for net.minecraftforge.event.entity.living.LivingEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/** Base of the events about one living entity, posted on the FORGE bus. */
public class LivingEvent extends Event {
    private final LivingEntity entity;

    public LivingEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    /** Posted when a living entity jumps (ForgeHooks.onLivingJump). */
    public static class LivingJumpEvent extends LivingEvent {
        public LivingJumpEvent(LivingEntity entity) {
            super(entity);
        }
    }
}
