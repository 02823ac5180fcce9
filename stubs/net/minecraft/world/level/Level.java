// Stand-in for net.minecraft.world.level.Level: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A flat world: bedrock at the bottom, stone, three layers of dirt and grass at y 64, air above; blocks set later
 * are kept in a map over that. It also holds the entities, the game time and the weather.
 */
public abstract class Level implements LevelAccessor {
    protected static final int MIN_Y = -64;
    protected static final int HEIGHT = 384;
    protected static final int GRASS_Y = 64;
    /** Loading Level loads Blocks, which registers the vanilla blocks by their ids. */
    private static final BlockState AIR = Blocks.f_50016_.m_49966_();

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    protected final List<Entity> entities = new CopyOnWriteArrayList<>();
    protected final Map<BlockPos, BlockState> setBlocks = new ConcurrentHashMap<>();
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources;
    private final Map<String, Integer> particlesThisTick = new LinkedHashMap<>();
    protected long gameTime;
    protected boolean raining;
    protected boolean thundering;

    protected Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.f_46443_ = isClientSide;
        this.registryAccess = registryAccess;
        this.damageSources = new DamageSources();
    }

    /** isClientSide */
    public boolean m_5776_() {
        return this.f_46443_;
    }

    /** getRandom */
    public RandomSource m_213780_() {
        return this.f_46441_;
    }

    /** registryAccess */
    public RegistryAccess m_9598_() {
        return this.registryAccess;
    }

    /** holderLookup: a registry of this level's registries, to look entries up by key */
    public <T> HolderGetter<T> m_246945_(ResourceKey<? extends Registry<? extends T>> key) {
        return this.registryAccess.<T>m_175515_(key).m_255303_();
    }

    /** damageSources */
    public DamageSources m_269111_() {
        return this.damageSources;
    }

    /** getServer: only a server level has one */
    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    /** getMinBuildHeight */
    public int m_141937_() {
        return MIN_Y;
    }

    /** isDay: the first half of each 24000-tick day (the world starts at dawn) */
    public boolean m_46461_() {
        return this.gameTime % 24000L < 12000L;
    }

    /** isThundering */
    public boolean m_46470_() {
        return this.thundering;
    }

    // ---- blocks ----

    private static BlockPos key(BlockPos pos) {
        return new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    private boolean outOfHeight(BlockPos pos) {
        return pos.m_123342_() < MIN_Y || pos.m_123342_() >= MIN_Y + HEIGHT;
    }

    /** getBlockState: a block set here, else the flat world's layer at that height */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState set = this.setBlocks.get(key(pos));
        if (set != null) {
            return set;
        }
        int y = pos.m_123342_();
        Block block = y > GRASS_Y || y < MIN_Y ? Blocks.f_50016_ : y == GRASS_Y ? Blocks.f_50440_
                : y >= GRASS_Y - 3 ? Blocks.f_50493_ : y > MIN_Y ? Blocks.f_50069_ : Blocks.f_50752_;
        return block.m_49966_();
    }

    /** The highest y in the column whose state matches, or one below the world. */
    private int topY(int x, int z, Predicate<BlockState> matches) {
        int y = GRASS_Y;
        for (BlockPos pos : this.setBlocks.keySet()) {
            if (pos.m_123341_() == x && pos.m_123343_() == z) {
                y = Math.max(y, pos.m_123342_());
            }
        }
        for (; y >= MIN_Y; y--) {
            if (matches.test(this.m_8055_(new BlockPos(x, y, z)))) {
                return y;
            }
        }
        return MIN_Y - 1;
    }

    /**
     * setBlock: stores the state; on the server the new block's onPlace runs, and with flag 1 the six neighbours
     * hear neighborChanged. False when nothing changed.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (this.outOfHeight(pos)) {
            return false;
        }
        BlockState old = this.m_8055_(pos);
        if (old == state) {
            return false;
        }
        BlockPos at = key(pos);
        this.setBlocks.put(at, state);
        if (!this.f_46443_) {
            state.m_60734_().m_6807_(state, this, at, old, (flags & 64) != 0);
            if ((flags & 1) != 0) {
                for (Direction direction : Direction.values()) {
                    BlockPos side = at.m_121945_(direction);
                    BlockState neighbour = this.m_8055_(side);
                    neighbour.m_60734_().m_6861_(neighbour, this, side, state.m_60734_(), at, false);
                }
            }
        }
        return true;
    }

    /** The blocks set in this level, over the flat world's layers (the host mirrors them to the client). */
    public Map<BlockPos, BlockState> placedBlocks() {
        return java.util.Collections.unmodifiableMap(this.setBlocks);
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return this.m_7731_(pos, state, 3);
    }

    /** removeBlock: leaves air */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return this.m_7731_(pos, AIR, 3 | (isMoving ? 64 : 0));
    }

    /** destroyBlock: plays the break sound, drops the block's item if asked, and leaves air */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState state = this.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        double x = pos.m_123341_() + 0.5, y = pos.m_123342_() + 0.5, z = pos.m_123343_() + 0.5;
        if (!this.f_46443_) {
            this.m_6263_(null, x, y, z, state.m_60827_().m_56775_(), SoundSource.BLOCKS, 1.0F, 1.0F);
            Item item = state.m_60734_().m_5456_();
            if (dropBlock && item != Items.f_41852_) {
                this.m_7967_(new ItemEntity(this, x, y, z, new ItemStack(item)));
            }
        }
        return this.m_7731_(pos, AIR, 3);
    }

    /** scheduleTick: the block's tick runs after delay game ticks, if it is still there (server only) */
    public void m_186460_(BlockPos pos, Block block, int delay) {
    }

    /** hasNeighborSignal: a block beside pos powers it */
    public boolean m_276867_(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockState side = this.m_8055_(pos.m_121945_(direction));
            if (side.m_60734_().m_7899_(side)) {
                return true;
            }
        }
        return false;
    }

    /** clip: walks the ray cell by cell and stops at the first block the context stops at */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from;
        Vec3 d = context.to.m_82546_(from);
        double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] dir = {d.f_82479_, d.f_82480_, d.f_82481_};
        int[] cell = new int[3];
        int[] step = new int[3];
        double[] next = new double[3];
        double[] delta = new double[3];
        for (int a = 0; a < 3; a++) {
            cell[a] = (int) Math.floor(start[a]);
            step[a] = dir[a] > 0 ? 1 : -1;
            delta[a] = dir[a] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dir[a]);
            next[a] = dir[a] == 0 ? Double.POSITIVE_INFINITY
                    : ((dir[a] > 0 ? cell[a] + 1 : cell[a]) - start[a]) / dir[a];
        }
        int axis = Math.abs(dir[0]) >= Math.abs(dir[1]) && Math.abs(dir[0]) >= Math.abs(dir[2]) ? 0
                : Math.abs(dir[1]) >= Math.abs(dir[2]) ? 1 : 2;
        double t = 0.0;
        while (t <= 1.0) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            if (context.stopsAt(this.m_8055_(pos))) {
                return new BlockHitResult(from.m_82549_(d.m_82490_(t)), entryFace(axis, step[axis]), pos, false);
            }
            axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            t = next[axis];
            cell[axis] += step[axis];
            next[axis] += delta[axis];
        }
        Vec3 to = context.to;
        return BlockHitResult.m_82426_(to, entryFace(axis, step[axis]).m_122424_(),
                BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    /** The face a ray moving along axis (0 x, 1 y, 2 z) in the step's sense enters a block by. */
    private static Direction entryFace(int axis, int step) {
        return switch (axis) {
            case 0 -> step > 0 ? Direction.WEST : Direction.EAST;
            case 1 -> step > 0 ? Direction.DOWN : Direction.UP;
            default -> step > 0 ? Direction.NORTH : Direction.SOUTH;
        };
    }

    /**
     * explode: prints "[explosion] x y z power", hurts the living entities around, and clears blocks when the
     * interaction destroys them (BLOCK, TNT, and MOB as mob griefing is on).
     */
    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius,
                               ExplosionInteraction interaction) {
        System.out.println(String.format(Locale.ROOT, "[explosion] %.1f %.1f %.1f %.1f", x, y, z, radius));
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction != ExplosionInteraction.NONE);
        explosion.m_46061_();
        explosion.m_46075_(true);
        return explosion;
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT;
    }

    // ---- sounds and particles ----

    /**
     * Whether the sound reaches a player: the server sends it to every player but except, the client plays it only
     * when its own player made it (except is that player).
     */
    private boolean heard(@Nullable Player except) {
        return this.f_46443_ ? except != null : this.m_6907_().stream().anyMatch(p -> p != except);
    }

    private static void printSound(SoundEvent sound, double x, double y, double z) {
        System.out.println(String.format(Locale.ROOT, "[sound] %s %.1f %.1f %.1f", sound.m_11660_(), x, y, z));
    }

    /** playSound at a point */
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        if (this.heard(except)) {
            printSound(sound, x, y, z);
        }
    }

    /** playSound at an entity */
    public void m_6269_(@Nullable Player except, Entity entity, SoundEvent sound, SoundSource source, float volume,
                        float pitch) {
        this.m_6263_(except, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }

    /** playLocalSound: heard on the client only */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch,
                        boolean distanceDelay) {
        if (this.f_46443_) {
            printSound(sound, x, y, z);
        }
    }

    /** Counts particles of one type; each tick prints "[particle] id xN" once per type. */
    protected void countParticles(ParticleOptions options, int count) {
        synchronized (this.particlesThisTick) {
            this.particlesThisTick.merge(String.valueOf(options.m_6012_()), count, Integer::sum);
        }
    }

    /** addParticle: shown on the client only */
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        if (this.f_46443_) {
            this.countParticles(options, 1);
        }
    }

    // ---- entities ----

    /** addFreshEntity: only a server level spawns entities */
    public boolean m_7967_(Entity entity) {
        return false;
    }

    /** Adds the entity unless it is removed or its UUID is taken. */
    protected boolean addEntity(Entity entity) {
        if (entity.m_213877_() || this.liveEntities().stream().anyMatch(e -> e.m_20148_().equals(entity.m_20148_()))) {
            return false;
        }
        return this.entities.add(entity);
    }

    /** Every entity in the level, removed ones aside. */
    protected List<Entity> liveEntities() {
        return this.entities.stream().filter(e -> !e.m_213877_()).toList();
    }

    /** getEntity(id) */
    @Nullable
    public Entity m_6815_(int id) {
        return this.liveEntities().stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    /** players */
    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity e : this.liveEntities()) {
            if (e instanceof Player p) {
                players.add(p);
            }
        }
        return players;
    }

    /** getPlayerByUUID */
    @Nullable
    public Player m_46003_(UUID uuid) {
        return this.m_6907_().stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    /** getEntities(except, box, predicate): the entities whose box meets box */
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : this.liveEntities()) {
            if (e != except && e.m_20191_().m_82381_(box) && predicate.test(e)) {
                found.add(e);
            }
        }
        return found;
    }

    /** getEntities(except, box) */
    public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        return this.m_6249_(except, box, e -> true);
    }

    /** getEntitiesOfClass(class, box, predicate) */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : this.m_6249_(null, box, type::isInstance)) {
            if (predicate.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    /** getEntitiesOfClass(class, box) */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return this.m_6443_(type, box, e -> true);
    }

    // ---- ticking ----

    /**
     * One game tick of this level: every entity not riding ticks (its passengers ride-tick after it), entities
     * overlapping a placed block get its entityInside, removed entities are dropped, and the tick's particles
     * are printed.
     */
    protected void tickLevel() {
        this.gameTime++;
        for (Entity e : this.entities) {
            if (!e.m_213877_() && e.m_20202_() == null) {
                this.tickEntity(e, false);
            }
        }
        for (Entity e : this.entities) {
            if (e.m_213877_()) {
                continue;
            }
            AABB box = e.m_20191_().m_82406_(1.0E-7);
            for (Map.Entry<BlockPos, BlockState> set : this.setBlocks.entrySet()) {
                if (!set.getValue().m_60795_() && box.m_82381_(new AABB(set.getKey()))) {
                    set.getValue().m_60734_().m_7892_(set.getValue(), this, set.getKey(), e);
                }
            }
        }
        this.entities.removeIf(Entity::m_213877_);
        if (this.f_46443_) {
            for (Map.Entry<BlockPos, BlockState> set : this.setBlocks.entrySet()) {
                set.getValue().m_60734_().m_214162_(set.getValue(), this, set.getKey(), this.f_46441_);
            }
        }
        synchronized (this.particlesThisTick) {
            this.particlesThisTick.forEach((id, n) -> System.out.println("[particle] " + id + " x" + n));
            this.particlesThisTick.clear();
        }
    }

    private void tickEntity(Entity entity, boolean riding) {
        entity.f_19854_ = entity.m_20185_();
        entity.f_19855_ = entity.m_20186_();
        entity.f_19856_ = entity.m_20189_();
        entity.f_19859_ = entity.m_146908_();
        entity.f_19860_ = entity.m_146909_();
        entity.f_19797_++;
        if (riding) {
            entity.m_6083_();
        } else {
            entity.m_8119_();
        }
        for (Entity passenger : entity.m_20197_()) {
            if (!passenger.m_213877_() && passenger.m_20202_() == entity) {
                this.tickEntity(passenger, true);
            }
        }
    }

    /** Runs handlePrecipitation on each placed block that is the top of its column (while it rains). */
    protected void rainOnPlacedBlocks() {
        for (Map.Entry<BlockPos, BlockState> set : this.setBlocks.entrySet()) {
            BlockPos pos = set.getKey();
            if (!set.getValue().m_60795_()
                    && this.topY(pos.m_123341_(), pos.m_123343_(), s -> !s.m_60795_()) == pos.m_123342_()) {
                set.getValue().m_60734_().m_141997_(set.getValue(), this, pos,
                        Biome.Precipitation.RAIN);
            }
        }
    }
}
