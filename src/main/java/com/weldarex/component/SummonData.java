/*
 * Tracks the UUIDs of entities a player has summoned as an immutable list, and each change returns
 * a new SummonData. withAdded and withRemoved first rebuild the list against a class_3218. They
 * keep only ids whose method_14190 lookup is non-null and whose entity's method_5805 is true, then
 * apply the change. getAliveEntities and forEachAlive apply the same test to read entities without
 * altering the stored ids.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_4844;

/**
 * 不可变的召唤实体数据记录。
 * 该记录存储一个 UUID 列表，表示玩家当前召唤的所有实体。
 * 提供类型安全的操作方法来管理、查询和过滤这些实体 ID。
 */
public record SummonData(List<UUID> summonIds) {

    /**
     * Codec 用于序列化与反序列化。
     * SummonData 是 UUID 列表的包装器，因此内部使用 UUID 的编解码器。
     */
    public static final Codec<SummonData> CODEC = class_4844.field_40825
            .listOf()
            .xmap(SummonData::new, SummonData::summonIds); // 由于 SummonData 是 UUIDs 列表的包装器

    /**
     * 创建记录的规范实例，并将 UUID 列表复制为不可变列表。
     */
    public SummonData {
        // List.copyOf also rejects null elements, and the mutators build fresh ArrayLists instead
        // of touching this list.
        summonIds = List.copyOf(summonIds);
    }

    /**
     * 如果 UUID 列表为空，则返回 true。
     */
    public boolean isEmpty() {
        return summonIds.isEmpty();
    }

    /**
     * 检查 UUID 列表中是否包含该 UUID。
     */
    public boolean contains(UUID uuid) {
        return summonIds.contains(uuid);
    }

    /**
     * 返回一个包含附加 UUID 的新 SummonData 实例，同时移除已失效的实体；若 UUID 已存在则不重复添加。
     */
    public SummonData withAdded(UUID uuid, class_3218 world) {
        var uuids = removeDead(world);
        // The duplicate check runs after pruning: from [a, dead b], adding a gives [a], and adding
        // c gives [a, c].
        if (uuids.contains(uuid))
            return new SummonData(uuids);
        uuids.add(uuid);
        return new SummonData(uuids);
    }

    /**
     * 返回一个不包含给定 UUID 的新 SummonData 实例，同时移除已失效的实体。
     */
    public SummonData withRemoved(UUID uuid, class_3218 world) {
        var uuids = removeDead(world);
        // Removing an id that is not present changes nothing beyond the pruning.
        uuids.remove(uuid);
        return new SummonData(uuids);
    }

    /**
     * 移除所有不存在的实体的 UUID（无论是未加载还是已移除或已死/消失） 从给定的服务器世界。
     */
    private List<UUID> removeDead(class_3218 world) {
        // 忽略世界中的不存在或未加载实体。
        var tmp = new ArrayList<UUID>(summonIds.size());
        for (int i = 0; i < summonIds.size(); i++) {
            var uuid = summonIds.get(i);
            // One world lookup per id, and the surviving ids keep their original order.
            var entity = world.method_14190(uuid);
            // 检查实体是否存在且存活。
            if (entity == null || !entity.method_5805())
                continue; // 跳过不存在或已死/消失的实体。
            tmp.add(uuid);
        }
        return tmp;
    }

    /**
     * 从给定的服务器世界中检索所有有效且仍然存在的实体实例的列表。
     */
    public List<class_1297> getAliveEntities(class_3218 world) {
        // Returns a new mutable list; the stored ids, dead ones included, are left as they are.
        var tmp = new ArrayList<class_1297>(summonIds.size());
        for (int i = 0; i < summonIds.size(); i++) {
            var uuid = summonIds.get(i);
            // 如果世界中还没有添加该实体，则返回 null。
            var entity = world.method_14190(uuid);
            if (entity != null && entity.method_5805())
                tmp.add(entity);
        }
        return tmp;
    }

    /**
     * 移除所有已不存在或已死亡且无效的实体 ID。
     */
    public SummonData clear(class_3218 world) {
        var uuids = removeDead(world);
        uuids = uuids.isEmpty() ? List.of() : removeDead(world);
        return new SummonData(uuids);
    }

    public SummonData clear() {
        // Drops every id without consulting any world.
        return new SummonData(List.of()); // 清除所有 ID。
    }

    /**
     * 只针对仍然存在且有效的实体执行给定的消费者。
     * <p>
     * 请注意，死亡的实体 ID 被有效地忽略，并且没有影响它们相应玩家的 SummonData 实例。
     */
    public void forEachAlive(class_3218 world, EntityConsumer consumer) {
        for (int i = 0; i < this.summonIds.size(); i++) {
            var uuid = this.summonIds.get(i);
            // 如果世界中还没有添加该实体，则返回 null。
            var entity = world.method_14190(uuid);
            // The consumer only sees entities that pass the same check as removeDead.
            if (entity != null && entity.method_5805())
                consumer.accept(entity);
        }
    }

    /**
     * Single-method callback that receives each live class_1297.
     */
    @FunctionalInterface
    public interface EntityConsumer {
        void accept(class_1297 entity);
    }
}
