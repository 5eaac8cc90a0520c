/*
 * Holds two bounded stats for an entity, comprehension in 0 to 100 and merit in -100 to 100, which
 * default to uniformly random values. They are persisted through CODEC and sent over the network
 * through PACKET_CODEC. Every constructor, setter, adder and reset keeps the values inside their
 * ranges, either through the two clamp helpers or by drawing from those ranges. The overloads that
 * take serverPlayer make the same change and then call sync, which re-attaches this instance to
 * that player and skips null. Comprehension also feeds two derived numbers: a learning multiplier
 * and the chance that an action costs age.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

/**
 * 实体灵根数据（持久化）
 * 第一灵根：悟性
 * 第二灵根：功德
 * 使用volatile保证线程安全
 */
public class EntityKarmaData {//tmw_attach
    public static final int MIN_COMPREHENSION = 0;
    public static final int MAX_COMPREHENSION = 100;
    public static final int MIN_MERIT = -100;
    public static final int MAX_MERIT = 100;

    /**
     * 无年龄消耗的最低概率（仅在 comprehension=100 时达到）
     * 悟性范围 0~100，概率范围 70%~10%
     */
    public static final double MIN_AGE_COST_CHANCE = 0.1;  // 10%

    public static final Codec<EntityKarmaData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.fieldOf("comprehension").forGetter(EntityKarmaData::getComprehension),
                    Codec.INT.fieldOf("merit").forGetter(EntityKarmaData::getMerit)
            ).apply(instance, EntityKarmaData::new)
    );

    public static final class_9139<class_2540, EntityKarmaData> PACKET_CODEC =
            class_9139.method_56437(
                    (buf, data) -> {
                        // The two ints are written comprehension first, then merit, and the
                        // decoder reads them in that same order into the (comprehension, merit)
                        // constructor; swapping either side swaps the stats.
                        buf.method_53002(data.comprehension);
                        buf.method_53002(data.merit);
                    },
                    buf -> new EntityKarmaData(buf.readInt(), buf.readInt())
            );

    private volatile int comprehension;
    private volatile int merit;

    public EntityKarmaData() {
        // Each no-argument construction draws fresh random values, so two new instances usually
        // differ.
        this(randomComprehension(), randomMerit());
    }

    public EntityKarmaData(int comprehension, int merit) {
        this.comprehension = clampComprehension(comprehension);
        this.merit = clampMerit(merit);
    }

    public static EntityKarmaData random() {
        return new EntityKarmaData();
    }

    private static int randomComprehension() {
        // The bound passed to nextInt is exclusive, so adding one makes MAX_COMPREHENSION itself
        // reachable; the same holds for merit below.
        return ThreadLocalRandom.current().nextInt(MIN_COMPREHENSION, MAX_COMPREHENSION + 1);
    }

    private static int randomMerit() {
        return ThreadLocalRandom.current().nextInt(MIN_MERIT, MAX_MERIT + 1);
    }

    public int getComprehension() {
        return comprehension;
    }

    public int getMerit() {
        return merit;
    }

    public void setComprehension(int comprehension) {
        this.comprehension = clampComprehension(comprehension);
    }

    public void setComprehension(int comprehension, @Nullable class_3222 serverPlayer) {
        setComprehension(comprehension);
        sync(serverPlayer);
    }

    public void setMerit(int merit) {
        this.merit = clampMerit(merit);
    }

    public void setMerit(int merit, @Nullable class_3222 serverPlayer) {
        setMerit(merit);
        sync(serverPlayer);
    }

    public void setBoth(int comprehension, int merit) {
        this.comprehension = clampComprehension(comprehension);
        this.merit = clampMerit(merit);
    }

    public void setBoth(int comprehension, int merit, @Nullable class_3222 serverPlayer) {
        setBoth(comprehension, merit);
        sync(serverPlayer);
    }

    public int addComprehension(int delta) {
        // The sum is clamped, so comprehension 95 plus 10 gives 100, and the returned value is the
        // stored one, not the raw sum.
        this.comprehension = clampComprehension(this.comprehension + delta);
        return this.comprehension;
    }

    public int addComprehension(int delta, @Nullable class_3222 serverPlayer) {
        int newValue = addComprehension(delta);
        sync(serverPlayer);
        return newValue;
    }

    public int addMerit(int delta) {
        this.merit = clampMerit(this.merit + delta);
        return this.merit;
    }

    public int addMerit(int delta, @Nullable class_3222 serverPlayer) {
        int newValue = addMerit(delta);
        sync(serverPlayer);
        return newValue;
    }

    public void addBoth(int deltaComprehension, int deltaMerit) {
        this.comprehension = clampComprehension(this.comprehension + deltaComprehension);
        this.merit = clampMerit(this.merit + deltaMerit);
    }

    public void addBoth(int deltaComprehension, int deltaMerit, @Nullable class_3222 serverPlayer) {
        addBoth(deltaComprehension, deltaMerit);
        sync(serverPlayer);
    }

    /**
     * 获取悟性对灵力的加成系数
     * 公式：(1 + comprehension * 0.01)
     * 悟性0时：1.0（无加成）
     * 悟性100时：2.0（+100%）
     *
     * @return 悟性加成系数
     */
    public double getLearningMultiplier() {
        // Dividing by 100.0 keeps the result a double; comprehension 50 gives 1.5.
        return 1.0 + (comprehension / 100.0);
    }

    /**
     * 获取悟性对灵力的加成系数（静态工具方法）
     * 公式：(1 + comprehension * 0.01)
     * 悟性0时：1.0（无加成）
     * 悟性100时：2.0（+100%）
     *
     * @param player 玩家（可为null，此时返回默认值1.0）
     * @return 悟性加成系数
     */
    public static double getLearningMultiplier(@Nullable class_3222 player) {
        if (player == null) {
            return 1.0;
        }
        EntityKarmaData data = player.getAttached(tmwComponent.ENTITY_KARMA_DATA);
        if (data == null) {
            return 1.0;
        }
        return data.getLearningMultiplier();
    }

    /**
     * 获取年龄减少的概率（基于悟性）
     * 公式：min(1 - comprehension * 0.9 * 0.01, 0.7)
     * 悟性0时：70%消耗概率
     * 悟性100时：10%消耗概率
     *
     * @return 年龄减少概率 (0.1 ~ 0.7)
     */
     public double getAgeCostChance() {
         // The 0.7 cap only affects low comprehension: 33 gives 1 - 0.297 = 0.703, which is capped
         // to 0.7, while 34 gives 0.694 and 100 gives 0.1.
         return Math.min(1.0 - (0.9 * comprehension / 100.0), 0.7);
     }

    /**
     * 获取年龄减少的概率（基于悟性）
     * 公式：min(1 - comprehension * 0.9 * 0.01, 0.7)
     * 悟性0时：70%消耗概率
     * 悟性100时：10%消耗概率
     *
     * @param player 玩家（可为null，此时返回1.0）
     * @return 年龄减少概率
     */
    public static double getAgeCostChance(@Nullable class_3222 player) {
        if (player == null) {
            // With no player or no attached data, the static form returns 1.0, not the 0.7 that
            // the instance form returns for comprehension 0.
            return 1.0;
        }
        EntityKarmaData data = player.getAttached(tmwComponent.ENTITY_KARMA_DATA);
        if (data == null) {
            return 1.0;
        }
        return data.getAgeCostChance();
    }

    public void reset() {
        // Both stats are redrawn at random rather than set to fixed starting values.
        this.comprehension = randomComprehension();
        this.merit = randomMerit();
    }

    public void reset(@Nullable class_3222 serverPlayer) {
        reset();
        sync(serverPlayer);
    }

    public EntityKarmaData copy() {
        return new EntityKarmaData(this.comprehension, this.merit);
    }

    public static int clampComprehension(int value) {
         // The bounds are written as literals here rather than as MIN_COMPREHENSION and
         // MAX_COMPREHENSION, so changing those constants alone does not change what gets stored.
         return class_3532.method_15340(value, 0, 100);
    }

    public static int clampMerit(int value) {
         return class_3532.method_15340(value, -100, 100);
    }

    private void sync(@Nullable class_3222 serverPlayer) {
        if (serverPlayer != null) {
            // Re-attaches this same instance under ENTITY_KARMA_DATA; every synced overload
            // mutates first and calls this afterwards.
            serverPlayer.setAttached(tmwComponent.ENTITY_KARMA_DATA, this);
        }
    }

    @Override
    public String toString() {
        return "EntityKarmaData{comprehension=" + comprehension + ", merit=" + merit + "}";
    }
}
