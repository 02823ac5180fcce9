package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class HostTest {

    /** The README's start, in a JVM of its own: the login handler sets up and syncs the player's ninja data. */
    @Test
    void startLogsThePlayerInWithTheStarterJutsus() throws IOException, InterruptedException {
        Path dir = Files.createTempDirectory("llpswhyrz-start");
        Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        process.getOutputStream().write("tick 40\nstatus\nquit\n".getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(120, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue(), out);
        String starters = "jutsuStudied=|WaterWalkJutsu|DefaultTeleportationJutsu|DefaultFireBallJutsu|DefaultWaterBallJutsu|SpareBodyJutsu|ReplaceBodyJutsu|";
        String power = out.lines().filter(l -> l.startsWith("[status] NinjaPower")).findFirst().orElseThrow();
        String local = out.lines().filter(l -> l.startsWith("[status] NinjaLocalInfo")).findFirst().orElseThrow();
        assertTrue(power.contains(starters) && power.contains("ninjaLevel=1 "), power);
        assertTrue(local.contains(starters.replace("jutsuStudied", "jutsuStudie")) && local.contains("ninjaLevel=1 "), local);
        String max = power.replaceAll(".*maxChakra=(\\d+) nowChakra=0 .*", "$1");
        assertTrue(local.contains("nowChakra=0 maxChakra=" + max + " "), "the login handler syncs the chakra: " + local);
        assertTrue(power.matches(".*ninjaFamily=\\|\\[\\w+].*"), "the login handler rolls a family: " + power);
    }
}
