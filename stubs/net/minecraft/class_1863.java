// Stand-in for Minecraft's RecipeManager (class_1863); see README.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Keeps the loaded recipes (with their ids) and finds the first one that matches an input.
 * Recipes are loaded like a data pack: every data/NAMESPACE/recipe/PATH.json on the class path
 * is read through the codec of the serializer its "type" names.
 */
public class class_1863 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    /** Adds a recipe. */
    public void add(class_8786<?> entry) {
        recipes.add(entry);
    }

    /**
     * Loads every data/NAMESPACE/recipe/PATH.json found on the class path of the loader. Files
     * whose type has no registered serializer, or that do not parse, are skipped.
     */
    public void loadDataRecipes(ClassLoader loader) {
        standin.DataPack.forEach(loader, this::load);
    }

    /** path is NAMESPACE/recipe/PATH.json (relative to data/). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void load(String path, InputStream in) {
        String[] parts = path.split("/", 3);
        if (parts.length < 3 || !parts[1].equals("recipe") || !parts[2].endsWith(".json")) {
            return;
        }
        class_2960 id = class_2960.method_60655(parts[0], parts[2].substring(0, parts[2].length() - ".json".length()));
        JsonElement json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        if (!(json instanceof JsonObject object) || !object.has("type")) {
            return;
        }
        class_1865<?> serializer = class_7923.field_41189.method_10223(class_2960.method_60654(object.get("type").getAsString()));
        if (serializer == null) {
            return;
        }
        Optional<?> recipe = serializer.method_53736().codec().parse(class_1799.JsonOps.INSTANCE, json).result();
        recipe.ifPresent(r -> add(new class_8786(id, (class_1860<?>) r)));
    }

    /** getFirstMatch(type, input, world) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <I, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        for (class_8786<?> entry : recipes) {
            class_1860 recipe = entry.comp_1933();
            if (recipe.method_17716() == type && recipe.method_8115(input, world)) {
                return Optional.of((class_8786<T>) entry);
            }
        }
        return Optional.empty();
    }
}
