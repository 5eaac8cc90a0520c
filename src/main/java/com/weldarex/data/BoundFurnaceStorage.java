/*
 * Stores a map from UUID to sets of class_2338 as a UTF-8 JSON file under a server-provided
 * directory and reads it back. saveData and loadData resolve the same file through
 * FireAddFurnaceArt_getSavePath, so a save followed by a load round-trips through Gson. Both
 * methods print I/O or parse failures to standard error instead of throwing.
 */
package com.weldarex.data;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2338;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public class BoundFurnaceStorage {
    private static final Gson GSON = new Gson();
    private static final String DATA_FOLDER = "tmw_spell_furnace";
    private static final String FILE_NAME = "tmw_spell_furnace_data.json";

    public static void saveData(MinecraftServer server, Map<UUID, Set<class_2338>> data) {
        try {
            Path path = FireAddFurnaceArt_getSavePath(server);
            // Creates tmw_spell_furnace if it is absent, so the first save can open the file
            // inside it.
            Files.createDirectories(path.getParent());

            try (OutputStreamWriter writer = new OutputStreamWriter(
                    Files.newOutputStream(path), StandardCharsets.UTF_8)) {
                // Files.newOutputStream truncates an existing file by default, so each save
                // replaces the whole previous content.
                GSON.toJson(data, writer);
            }
        } catch (IOException e) {
            System.err.println("无法保存熔炉绑定数据: " + e.getMessage());
        }
    }

    public static Map<UUID, Set<class_2338>> loadData(MinecraftServer server) {
        try {
            Path path = FireAddFurnaceArt_getSavePath(server);
            if (Files.exists(path)) {
                try (InputStream inputStream = Files.newInputStream(path);
                     InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {

                    // The anonymous TypeToken subclass keeps the generic type, so keys are read
                    // back as UUID and elements as class_2338.
                    Type type = new TypeToken<Map<UUID, Set<class_2338>>>(){}.getType();
                    // Malformed JSON throws Gson's unchecked exception, which the outer catch
                    // handles.
                    Map<UUID, Set<class_2338>> loaded = GSON.fromJson(reader, type);
                    // An empty file makes Gson return null, which is replaced by an empty map.
                    return loaded != null ? loaded : new ConcurrentHashMap<>();
                }
            }
        } catch (IOException | JsonParseException e) {
            System.err.println("无法加载熔炉绑定数据: " + e.getMessage());
        }
        // Reached when the file does not exist or when reading or parsing failed.
        return new ConcurrentHashMap<>();
    }

    public static Path FireAddFurnaceArt_getSavePath(MinecraftServer server) {
        // Joins the server directory for class_5218.field_24188 with DATA_FOLDER and FILE_NAME,
        // giving .../tmw_spell_furnace/tmw_spell_furnace_data.json.
        return Paths.get(server.method_27050(class_5218.field_24188).toString(), DATA_FOLDER, FILE_NAME);
    }
}
