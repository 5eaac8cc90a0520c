/*
 * Implements the speed xinfa. Activation applies XinFaUrgentEffect with its amplifier capped at
 * MAX_HASTE_AMPLIFIER. The per-entity tick reapplies a short status effect at most once per
 * TRIGGER_INTERVAL for each UUID. The static trigger map is cleared on deactivation and pruned by
 * a world-tick listener.
 */
package com.weldarex.xinfa;

import com.weldarex.effect.xinfaEffect.XinFaUrgentEffect;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class XinFaSpeed implements XinFaList.XinFaHandler {
    public static final int TRIGGER_INTERVAL = 20;
    public static final int HASTE_DURATION = 30;
    public static final int MAX_HASTE_AMPLIFIER = 4;
    public static final int URGENT_DURATION = -1;
    private static final Map<UUID, Long> lastTriggerTimes = new HashMap<>();

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(world -> tick(world.method_8510()));
    }

    @Override
    public boolean activate(class_1309 owner, int level) {
        if (owner == null || owner.method_37908().method_8608() || !owner.method_5805()) {
            return false;
        }
        // Level 1 gives amplifier 0 and level 9 is capped at 4; levels below 1 give 0.
        int amplifier = Math.max(0, Math.min(level - 1, MAX_HASTE_AMPLIFIER));
        XinFaUrgentEffect.apply(owner, amplifier, URGENT_DURATION);
        return true;
    }

    @Override
    public boolean deactivate(class_1309 owner) {
        if (owner == null || owner.method_37908().method_8608() || !owner.method_5805()) {
            return false;
        }
        XinFaUrgentEffect.remove(owner);
        // Forgetting the trigger time lets the first tick after reactivation apply the effect
        // immediately.
        clear(owner.method_5667());
        return true;
    }

    @Override
    public class_2960 getXinFaId() {
        return XinFaList.XINFA_SPEED;
    }

    public static void tick(class_1309 entity, long worldTime, int amplifier) {
        if (entity == null || !entity.method_5805() || entity.method_37908().method_8608() || !reached(entity.method_5667(), worldTime)) {
            return;
        }
        applyHaste(entity, amplifier);
    }

    public static void tick(long worldTime) {
        Iterator<Map.Entry<UUID, Long>> iterator = lastTriggerTimes.entrySet().iterator();
        while (iterator.hasNext()) {
            long elapsed = worldTime - iterator.next().getValue();
            // Entries more than 12000 older than the passed time are removed, so departed entities
            // do not pile up.
            if (elapsed > 12000L) {
                iterator.remove();
            }
        }
    }

    public static void applyHaste(class_1309 entity, int amplifier) {
        // The amplifier is clamped again here, so direct callers get the same 0 to 4 range: 7
        // becomes 4 and -2 becomes 0.
        entity.method_6092(new class_1293(
                class_1294.field_5917,
                HASTE_DURATION,
                Math.max(0, Math.min(amplifier, MAX_HASTE_AMPLIFIER)),
                false,
                false,
                true
        ));
    }

    public static void clear(UUID uuid) {
        lastTriggerTimes.remove(uuid);
    }

    private static boolean reached(UUID uuid, long worldTime) {
        Long last = lastTriggerTimes.get(uuid);
        // A call within 20 world-time units of the last accepted trigger is rejected; otherwise
        // the new time is recorded and the call passes.
        if (last != null && worldTime - last < TRIGGER_INTERVAL) {
            return false;
        }
        lastTriggerTimes.put(uuid, worldTime);
        return true;
    }
}
