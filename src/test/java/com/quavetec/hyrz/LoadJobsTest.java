/*
 * Checks what the mod's startup, creative tab, player login, config file and a quit-and-restart
 * cycle leave behind. Most tests reset the shared TestHost and read registries or its text output.
 * The helpers line and find take a status line or a regex's first group out of that output, and
 * they fail with the whole text when nothing matches. The persistence test instead runs
 * HostTest.start twice against one temporary directory, so the second run sees only what the first
 * one saved on quit.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.capacity.CapabilityRegistryHandler;
import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.entity.entities.container.ModContainers;
import com.quavetec.hyrz.jutsu.JutsuManager;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.publicpool.FamilyPool;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Loading, the creative tab, login, the config file, and ninja data kept across quit and start. */
class LoadJobsTest {

    /**
     * Every registry check looks ids up in the mod's "llpswhyrz" namespace.
     */
    private static ResourceLocation mod(String path) {
        return new ResourceLocation("llpswhyrz", path);
    }

    @Test
    void loadingRegistersEveryPartOfTheModAndItsClient() throws Exception {
        TestHost.reset();
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(mod("otherbody")));
        assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(mod("bleedeffect")));
        assertTrue(ForgeRegistries.BLOCKS.containsKey(mod("letterboxblock")) && ForgeRegistries.BLOCKS.containsKey(mod("detonatoritemblock")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(mod("kunaiitem")));
        assertTrue(ForgeRegistries.POI_TYPES.containsKey(mod("jutsu_master")) && ForgeRegistries.VILLAGER_PROFESSIONS.containsKey(mod("jutsu_master")));
        // A non-null screen for the NPC container type shows the client side registered a screen
        // for that menu.
        assertNotNull(MenuScreens.m_96199_(ModContainers.NINJA_NPC_CONTAINER.get()), "the NPC menu has its screen");
        // Lists the class files in the jutsus resource folder beside JutsuSuperClass, skipping
        // inner classes (names with "$"). Each remaining class name, minus ".class", must be a key
        // JutsuManager knows, so a new jutsu class that is not registered fails here.
        try (Stream<Path> jutsus = Files.list(Path.of(JutsuSuperClass.class.getResource("jutsus").toURI()))) {
            for (String name : jutsus.map(f -> f.getFileName().toString()).filter(n -> !n.contains("$")).toList()) {
                assertNotNull(JutsuManager.getInstance().getJutsuByKey(name.replace(".class", "")), name);
            }
        }
        // Spawns one of every mod entity type; "entities 100" then lists whatever is within that
        // range.
        ClientJobsTest.spawnEveryModType();
        String entities = TestHost.text("entities 100");
        // A TreeMap sorts by type name, so the compared string does not depend on spawn order, and
        // a type listed twice keeps one entry.
        Map<String, String> maxHealth = new TreeMap<>();
        // Captures the id after "llpswhyrz:" and the value after the slash in "health
        // current/max". A line such as "[entity] 7 llpswhyrz:baijue ... health 35.0/35.0" gives
        // baijue=35.0, and lines without health do not match.
        Matcher living = Pattern.compile("\\[entity] \\d+ llpswhyrz:(\\S+) .* health \\S+/(\\S+)").matcher(entities);
        while (living.find()) {
            maxHealth.put(living.group(1), living.group(2));
        }
        assertEquals("{baijue=35.0, belowninjaexaminerentity=50.0, centerninjaexaminerentity=100.0, clay_bird=4.0, ninja_npc=20.0, otherbody=8.0, "
                + "shadowninjaexaminerentity=200.0, sharkentity=10.0, sparebodyentity=8.0, susanoo=50.0, susanoo2=100.0, susanoo3=150.0, "
                + "susanoo4=350.0, upninjaexaminerentity=150.0, woodhuman=200.0}", maxHealth.toString(), "the living types have their attributes: " + entities);
        // Only mod particle types that are themselves ParticleOptions can be passed straight to
        // createParticle. Each one must yield a particle, and removing it at once keeps the
        // engine's list clean; a false remove would mean it was never added.
        for (var particle : ForgeRegistries.PARTICLE_TYPES.getValues()) {
            if (particle instanceof ParticleOptions options && ForgeRegistries.PARTICLE_TYPES.getKey(particle).m_135827_().equals("llpswhyrz")) {
                var made = Minecraft.m_91087_().f_91061_.createParticle(options, 0, 70, 0, 0, 0, 0);
                assertTrue(made != null && Minecraft.m_91087_().f_91061_.getParticles().remove(made), "provider of " + particle);
            }
        }
    }

    @Test
    void tabListsItemTabsItemsInOrder() {
        TestHost.reset();
        // Keeps the tab's mod item lines and drops the line for the tab's own itemGroup entry.
        List<String> items = TestHost.run("tab").stream().filter(l -> l.startsWith("[tab] llpswhyrz:") && !l.contains(" itemGroup")).toList();
        assertEquals("[tab] llpswhyrz:clay_bomb", items.get(0));
        assertEquals("[tab] llpswhyrz:clay_bird_not_action_item", items.get(1));
        assertEquals("[tab] llpswhyrz:sharingan_evolve_item", items.get(items.size() - 1));
        // Exactly 67 entries, with a fixed first two and last one, and the next check requires no
        // item to appear twice.
        assertEquals(67, items.size(), String.join("\n", items));
        assertEquals(items.size(), items.stream().distinct().count());
    }

    /** Login sets up level, family, chakra and starter jutsus and syncs them; a Senju family shows its talent's effects. */
    @Test
    void loginSetsUpTheNinjaAndSyncsIt() {
        TestHost.reset();
        String status = TestHost.text("status");
        String power = line(status, "[status] NinjaPower");
        String local = line(status, "[status] NinjaLocalInfo");
        // Both the server's NinjaPower and the client's NinjaLocalInfo must report level 1, with a
        // space after it so that 10 or 11 would not pass.
        assertTrue(power.contains("ninjaLevel=1 ") && local.contains("ninjaLevel=1 "), status);
        // The rolled family is stored as "|[name]" pieces; each bracketed name must show up on the
        // client as the translation key "llpswhyrz.family.<name>".
        assertTrue(power.matches(".*ninjaFamily=\\|\\[\\w+].*"), "the login handler rolls a family: " + power);
        Matcher family = Pattern.compile("\\[(\\w+)]").matcher(find(power, "ninjaFamily=(\\S+)"));
        while (family.find()) {
            assertTrue(find(local, "ninjaFamilyName=(\\S+)").contains("llpswhyrz.family." + family.group(1)), status);
        }
        // Equal chakra and studied-jutsu strings on both sides show the login handler synced them
        // to the client.
        assertEquals(find(power, "maxChakra=(\\d+)"), find(local, "maxChakra=(\\d+)"));
        assertEquals(find(power, "nowChakra=(\\d+)"), find(local, "nowChakra=(\\d+)"));
        assertEquals(find(power, "jutsuStudied=(\\S+)"), find(local, "jutsuStudied=(\\S+)"));
        assertTrue(find(local, "jutsuStudied=(\\S+)").startsWith(
                "|WaterWalkJutsu|DefaultTeleportationJutsu|DefaultFireBallJutsu|DefaultWaterBallJutsu|SpareBodyJutsu|ReplaceBodyJutsu|"), local);

        var player = TestHost.player();
        player.m_21219_();
        // Overwrites the player's ninja data with a fresh NinjaPower's serialized state, sets the
        // QIANSHOU family, and posts a login event by hand, so the login handler runs again for a
        // Senju.
        NinjaPowerManager.getNinjaPower(player).deserializeNBT(new NinjaPower().serializeNBT());
        NinjaPowerManager.addNinjaFamily(player, FamilyPool.QIANSHOU);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // Two ticks let the family's effects be applied before status lists them.
        String senju = TestHost.text("tick 2", "status");
        assertTrue(senju.contains("[status] effect regeneration") && senju.contains("[status] effect strength"), senju);
        // Reset again so later tests do not inherit the Senju family and its effects.
        TestHost.reset();
    }

    /** Loading registers the ninja data as the capability of its own type, and the player's data is found under it. */
    @Test
    void loadingRegistersTheNinjaDataCapability() {
        TestHost.reset();
        // The capability's text form names NinjaPower's class, so it was registered for that type.
        assertEquals("Capability[" + NinjaPower.class.getName() + "]", String.valueOf(CapabilityRegistryHandler.POWER));
        String status = TestHost.text("status");
        assertTrue(status.contains("[status] NinjaPower maxChakra="), status);
    }

    /** otherbodycount in the config file (noticed on the next tick, as Forge's watcher does) sets how many decoys SpareBody makes. */
    @Test
    void configFileSetsTheSpareBodyCount() throws Exception {
        TestHost.reset();
        // The config file lives under the host's WORLD folder; the tick after writing it is when
        // the new value is picked up.
        Path file = TestHost.WORLD.resolve("config/quavetec-naruto-mod.toml");
        Files.createDirectories(file.getParent());
        try {
            Files.writeString(file, "otherbodycount = 5\n");
            TestHost.run("tick 1");
            // Chakra is set to 50 so SpareBody can be cast. The ticks let it spawn its decoys
            // before "entities" lists them.
            TestHost.chakra(50);
            String out = TestHost.text("tick 2", "key c", "key b", "tick 30", "entities");
            // Exactly five decoys, one per configured count.
            assertEquals(5, out.lines().filter(l -> l.contains(" llpswhyrz:sparebodyentity ")).count(), out);
        } finally {
            Files.deleteIfExists(file);
            TestHost.run("tick 1");
        }
        assertEquals(3, Config.OtherBodyCount, "without the file the defaults hold");
        TestHost.reset();
    }

    /** quit saves the player under saves/; the next start loads the ninja data, the persistent data and the running toggle. */
    @Test
    void ninjaDataIsKeptAcrossQuitAndStart() throws Exception {
        Path dir = Files.createTempDirectory("llpswhyrz-saves");
        // The first run gets its commands as one newline-separated script: it learns a jutsu from
        // a book, eats a chakra pill, and ends with "quit", which saves under saves/.
        String[] first = HostTest.start(dir, "tick 2\nkey x\ntick 10\ngive llpswhyrz:chakrapillitem\nuse\n"
                + "give llpswhyrz:otherbodyjutsubookitem\nuse\nkey b\ntick 20\nstatus\nquit\n");
        // The run's second result must read "0"; the output in first[0] is shown on failure.
        assertEquals("0", first[1], first[0]);
        assertTrue(first[0].contains("[host] saved saves/") && Files.exists(dir.resolve("saves")), first[0]);
        String[] second = HostTest.start(dir, "tick 5\nstatus\nkey b\ntick 30\nquit\n");
        assertEquals("0", second[1], second[0]);
        String before = line(first[0], "[status] NinjaPower");
        String after = line(second[0], "[status] NinjaPower");
        String learned = find(after, "jutsuStudied=(\\S+)");
        assertEquals(find(before, "jutsuStudied=(\\S+)"), learned, after);
        // After the restart the studied list must start with the six starters, end with the book's
        // OtherBodyJutsu, and hold "|WaterWalkJutsu|" only once. Searching from index 1 finds any
        // repeat that a second login might have appended.
        assertTrue(learned.startsWith("|WaterWalkJutsu|DefaultTeleportationJutsu|DefaultFireBallJutsu|DefaultWaterBallJutsu|SpareBodyJutsu|ReplaceBodyJutsu|")
                && learned.endsWith("|OtherBodyJutsu|") && learned.indexOf("|WaterWalkJutsu|", 1) < 0, "the book's jutsu is kept, the starters once: " + learned);
        assertEquals(find(before, "ninjaFamily=(\\S+)"), find(after, "ninjaFamily=(\\S+)"));
        // The toggle that was running at quit was saved as "WaterWalkJutsu|".
        assertEquals("WaterWalkJutsu|", find(before, "lastGameJutsuKey=(\\S*)"), before);
        // Food at 19 in the second run shows the hunger spent on the ninja jump in the first run
        // was loaded, not reset.
        assertTrue(line(second[0], "[status] health").contains(" food 19 "), "the ninja jump's hunger is kept: " + second[0]);
        // The "close" action bar key after "key b" shows the water walk was running again after
        // the load.
        assertTrue(second[0].contains("[actionbar] llpswhyrz.jutsu.type.close"), "the resumed water walk is closed by b: " + second[0]);
    }

    /**
     * Returns the first line starting with the prefix. If none does, it throws an AssertionError
     * carrying the whole text.
     */
    private static String line(String text, String prefix) {
        return text.lines().filter(l -> l.startsWith(prefix)).findFirst().orElseThrow(() -> new AssertionError(prefix + " in " + text));
    }

    /**
     * Returns group 1 of the first match, so every regex passed in needs a capturing group; no
     * match fails the test with the text.
     */
    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(m.find(), regex + " in " + text);
        return m.group(1);
    }
}
