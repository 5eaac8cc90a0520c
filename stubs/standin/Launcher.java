// Stand-in for the game's launcher: starts the mod on the stand-in host like a singleplayer game; see README.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.impl.networking.LocalChannels;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Reads fabric.mod.json, runs the mod's main and client entrypoints, loads the data pack (tags,
 * enchantments, recipes), starts a server with one world and one player (cheats on, so permission level 4), then runs each line of standard input as that
 * player's command. Between lines the server and the client tick for one second (20 ticks).
 */
public final class Launcher {
    public static MinecraftServer server;
    public static class_3218 world;
    public static class_3222 player;
    public static class_2168 source;
    public static class_310 client;

    private Launcher() {
    }

    /** The entrypoints of fabric.mod.json. */
    public static JsonObject entrypoints() throws Exception {
        try (var in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        }
    }

    /** Runs the mod's main and client entrypoints. */
    public static void initialize() throws Exception {
        JsonObject entrypoints = entrypoints();
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    /** Starts the mod, the server, its world and player, and the client. */
    public static void start() throws Exception {
        initialize();

        server = new MinecraftServer();
        class_5321<class_1937> overworld = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
        world = new class_3218(server, overworld);
        DataPack.loadTags(Launcher.class.getClassLoader());
        DataPack.loadEnchantments(Launcher.class.getClassLoader(), world.method_30349());
        world.method_8433().loadDataRecipes(Launcher.class.getClassLoader());
        server.addWorld(world);
        server.start();

        player = new class_3222(server, world, "Player");
        world.method_8649(player);
        LocalChannels.setLocalPlayer(player);
        client = class_310.method_1551();
        client.setResourceManager(class_3300.ofClasspath("assets"));
        client.field_1687 = new class_638(overworld, server.method_30611());
        client.field_1724 = new class_746(client.field_1687, "Player");
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
        server.addPlayer(player);
        source = server.createCommandSource(player, 4);
    }

    /** One game tick of the server and the client. */
    public static void tick() {
        server.tick();
        client.method_1574();
    }

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int seen = 0;
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            server.executeCommand(source, line);
            for (int i = 0; i < 20; i++) tick();
            for (; seen < player.messages.size(); seen++) System.out.println(player.messages.get(seen).getString());
        }
        server.stop();
    }
}
