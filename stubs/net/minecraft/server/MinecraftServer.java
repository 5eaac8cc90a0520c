// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer): worlds, players, ticks, commands; see README.
package net.minecraft.server;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_5455;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The stand-in server, as the launcher drives it:
 * <pre>
 *   MinecraftServer server = new MinecraftServer(saveDir);   // becomes MinecraftServer.current()
 *   server.addWorld(world);                                  // the first world is the overworld
 *   server.start();                                          // commands registered, STARTING, STARTED
 *   server.addPlayer(player);                                // player list + INIT/JOIN events
 *   server.executeCommand(server.createCommandSource(player, 4), "/tmw xinfa");
 *   server.tick();                                           // tasks, START tick, each world, END tick
 *   server.stop();                                           // STOPPING, players leave, STOPPED
 * </pre>
 * Everything runs on the thread that calls these methods (the "server thread").
 */
public class MinecraftServer {
    private static volatile MinecraftServer current;

    private final Path saveDir;
    private final class_5455 registryManager = new class_5455();
    private final List<class_3218> worlds = new ArrayList<>();
    private final class_3324 playerManager = new class_3324(this);
    private final Map<class_3222, class_3244> networkHandlers = new IdentityHashMap<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_2170 commandManager;
    private Thread serverThread;
    private int ticks;
    private boolean running;

    /** A server saving under a new temporary folder. */
    public MinecraftServer() {
        this(createTempSaveDir());
    }

    public MinecraftServer(Path saveDir) {
        this.saveDir = saveDir;
        this.serverThread = Thread.currentThread();
        current = this;
    }

    private static Path createTempSaveDir() {
        try {
            return Files.createTempDirectory("standin-world");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server created last (null before any). */
    public static MinecraftServer current() {
        return current;
    }

    // ---- worlds ----

    public void addWorld(class_3218 world) {
        worlds.add(world);
    }

    /** getWorlds */
    public Iterable<class_3218> method_3738() {
        return Collections.unmodifiableList(worlds);
    }

    /** getOverworld: the first world added */
    public class_3218 method_30002() {
        return worlds.isEmpty() ? null : worlds.get(0);
    }

    /** getRegistryManager */
    public class_5455 method_30611() {
        return registryManager;
    }

    /** getSavePath */
    public Path method_27050(class_5218 path) {
        return saveDir.resolve(path.method_27423()).normalize();
    }

    // ---- players ----

    /** getPlayerManager */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** Adds a player: into the player list, then the INIT and JOIN connection events. */
    public class_3244 addPlayer(class_3222 player) {
        class_3244 handler = new class_3244(this, player);
        player.field_13987 = handler;
        networkHandlers.put(player, handler);
        playerManager.add(player);
        ServerPlayConnectionEvents.INIT.invoker().onPlayInit(handler, this);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, payload -> ServerPlayNetworking.send(player, payload), this);
        return handler;
    }

    /** Removes a player: the DISCONNECT event, then out of the player list. */
    public void removePlayer(class_3222 player) {
        class_3244 handler = networkHandlers.remove(player);
        if (handler == null) handler = new class_3244(this, player);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, this);
        playerManager.remove(player);
    }

    /** The connection handler of a player on this server, or null. */
    public class_3244 getNetworkHandler(class_3222 player) {
        return networkHandlers.get(player);
    }

    /**
     * Puts a respawned player entity in place of the old one: COPY_FROM, the swap in the player
     * list, then AFTER_RESPAWN ({@code alive} is false after a death). The caller makes the new entity.
     */
    public void respawnPlayer(class_3222 oldPlayer, class_3222 newPlayer, boolean alive) {
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, newPlayer, alive);
        class_3244 handler = networkHandlers.remove(oldPlayer);
        if (handler == null) handler = new class_3244(this, newPlayer);
        handler.field_14140 = newPlayer;
        networkHandlers.put(newPlayer, handler);
        playerManager.replace(oldPlayer, newPlayer);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, newPlayer, alive);
    }

    // ---- commands ----

    /** getCommandManager (made by start(), or on first use) */
    public class_2170 method_3734() {
        if (commandManager == null) commandManager = new class_2170(class_2170.class_5364.field_25421, registryManager);
        return commandManager;
    }

    /** A command source for a player with the given permission level (0-4). */
    public class_2168 createCommandSource(class_3222 player, int permissionLevel) {
        return new class_2168(this, player, permissionLevel);
    }

    /** Runs one command line ("/" optional) as the source; errors go to the source as error feedback. Returns the command result (0 on error). */
    public int executeCommand(class_2168 source, String line) {
        return method_3734().method_44252(source, line);
    }

    // ---- running ----

    /** Registers the commands, then fires SERVER_STARTING and SERVER_STARTED. */
    public void start() {
        serverThread = Thread.currentThread();
        method_3734();
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        running = true;
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** SERVER_STOPPING, every player leaves, SERVER_STOPPED. */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        for (class_3222 p : new ArrayList<>(playerManager.method_14571())) removePlayer(p);
        running = false;
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * One server tick: the tick counter goes up, queued tasks run, START_SERVER_TICK, then for each
     * world START_WORLD_TICK, the world's own tick and END_WORLD_TICK, then END_SERVER_TICK.
     */
    public void tick() {
        serverThread = Thread.currentThread();
        ticks++;
        runTasks();
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : new ArrayList<>(worlds)) {
            ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(world);
            world.method_18765(() -> true);
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** getTicks */
    public int method_3780() {
        return ticks;
    }

    /** isOnThread */
    public boolean method_18854() {
        return Thread.currentThread() == serverThread;
    }

    /** Runs the task now when called on the server thread; otherwise queues it for the next tick. */
    public void execute(Runnable task) {
        if (method_18854()) task.run();
        else tasks.add(task);
    }

    /** Runs every queued task. */
    public void runTasks() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
    }
}
