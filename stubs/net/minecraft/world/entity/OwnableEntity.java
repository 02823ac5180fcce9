// Stand-in for net.minecraft.world.entity.OwnableEntity: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public interface OwnableEntity {
    // getOwnerUUID
    @Nullable
    UUID m_21805_();

    // level
    Level m_9236_();

    // getOwner: the player with the owner's uuid, or on the server any entity with it
    @Nullable
    default LivingEntity m_269323_() {
        UUID uuid = this.m_21805_();
        if (uuid == null) {
            return null;
        }
        Level level = this.m_9236_();
        LivingEntity player = level.m_46003_(uuid);
        if (player != null) {
            return player;
        }
        if (level instanceof ServerLevel serverLevel && serverLevel.m_8791_(uuid) instanceof LivingEntity living) {
            return living;
        }
        return null;
    }
}
