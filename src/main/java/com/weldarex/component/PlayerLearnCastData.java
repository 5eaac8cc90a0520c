/*
 * Holds one player's per-key learning records, each a progress, a learn progress and a low and
 * high bound, in a map guarded by a read-write lock. Readers get a copy or one record under the
 * read lock. Writers change the map under the write lock, release it, and then call sync, which
 * attaches this same object to the player again. CODEC and PACKET_CODEC both read through
 * getItemDataMap and build a new instance through the map constructor, so every decoded record
 * passes through the ItemData constructor.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class PlayerLearnCastData {
    // 核心数据：学习记录映射表，写操作由读写锁保护
    private final Map<String, ItemData> itemDataMap = new HashMap<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Copies the map while holding the read lock, so callers, including both codecs, can iterate
     * the result while other threads write.
     */
    public Map<String, ItemData> getItemDataMap() {
        lock.readLock().lock();
        try {
            return new HashMap<>(itemDataMap);
        } finally {
            lock.readLock().unlock();
        }
    }

    // 数据序列化CODEC：支持Map键值对的编解码
    public static final Codec<PlayerLearnCastData> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    Codec.unboundedMap(Codec.STRING, ItemData.CODEC).fieldOf("item_data").forGetter(PlayerLearnCastData::getItemDataMap)
            ).apply(instance, PlayerLearnCastData::new)
    );

    // 数据包编解码器
    public static final class_9139<class_9129, PlayerLearnCastData> PACKET_CODEC = class_9139.method_56437(
            (buf, value) -> {
                // The snapshot is taken once, so the size written here always matches the number
                // of entries that follow.
                Map<String, ItemData> map = value.getItemDataMap();
                // Wire layout: entry count, then for each entry its key and four floats in the
                // order progress, learnProgress, low, high; the reader below has to consume them
                // in exactly this order.
                buf.method_10804(map.size());
                map.forEach((key, itemData) -> {
                    buf.method_10814(key);
                    buf.method_52941(itemData.progress());
                    buf.method_52941(itemData.learnProgress());
                    buf.method_52941(itemData.low());
                    buf.method_52941(itemData.high());
                });
            },
            (buf) -> {
                int size = buf.method_10816();
                // A negative count would make the HashMap constructor throw, so the capacity is
                // floored at zero; the loop then runs no times and the result is empty.
                Map<String, ItemData> map = new HashMap<>(Math.max(size, 0));
                for (int i = 0; i < size; i++) {
                    String key = buf.method_19772();
                    float progress = buf.readFloat();
                    float learnProgress = buf.readFloat();
                    float low = buf.readFloat();
                    float high = buf.readFloat();
                    map.put(key, new ItemData(progress, learnProgress, low, high));
                }
                return new PlayerLearnCastData(map);
            }
    );

    // 构造器：初始化学习数据
    public PlayerLearnCastData(Map<String, ItemData> itemDataMap) {
        // A null map yields an empty record set. No lock is taken because the object is not yet
        // visible to other threads.
        if (itemDataMap != null) {
            this.itemDataMap.putAll(itemDataMap);
        }
    }

    // 默认构造器
    public PlayerLearnCastData() {
        this(new HashMap<>());
    }

    // 获取指定物品的学习数据
    public ItemData getItemData(String key) {
        lock.readLock().lock();
        try {
            // A missing key returns a fresh default record with progress 0, learn progress 0, low
            // 70 and high 90; it is not stored, so the map stays unchanged.
            return itemDataMap.getOrDefault(key, new ItemData(0, 0, 70, 90));
        } finally {
            lock.readLock().unlock();
        }
    }

    // 设置指定物品的学习数据
    public void setItemData(String key, float progress, float learnProgress, float low, float high, class_3222 player) {
        // With a null player nothing is written at all, so the change is dropped rather than
        // stored without a sync.
        if (player != null) {
            lock.writeLock().lock();
            try {
                itemDataMap.put(key, new ItemData(progress, learnProgress, low, high));
            } finally {
                lock.writeLock().unlock();
            }
            // 写回玩家附件
            sync(player);
        }
    }

    // 删除指定物品的学习数据
    public void removeItemData(String key, class_3222 player) {
        // Same rule as setItemData: a null player means the key is kept.
        if (player != null) {
            lock.writeLock().lock();
            try {
                itemDataMap.remove(key);
            } finally {
                lock.writeLock().unlock();
            }
            // 写回玩家附件
            sync(player);
        }
    }

    // 将当前数据写回指定玩家的附件
    public void sync(class_3222 player) {
        if (player != null) {
            player.setAttached(tmwComponent.PLAYER_LEARN_DATA, this);
        }
    }

    // 学习数据记录：记录单个物品的学习进度
    // 确保所有数值在0-100范围内，避免无效数据
    public record ItemData(float progress, float learnProgress, float low, float high) {

        // 学习进度编解码器：用于序列化和反序列化
        public static final Codec<ItemData> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                        Codec.FLOAT.fieldOf("progress").forGetter(ItemData::progress),
                        Codec.FLOAT.fieldOf("learn_progress").forGetter(ItemData::learnProgress),
                        Codec.FLOAT.fieldOf("low").forGetter(ItemData::low),
                        Codec.FLOAT.fieldOf("high").forGetter(ItemData::high)
                ).apply(instance, ItemData::new)
        );

        // 记录构造器：当创建新记录时自动校正数值范围
        public ItemData {
            // 将各值约束在0-100范围内，确保数据有效性
            progress = class_3532.method_15363(progress, 0, 100);
            // Records decoded by either codec also pass through this body, so loaded and received
            // values get the same bounds as new ones.
            learnProgress = class_3532.method_15363(learnProgress, 0, 100);
            low = class_3532.method_15363(low, 0, 100);
            high = class_3532.method_15363(high, 0, 100);
        }

    }
}
