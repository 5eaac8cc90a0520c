/*
 * Runs callbacks a given number of server ticks after they are scheduled. Each scheduled action
 * stores an absolute trigger tick in a shared table. The handler registered by init() scans that
 * table at the start of every server tick, running and removing each action that is due. Nothing
 * runs until init() has been called.
 */
package com.weldarex.event;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class DelayedCrafting {

    /**
     * A concurrent map lets the tick scan remove entries through its iterator while callbacks
     * schedule new actions; those may be picked up in the same scan or the next.
     */
    private static final Map<UUID, DelayedAction> ACTION_TABLE = new ConcurrentHashMap<>();

    public static void init() {
        ServerTickEvents.START_SERVER_TICK.register(DelayedCrafting::tickActions);
    }

    public static UUID scheduleDelayedAction(class_3218 world, class_2338 pos, class_1309 entity, int delayTicks, Consumer<DelayedAction> action) {
        UUID actionId = UUID.randomUUID();
        DelayedAction delayedAction = new DelayedAction(world, pos, entity, delayTicks, action);
        ACTION_TABLE.put(actionId, delayedAction);
        return actionId;
    }

    private static void tickActions(MinecraftServer server) {
        long currentTime = server.method_3780();
        Iterator<Map.Entry<UUID, DelayedAction>> iterator = ACTION_TABLE.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, DelayedAction> entry = iterator.next();
            DelayedAction action = entry.getValue();

            // Example: an action scheduled at tick 1000 with delay 20 gets trigger 1020 and runs
            // on the first scan reading 1020 or later. Zero or negative delays run on the next
            // scan. If execute throws, the entry is not removed.
            if (currentTime >= action.triggerTime) {
                action.execute();
                iterator.remove();
            }
        }
    }

    public static class DelayedAction {
        private final class_3218 world;
        private final class_2338 pos;
        private final class_1309 entity;
        private final long triggerTime;
        private final Consumer<DelayedAction> action;

        public DelayedAction(class_3218 world, class_2338 pos, class_1309 entity, int delayTicks, Consumer<DelayedAction> action) {
            this.world = world;
            this.pos = pos;
            this.entity = entity;
            this.action = action;
            // With only an entity, the entity's world must be a server world for the cast, and the
            // stored world stays null. Otherwise world must be non-null.
            if(entity!=null&&world==null){
                this.triggerTime = ((class_3218)entity.method_37908()).method_8503().method_3780() + delayTicks;
            }else {
                this.triggerTime = world.method_8503().method_3780() + delayTicks;
            }
        }

        public void execute() {
            action.accept(this);
        }

        public class_3218 getWorld() {
            return world;
        }

        public class_2338 getPos() {
            return pos;
        }

        public class_1309 getEntity() {
            return entity;
        }

        public class_3222 getPlayer() {
            return entity instanceof class_3222 player ? player : null;
        }
    }
}
