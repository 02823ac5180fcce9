// Stand-in for net.minecraftforge.common.ForgeHooks: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

/** Hooks the game calls to post Forge events. */
public class ForgeHooks {
    /** Called when a living entity jumps: posts LivingJumpEvent on the FORGE bus. */
    public static void onLivingJump(LivingEntity entity) {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
    }
}
