package com.quavetec.hyrz;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.event.JutsuStateMachineEvent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The host that the tests drive in-process: one loaded game a JVM, as the mod's registries are static. */
public final class TestHost {
    /**
     * Declared before HOST: static fields initialise in textual order and HOST reads WORLD. Each
     * JVM gets a new temporary directory, so no saved player file is found at start.
     */
    public static final Path WORLD = world();
    /**
     * start builds the host only once per JVM; a later call gets that same host, whatever
     * directory it passes.
     */
    public static final Main HOST = Main.start(WORLD);

    private TestHost() {
    }

    private static Path world() {
        try {
            return Files.createTempDirectory("llpswhyrz-world");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the commands in turn and returns every line they printed. */
    public static List<String> run(String... commands) {
        List<String> lines = new ArrayList<>();
        for (String command : commands) {
            lines.addAll(HOST.run(command));
        }
        return lines;
    }

    public static String text(String... commands) {
        return String.join("\n", run(commands));
    }

    public static ServerPlayer player() {
        return HOST.serverPlayer;
    }

    /**
     * A fresh start for a test: no other entities, no running toggle jutsu, a new player record at the spawn point
     * with full health, an empty inventory and no effects, synced to the client as at login.
     */
    public static void reset() {
        run("close", "sneak off");
        JutsuStateMachineEvent.init();
        ServerPlayer player = player();
        // Copied first so that no entity is removed while the level's entities are being walked.
        List<Entity> others = new ArrayList<>();
        player.m_284548_().m_8583_().forEach(others::add);
        others.stream().filter(e -> e != player).forEach(Entity::m_146870_);
        player.m_8127_();
        player.m_21219_();
        player.m_150109_().m_6211_();
        player.m_21153_(player.m_21233_());
        player.m_36324_().m_38705_(20);
        NinjaPower fresh = new NinjaPower();
        NinjaPowerManager.getNinjaPower(player).deserializeNBT(fresh.serializeNBT());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // Zeroed on both sides, because each tick the host copies the client's motion onto the
        // server player.
        player.m_20256_(Vec3.f_82478_);
        HOST.localPlayer.m_20256_(Vec3.f_82478_);
        run("tp 0.5 65 0.5", "look 0 0", "select 0", "tick 2");
    }

    /** Sets the player's chakra on the server; the client learns it through the mod's own packets. */
    public static void chakra(int now) {
        ServerPlayer player = player();
        NinjaPowerManager.useChakra(player, now - NinjaPowerManager.getNowChakra(player));
    }
}
