/*
 * Tracks per-player, per-cast cooldowns as remaining tick counts in a concurrent two-level map,
 * keyed first by player UUID and then by cast id. CanStart checks for a running cooldown and, if
 * there is none, starts one in the same call. isOnCooldown and getCooldownProgress read the map.
 * tick() registers an end-of-server-tick listener that counts every entry down and prunes finished
 * ones, so it must be called once at startup or no cooldown ever expires.
 */
package com.weldarex.Cast;

import com.weldarex.Command.playerCooldownCommand;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class CastCooldownManager {
    /**
     * Inner maps are created on demand by setCooldown and removed by the tick listener once they
     * empty, so a missing player key just means no active cooldowns.
     */
    private static final Map<UUID, Map<class_2960, Integer>> COOLDOWNS = new ConcurrentHashMap<>();
    public static boolean CanStart(class_3222 player, class_2960 castId, int cooldown)
    {
        // When cooldowns are turned off for this player, the cast is always allowed and no
        // cooldown is recorded.
        if (playerCooldownCommand.isCooldownEnabled(player)) {
            if (isOnCooldown(player.method_5667(), castId)) {
                float x = CastCooldownManager.getCooldownProgress(player.method_5667(), castId);
                player.method_7353(
                        class_2561.method_43470("正在恢复灵力运转，剩余：" + x + " 秒").method_27692(class_124.field_1061), true
                );
                return false;
            } else {
                // The cooldown is armed only on a successful start and counts in ticks; 800 ticks
                // later reads as 40.0 seconds in getCooldownProgress.
                CastCooldownManager.setCooldown(player.method_5667(), castId, cooldown);
            }
        }
        return true;
    }
    public static boolean isOnCooldown(UUID playerId, class_2960 spellId) {
        return COOLDOWNS.getOrDefault(playerId, Collections.emptyMap())
                .getOrDefault(spellId, 0) > 0;
    }

    public static void setCooldown(UUID playerId, class_2960 spellId, int ticks) {
        COOLDOWNS.computeIfAbsent(playerId, k -> new ConcurrentHashMap<>())
                .put(spellId, ticks);
    }

    public static float getCooldownProgress(UUID id, class_2960 spellId) {
        int ticks = COOLDOWNS.getOrDefault(id, Collections.emptyMap()).getOrDefault(spellId, 0);
        // Converts ticks to seconds at 20 per second, e.g. 30 remaining ticks give 1.5; missing
        // entries give 0.
        return ticks > 0 ? ticks / 20.0f : 0;
    }

    public static void tick() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            COOLDOWNS.forEach((playerId, spells) -> {
                spells.replaceAll((spellId, ticks) -> Math.max(0, ticks - 1));
                spells.values().removeIf(ticks -> ticks <= 0);
                // Removing a key while iterating is allowed on ConcurrentHashMap, whose iterators
                // tolerate concurrent modification.
                if (spells.isEmpty()) COOLDOWNS.remove(playerId);
            });
        });
    }
}
