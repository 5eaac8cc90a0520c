// Stand-in for the game's data-pack loading: reads the data/ files of the resources on the class path; see README.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

public final class DataPack {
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
}
