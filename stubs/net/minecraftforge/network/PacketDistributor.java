// Stand-in for net.minecraftforge.network.PacketDistributor: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/** Ways to address a packet: to one player, to every player, or to the server. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER =
            new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, player -> List.of(player.get()));
    public static final PacketDistributor<Void> ALL =
            new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, none -> NetworkRegistry.connectedPlayers());
    public static final PacketDistributor<Void> SERVER =
            new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER, none -> List.of());

    private final NetworkDirection direction;
    private final Function<Supplier<T>, List<ServerPlayer>> receivers;

    private PacketDistributor(NetworkDirection direction, Function<Supplier<T>, List<ServerPlayer>> receivers) {
        this.direction = direction;
        this.receivers = receivers;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(direction, () -> receivers.apply(input));
    }

    /** A resolved address: the direction, and for client-bound packets the players who receive it. */
    public static class PacketTarget {
        private final NetworkDirection direction;
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(NetworkDirection direction, Supplier<List<ServerPlayer>> players) {
            this.direction = direction;
            this.players = players;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public List<ServerPlayer> getPlayers() {
            return players.get();
        }
    }
}
