// Stand-in for net.minecraftforge.network.simple.SimpleChannel: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A channel of indexed message types. Sending encodes the message into a FriendlyByteBuf and queues the bytes for the
 * other side (thread-safe); each side's drain decodes them and calls the handler (NetworkRegistry.tickServer/tickClient).
 */
public class SimpleChannel {
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleChannel.class);

    private final ResourceLocation name;
    private final Map<Class<?>, MessageType<?>> byClass = new ConcurrentHashMap<>();
    private final Map<Integer, MessageType<?>> byIndex = new ConcurrentHashMap<>();
    private final Queue<Queued> toServer = new ConcurrentLinkedQueue<>();
    private final Queue<Queued> toClient = new ConcurrentLinkedQueue<>();

    private record MessageType<M>(int index, Class<M> type, NetworkDirection direction,
                                  BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                  BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    private record Queued(MessageType<?> type, ByteBuf bytes) {
    }

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, index, direction);
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index) {
        return new MessageBuilder<>(this, type, index, null);
    }

    private <M> void addMessage(MessageType<M> type) {
        if (byIndex.putIfAbsent(type.index(), type) != null) {
            throw new IllegalArgumentException("Message index " + type.index() + " already used on channel " + name);
        }
        if (byClass.putIfAbsent(type.type(), type) != null) {
            byIndex.remove(type.index());
            throw new IllegalArgumentException("Message class " + type.type().getName() + " already registered on channel " + name);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> Queued encode(M message) {
        MessageType<M> type = (MessageType<M>) byClass.get(message.getClass());
        if (type == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        }
        ByteBuf bytes = Unpooled.buffer();
        type.encoder().accept(message, new FriendlyByteBuf(bytes));
        return new Queued(type, bytes);
    }

    /** Client side: sends the message to the server. */
    public <M> void sendToServer(M message) {
        toServer.add(encode(message));
    }

    /** Sends the message to the target: the server, or the targeted players that are connected (the host's one client). */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) {
            sendToServer(message);
            return;
        }
        Queued queued = encode(message);
        for (ServerPlayer player : target.getPlayers()) {
            Consumer<Object> listener = NetworkRegistry.listener(player);
            if (NetworkRegistry.isConnected(player)) {
                toClient.add(new Queued(queued.type(), queued.bytes().copy()));
            } else if (listener != null) {
                // A further player's listener gets the message object itself, neither encoded nor
                // decoded, unlike Forge, which sends every receiver the encoded bytes.
                listener.accept(message);
            } else {
                LOGGER.debug("Dropping {} on {}: its player is not connected", message.getClass().getSimpleName(), name);
            }
        }
    }

    /** Handles every message queued for the server so far; sender is the connected client's player. */
    public void drainServerQueue(ServerPlayer sender) {
        drain(toServer, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    /** Handles every message queued for the client so far. */
    public void drainClientQueue() {
        drain(toClient, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    private void drain(Queue<Queued> queue, NetworkDirection direction, ServerPlayer sender) {
        // Only messages already queued when the drain starts are handled; any a handler sends
        // meanwhile wait for the next tick, whereas Forge handles each packet as it arrives.
        int count = queue.size();
        for (int i = 0; i < count; i++) {
            Queued queued = queue.poll();
            if (queued == null) {
                return;
            }
            handle(queued.type(), queued.bytes(), direction, sender);
        }
    }

    private <M> void handle(MessageType<M> type, ByteBuf bytes, NetworkDirection direction, ServerPlayer sender) {
        if (type.direction() != null && type.direction() != direction) {
            LOGGER.error("Received {} on channel {} travelling {}, but it is registered for {}; dropped",
                    type.type().getSimpleName(), name, direction, type.direction());
            return;
        }
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        try {
            M message = type.decoder().apply(new FriendlyByteBuf(bytes));
            type.consumer().accept(message, () -> context);
            context.runEnqueuedWork();
        } catch (RuntimeException e) {
            LOGGER.error("Error handling {} on channel {}", type.type().getSimpleName(), name, e);
        }
    }

    /** Describes one message type: how to write, read and handle it; add() registers it on the channel. */
    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int index, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.index = index;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The handler runs while the queue is drained; its enqueued work runs right after it. */
        public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            if (encoder == null || decoder == null || consumer == null) {
                throw new IllegalStateException("Message " + type.getName() + " needs an encoder, a decoder and a consumer");
            }
            channel.addMessage(new MessageType<>(index, type, direction, encoder, decoder, consumer));
        }
    }
}
