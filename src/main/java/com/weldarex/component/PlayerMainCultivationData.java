/*
 * Tracks which cultivation methods a player has unlocked, each method's level and accumulated
 * progress, and which method, if any, is equipped. The two maps are concurrent and the equipped id
 * is volatile; addProgress, setEquipped and sync are also synchronized. Every mutator that changes
 * state calls sync, which attaches this object to the player again. The static of method fetches
 * or lazily creates the attached instance. CODEC and PACKET_CODEC rebuild an instance through the
 * private constructors.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public class PlayerMainCultivationData {
    private final Map<class_2960, Integer> methodLevels = new ConcurrentHashMap<>();
    private final Map<class_2960, Long>  methodProgress = new ConcurrentHashMap<>();
    private volatile class_2960 equipped = null;

    /** 等级范围 */
    public static final int MIN_LEVEL = 1;
    /**
     * Levels stored by the methods that set or unlock them are clamped to MIN_LEVEL..MAX_LEVEL by
     * clampLevel.
     */
    public static final int MAX_LEVEL = 10;

    /** 经验进度曲线底数：第 n 级最大经验为 BASE^n */
    public static final int PROGRESS_BASE = 10;

    /**
     * Saved data without method_progress loads with empty progress, and getProgress then reports 0
     * for every method. The getters hand over immutable copies of the maps.
     */
    public static final Codec<PlayerMainCultivationData> CODEC = RecordCodecBuilder.create(
            i -> i.group(
                    Codec.unboundedMap(class_2960.field_25139, Codec.INT)
                            .fieldOf("method_levels")
                            .forGetter(d -> Map.copyOf(d.methodLevels)),
                    class_2960.field_25139.optionalFieldOf("equipped")
                            .forGetter(d -> Optional.ofNullable(d.equipped)),
                    Codec.unboundedMap(class_2960.field_25139, Codec.LONG)
                            .optionalFieldOf("method_progress", Map.of())
                            .forGetter(d -> Map.copyOf(d.methodProgress))
            ).apply(i, PlayerMainCultivationData::new)
    );

    public static final class_9139<class_9129, PlayerMainCultivationData> PACKET_CODEC = class_9139.method_56437(
            (buf, value) -> {
                // Wire order: levels map, a presence flag followed by the equipped id only when it
                // is set, then the progress map; the reader mirrors this order.
                buf.method_34063(value.methodLevels,
                        (b, k) -> b.method_10812(k),
                        (b, v) -> b.method_53002(v));
                boolean hasEquipped = value.equipped != null;
                buf.method_52964(hasEquipped);
                if (hasEquipped) {
                    buf.method_10812(value.equipped);
                }
                buf.method_34063(value.methodProgress,
                        (b, k) -> b.method_10812(k),
                        (b, v) -> b.method_52974(v));
            },
            buf -> {
                Map<class_2960, Integer> readLevels = buf.method_34069(
                        ConcurrentHashMap::new,
                        b -> b.method_10810(),
                        b -> b.readInt()
                );
                // A false flag means no id follows, so nothing more is read before the progress
                // map.
                class_2960 readEquipped = buf.readBoolean() ? buf.method_10810() : null;
                Map<class_2960, Long> readProgress = buf.method_34069(
                        ConcurrentHashMap::new,
                        b -> b.method_10810(),
                        b -> b.readLong()
                );
                return new PlayerMainCultivationData(readLevels, readEquipped, readProgress);
            }
    );

    // ---------- 解锁 / 移除 ----------

    public boolean unlock(class_3222 player, class_2960 methodId, int level) {
        // An already unlocked method is left untouched, so its level and progress are not reset
        // and no sync happens.
        if (methodId == null) return false;
        if (methodLevels.containsKey(methodId)) return false;
        methodLevels.put(methodId, clampLevel(level));
        // Progress starts at zero for every newly unlocked method.
        methodProgress.put(methodId, 0L);
        sync(player);
        return true;
    }

    public boolean remove(class_3222 player, class_2960 methodId) {
        if (methodId == null) return false;
        boolean removed = methodLevels.remove(methodId) != null;
        if (removed) {
            methodProgress.remove(methodId);
            // Unequips the method when it is the one removed, so equipped never points at a method
            // that is no longer unlocked.
            if (methodId.equals(equipped)) equipped = null;
            sync(player);
        }
        return removed;
    }

    // ---------- 查询 ----------

    public boolean hasMethod(class_2960 methodId) {
        return methodId != null && methodLevels.containsKey(methodId);
    }

    public int getLevel(class_2960 methodId) {
        if (methodId == null) return 0;
        // Unknown or null ids report level 0, which is below MIN_LEVEL and so tells a missing
        // method apart from a level 1 one.
        return methodLevels.getOrDefault(methodId, 0);
    }

    public static long getProgressCap(int level) {
        // Multiplies PROGRESS_BASE once per level, so level 3 gives 1000 and MAX_LEVEL gives
        // 10^10, which still fits in a long. Out-of-range levels are clamped first, so 0 or a
        // negative number gives the level 1 cap of 10.
        int safeLevel = clampLevel(level);
        long cap = 1L;
        for (int i = 0; i < safeLevel; i++) {
            cap *= PROGRESS_BASE;
        }
        return cap;
    }

    public long getProgressCap(class_2960 methodId) {
        return getProgressCap(getLevel(methodId));
    }

    public long getProgress(class_2960 methodId) {
        if (methodId == null || !methodLevels.containsKey(methodId)) {
            return 0L;
        }
        long cap = getProgressCap(methodId);
        long value = methodProgress.getOrDefault(methodId, 0L);
        // The stored value is bounded to 0..cap of the current level before it is returned.
        return Math.max(0L, Math.min(value, cap));
    }

    public synchronized ProgressResult addProgress(class_3222 player, class_2960 methodId, long amount) {
        if (methodId == null || !methodLevels.containsKey(methodId) || amount <= 0L) {
            // Rejected input, meaning a null id, a locked method or a non-positive amount, changes
            // nothing and is not synced; the result reports the current state with zero levels
            // gained.
            return new ProgressResult(getLevel(methodId), getProgress(methodId), 0);
        }

        int startLevel = clampLevel(getLevel(methodId));
        int currentLevel = startLevel;
        long cap = getProgressCap(currentLevel);
        long progress = Math.max(0L, Math.min(methodProgress.getOrDefault(methodId, 0L), cap));
        progress += amount;

        int levelsGained = 0;
        // Levels rise only when progress strictly exceeds the cap, and each rise spends one full
        // cap. Example: level 1 with progress 5 plus 120 gives 125, minus 10 gives 115 at level 2
        // (cap 100), minus 100 gives 15 at level 3 (cap 1000), so the result is level 3, progress
        // 15, two levels gained.
        while (progress > cap) {
            if (currentLevel >= MAX_LEVEL) {
                // At MAX_LEVEL any overflow is discarded and progress stops at the cap.
                progress = cap;
                break;
            }
            progress -= cap;
            currentLevel++;
            levelsGained++;
            cap = getProgressCap(currentLevel);
        }

        methodLevels.put(methodId, currentLevel);
        methodProgress.put(methodId, Math.min(progress, cap));
        sync(player);
        return new ProgressResult(currentLevel, Math.min(progress, cap), levelsGained);
    }

    /**
     * 设置功法等级，并把经验进度保留在新等级的上限内。
     */
    public boolean setLevel(class_3222 player, class_2960 methodId, int level) {
        if (methodId == null || !methodLevels.containsKey(methodId)) return false;
        int clamped = clampLevel(level);
        // Compared after clamping, so asking for 15 on a method already at 10 returns false
        // without syncing.
        if (getLevel(methodId) == clamped) return false;
        methodLevels.put(methodId, clamped);
        clampProgressToCap(methodId, clamped);
        sync(player);
        return true;
    }

    public int addLevel(class_3222 player, class_2960 methodId, int amount) {
        if (methodId == null || !methodLevels.containsKey(methodId)) return 0;
        // A negative amount lowers the level, never below MIN_LEVEL. Progress above the new cap is
        // cut down to that cap. The sync runs even when the clamped level is unchanged.
        int newLevel = clampLevel(getLevel(methodId) + amount);
        methodLevels.put(methodId, newLevel);
        clampProgressToCap(methodId, newLevel);
        sync(player);
        return newLevel;
    }

    public List<class_2960> getUnlockedMethods() {
        return List.copyOf(methodLevels.keySet());
    }

    /** 不可变快照 */
    public Map<class_2960, Integer> getAllMethodLevels() {
        // The copy is taken first, so later changes to the live map do not show through the
        // returned view.
        return Collections.unmodifiableMap(new ConcurrentHashMap<>(methodLevels));
    }

    /** 不可变快照 */
    public Map<class_2960, Long> getAllMethodProgress() {
        return Collections.unmodifiableMap(new ConcurrentHashMap<>(methodProgress));
    }

    // ---------- 装备 ----------

    public synchronized void setEquipped(class_3222 player, @Nullable class_2960 methodId) {
        // A null id unequips. An id that is not unlocked is ignored, and setting the value already
        // equipped skips the sync.
        if (methodId != null && !methodLevels.containsKey(methodId)) return;
        if (Objects.equals(this.equipped, methodId)) return;
        this.equipped = methodId;
        sync(player);
    }

    @Nullable
    public class_2960 getEquipped() {
        return equipped;
    }

    // ---------- 静态访问 ----------

    public static PlayerMainCultivationData of(class_3222 player) {
        // Lazily creates and attaches an empty instance, so callers always receive a non-null
        // object that is already attached.
        PlayerMainCultivationData data = player.getAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA);
        if (data == null) {
            data = new PlayerMainCultivationData();
            player.setAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA, data);
        }
        return data;
    }

    public synchronized void sync(class_3222 player) {
        player.setAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA, this);
    }

    private void clampProgressToCap(class_2960 methodId, int level) {
        Long current = methodProgress.get(methodId);
        // Methods without a progress entry are left without one instead of gaining a zero.
        if (current == null) return;
        long cap = getProgressCap(level);
        // Only lowers progress; progress below the new cap, for example after a level increase, is
        // kept as it is.
        if (current > cap) {
            methodProgress.put(methodId, cap);
        }
    }

    private static int clampLevel(int level) {
        return Math.max(MIN_LEVEL, Math.min(level, MAX_LEVEL));
    }

    /**
     * Used by CODEC, where an absent equipped field arrives as an empty Optional.
     */
    private PlayerMainCultivationData(
            Map<class_2960, Integer> methodLevels,
            Optional<class_2960> equipped,
            Map<class_2960, Long> methodProgress
    ) {
        this.methodLevels.putAll(methodLevels);
        this.equipped = equipped.orElse(null);
        this.methodProgress.putAll(methodProgress);
    }

    /**
     * Used by PACKET_CODEC, which already decodes a missing equipped id as null.
     */
    private PlayerMainCultivationData(
            Map<class_2960, Integer> methodLevels,
            @Nullable class_2960 equipped,
            Map<class_2960, Long> methodProgress
    ) {
        this.methodLevels.putAll(methodLevels);
        this.equipped = equipped;
        this.methodProgress.putAll(methodProgress);
    }

    public PlayerMainCultivationData() {
    }

    public record ProgressResult(int level, long progress, int levelsGained) {
        public boolean leveledUp() {
            return levelsGained > 0;
        }
    }
}
