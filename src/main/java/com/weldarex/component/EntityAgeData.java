/*
 * Holds one non-negative age value for an entity, with a Codec that stores it under the "age"
 * field and a packet codec that carries it as a single int. Every write passes through
 * setAge(int), which floors negatives at zero. The overloads taking serverPlayer then re-attach
 * this same instance to that player under ENTITY_AGE_DATA, and skip that step when serverPlayer is
 * null.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_9139;

/**
 * 实体年龄数据（持久化）
 * 用于存储实体的年龄，保存在实体附加数据中
 * 使用volatile保证线程安全
 */
public class EntityAgeData {//tmw_attach
    public static final Codec<EntityAgeData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.fieldOf("age").forGetter(EntityAgeData::getAge)
            ).apply(instance, EntityAgeData::new)
    );

    public static final class_9139<class_2540, EntityAgeData> PACKET_CODEC =
            class_9139.method_56437(
                    (buf, data) -> buf.method_53002(data.age),
                    buf -> new EntityAgeData(buf.readInt())
            );

    private volatile int age;

    /**
     * 默认构造函数（年龄为 0）
     */
    public EntityAgeData() {
        this(0);
    }

    /**
     * 带初始年龄的构造函数
     *
     * @param age 初始年龄
     */
    public EntityAgeData(int age) {
        this.age = Math.max(0, age);  // 确保年龄非负
    }

    /**
     * 获取当前年龄
     *
     * @return 当前年龄
     */
    public int getAge() {
        return age;
    }

    /**
     * 设置年龄
     *
     * @param age 年龄值（非负）
     */
    public void setAge(int age) {
        this.age = Math.max(0, age);  // 确保年龄非负
    }

    /**
     * 设置年龄并同步到客户端
     *
     * @param age       年龄值
     * @param serverPlayer 需要同步的客户端（用于服务端同步）
     */
    public void setAge(int age, class_3222 serverPlayer) {
        setAge(age);
        if (serverPlayer != null) {
            serverPlayer.setAttached(tmwComponent.ENTITY_AGE_DATA, this);
        }
    }

    /**
     * 增加年龄
     *
     * @param delta 增加的年龄值（可以为负数表示减少）
     * @return 增加后的年龄
     */
    public int addAge(int delta) {
        // Goes through setAge, so the result is floored at zero: age 3 with delta -5 stores 0, not
        // -2.
        setAge(this.age + delta);
        return this.age;
    }

    /**
     * 增加年龄并同步到客户端
     *
     * @param delta     增加的年龄值
     * @param serverPlayer 需要同步的客户端
     * @return 增加后的年龄
     */
    public int addAge(int delta, class_3222 serverPlayer) {
        int newAge = addAge(delta);
        if (serverPlayer != null) {
            serverPlayer.setAttached(tmwComponent.ENTITY_AGE_DATA, this);
        }
        return newAge;
    }

    /**
     * 创建当前数据的副本
     *
     * @return 数据副本
     */
    public EntityAgeData copy() {
        // Returns a new instance holding the same age; changes to the copy do not reach this
        // object, and the copy is not attached to any player.
        return new EntityAgeData(this.age);
    }
}
