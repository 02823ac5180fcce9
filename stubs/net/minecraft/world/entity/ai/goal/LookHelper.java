// Part of the stand-in for net.minecraft.world.entity.ai.goal: turns a mob's head toward a point (the look control's job).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

final class LookHelper {
    private LookHelper() {
    }

    /**
     * Turns the head at once here. The game's look control stores the point and turns on its own
     * tick.
     */
    static void lookAt(Mob mob, double x, double y, double z, float maxYaw, float maxPitch) {
        double dx = x - mob.m_20185_();
        double dy = y - mob.m_20188_();
        double dz = z - mob.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal > 1.0E-5D) {
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
            mob.f_20885_ = rotlerp(mob.f_20885_, yaw, maxYaw);
        }
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
        mob.m_146926_(rotlerp(mob.m_146909_(), pitch, maxPitch));
    }

    static float rotlerp(float from, float to, float max) {
        float delta = (to - from) % 360.0F;
        if (delta >= 180.0F) {
            delta -= 360.0F;
        }
        if (delta < -180.0F) {
            delta += 360.0F;
        }
        delta = Math.max(-max, Math.min(max, delta));
        return from + delta;
    }
}
