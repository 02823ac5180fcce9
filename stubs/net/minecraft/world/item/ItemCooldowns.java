// Stand-in for net.minecraft.world.item.ItemCooldowns: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    // isOnCooldown
    public boolean m_41519_(Item item) {
        return m_41521_(item, 0.0F) > 0.0F;
    }

    // getCooldownPercent: the share of the cooldown still left
    public float m_41521_(Item item, float partialTick) {
        int[] window = cooldowns.get(item);
        if (window == null) {
            return 0.0F;
        }
        float total = window[1] - window[0];
        float left = window[1] - (tickCount + partialTick);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    // tick: advances time and forgets the cooldowns that ran out
    public void m_41518_() {
        tickCount++;
        cooldowns.values().removeIf(window -> window[1] <= tickCount);
    }

    // addCooldown
    public void m_41524_(Item item, int ticks) {
        // The game also stores zero or fewer ticks, until the next tick.
        if (ticks > 0) {
            cooldowns.put(item, new int[] {tickCount, tickCount + ticks});
        }
    }
}
