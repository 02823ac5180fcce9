// Stand-in for net.minecraftforge.event.entity.player.PlayerEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

/** Base of the events about one player, posted on the FORGE bus. */
public class PlayerEvent extends LivingEvent {
    private final Player player;

    public PlayerEvent(Player player) {
        super(player);
        this.player = player;
    }

    @Override
    public Player getEntity() {
        return player;
    }

    /** Posted when a player joins the server. */
    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) {
            super(player);
        }
    }

    /** Posted after a player has respawned, with the new player object. */
    public static class PlayerRespawnEvent extends PlayerEvent {
        /**
         * Forge offers isEndConquered() for this flag; the stub keeps it without a getter.
         */
        private final boolean endConquered;

        public PlayerRespawnEvent(Player player, boolean endConquered) {
            super(player);
            this.endConquered = endConquered;
        }
    }

    /** Posted when a new player object replaces the old one (respawn or return from the End); the old one is still readable. */
    public static class Clone extends PlayerEvent {
        private final Player original;
        private final boolean wasDeath;

        public Clone(Player newPlayer, Player oldPlayer, boolean wasDeath) {
            super(newPlayer);
            this.original = oldPlayer;
            this.wasDeath = wasDeath;
        }

        public Player getOriginal() {
            return original;
        }

        /** True for a respawn after death, false for a return from the End. */
        public boolean isWasDeath() {
            return wasDeath;
        }
    }
}
