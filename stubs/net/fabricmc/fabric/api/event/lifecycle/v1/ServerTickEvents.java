// Stand-in for Fabric API's ServerTickEvents (start/end of each server and world tick); see README.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Server and world tick events whose invokers call each listener in registration order; unlike
 * Fabric API, which opens profiler sections around listeners when profiling is on, this stub never
 * profiles them.
 */
public final class ServerTickEvents {
    private ServerTickEvents() {
    }

    public static final Event<StartTick> START_SERVER_TICK = Event.create(ls -> server -> {
        for (StartTick l : ls) l.onStartTick(server);
    });

    public static final Event<EndTick> END_SERVER_TICK = Event.create(ls -> server -> {
        for (EndTick l : ls) l.onEndTick(server);
    });

    public static final Event<StartWorldTick> START_WORLD_TICK = Event.create(ls -> world -> {
        for (StartWorldTick l : ls) l.onStartTick(world);
    });

    public static final Event<EndWorldTick> END_WORLD_TICK = Event.create(ls -> world -> {
        for (EndWorldTick l : ls) l.onEndTick(world);
    });

    @FunctionalInterface
    public interface StartTick {
        void onStartTick(MinecraftServer server);
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }

    @FunctionalInterface
    public interface StartWorldTick {
        void onStartTick(class_3218 world);
    }

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }
}
