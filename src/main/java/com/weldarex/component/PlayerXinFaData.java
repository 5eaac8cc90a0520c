/*
 * Keeps a player's unlocked xinfa ids with their levels, and which ids sit in numbered slots,
 * attached to a class_3222 under tmwComponent.PLAYER_XINFA_DATA. Callers get the instance through
 * of(), then change it through the mutators; these call sync after changes, and sync re-attaches
 * the same instance. The mutators keep every equipped id among the unlocked ones: removal clears
 * its slots, and equipping requires it to be unlocked. CODEC gives the persistent form and
 * PACKET_CODEC the network form, and both rebuild through the private map constructor.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public class PlayerXinFaData {
    // 使用 ConcurrentHashMap 保证线程安全
    private final Map<class_2960, Integer> xinFaLevels = new ConcurrentHashMap<>(); // 已解锁心法及其等级
    /**
     * One id per slot; equipXinFa first removes the id from any other slot, so an id equipped that
     * way occupies only one slot.
     */
    private final Map<Integer, class_2960> equippedXinFas = new ConcurrentHashMap<>(); // 装备槽位数据，key 为槽号

    // 最大与最小等级 1~10
    public static final int MIN_LEVEL = 1;
    public static final int MAX_LEVEL = 10;

    // Integer <-> String 的槽位 Codec，用于 JSON 序列化
    private static final Codec<Integer> SLOT_CODEC = Codec.STRING
            .xmap(Integer::parseInt, String::valueOf);

    /**
     * Map.copyOf snapshots each concurrent map for encoding, and decoding passes both maps to the
     * private constructor. Slot 3, for example, is stored under the key "3".
     */
    public static final Codec<PlayerXinFaData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.unboundedMap(class_2960.field_25139, Codec.INT)
                    .fieldOf("xinfa_levels")
                    .forGetter(data -> Map.copyOf(data.xinFaLevels)),
            // 使用 SLOT_CODEC 来序列化和反序列化槽位 (Integer <-> String)
            Codec.unboundedMap(SLOT_CODEC, class_2960.field_25139)
                    .fieldOf("equipped")
                    .forGetter(data -> Map.copyOf(data.equippedXinFas))
    ).apply(instance, PlayerXinFaData::new));

    /**
     * The levels map is written before the equipped map and read back in that same order; if one
     * side's order changed, the other would misread the stream. Each entry lambda casts the buffer
     * to class_2540 for its read and write calls.
     */
    public static final class_9139<class_9129, PlayerXinFaData> PACKET_CODEC =
            class_9139.method_56437(
                    (buf, data) -> {
                        // 序列化 xinFaLevels
                        buf.method_34063(
                                data.xinFaLevels,
                                (b, identifier) -> ((class_2540)b).method_10812(identifier),  // 写入等级的 key（Identifier）
                                (b, level) -> ((class_2540)b).method_53002(level)  // 写入等级值（Integer）
                        );

                        // 序列化 equippedXinFas
                        buf.method_34063(
                                data.equippedXinFas,
                                (b, slot) -> ((class_2540)b).method_53002(slot),  // 写入槽位（Integer）
                                (b, identifier) -> ((class_2540)b).method_10812(identifier)  // 写入心法 ID（Identifier）
                        );
                    },
                    buf -> new PlayerXinFaData(
                            // 反序列化 xinFaLevels
                            buf.method_34069(
                                    ConcurrentHashMap::new,          // 创建返回的Map实例
                                    b -> ((class_2540)b).method_10810(),      // 读取等级的 key（Identifier）
                                    b -> ((class_2540)b).readInt()              // 读取等级值（Integer）
                            ),
                            // 反序列化 equippedXinFas
                            buf.method_34069(
                                    ConcurrentHashMap::new,          // 创建返回的Map实例
                                    b -> ((class_2540)b).readInt(),              // 读取槽位（Integer）
                                    b -> ((class_2540)b).method_10810()        // 读取心法 ID（Identifier）
                            )
                    )
            );

    // 判断是否已有该心法
    public boolean hasXinFa(class_2960 xinFaId) {
        return xinFaLevels.containsKey(xinFaId);
    }

    // 解锁心法（如果已有则不再更改等级）；
    public boolean unlockXinFa(class_3222 player, class_2960 xinFaId, int initialLevel) {
        // An id that is already unlocked keeps its level and nothing is synced; a new one is
        // clamped, so an initial level of 0 is stored as 1.
        if (hasXinFa(xinFaId)) return false;
        xinFaLevels.put(xinFaId, clampLevel(initialLevel));
        sync(player);
        return true;
    }

    // 移除心法
    public boolean removeXinFa(class_3222 player, class_2960 xinFaId) {
        boolean removed = xinFaLevels.remove(xinFaId) != null;
        if (removed) {
            // 若已装备中，移除槽位
            equippedXinFas.entrySet().removeIf(e -> e.getValue().equals(xinFaId));
            sync(player);
        }
        return removed;
    }

    // 获取等级
    public int getLevel(class_2960 xinFaId) {
        // Returns 0 for an id that is not unlocked, which is below MIN_LEVEL, so it never matches
        // a stored level.
        return xinFaLevels.getOrDefault(xinFaId, 0);
    }

    // 设置等级
    public boolean setLevel(class_3222 player, class_2960 xinFaId, int newLevel) {
        if (!hasXinFa(xinFaId)) return false;
        int clamped = clampLevel(newLevel);
        // The comparison happens after clamping: at level 10, setLevel(p, id, 15) clamps to 10,
        // returns false and skips sync.
        if (getLevel(xinFaId) == clamped) return false;
        xinFaLevels.put(xinFaId, clamped);
        sync(player);
        return true;
    }

    // 增减等级
    public int addLevel(class_3222 player, class_2960 xinFaId, int delta) {
        if (!hasXinFa(xinFaId)) return 0;
        int current = getLevel(xinFaId);
        // The sum is clamped, so 9 + 5 gives 10 and 3 - 7 gives 1; sync still runs when the result
        // equals the current level.
        int after = clampLevel(current + delta);
        xinFaLevels.put(xinFaId, after);
        sync(player);
        return after;
    }

    // 获取全部已解锁心法
    public List<class_2960> getUnlockedXinFas() {
        // An unmodifiable snapshot; later unlocks and removals do not show in it.
        return List.copyOf(xinFaLevels.keySet());
    }

    // 获取全部已解锁心法及其等级
    public Map<class_2960, Integer> getAllXinFaLevels() {
        return Collections.unmodifiableMap(new ConcurrentHashMap<>(xinFaLevels));
    }

    // 装备心法到指定槽位
    public synchronized void equipXinFa(class_3222 player, int slot, class_2960 xinFaId) {
        // Negative slots and ids not unlocked are ignored without a sync; no upper slot bound is
        // checked.
        if (slot < 0 || !hasXinFa(xinFaId)) return;
        // 若已在其他槽位，先清
        equippedXinFas.entrySet().removeIf(e -> e.getValue().equals(xinFaId));
        equippedXinFas.put(slot, xinFaId);
        sync(player);
    }

    // 卸下指定槽位心法
    public synchronized void unequipXinFa(class_3222 player, int slot) {
        if (equippedXinFas.remove(slot) != null) {
            sync(player);
        }
    }

    // 批量设置已装备心法
    public synchronized Map<Integer, class_2960> setEquippedXinFas(class_3222 player, Map<Integer, class_2960> newEquipped) {
        // The old layout is cleared before filtering, so entries with a null or negative slot, a
        // null id or an id not unlocked are dropped, and an empty map unequips everything.
        equippedXinFas.clear();
        // 仅保留已解锁心法
        newEquipped.forEach((slot, id) -> {
            if (slot != null && slot >= 0 && id != null && hasXinFa(id)) {
                equippedXinFas.put(slot, id);
            }
        });
        sync(player);
        // The returned snapshot shows callers which entries were kept.
        return getAllEquippedXinFas();
    }

    // 获取指定槽位心法
    @Nullable
    public class_2960 getEquipped(int slot) {
        return equippedXinFas.get(slot);
    }

    // 获取全部装备心法
    public Map<Integer, class_2960> getAllEquippedXinFas() {
        return Collections.unmodifiableMap(new ConcurrentHashMap<>(equippedXinFas));
    }

    public static PlayerXinFaData of(class_3222 player) {
        // Creates and attaches an empty instance on first access, so this never returns null.
        PlayerXinFaData data = player.getAttached(tmwComponent.PLAYER_XINFA_DATA);

        if (data == null) {
            // 如果附加组件不存在，则创建一个新的实例并附加它
            data = new PlayerXinFaData();  // 创建新的 PlayerXinFaData 实例
            player.setAttached(tmwComponent.PLAYER_XINFA_DATA, data);  // 将新的数据附加到玩家
        }
        return data;  // 返回获取或新创建的数据
    }

    // 同步给客户端
    public synchronized void sync(class_3222 player) {
        player.setAttached(tmwComponent.PLAYER_XINFA_DATA, this);
    }

    private static int clampLevel(int lvl) {
        // 0 becomes 1, 11 becomes 10, and values from 1 to 10 pass through unchanged.
        return Math.max(MIN_LEVEL, Math.min(lvl, MAX_LEVEL));
    }

    /**
     * Used by both codecs; the decoded maps are copied into this instance's own concurrent maps
     * rather than kept.
     */
    private PlayerXinFaData(Map<class_2960, Integer> xins, Map<Integer, class_2960> eq) {
        this.xinFaLevels.putAll(xins);
        this.equippedXinFas.putAll(eq);
    }

    public PlayerXinFaData() {
    }
}
