/*
 * Keeps a set of item id strings, saved as a pretty-printed JSON array in the world's root folder.
 * Each get call builds a new instance that reads the file, and every method that changes the set
 * writes the whole set back at once. Separate instances therefore agree only through the file.
 * Read and write errors are printed and otherwise ignored, and the in-memory set stays as it was.
 */
package com.example.overchargeditems.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.LevelResource;

public class GlobalCraftingData {
    private static final Gson GSON =
            new GsonBuilder().setPrettyPrinting().create();

    /**
     * The TypeToken keeps the generic Set<String> type, so Gson builds a set of strings instead of
     * a raw collection.
     */
    private static final Type SET_TYPE = new TypeToken<Set<String>>() {}.getType();

    private final Set<String> craftedItems = new HashSet<>();
    private final File saveFile;

    private GlobalCraftingData(File saveFile) {
        this.saveFile = saveFile;
        load();
    }

    public static GlobalCraftingData get(ServerLevel level) {
        File rootDir = level.getServer().getWorldPath(LevelResource.ROOT).toFile();
        File file = new File(rootDir, "overcharged_crafted_items.json");
        return new GlobalCraftingData(file);
    }

    private void load() {
        // A missing file leaves the set empty, which means nothing is locked yet.
        if (!saveFile.exists()) return;
        try (FileReader reader = new FileReader(saveFile)) {
            Set<String> loaded = GSON.fromJson(reader, SET_TYPE);
            // Gson returns null for an empty file, so the set stays empty instead of failing on
            // addAll.
            if (loaded != null) {
                craftedItems.addAll(loaded);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void save() {
        try (FileWriter writer = new FileWriter(saveFile)) {
            GSON.toJson(craftedItems, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean hasBeenCrafted(String itemId) {
        return craftedItems.contains(itemId);
    }

    public void markAsCrafted(String itemId) {
        craftedItems.add(itemId);
        save();
    }

    /**
     * Returns whether the id was present and rewrites the file only in that case.
     */
    public boolean resetCraft(String itemId) {
        boolean removed = craftedItems.remove(itemId);
        if (removed) {
            save();
        }
        return removed;
    }

    public void resetAll() {
        craftedItems.clear();
        save();
    }
}
