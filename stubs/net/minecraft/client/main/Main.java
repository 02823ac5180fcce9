// Stand-in for net.minecraft.client.main.Main: the game client's start. It loads the mod as Forge does, opens a
// single-player world (an integrated server with a flat level and one player, mirrored into the client level) and runs
// the commands read from standard input, one a line, until `quit` or end of input. Tests drive the same host in-process.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Loads the mod, opens a single-player world and then runs text commands, where the game's
 * launcher parses command-line options and opens a window; this one takes no options and opens no
 * window. start builds the host once per JVM and run executes one command, handing back the lines
 * it printed. Client and integrated server share the calling thread: tick steps both halves in a
 * fixed order. mirror and playerToServer copy state between them directly, where the game sends
 * packets.
 */
public class Main {
    private static final UUID PLAYER_UUID = UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8));
    private static Main instance;

    private final Tee tee;
    private final Path workDir;
    private final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    private final RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
    private Minecraft minecraft;
    private ParticleEngine particleEngine;
    private RegistryAccess registryAccess;
    private MinecraftServer server;
    private ServerLevel serverLevel;
    public ServerPlayer serverPlayer;
    public LocalPlayer localPlayer;
    private ClientLevel clientLevel;
    private final Map<Integer, Entity> mirrored = new HashMap<>();
    private int openedMenuId = -1;
    private final Map<ModConfig, Long> configTimes = new HashMap<>();

    private Main(Path workDir) {
        this.workDir = workDir;
        this.tee = new Tee(System.out);
        System.setOut(new PrintStream(tee, true, StandardCharsets.UTF_8));
    }

    /**
     * The arguments are ignored, unlike the game's main, which parses them. The player is saved
     * only when input ends or a line reads quit, and the JVM then exits at once.
     */
    public static void main(String[] args) throws IOException {
        Main host = start(Paths.get("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            if (!line.isBlank()) {
                host.run(line.trim());
            }
        }
        host.stop();
        System.exit(0);
    }

    /** Loads the mod and opens the world once a JVM: the mod's registries and singletons are static. */
    public static synchronized Main start(Path workDir) {
        if (instance == null) {
            Main host = new Main(workDir);
            try {
                host.load();
                host.openWorld();
            } catch (Exception | Error e) {
                System.err.println("[host] start failed: " + e);
                e.printStackTrace();
                System.exit(1);
            }
            instance = host;
        }
        return instance;
    }

    /** Runs one command line and returns the lines printed while it ran. */
    public synchronized List<String> run(String line) {
        System.out.println("> " + line);
        int mark = tee.mark();
        try {
            command(line.trim().split("\\s+"));
        } catch (RuntimeException e) {
            System.out.println("[host] error: " + e);
            e.printStackTrace(System.out);
        }
        System.out.flush();
        return tee.linesSince(mark);
    }

    // ---------------------------------------------------------------- loading

    private void load() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Class.forName("net.minecraft.world.item.Items", true, loader); // bootstrap: the vanilla items are registered first
        minecraft = new Minecraft();
        List<String> modClasses = new ArrayList<>();
        for (URL url : java.util.Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Paths.get(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) {
                        String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                        modClasses.add(name.substring(0, name.length() - 6));
                    }
                }
            }
        }
        Class<?> modClass = null;
        for (String name : modClasses) {
            Class<?> type = Class.forName(name, false, loader);
            if (type.isAnnotationPresent(Mod.class)) {
                modClass = type;
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                subscriber.bus().bus().get().register(type);
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("no @Mod class found");
        }
        modClass.getDeclaredConstructor().newInstance();
        RegisterEvent.postAll(modBus);
        for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            ForgeRegistries.ENTITY_TYPES.getValue(id).setRegistryId(id.toString());
        }
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            configTimes.put(config, configTime(config));
            config.load(workDir.resolve("config"));
            modBus.post(new ModConfigEvent.Loading(config));
        }
        modBus.post(capabilities);
        Map<EntityType<? extends LivingEntity>, net.minecraft.world.entity.ai.attributes.AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(LivingEntity::registerAttributes);
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runEnqueuedWork();
        FMLClientSetupEvent client = new FMLClientSetupEvent();
        modBus.post(client);
        client.runEnqueuedWork();
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        keys.getKeyMappings().forEach(minecraft.f_91066_::addKeyMapping);
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        layers.getLayerDefinitions().forEach(ModelLayers::register);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        minecraft.m_91290_().registerAll(renderers.getEntityRenderers());
        modBus.post(new EntityRenderersEvent.AddLayers(minecraft.m_91290_().getSkinMap()));
        registryAccess = createRegistryAccess();
        clientLevel = new ClientLevel(registryAccess);
        particleEngine = new ParticleEngine(clientLevel);
        minecraft.f_91061_ = particleEngine;
        modBus.post(new RegisterParticleProvidersEvent(particleEngine));
        for (var profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            Int2ObjectOpenHashMap<List<net.minecraft.world.entity.npc.VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) {
                trades.put(level, new ArrayList<>());
            }
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectOpenHashMap<net.minecraft.world.entity.npc.VillagerTrades.ItemListing[]> kept = new Int2ObjectOpenHashMap<>();
            trades.forEach((level, listings) -> kept.put((int) level, listings.toArray(new net.minecraft.world.entity.npc.VillagerTrades.ItemListing[0])));
            net.minecraft.world.entity.npc.VillagerTrades.f_35627_.put(profession, kept);
        }
        System.out.println("[host] loaded " + modClass.getName() + ": " + ForgeRegistries.ITEMS.getKeys().size() + " items, "
                + ForgeRegistries.ENTITY_TYPES.getKeys().size() + " entity types, " + KeyMapping.all().size() + " key mappings");
    }

    private static RegistryAccess createRegistryAccess() {
        MappedRegistry<Block> blocks = new MappedRegistry<>(Registries.f_256747_);
        for (ResourceLocation id : ForgeRegistries.BLOCKS.getKeys()) {
            blocks.register(ResourceKey.m_135785_(Registries.f_256747_, id), ForgeRegistries.BLOCKS.getValue(id));
        }
        return new RegistryAccess.ImmutableRegistryAccess(List.of(blocks));
    }

    // ---------------------------------------------------------------- the world

    private void openWorld() throws IOException {
        server = new MinecraftServer(registryAccess);
        serverLevel = server.m_129783_();
        GameProfile profile = new GameProfile(PLAYER_UUID, "Dev");
        localPlayer = new LocalPlayer(minecraft, clientLevel, profile);
        localPlayer.m_6034_(0.5, 65, 0.5);
        attachCapabilities(localPlayer);
        clientLevel.addEntity(localPlayer);
        minecraft.f_91074_ = localPlayer;
        minecraft.f_91073_ = clientLevel;
        joinServer(new ServerPlayer(server, serverLevel, profile));
        if (Files.exists(playerFile())) {
            try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(playerFile())))) {
                serverPlayer.m_20258_(NbtIo.m_128928_(in));
            }
            localPlayer.m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
        tick();
    }

    private void joinServer(ServerPlayer player) {
        serverPlayer = player;
        player.m_6021_(localPlayer.m_20185_(), localPlayer.m_20186_(), localPlayer.m_20189_());
        attachCapabilities(player);
        serverLevel.m_7967_(player);
        server.m_6846_().m_11314_().add(player);
        localPlayer.m_20234_(player.m_19879_());
        NetworkRegistry.setServerPlayer(player);
    }

    private static void attachCapabilities(Entity entity) {
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, entity);
        MinecraftForge.EVENT_BUS.post(event);
        event.getCapabilities().forEach(entity::addCapabilityProvider);
    }

    /** One game tick, in the game's order, paced at 20 a second of real time. */
    public void tick() {
        long start = System.currentTimeMillis();
        watchConfigs();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        NetworkRegistry.tickClient();
        NetworkHooks.drainOpenScreens(request -> {
            var menu = request.createMenu(localPlayer.m_150109_());
            localPlayer.f_36096_ = menu;
            openedMenuId = menu.f_38840_;
            MenuScreens.open(menu, minecraft, request.title());
        });
        clientLevel.m_104726_(() -> true);
        particleEngine.m_107388_();
        playerToServer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        NetworkRegistry.tickServer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, serverPlayer));
        server.m_5705_(() -> true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, serverPlayer));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (!serverPlayer.m_6084_()) {
            respawn();
        }
        mirror();
        frame();
        long left = 50 - (System.currentTimeMillis() - start);
        if (left > 0) {
            try {
                Thread.sleep(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The player's own movement belongs to the client: the connection sends it to the server. */
    private void playerToServer() {
        if (localPlayer.m_20202_() == null) {
            serverPlayer.m_6034_(localPlayer.m_20185_(), localPlayer.m_20186_(), localPlayer.m_20189_());
            serverPlayer.m_20256_(localPlayer.m_20184_());
        }
        serverPlayer.m_146922_(localPlayer.m_146908_());
        serverPlayer.m_146926_(localPlayer.m_146909_());
        serverPlayer.f_20885_ = localPlayer.f_20885_;
        serverPlayer.m_20260_(localPlayer.m_6047_());
        serverPlayer.m_6858_(localPlayer.m_20142_());
        serverPlayer.m_150109_().f_35977_ = localPlayer.m_150109_().f_35977_;
    }

    /** Everything else flows from the server to the client: entities, their data, riding, the player's state, blocks. */
    private void mirror() {
        // Every entity's full synched data (packAll) and every inventory slot are copied on every
        // tick, where the game's server sends only the values marked dirty, as packets.
        List<Entity> live = new ArrayList<>();
        serverLevel.m_8583_().forEach(live::add);
        for (Entity entity : live) {
            if (entity == serverPlayer) {
                continue;
            }
            Entity copy = mirrored.get(entity.m_19879_());
            if (copy == null || copy.m_6095_() != entity.m_6095_()) {
                copy = entity.m_6095_().m_20615_(clientLevel);
                if (copy == null) {
                    continue;
                }
                copy.m_20234_(entity.m_19879_());
                copy.m_20084_(entity.m_20148_());
                copy.m_141965_((ClientboundAddEntityPacket) entity.m_5654_());
                clientLevel.addEntity(copy);
                mirrored.put(entity.m_19879_(), copy);
            }
            // the old position is the copy's own, set as its client tick starts: a frame sees the last tick's movement
            copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            copyState(entity, copy);
        }
        mirrored.values().removeIf(copy -> {
            Entity source = serverLevel.m_6815_(copy.m_19879_());
            if (source == null || source.m_213877_()) {
                copy.m_146870_();
                return true;
            }
            return false;
        });
        for (Entity entity : live) {
            Entity copy = entity == serverPlayer ? localPlayer : mirrored.get(entity.m_19879_());
            Entity vehicle = entity.m_20202_() == null ? null : mirrored.get(entity.m_20202_().m_19879_());
            if (copy != null && copy.m_20202_() != vehicle) {
                copy.m_8127_();
                if (vehicle != null) {
                    copy.m_7998_(vehicle, true);
                }
            }
        }
        copyState(serverPlayer, localPlayer);
        menuToClient();
        if (serverPlayer.teleported) {
            serverPlayer.teleported = false;
            localPlayer.m_6021_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
            localPlayer.m_20256_(Vec3.f_82478_);
        }
        for (int slot = 0; slot < serverPlayer.m_150109_().m_6643_(); slot++) {
            localPlayer.m_150109_().m_6836_(slot, serverPlayer.m_150109_().m_8020_(slot).m_41777_());
        }
        var food = new net.minecraft.nbt.CompoundTag();
        serverPlayer.m_36324_().m_38719_(food);
        localPlayer.m_36324_().m_38715_(food);
        var from = serverPlayer.m_150110_();
        var to = localPlayer.m_150110_();
        to.f_35934_ = from.f_35934_;
        to.f_35935_ = from.f_35935_;
        to.f_35936_ = from.f_35936_;
        to.f_35937_ = from.f_35937_;
        serverLevel.placedBlocks().forEach((pos, state) -> {
            if (clientLevel.m_8055_(pos) != state) {
                clientLevel.m_7731_(pos, state, 0);
            }
        });
        for (BlockPos pos : new ArrayList<>(clientLevel.placedBlocks().keySet())) {
            if (!serverLevel.placedBlocks().containsKey(pos)) {
                clientLevel.m_7731_(pos, serverLevel.m_8055_(pos), 0);
            }
        }
        // the particle packets: the client makes each particle (the server already logged them), spread as the game does
        java.util.Random random = new java.util.Random();
        for (ServerLevel.SentParticles sent : serverLevel.takeSentParticles()) {
            for (int i = 0; i < Math.max(sent.count(), 1); i++) {
                boolean one = sent.count() == 0;
                particleEngine.createParticle(sent.options(), sent.x() + (one ? 0 : random.nextGaussian() * sent.dx()),
                        sent.y() + (one ? 0 : random.nextGaussian() * sent.dy()), sent.z() + (one ? 0 : random.nextGaussian() * sent.dz()),
                        (one ? sent.dx() : random.nextGaussian()) * sent.speed(), (one ? sent.dy() : random.nextGaussian()) * sent.speed(),
                        (one ? sent.dz() : random.nextGaussian()) * sent.speed());
            }
        }
    }

    /** The open menu: the server sends its slots and carried stack (and a merchant's offers) to the client's copy; a
     *  menu the client has closed is closed on the server too (the close packet). */
    private void menuToClient() {
        AbstractContainerMenu served = serverPlayer.f_36096_;
        AbstractContainerMenu shown = localPlayer.f_36096_;
        if (served == serverPlayer.f_36095_) {
            return;
        }
        if (shown.f_38840_ == served.f_38840_ && shown.f_38839_.size() == served.f_38839_.size()) {
            for (int i = 0; i < served.f_38839_.size(); i++) {
                if (!ItemStack.m_41728_(shown.m_38853_(i).m_7993_(), served.m_38853_(i).m_7993_())) {
                    shown.m_38853_(i).m_5852_(served.m_38853_(i).m_7993_().m_41777_());
                }
            }
            shown.m_142503_(served.m_142621_().m_41777_());
            if (served instanceof MerchantMenu merchant && shown instanceof MerchantMenu copy) {
                copy.m_40046_(merchant.m_40075_().stream().map(MerchantOffer::copy).toList());
            }
        } else if (shown == localPlayer.f_36095_ && served.f_38840_ == openedMenuId) {
            served.m_6877_(serverPlayer);
            serverPlayer.f_36096_ = serverPlayer.f_36095_;
        }
    }

    /**
     * All attributes and effects are compared on each call, where the game sends attribute and
     * effect packets only when they change. An effect whose duration or amplifier differs is
     * removed and added again on the copy.
     */
    private static void copyState(Entity from, Entity to) {
        if (!(to instanceof LocalPlayer)) {
            to.m_146922_(from.m_146908_());
            to.m_146926_(from.m_146909_());
            to.m_20256_(from.m_20184_());
        }
        to.m_20088_().m_135356_(from.m_20088_().packAll());
        if (from instanceof LivingEntity source && to instanceof LivingEntity copy) {
            if (!(to instanceof LocalPlayer)) {
                copy.f_20885_ = source.f_20885_;
                copy.f_20883_ = source.f_20883_;
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    if (!ItemStack.m_41728_(copy.m_6844_(slot), source.m_6844_(slot))) {
                        copy.m_8061_(slot, source.m_6844_(slot).m_41777_());
                    }
                }
            }
            for (AttributeInstance served : source.m_21204_().instances()) {
                AttributeInstance shown = copy.m_21051_(served.m_22099_());
                if (shown != null && shown.m_22115_() != served.m_22115_()) {
                    shown.m_22100_(served.m_22115_());
                }
            }
            copy.f_20911_ = source.f_20911_;
            copy.f_20916_ = source.f_20916_;
            copy.f_20917_ = source.f_20917_;
            for (MobEffectInstance effect : new ArrayList<>(copy.m_21220_())) {
                if (!source.m_21023_(effect.m_19544_())) {
                    copy.m_21195_(effect.m_19544_());
                }
            }
            for (MobEffectInstance effect : source.m_21220_()) {
                MobEffectInstance had = copy.m_21124_(effect.m_19544_());
                if (had == null || had.m_19557_() != effect.m_19557_() || had.m_19564_() != effect.m_19564_()) {
                    copy.m_21195_(effect.m_19544_());
                    copy.m_7292_(new MobEffectInstance(effect));
                }
            }
        }
    }

    /** A second player joins beside the first; its connection prints each message the server sends it. */
    private void join(String name) {
        ServerPlayer other = new ServerPlayer(server, serverLevel, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
        other.m_6034_(serverPlayer.m_20185_() + 2, serverPlayer.m_20186_(), serverPlayer.m_20189_());
        attachCapabilities(other);
        serverLevel.m_7967_(other);
        server.m_6846_().m_11314_().add(other);
        NetworkRegistry.connect(other, message -> System.out.println("[to " + name + "] " + message.getClass().getSimpleName()));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(other));
        tick();
    }

    /** Death: the player respawns as a new ServerPlayer, with the game's clone and respawn events. */
    private void respawn() {
        ServerPlayer old = serverPlayer;
        old.m_142687_(Entity.RemovalReason.KILLED);
        server.m_6846_().m_11314_().remove(old);
        ServerPlayer fresh = new ServerPlayer(server, serverLevel, old.m_36316_());
        fresh.m_20234_(old.m_19879_()); // the game's respawn keeps the player's entity id
        localPlayer.m_6034_(0.5, 65, 0.5);
        localPlayer.m_20256_(Vec3.f_82478_);
        localPlayer.f_19789_ = 0;
        joinServer(fresh);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, false));
        System.out.println("[host] respawned");
    }

    /** The game saves the player on quit (its data, ForgeData and ForgeCaps) and loads it at the next start. */
    public void stop() throws IOException {
        Files.createDirectories(playerFile().getParent());
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(playerFile())))) {
            NbtIo.m_128941_(serverPlayer.m_20240_(new CompoundTag()), out);
        }
        System.out.println("[host] saved " + workDir.relativize(playerFile()));
        System.out.println("[host] stopped");
    }

    private Path playerFile() {
        return workDir.resolve("saves/world/playerdata/" + serverPlayer.m_20148_() + ".dat");
    }

    private long configTime(ModConfig config) {
        return workDir.resolve("config").resolve(config.getFileName()).toFile().lastModified();
    }

    /** Forge watches the config files: one changed (or removed) is read again and ModConfigEvent.Reloading posted. */
    private void watchConfigs() {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            long time = configTime(config);
            if (configTimes.put(config, time) != time) {
                config.load(workDir.resolve("config"));
                modBus.post(new ModConfigEvent.Reloading(config));
            }
        }
    }

    // ---------------------------------------------------------------- commands

    private void command(String[] a) {
        switch (a[0]) {
            case "tick" -> ticks(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "key" -> {
                key(a[1], GLFW.GLFW_PRESS);
                tick();
                key(a[1], GLFW.GLFW_RELEASE);
            }
            case "press" -> key(a[1], GLFW.GLFW_PRESS);
            case "release" -> key(a[1], GLFW.GLFW_RELEASE);
            case "hold" -> {
                key(a[1], GLFW.GLFW_PRESS);
                for (int i = 0; i < Integer.parseInt(a[2]); i++) {
                    tick();
                    key(a[1], GLFW.GLFW_REPEAT);
                }
                key(a[1], GLFW.GLFW_RELEASE);
            }
            case "mouse" -> mouse(a[1].equals("left") ? GLFW.GLFW_MOUSE_BUTTON_LEFT : GLFW.GLFW_MOUSE_BUTTON_RIGHT,
                    a[2].equals("press") ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE);
            case "give" -> give(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1, false);
            case "offhand" -> give(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1, true);
            case "select" -> serverPlayer.m_150109_().f_35977_ = localPlayer.m_150109_().f_35977_ = Integer.parseInt(a[1]);
            case "use" -> use(a.length > 1 ? Integer.parseInt(a[1]) : -1);
            case "useon" -> useOn(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])));
            case "attack" -> attack(entity(a[1]));
            case "interact" -> interact(entity(a[1]));
            case "spawn" -> spawn(a[1], Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
            case "setblock" -> setBlock(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])), a[4]);
            case "tp" -> {
                localPlayer.m_6021_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                serverPlayer.m_6021_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            }
            case "look" -> {
                localPlayer.m_146922_(Float.parseFloat(a[1]));
                localPlayer.m_146926_(Float.parseFloat(a[2]));
                localPlayer.f_20885_ = Float.parseFloat(a[1]);
                playerToServer();
            }
            case "sneak" -> KeyMapping.m_90837_(minecraft.f_91066_.f_92090_.getKey(), a[1].equals("on"));
            case "jump" -> key("space", -1);
            case "hurt" -> serverPlayer.m_6469_(serverLevel.m_269111_().m_269264_(), Float.parseFloat(a[1]));
            case "kill" -> {
                serverPlayer.m_6074_();
                tick();
            }
            case "status" -> status();
            case "entities" -> entities(a.length > 1 ? Double.parseDouble(a[1]) : 32);
            case "render" -> render();
            case "join" -> join(a[1]);
            case "screen" -> screen(a);
            case "close" -> minecraft.m_91152_(null);
            case "tab" -> tab();
            case "tooltip" -> localPlayer.m_21205_().m_41651_(localPlayer, TooltipFlag.f_256752_)
                    .forEach(line -> System.out.println("[tooltip] " + line.getString()));
            default -> System.out.println("[host] unknown command: " + a[0]);
        }
    }

    public void ticks(int count) {
        for (int i = 0; i < count; i++) {
            tick();
        }
    }

    /** Sets the down state of the key mappings bound to a GLFW key and posts InputEvent.Key; -1 presses, ticks, releases. */
    private void key(String name, int action) {
        // KeyMapping and the open screen are driven directly, not through the game's keyboard
        // handler. An action of -1 exists only in this host and means press, one tick, release.
        // The screen gets presses and repeats, but not releases.
        int code = keyCode(name);
        InputConstants.Key key = InputConstants.keyboard(code);
        if (action < 0) {
            key(name, GLFW.GLFW_PRESS);
            tick();
            key(name, GLFW.GLFW_RELEASE);
            return;
        }
        if (action != GLFW.GLFW_RELEASE) {
            KeyMapping.m_90837_(key, true);
            if (action == GLFW.GLFW_PRESS) {
                KeyMapping.m_90835_(key);
            }
        } else {
            KeyMapping.m_90837_(key, false);
        }
        if (minecraft.f_91080_ != null && action != GLFW.GLFW_RELEASE) {
            minecraft.f_91080_.m_7933_(code, 0, 0);
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(code, 0, action, 0));
    }

    private static int keyCode(String name) {
        if (name.length() == 1) {
            return Character.toUpperCase(name.charAt(0));
        }
        return switch (name) {
            case "space" -> GLFW.GLFW_KEY_SPACE;
            case "left_shift" -> GLFW.GLFW_KEY_LEFT_SHIFT;
            case "left_control" -> GLFW.GLFW_KEY_LEFT_CONTROL;
            case "kp_add" -> GLFW.GLFW_KEY_KP_ADD;
            case "kp_subtract" -> GLFW.GLFW_KEY_KP_SUBTRACT;
            case "escape" -> GLFW.GLFW_KEY_ESCAPE;
            default -> throw new IllegalArgumentException("unknown key " + name);
        };
    }

    private void mouse(int button, int action) {
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, action, 0))) {
            return;
        }
        KeyMapping.m_90837_(InputConstants.mouse(button), action == GLFW.GLFW_PRESS);
        if (action == GLFW.GLFW_PRESS) {
            KeyMapping.m_90835_(InputConstants.mouse(button));
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Post(button, action, 0));
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(id.contains(":") ? new ResourceLocation(id) : new ResourceLocation("minecraft", id));
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + id);
        }
        return item;
    }

    private void give(Item item, int count, boolean offhand) {
        ItemStack stack = new ItemStack(item, count);
        if (offhand) {
            serverPlayer.m_21008_(InteractionHand.OFF_HAND, stack);
        } else if (serverPlayer.m_21205_().m_41619_()) {
            serverPlayer.m_21008_(InteractionHand.MAIN_HAND, stack);
        } else {
            serverPlayer.m_150109_().m_36054_(stack);
        }
        mirror();
    }

    /** Right-click with the main-hand item on the client, then on the server; an item used over time is held, then released. */
    private void use(int holdTicks) {
        for (Player player : List.of(localPlayer, serverPlayer)) {
            ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
            if (stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_())) {
                continue;
            }
            InteractionResultHolder<ItemStack> result = stack.m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            if (result.m_19095_() != stack) {
                player.m_21008_(InteractionHand.MAIN_HAND, result.m_19095_());
            }
        }
        if (serverPlayer.m_6117_()) {
            int ticks = holdTicks >= 0 ? holdTicks : serverPlayer.m_21212_();
            for (int i = 0; i < ticks && serverPlayer.m_6117_(); i++) {
                tick();
            }
            for (Player player : List.of(localPlayer, serverPlayer)) {
                if (player.m_6117_()) {
                    player.m_21253_();
                }
            }
        }
        mirror();
    }

    /**
     * The hit always lands on the block's top face at its centre. The item is tried only when the
     * block's own use did not consume the action.
     */
    private void useOn(BlockPos pos) {
        for (Player player : List.of(localPlayer, serverPlayer)) {
            Level level = player.m_9236_();
            BlockHitResult hit = new BlockHitResult(Vec3.m_82514_(pos, 0.5), Direction.UP, pos, false);
            if (level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, hit).m_19077_()) {
                continue;
            }
            ItemStack stack = player.m_21205_();
            if (!stack.m_41619_()) {
                stack.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
            }
        }
        mirror();
    }

    private Entity entity(String id) {
        Entity entity = serverLevel.m_6815_(Integer.parseInt(id));
        if (entity == null) {
            throw new IllegalArgumentException("no entity " + id);
        }
        return entity;
    }

    /**
     * The server player attacks the target directly, with no reach check, where the game checks
     * the distance when it handles the attack packet.
     */
    private void attack(Entity target) {
        localPlayer.m_6674_(InteractionHand.MAIN_HAND);
        serverPlayer.m_5706_(target);
        serverPlayer.m_6674_(InteractionHand.MAIN_HAND);
        mirror();
    }

    private void interact(Entity target) {
        Entity copy = mirrored.get(target.m_19879_());
        if (copy != null) {
            copy.m_6096_(localPlayer, InteractionHand.MAIN_HAND);
        }
        System.out.println("[host] interact " + target.m_19879_() + ": " + target.m_6096_(serverPlayer, InteractionHand.MAIN_HAND));
        if (target instanceof Villager villager) {
            List<MerchantOffer> offers = villager.m_6616_();
            for (int i = 0; i < offers.size(); i++) {
                System.out.println("[offer] " + i + " " + stack(offers.get(i).m_45352_()) + " -> " + stack(offers.get(i).m_45368_()));
            }
        }
        mirror();
    }

    /**
     * The spawn rules are checked as for a command, although the game's summon command places the
     * entity without checking them.
     */
    private void spawn(String id, double x, double y, double z) {
        EntityType<?> type = EntityType.m_20632_(id).orElseThrow(() -> new IllegalArgumentException("unknown entity type " + id));
        if (!SpawnPlacements.m_217074_(type, serverLevel, MobSpawnType.COMMAND, BlockPos.m_274561_(x, y, z), serverLevel.f_46441_)) {
            System.out.println("[host] the spawn rules of " + type.getRegistryId() + " refuse " + x + " " + y + " " + z);
            return;
        }
        Entity entity = type.m_20615_(serverLevel);
        entity.m_6034_(x, y, z);
        serverLevel.m_7967_(entity);
        System.out.println("[host] spawned " + type.getRegistryId() + " id=" + entity.m_19879_());
        mirror();
    }

    private void setBlock(BlockPos pos, String id) {
        Block block = ForgeRegistries.BLOCKS.getValue(id.contains(":") ? new ResourceLocation(id) : new ResourceLocation("minecraft", id));
        if (block == null) {
            throw new IllegalArgumentException("unknown block " + id);
        }
        serverLevel.m_46597_(pos, block.m_49966_());
        mirror();
    }

    // ---------------------------------------------------------------- output

    private void status() {
        ServerPlayer p = serverPlayer;
        System.out.printf("[status] health %.1f/%.1f food %d pos %.2f %.2f %.2f armor %d%n", p.m_21223_(), p.m_21233_(),
                p.m_36324_().m_38702_(), p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_21230_());
        for (MobEffectInstance effect : p.m_21220_()) {
            System.out.println("[status] effect " + effect);
        }
        System.out.println("[status] mainhand " + stack(p.m_21205_()) + " offhand " + stack(p.m_21206_()));
        StringBuilder inventory = new StringBuilder("[status] inventory");
        for (int slot = 0; slot < p.m_150109_().m_6643_(); slot++) {
            if (!p.m_150109_().m_8020_(slot).m_41619_()) {
                inventory.append(' ').append(slot).append('=').append(stack(p.m_150109_().m_8020_(slot)));
            }
        }
        System.out.println(inventory);
        capabilities.getRegistered().forEach(capability -> p.getCapability(capability)
                .ifPresent(value -> System.out.println("[status] " + value.getClass().getSimpleName() + " " + describe(value))));
        try {
            Object info = Class.forName("com.quavetec.hyrz.client.hud.NinjaLocalInfo").getMethod("Instance").invoke(null);
            System.out.println("[status] NinjaLocalInfo " + describe(info));
        } catch (ReflectiveOperationException e) {
            System.out.println("[status] NinjaLocalInfo unavailable: " + e);
        }
    }

    /** The fields of a mod object, read reflectively so the host names no mod class. */
    private static String describe(Object object) {
        StringBuilder text = new StringBuilder();
        for (Class<?> type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (var field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    text.append(' ').append(field.getName()).append('=')
                            .append(value instanceof Object[] array ? Arrays.toString(array) : value);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    text.append(' ').append(field.getName()).append("=?");
                }
            }
        }
        return text.toString().trim();
    }

    private static String stack(ItemStack stack) {
        if (stack.m_41619_()) {
            return "empty";
        }
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + "x" + stack.m_41613_() + (stack.m_41782_() ? stack.m_41783_() : "");
    }

    private void entities(double radius) {
        List<Entity> list = new ArrayList<>();
        serverLevel.m_8583_().forEach(list::add);
        list.sort(Comparator.comparingInt(Entity::m_19879_));
        for (Entity e : list) {
            if (e.m_20270_(serverPlayer) > radius) {
                continue;
            }
            StringBuilder line = new StringBuilder(String.format("[entity] %d %s %.2f %.2f %.2f", e.m_19879_(),
                    e.m_6095_().getRegistryId(), e.m_20185_(), e.m_20186_(), e.m_20189_()));
            if (e instanceof LivingEntity living) {
                line.append(String.format(" health %.1f/%.1f", living.m_21223_(), living.m_21233_()));
            }
            UUID owner = e instanceof OwnableEntity ownable ? ownable.m_21805_()
                    : e instanceof Projectile projectile && projectile.m_19749_() != null ? projectile.m_19749_().m_20148_() : null;
            if (owner != null) {
                line.append(" owner ").append(owner.equals(serverPlayer.m_20148_()) ? "player" : owner);
            }
            if (e.m_20202_() != null) {
                line.append(" vehicle ").append(e.m_20202_().m_19879_());
            }
            if (!e.m_20197_().isEmpty()) {
                line.append(" passengers ").append(e.m_20197_().stream().map(Entity::m_19879_).toList());
            }
            System.out.println(line);
        }
    }

    /** The game draws frames between ticks, and the mod's animation controllers act in them: one a tick, printing nothing. */
    private static final PrintStream SILENT = new PrintStream(OutputStream.nullOutputStream());

    private void frame() {
        PrintStream out = System.out;
        System.setOut(SILENT);
        try {
            render();
        } finally {
            System.setOut(out);
        }
    }

    /**
     * Nothing is drawn: each step logs what it would draw. The open screen gets mouse position
     * 0,0, entities are placed relative to the local player, and every partial tick is 0.
     */
    private void render() {
        GuiGraphics graphics = new GuiGraphics();
        minecraft.f_91065_.m_280421_(graphics, 0.0F);
        Screen screen = minecraft.f_91080_;
        if (screen != null) {
            screen.m_88315_(graphics, 0, 0, 0.0F);
            List<? extends AbstractWidget> widgets = screen.m_6702_();
            for (int i = 0; i < widgets.size(); i++) {
                System.out.println("[widget] " + i + " " + widgets.get(i).m_6035_().getString());
            }
        }
        EntityRenderDispatcher dispatcher = minecraft.m_91290_();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (Entity entity : clientLevel.m_104735_()) {
            PoseStack poseStack = new PoseStack();
            dispatcher.m_114384_(entity, entity.m_20185_() - localPlayer.m_20185_(), entity.m_20186_() - localPlayer.m_20186_(),
                    entity.m_20189_() - localPlayer.m_20189_(), entity.m_146908_(), 0.0F, poseStack, buffers, LightTexture.f_109883_);
            if (minecraft.m_91314_(entity)) {
                System.out.println("[render] glowing " + entity.m_19879_() + " " + entity.m_6095_().getRegistryId());
            }
        }
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = localPlayer.m_21120_(hand);
            var renderer = stack.m_41619_() ? null : (IClientItemExtensions) stack.m_41720_().getRenderPropertiesInternal();
            if (renderer != null && renderer.getCustomRenderer() != null) {
                renderer.getCustomRenderer().m_108829_(stack, net.minecraft.world.item.ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                        new PoseStack(), buffers, LightTexture.f_109883_, net.minecraft.client.renderer.texture.OverlayTexture.f_118083_);
            }
        }
        particleEngine.getParticles().forEach(particle -> System.out.println("[render] particle " + particle));
        buffers.m_109911_();
    }

    /**
     * A slot click goes straight to the server menu's click handling, without the client-side
     * prediction and packet the game uses. The client copy catches up in menuToClient on the tick
     * that follows. For a container screen, the widget's index is also sent as the menu button id.
     */
    private void screen(String[] a) {
        Screen screen = minecraft.f_91080_;
        if (screen == null) {
            System.out.println("[host] no screen open");
        } else if (a[1].equals("click") && screen instanceof AbstractContainerScreen<?> && screen.m_6702_().isEmpty()) {
            // a left click on menu slot N, which the client sends to the server's menu
            serverPlayer.f_36096_.m_150399_(Integer.parseInt(a[2]), 0, ClickType.PICKUP, serverPlayer);
        } else if (a[1].equals("click")) {
            AbstractWidget widget = screen.m_6702_().get(Integer.parseInt(a[2]));
            if (screen instanceof AbstractContainerScreen<?>) {
                // a container screen's button press goes to the server's menu too
                serverPlayer.f_36096_.m_6366_(serverPlayer, Integer.parseInt(a[2]));
            }
            if (widget instanceof Button button) {
                button.m_5691_();
            } else {
                widget.m_6375_(widget.m_252754_() + 1, widget.m_252907_() + 1, 0);
            }
        } else if (a[1].equals("key")) {
            screen.m_7933_(keyCode(a[2]), 0, 0);
        }
        tick();
    }

    private void tab() {
        ForgeRegistry<?> tabs = ForgeRegistry.getRegistries().stream()
                .filter(r -> r.getRegistryName().m_135815_().equals("creative_mode_tab")).findFirst().orElseThrow();
        for (ResourceLocation id : tabs.getKeys()) {
            CreativeModeTab tab = (CreativeModeTab) tabs.getValue(id);
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("[tab] " + id + " " + tab.m_40786_().getString() + " icon " + tab.m_40787_());
            for (ItemStack stack : tab.m_260957_()) {
                System.out.println("[tab] " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            }
        }
    }

    /** Standard output, kept as it is printed, so that a command can hand back its own lines. */
    private static final class Tee extends OutputStream {
        private final PrintStream out;
        private final ByteArrayOutputStream kept = new ByteArrayOutputStream();

        Tee(PrintStream out) {
            this.out = out;
        }

        @Override
        public synchronized void write(int b) {
            out.write(b);
            kept.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            out.write(b, off, len);
            kept.write(b, off, len);
        }

        @Override
        public synchronized void flush() {
            out.flush();
        }

        synchronized int mark() {
            return kept.size();
        }

        synchronized List<String> linesSince(int mark) {
            byte[] bytes = kept.toByteArray();
            return Arrays.asList(new String(bytes, mark, bytes.length - mark, StandardCharsets.UTF_8).split("\\R"));
        }
    }
}
