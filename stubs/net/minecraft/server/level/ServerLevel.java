// Stand-in for net.minecraft.server.level.ServerLevel: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The server's level: it spawns entities, runs scheduled block ticks and keeps the weather. */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final List<SentParticles> sentParticles = java.util.Collections.synchronizedList(new ArrayList<>());
    private int clearWeatherTime;
    private int weatherTime;

    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    public ServerLevel(MinecraftServer server, RegistryAccess registryAccess) {
        super(false, registryAccess);
        this.server = server;
    }

    /** getServer */
    @Override
    public MinecraftServer m_7654_() {
        return this.server;
    }

    /** getLogicalHeight */
    public int m_143344_() {
        return HEIGHT;
    }

    /** addFreshEntity */
    @Override
    public boolean m_7967_(Entity entity) {
        return this.addEntity(entity);
    }

    /** getEntity(uuid) */
    @Nullable
    public Entity m_8791_(UUID uuid) {
        return this.liveEntities().stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    /** getAllEntities */
    public Iterable<Entity> m_8583_() {
        return this.liveEntities();
    }

    /** players */
    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : this.liveEntities()) {
            if (e instanceof ServerPlayer p) {
                players.add(p);
            }
        }
        return players;
    }

    /** sendParticles: shown to the players within 32 blocks; returns how many saw them */
    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        int seen = (int) this.m_6907_().stream().filter(p -> p.m_20275_(x, y, z) <= 32.0 * 32.0).count();
        if (seen > 0) {
            this.countParticles(options, Math.max(count, 1));
            this.sentParticles.add(new SentParticles(options, x, y, z, count, dx, dy, dz, speed));
        }
        return seen;
    }

    /** sendParticles to one player: within 32 blocks, or 512 when forced; whether it was sent */
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T options, boolean force, double x, double y,
                                                       double z, int count, double dx, double dy, double dz, double speed) {
        double range = force ? 512.0 : 32.0;
        if (player.m_9236_() != this || player.m_20275_(x, y, z) > range * range) {
            return false;
        }
        this.countParticles(options, Math.max(count, 1));
        this.sentParticles.add(new SentParticles(options, x, y, z, count, dx, dy, dz, speed));
        return true;
    }

    /** A particle packet sent to the client: count 0 is one particle moving by (dx, dy, dz) * speed. */
    public record SentParticles(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz,
                                double speed) {
    }

    /** The particle packets sent since the last call, for the connection to hand to the client. */
    public List<SentParticles> takeSentParticles() {
        synchronized (this.sentParticles) {
            List<SentParticles> sent = new ArrayList<>(this.sentParticles);
            this.sentParticles.clear();
            return sent;
        }
    }

    /** setWeatherParameters: clear for clearTime ticks, or rain (and thunder) for weatherTime ticks */
    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearTime;
        this.weatherTime = weatherTime;
        this.raining = raining;
        this.thundering = thundering;
    }

    /** scheduleTick */
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        this.scheduledTicks.add(new ScheduledTick(pos, block, this.gameTime + delay));
    }

    /** tick: weather, rain on placed blocks, entities, then the block ticks that fell due */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        if (this.clearWeatherTime > 0) {
            this.clearWeatherTime--;
        } else if (this.weatherTime > 0 && --this.weatherTime == 0) {
            this.raining = false;
            this.thundering = false;
        }
        if (this.raining) {
            this.rainOnPlacedBlocks();
        }
        this.tickLevel();
        for (ScheduledTick tick : new ArrayList<>(this.scheduledTicks)) {
            if (tick.due() <= this.gameTime) {
                this.scheduledTicks.remove(tick);
                BlockState state = this.m_8055_(tick.pos());
                if (state.m_60713_(tick.block())) {
                    tick.block().m_213897_(state, this, tick.pos(), this.f_46441_);
                }
            }
        }
    }
}
