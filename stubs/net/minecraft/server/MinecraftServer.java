// Stand-in for net.minecraft.server.MinecraftServer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** The integrated server: one flat overworld, the player list, and tasks handed to its thread. */
public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int tickCount;

    public MinecraftServer(RegistryAccess registryAccess) {
        this.overworld = new ServerLevel(this, registryAccess);
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return this.playerList;
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return this.overworld;
    }

    /** execute: runs the task on the server's next tick (any thread may call it) */
    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    /** tickServer: runs the waiting tasks, then ticks the level */
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        for (Runnable task; (task = this.tasks.poll()) != null; ) {
            task.run();
        }
        this.tickCount++;
        this.overworld.m_8793_(hasTimeLeft);
    }
}
