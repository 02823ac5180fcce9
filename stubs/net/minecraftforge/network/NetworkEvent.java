// Stand-in for net.minecraftforge.network.NetworkEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

/** Network events; its Context is what a message handler gets. */
public class NetworkEvent extends Event {
    /** The receiving side's view of one message: direction, sender (server side only) and work to run on the game thread. */
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private final List<Runnable> work = new ArrayList<>();
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The player who sent the message, when received on the server; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Queues work for the receiving side's game thread: it runs in the same tick, right after the handler returns. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            CompletableFuture<Void> future = new CompletableFuture<>();
            // Always queued here; Forge runs it at once on the game thread.
            work.add(() -> {
                try {
                    runnable.run();
                    future.complete(null);
                } catch (RuntimeException e) {
                    future.completeExceptionally(e);
                    throw e;
                }
            });
            return future;
        }

        /**
         * Write-only here, unlike Forge's getPacketHandled().
         */
        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        /** Runs and clears the work queued so far. */
        public void runEnqueuedWork() {
            while (!work.isEmpty()) {
                work.remove(0).run();
            }
        }
    }
}
