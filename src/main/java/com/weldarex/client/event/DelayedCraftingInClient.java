/*
 * Runs callbacks on the client a set number of world ticks after they are scheduled.
 * scheduleDelayedActionInClient stores a DelayedAction under a new random UUID in a shared
 * concurrent map. The handler that init registers runs at the start of every client tick, reads
 * method_8510 from field_1687, then runs and removes each due entry. Nothing fires unless init has
 * been called.
 */
package com.weldarex.client.event;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_310;

public class DelayedCraftingInClient {
    private static final Map<UUID, DelayedAction> ACTION_TABLE_CLIENT = new ConcurrentHashMap<>();

    public static void init() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> tickActions());
    }

    /**
     * Example: scheduled when method_8510 reads 100 with delayTicks 20, the trigger time is 120
     * and the action runs at the first tick start where the value is at least 120; a zero or
     * negative delay runs at the next tick start.
     */
    public static UUID scheduleDelayedActionInClient(class_2338 pos, int delayTicks, Consumer<DelayedAction> action) {
        UUID actionId = UUID.randomUUID();
        DelayedAction delayedAction = new DelayedAction(pos, delayTicks, action);
        ACTION_TABLE_CLIENT.put(actionId, delayedAction);
        return actionId;
    }

    private static void tickActions() {
        // With no field_1687 there is no time to compare against, so entries are kept, not
        // dropped, until it is set.
        if (class_310.method_1551().field_1687 == null) return;

        long currentTime = class_310.method_1551().field_1687.method_8510();
        // The ConcurrentHashMap iterator does not throw if an action schedules another during this
        // loop; the new entry may be reached now or on a later tick.
        Iterator<Map.Entry<UUID, DelayedAction>> iterator = ACTION_TABLE_CLIENT.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, DelayedAction> entry = iterator.next();
            DelayedAction action = entry.getValue();
            boolean isTriggered = currentTime >= action.getTriggerTime();

            // If execute throws, the exception leaves the loop before remove, so that entry stays
            // in the map.
            if (isTriggered) {
                action.execute();
                iterator.remove();
            }
        }
    }

    public static class DelayedAction {
        private final class_2338 pos;
        private final long triggerTime;
        private final Consumer<DelayedAction> action;

        public DelayedAction(class_2338 pos, int delayTicks, Consumer<DelayedAction> action) {
            this.pos = pos;
            this.action = action;
            long currentTick = class_310.method_1551().field_1687.method_8510();
            this.triggerTime = currentTick + delayTicks;
        }

        /**
         * The callback receives this DelayedAction so it can read getPos.
         */
        public void execute() {
            action.accept(this);
        }

        public class_2338 getPos() {
            return pos;
        }

        public long getTriggerTime() {
            return triggerTime;
        }
    }
}
