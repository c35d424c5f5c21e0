/*
 * Checks the mod's resources on disk, with no server: every .json must parse with Gson, and each
 * id listed here must have its recipe, item, model, texture and English names, besides the shared
 * repair tag and equipment files.
 */
package com.example.overchargeditems;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class ResourcesTest {
    /**
     * Relative, so it resolves against the working directory; the tests must run from the project
     * root.
     */
    private static final Path RESOURCES = Paths.get("src", "main", "resources");
    private static final Path ASSETS = RESOURCES.resolve("assets/overcharged_items");
    private static final Path DATA = RESOURCES.resolve("data/overcharged_items");

    private static final List<String> ITEMS = List.of(
            "legendary_sword", "legendary_bow", "legendary_mace", "legendary_staff", "overcharged_chestplate");
    /**
     * An id missing from these lists gets no file checks.
     */
    private static final List<String> ENCHANTMENTS = List.of(
            "dance_of_protection", "dance_of_fire_protection", "dance_of_blast_protection");

    @Test
    void everyJsonFileParses() throws IOException {
        List<Path> files;
        // Closing the stream releases the directory handles Files.walk keeps open.
        try (Stream<Path> walk = Files.walk(RESOURCES)) {
            files = walk.filter(p -> p.toString().endsWith(".json")).collect(Collectors.toList());
        }
        // Without this, a tree with no json at all would pass the loop vacuously.
        assertFalse(files.isEmpty(), "no json files under " + RESOURCES);
        for (Path file : files) {
            // parseString reads leniently, so this catches broken syntax rather than every
            // departure from strict JSON.
            assertDoesNotThrow(() -> JsonParser.parseString(read(file)), "invalid json: " + file);
        }
    }

    @Test
    void everyNamedIdHasItsFiles() throws IOException {
        JsonObject lang = JsonParser.parseString(read(ASSETS.resolve("lang/en_us.json"))).getAsJsonObject();
        for (String id : ITEMS) {
            assertExists(DATA.resolve("recipe/" + id + ".json"));
            assertExists(ASSETS.resolve("items/" + id + ".json"));
            assertExists(ASSETS.resolve("models/item/" + id + ".json"));
            assertExists(ASSETS.resolve("textures/item/" + id + ".png"));
            assertTrue(lang.has("item.overcharged_items." + id), "missing item name: " + id);
            // Each item needs both a name key and a .description key in en_us.json.
            assertTrue(lang.has("item.overcharged_items." + id + ".description"), "missing lore: " + id);
        }
        for (String id : ENCHANTMENTS) {
            assertExists(DATA.resolve("enchantment/" + id + ".json"));
            assertTrue(lang.has("enchantment.overcharged_items." + id), "missing enchantment name: " + id);
        }
        assertExists(DATA.resolve("tags/item/repairs_overcharged.json"));
        assertExists(ASSETS.resolve("equipment/overcharged.json"));
        assertExists(ASSETS.resolve("textures/entity/equipment/humanoid/overcharged.png"));
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    private static void assertExists(Path file) {
        // isRegularFile is false for a missing path and for a directory.
        assertTrue(Files.isRegularFile(file), "missing file: " + file);
    }
}
