package com.example.overchargeditems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.impl.ModLoader;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/**
 * The stand-in server on a world folder, played by console lines. The mod is loaded from fabric.mod.json once a
 * JVM, as the loader does.
 */
final class TestServer {
    private static boolean loaded;

    final String started;
    private Main console;

    TestServer(Path world) {
        started = capture(() -> {
            if (!loaded) {
                ModLoader.load();
                loaded = true;
            }
            console = new Main(new MinecraftServer(world));
        });
    }

    /** What the lines printed. */
    String run(String... lines) {
        return capture(() -> {
            for (String line : lines) {
                console.run(line);
            }
        });
    }

    /** Summons a mob and gives its console name. */
    String summon(String type, int x, int y, int z) {
        Matcher added = Pattern.compile("added (\\S+)").matcher(run("summon " + type + " " + x + " " + y + " " + z));
        added.find();
        return added.group(1);
    }

    private interface Action {
        void run() throws Exception;
    }

    private static String capture(Action action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
