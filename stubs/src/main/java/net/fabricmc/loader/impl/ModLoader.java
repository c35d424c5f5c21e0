// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path, then starts the mods' main entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.locale.Language;

public final class ModLoader {
    private ModLoader() {
    }

    /** Mixin configs and lang files of all mods come first, then each mod's main entrypoints run. */
    public static void load() throws IOException, ReflectiveOperationException {
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url.openStream());
            mods.add(mod);
            // Only plain string entries are read here; Fabric Loader also accepts objects naming a
            // config and an environment.
            for (JsonElement config : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new JsonArray()) {
                Mixins.addConfig(read(classLoader.getResourceAsStream(config.getAsString())));
            }
            InputStream lang = classLoader.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                try (lang) {
                    Language.load(lang);
                }
            }
        }
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            // Only the main list is run here, each entry a class name; Fabric Loader also takes
            // objects with an adapter and Class::member references.
            for (JsonElement entrypoint : entrypoints != null && entrypoints.has("main") ? entrypoints.getAsJsonArray("main") : new JsonArray()) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
            System.out.println("loaded mod " + mod.get("id").getAsString());
        }
    }

    private static JsonObject read(InputStream json) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(json, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
