package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class HostTest {

    /** The README's start in a JVM of its own, in the given working folder: its output (stdout and stderr) and the exit code. */
    static String[] start(Path dir, String input) throws IOException, InterruptedException {
        // Uses this JVM's own java binary and class path, so the child process loads the same
        // classes as the tests.
        Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // The commands go in as UTF-8 lines, and closing the stream right after ends the child's
        // input once it reaches "quit".
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        // Reading all output before waitFor keeps the child from stalling on a full pipe; the call
        // returns only when the child closes its output.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(120, TimeUnit.SECONDS));
        return new String[] {out, String.valueOf(process.exitValue())};
    }

    /** The README's start loads the mod (the counts the tests' host has, key mappings as registered) and opens the world. */
    @Test
    void startLoadsTheModAndOpensTheWorld() throws IOException, InterruptedException {
        String[] run = start(Files.createTempDirectory("llpswhyrz-start"), "tick 2\nstatus\nquit\n");
        // The child's output is the failure message, so a non-zero exit shows what it printed.
        assertEquals("0", run[1], run[0]);
        // The child's counts must equal this JVM's after a reset, since both load the same mod and
        // host.
        TestHost.reset(); // the tests' host, loaded in this JVM
        String loaded = "[host] loaded com.quavetec.hyrz.HyrzMod: " + ForgeRegistries.ITEMS.getKeys().size() + " items, "
                + ForgeRegistries.ENTITY_TYPES.getKeys().size() + " entity types, " + Minecraft.m_91087_().f_91066_.f_92059_.length + " key mappings";
        assertTrue(run[0].contains(loaded + "\n"), loaded + "\n" + run[0]);
        assertTrue(run[0].contains("[status] health 20.0/20.0 food 20 pos 0.50 65.00 0.50 ") && run[0].contains("[status] NinjaPower "), run[0]);
    }
}
