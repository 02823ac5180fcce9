// Stand-in for net.minecraftforge.network.NetworkRegistry: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Makes the mod's channels and holds the one client-server connection of the stand-in host:
 * the host names the connected ServerPlayer and drains each side's queues on that side's tick.
 */
public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new ConcurrentHashMap<>();
    private static volatile ServerPlayer connectedPlayer;
    private static final Map<ServerPlayer, Consumer<Object>> LISTENERS = new ConcurrentHashMap<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions,
                                                 Predicate<String> serverAcceptedVersions) {
        String version = networkProtocolVersion.get();
        if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
            throw new IllegalStateException("Channel " + name + " does not accept its own protocol version " + version);
        }
        SimpleChannel channel = new SimpleChannel(name);
        if (CHANNELS.putIfAbsent(name, channel) != null) {
            throw new IllegalArgumentException("Network channel " + name + " already registered.");
        }
        return channel;
    }

    /** The host names the ServerPlayer of the connected client (again after a respawn replaces it). */
    public static void setServerPlayer(ServerPlayer player) {
        connectedPlayer = player;
    }

    /** The host connects a further player whose client only listens: each message sent to it goes to the listener. */
    public static void connect(ServerPlayer player, Consumer<Object> listener) {
        LISTENERS.put(player, listener);
    }

    /** The listener of a further player's connection, null for the client's own player or one not connected. */
    public static Consumer<Object> listener(ServerPlayer player) {
        return LISTENERS.get(player);
    }

    static List<ServerPlayer> connectedPlayers() {
        List<ServerPlayer> players = new ArrayList<>(LISTENERS.keySet());
        if (connectedPlayer != null) {
            players.add(0, connectedPlayer);
        }
        return players;
    }

    /** Whether the player is the connected client's player (the same object, or the same UUID after a respawn). */
    public static boolean isConnected(ServerPlayer player) {
        ServerPlayer current = connectedPlayer;
        return current != null && player != null && (current == player || current.m_20148_().equals(player.m_20148_()));
    }

    /** Server tick: decodes and handles every message the client has sent so far, on every channel. */
    public static void tickServer() {
        for (SimpleChannel channel : CHANNELS.values()) {
            channel.drainServerQueue(connectedPlayer);
        }
    }

    /** Client tick: decodes and handles every message the server has sent so far, on every channel. */
    public static void tickClient() {
        for (SimpleChannel channel : CHANNELS.values()) {
            channel.drainClientQueue();
        }
    }

    /** Builds a SimpleChannel from a name, a protocol version and the version checks of each side. */
    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> networkProtocolVersion;
        private Predicate<String> clientAcceptedVersions;
        private Predicate<String> serverAcceptedVersions;

        private ChannelBuilder(ResourceLocation name) {
            this.name = name;
        }

        public static ChannelBuilder named(ResourceLocation name) {
            return new ChannelBuilder(name);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.networkProtocolVersion = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
            this.clientAcceptedVersions = accepted;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
            this.serverAcceptedVersions = accepted;
            return this;
        }

        public SimpleChannel simpleChannel() {
            if (networkProtocolVersion == null || clientAcceptedVersions == null || serverAcceptedVersions == null) {
                throw new IllegalStateException("Channel " + name + " needs a protocol version and both version checks");
            }
            return newSimpleChannel(name, networkProtocolVersion, clientAcceptedVersions, serverAcceptedVersions);
        }
    }
}
