/*
 * Implements the endless xinfa. Activation applies XinFaEndlessEffect at amplifier level minus
 * one. Each accepted per-entity tick raises an attached counter up to MAX_COUNT, after which each
 * trigger applies QiIntakeEffect instead. Trigger times sit in a static UUID map that deactivation
 * clears and a world-tick listener prunes.
 */
package com.weldarex.xinfa;

import com.weldarex.component.tmwComponent;
import com.weldarex.effect.xinfaEffect.QiIntakeEffect;
import com.weldarex.effect.xinfaEffect.XinFaEndlessEffect;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class XinFaEndless implements XinFaList.XinFaHandler {
    public static final int TRIGGER_INTERVAL = 20;
    public static final int MAX_COUNT = 60;
    public static final int QI_INTAKE_DURATION = 40;
    public static final int ENDLESS_DURATION = -1;
    /**
     * Shared by all worlds and entities; maps an entity UUID to the world time of its last
     * accepted trigger.
     */
    private static final Map<UUID, Long> lastTriggerTimes = new HashMap<>();

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(world -> tick(world.method_8510()));
    }

    @Override
    public boolean activate(class_1309 owner, int level) {
        if (owner == null || owner.method_37908().method_8608() || !owner.method_5805()) {
            return false;
        }
        // Level 1 gives amplifier 0 and level 3 gives 2; levels below 1 also give 0.
        int amplifier = Math.max(0, level - 1);
        XinFaEndlessEffect.apply(owner, amplifier, ENDLESS_DURATION);
        return true;
    }

    @Override
    public boolean deactivate(class_1309 owner) {
        if (owner == null || owner.method_37908().method_8608() || !owner.method_5805()) {
            return false;
        }
        XinFaEndlessEffect.remove(owner);
        // Dropping the trigger time and zeroing the counter make a later activation count from
        // scratch, with its first tick accepted at once.
        clear(owner.method_5667());
        setCount(owner, 0);
        return true;
    }

    @Override
    public class_2960 getXinFaId() {
        return XinFaList.XINFA_ENDLESS;
    }

    public static void tick(class_1309 entity, long worldTime, int amplifier) {
        if (entity == null || !entity.method_5805() || entity.method_37908().method_8608() || !reached(entity.method_5667(), worldTime)) {
            return;
        }
        int count = getCount(entity);
        if (count < MAX_COUNT) {
            setCount(entity, count + 1);
        } else {
            QiIntakeEffect.apply(entity, 0, QI_INTAKE_DURATION);
        }
    }

    public static void tick(long worldTime) {
        Iterator<Map.Entry<UUID, Long>> iterator = lastTriggerTimes.entrySet().iterator();
        while (iterator.hasNext()) {
            long elapsed = worldTime - iterator.next().getValue();
            // Entries more than 12000 behind the passed world time are removed, so the map does
            // not keep entities that stopped triggering.
            if (elapsed > 12000L) {
                iterator.remove();
            }
        }
    }

    public static int getCount(class_1309 entity) {
        Integer count = entity.getAttached(tmwComponent.XINFA_ENDLESS_COUNT);
        if (count == null) {
            // A missing attachment is stored as 0 so later reads find a value.
            setCount(entity, 0);
            return 0;
        }
        return count;
    }

    public static void setCount(class_1309 entity, int value) {
        entity.setAttached(tmwComponent.XINFA_ENDLESS_COUNT, Math.max(0, value));
    }

    public static void resetCount(class_1309 entity) {
        setCount(entity, 0);
    }

    public static void clear(UUID uuid) {
        lastTriggerTimes.remove(uuid);
    }

    private static boolean reached(UUID uuid, long worldTime) {
        Long last = lastTriggerTimes.get(uuid);
        // With the last trigger at 100, times 101 to 119 are rejected and 120 is accepted and
        // recorded; an unknown UUID is always accepted.
        if (last != null && worldTime - last < TRIGGER_INTERVAL) {
            return false;
        }
        lastTriggerTimes.put(uuid, worldTime);
        return true;
    }
}
