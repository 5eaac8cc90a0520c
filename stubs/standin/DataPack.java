// Stand-in for the game's data-pack loading: reads the data/ files of the resources on the class path; see README.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_219;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5658;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9274;
import net.minecraft.class_9701;
import net.minecraft.class_9703;
import net.minecraft.class_9704;
import net.minecraft.class_9716;
import net.minecraft.class_9717;
import net.minecraft.class_9721;
import net.minecraft.class_9753;

public final class DataPack {
    /** The name of the post-attack effects (class_9701.field_51665) in enchantment data. */
    static final String POST_ATTACK = "minecraft:post_attack";

    private DataPack() {
    }

    /** Hands each data/ file on the class path to the reader, with its path below data/. */
    public static void forEach(ClassLoader loader, BiConsumer<String, InputStream> reader) {
        try {
            Enumeration<URL> roots = loader.getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    Path base = Paths.get(root.toURI());
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            if (!Files.isRegularFile(file)) continue;
                            try (InputStream in = Files.newInputStream(file)) {
                                reader.accept(base.relativize(file).toString().replace('\\', '/'), in);
                            }
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry entry = entries.nextElement();
                            if (entry.isDirectory() || !entry.getName().startsWith("data/")) continue;
                            try (InputStream in = jar.getInputStream(entry)) {
                                reader.accept(entry.getName().substring("data/".length()), in);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills the registries' tags from data/NAMESPACE/tags/REGISTRY/PATH.json ("values": ids, or
     * "#tag" references, as strings or {"id", "required"} objects). Unknown optional ids are skipped.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadTags(ClassLoader loader) {
        Map<String, class_2378<?>> registries = new LinkedHashMap<>();
        for (class_2378<?> registry : class_7923.all()) {
            registries.put(registry.method_30517().method_29177().method_12832(), registry);
        }
        Map<String, Map<class_2960, List<JsonElement>>> files = new LinkedHashMap<>();
        forEach(loader, (path, in) -> {
            String[] parts = path.split("/", 3);
            if (parts.length < 3 || !parts[1].equals("tags") || !parts[2].endsWith(".json")) return;
            String rest = parts[2].substring(0, parts[2].length() - ".json".length());
            for (String registry : registries.keySet()) {
                if (rest.startsWith(registry + "/")) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    files.computeIfAbsent(registry, r -> new LinkedHashMap<>())
                            .computeIfAbsent(class_2960.method_60655(parts[0], rest.substring(registry.length() + 1)), t -> new ArrayList<>())
                            .addAll(json.getAsJsonArray("values").asList());
                    return;
                }
            }
        });
        files.forEach((name, tags) -> {
            class_2378 registry = registries.get(name);
            tags.keySet().forEach(tag -> fill(registry, tags, tag, tag, new HashSet<>()));
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fill(class_2378 registry, Map<class_2960, List<JsonElement>> tags, class_2960 into, class_2960 from, Set<class_2960> seen) {
        if (!seen.add(from)) return;
        for (JsonElement value : tags.getOrDefault(from, List.of())) {
            String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
            if (id.startsWith("#")) {
                // A "#" reference to a tag that has no file adds nothing, and its "required" flag
                // is not read, so it never fails here; in the game a missing required tag
                // reference makes that tag fail to load.
                fill(registry, tags, into, class_2960.method_60654(id.substring(1)), seen);
            } else {
                Object entry = registry.method_10223(class_2960.method_60654(id));
                boolean required = !value.isJsonObject() || !value.getAsJsonObject().has("required") || value.getAsJsonObject().get("required").getAsBoolean();
                if (entry != null && registry.method_10221(entry) != null && registry.method_10221(entry).toString().equals(id)) {
                    registry.addToTag(class_6862.method_40092(registry.method_30517(), into), entry);
                } else if (required) {
                    throw new IllegalStateException("Unknown entry " + id + " in tag " + into);
                }
            }
        }
    }

    /**
     * Registers each data/NAMESPACE/enchantment/PATH.json into the enchantment registry of the
     * registries: description, exclusive set, definition and post-attack effects (apply_mob_effect,
     * damage_entity, or an effect type registered with its codec), with random-chance requirements.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadEnchantments(ClassLoader loader, class_5455 registries) {
        class_2378<class_1887> enchantments = registries.method_30530(class_7924.field_41265);
        forEach(loader, (path, in) -> {
            String[] parts = path.split("/", 3);
            if (parts.length < 3 || !parts[1].equals("enchantment") || !parts[2].endsWith(".json")) return;
            class_2960 id = class_2960.method_60655(parts[0], parts[2].substring(0, parts[2].length() - ".json".length()));
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            List<class_9274> slots = new ArrayList<>();
            for (JsonElement slot : json.getAsJsonArray("slots")) {
                // Slot names that match no constant are dropped without an error, while the game's
                // codec rejects an unknown slot group.
                for (class_9274 s : class_9274.values()) if (s.method_15434().equals(slot.getAsString())) slots.add(s);
            }
            // No primary_items list is read, though the game's enchantment definition takes one as
            // an optional field.
            class_1887.class_9427 definition = new class_1887.class_9427(entries(json.get("supported_items"), class_7923.field_41178),
                    json.get("weight").getAsInt(), json.get("max_level").getAsInt(), cost(json.getAsJsonObject("min_cost")),
                    cost(json.getAsJsonObject("max_cost")), json.get("anvil_cost").getAsInt(), slots);
            List<class_1887.TargetedEffect<class_9721>> postAttack = new ArrayList<>();
            // Only the post-attack component is read, and every other effect component in the file
            // is ignored, while the game decodes all of them.
            JsonObject effects = json.has("effects") ? json.getAsJsonObject("effects") : new JsonObject();
            for (JsonElement element : effects.has(POST_ATTACK) ? effects.getAsJsonArray(POST_ATTACK) : new com.google.gson.JsonArray()) {
                JsonObject e = element.getAsJsonObject();
                JsonObject effect = e.getAsJsonObject("effect");
                String type = effect.get("type").getAsString();
                class_9721 value;
                if (type.equals("minecraft:apply_mob_effect")) {
                    value = new class_9716(entries(effect.get("to_apply"), class_7923.field_41174), levelBased(effect.get("min_duration")),
                            levelBased(effect.get("max_duration")), levelBased(effect.get("min_amplifier")), levelBased(effect.get("max_amplifier")));
                } else if (type.equals("minecraft:damage_entity")) {
                    value = new class_9717(levelBased(effect.get("min_damage")), levelBased(effect.get("max_damage")),
                            registries.method_30530(class_7924.field_42534).method_46747(class_5321.method_29179(class_7924.field_42534,
                                    class_2960.method_60654(effect.get("damage_type").getAsString()))));
                } else {
                    MapCodec codec = class_7923.field_51834.method_10223(class_2960.method_60654(type));
                    value = (class_9721) codec.codec().parse(class_1799.JsonOps.INSTANCE, effect).getOrThrow();
                }
                postAttack.add(new class_1887.TargetedEffect<>(target(e.get("enchanted")), target(e.get("affected")), value,
                        e.has("requirements") ? Optional.of(randomChance(e.getAsJsonObject("requirements"))) : Optional.empty()));
            }
            Map<net.minecraft.class_9331<?>, List<?>> effectMap = new LinkedHashMap<>();
            if (!postAttack.isEmpty()) effectMap.put(class_9701.field_51665, List.copyOf(postAttack));
            enchantments.add(class_5321.method_29179(class_7924.field_41265, id), new class_1887(
                    class_2561.method_43471(json.getAsJsonObject("description").get("translate").getAsString()),
                    definition, entries(json.get("exclusive_set"), enchantments), effectMap));
        });
    }

    /** "#tag" (the tag's live entries), one id, or a list of ids. */
    @SuppressWarnings("unchecked")
    private static <T> class_6885<T> entries(JsonElement json, class_2378<T> registry) {
        if (json == null) return class_6885.method_40246();
        if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
            return registry.method_40260(class_6862.method_40092((class_5321) registry.method_30517(), class_2960.method_60654(json.getAsString().substring(1))));
        }
        List<class_6880<T>> list = new ArrayList<>();
        for (JsonElement id : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            list.add(registry.method_55841(class_2960.method_60654(id.getAsString())).orElseThrow(() -> new IllegalStateException("Unknown entry " + id)));
        }
        return class_6885.method_40242(list);
    }

    private static class_1887.class_9426 cost(JsonObject json) {
        return class_1887.method_58441(json.get("base").getAsInt(), json.get("per_level_above_first").getAsInt());
    }

    private static class_9704 levelBased(JsonElement json) {
        return class_9704.field_51690.parse(class_1799.JsonOps.INSTANCE, json).getOrThrow();
    }

    private static class_9703 target(JsonElement json) {
        for (class_9703 t : class_9703.values()) if (t.method_15434().equals(json.getAsString())) return t;
        throw new IllegalStateException("Unknown effect target " + json);
    }

    /** minecraft:random_chance, its chance a number or an enchantment_level amount. */
    private static class_219 randomChance(JsonObject json) {
        // Only random_chance is accepted as a requirement, whereas the game takes any loot
        // condition in this place.
        if (!json.get("condition").getAsString().equals("minecraft:random_chance")) {
            throw new IllegalStateException("Unknown condition " + json);
        }
        JsonElement chance = json.get("chance");
        class_5658 number = chance.isJsonPrimitive() ? class_44.method_32448(chance.getAsFloat())
                : class_9753.method_60313(levelBased(chance.getAsJsonObject().get("amount")));
        return new class_219(number);
    }
}
