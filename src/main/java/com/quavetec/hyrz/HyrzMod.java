/*
 * Mod entry point whose constructor hooks every registry and setup listener onto the mod event bus
 * and registers a common config file. Deferred registers for sounds, effects, entities, items,
 * particles, blocks, item tabs, villagers and containers are attached there, along with the
 * network setup and the default jutsu list. The key-binding listener is added only when running on
 * the client distribution. Later lifecycle events then run two queued tasks: one sets spawn rules
 * for two entity types, and the other binds the ninja NPC menu type to its backpack screen.
 */
package com.quavetec.hyrz;

import com.quavetec.hyrz.block.ModBlock;
import com.quavetec.hyrz.capacity.CapabilityRegistryHandler;
import com.quavetec.hyrz.client.hud.NinjaNpcBackpackScreen;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.entity.entities.container.ModContainers;
import com.quavetec.hyrz.event.KeyClientEvent;
import com.quavetec.hyrz.item.ItemTab;
import com.quavetec.hyrz.item.ModItem;
import com.quavetec.hyrz.jutsu.JutsuManager;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.particle.ModParticle;
import com.quavetec.hyrz.villagers.ModVillagers;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import software.bernie.geckolib.GeckoLib;

// The value here should match an entry in the META-INF/mods.toml file
@Mod(HyrzMod.MODID)
public class HyrzMod {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "llpswhyrz";

    /**
     * All bus wiring happens in this constructor, so every deferred register is attached before
     * the loading events that fill the registries are fired.
     */
    public HyrzMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registers Config.MOD_CONFIG as a COMMON config under its own file name rather than the
        // default name for the mod id.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.MOD_CONFIG, "quavetec-naruto-mod.toml");

        // On a dedicated server this branch is skipped, so the key listener is never added there.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(KeyClientEvent::onKeyRegister);
        }

        ModSounds.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        ModNetwork.register();
        ModEntity.register(modEventBus);
        ModItem.register(modEventBus);

        //初始化jutsu
        JutsuManager.getInstance().registerDefaultJutsu();

        ModParticle.register(modEventBus);

        ModBlock.register(modEventBus);

        ItemTab.register(modEventBus);

        GeckoLib.initialize();

        ModVillagers.register(modEventBus);

        ModContainers.register(modEventBus);

        // These three listeners fire later in loading; commonSetup and clientSetup read
        // RegistryObject values, which are filled by then.
        modEventBus.addListener(CapabilityRegistryHandler::reg);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * enqueueWork defers the lambda to the main thread; both entity types get the same
     * unrestricted placement, the same heightmap and the same Animal spawn predicate.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        event.enqueueWork(() ->
        {
            SpawnPlacements.m_21754_(ModEntity.BAIJUEENTITY.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_);
            SpawnPlacements.m_21754_(ModEntity.NINJANPCENTITY.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_);
        });
    }

    /**
     * Binds NINJA_NPC_CONTAINER to a factory that builds a NinjaNpcBackpackScreen from the menu,
     * inventory and title.
     */
    private void clientSetup(final FMLClientSetupEvent event)
    {
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModContainers.NINJA_NPC_CONTAINER.get(), (container, inv, title) ->
                    new NinjaNpcBackpackScreen(container, inv, title));
        });
    }

    private void setup(final FMLCommonSetupEvent event) {

    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public static void onServerStarting(RegisterCommandsEvent event) {

    }
}
