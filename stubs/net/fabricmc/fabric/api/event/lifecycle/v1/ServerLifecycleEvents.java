// Stand-in for Fabric API's ServerLifecycleEvents (server starting/started/stopping/stopped); see README.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/**
 * Four server lifecycle events whose invokers call each listener in registration order; unlike
 * Fabric API, this stub has no data-pack reload or sync events.
 */
public final class ServerLifecycleEvents {
    private ServerLifecycleEvents() {
    }

    public static final Event<ServerStarting> SERVER_STARTING = Event.create(ls -> server -> {
        for (ServerStarting l : ls) l.onServerStarting(server);
    });

    public static final Event<ServerStarted> SERVER_STARTED = Event.create(ls -> server -> {
        for (ServerStarted l : ls) l.onServerStarted(server);
    });

    public static final Event<ServerStopping> SERVER_STOPPING = Event.create(ls -> server -> {
        for (ServerStopping l : ls) l.onServerStopping(server);
    });

    public static final Event<ServerStopped> SERVER_STOPPED = Event.create(ls -> server -> {
        for (ServerStopped l : ls) l.onServerStopped(server);
    });

    @FunctionalInterface
    public interface ServerStarting {
        void onServerStarting(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStarted {
        void onServerStarted(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStopping {
        void onServerStopping(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStopped {
        void onServerStopped(MinecraftServer server);
    }
}
