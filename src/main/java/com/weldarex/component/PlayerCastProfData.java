/*
 * Maps each learned spell id to a proficiency float, held in a plain HashMap and persisted and
 * sent through two codecs that both read via getSpellProficiencies. setSpellProficiency is the one
 * place that clamps values to 0 to 200. The increase, decrease, remove and clear methods all end
 * by calling sync, which re-attaches this instance under PLAYER_CASTPROF_DATA when serverPlayer is
 * not null. Unknown spells read as 0, while hasSpell tells them apart from a learned spell at 0.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * 存储玩家拥有的所有法术及其熟练度
 */
public class PlayerCastProfData {

    // 存储法术ID到熟练度的映射 (0-200)
    private final Map<class_2960, Float> spellProficiencies = new HashMap<>();

    public static final Codec<PlayerCastProfData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.unboundedMap(
                            class_2960.field_25139,
                            Codec.FLOAT
                    ).fieldOf("proficiencies").forGetter(PlayerCastProfData::getSpellProficiencies)
            ).apply(instance, PlayerCastProfData::new)
    );

    public static final class_9139<class_9129, PlayerCastProfData> PACKET_CODEC =
            class_9139.method_56437(
                    (buf, value) -> {
                        buf.method_34063(value.getSpellProficiencies(),
                                (b, spellId) -> b.method_10812(spellId),
                                (b, proficiency) -> b.method_52941(proficiency)
                        );
                    },
                    buf -> {
                        Map<class_2960, Float> map = buf.method_34067(
                                b -> b.method_10810(),
                                b -> b.readFloat()
                        );
                        return new PlayerCastProfData(map);
                    }
            );

    /**
     * 获取玩家所有法术及其熟练度
     */
    public Map<class_2960, Float> getSpellProficiencies() {
        // Map.copyOf returns an immutable snapshot, so callers cannot change the stored
        // proficiencies through it.
        return Map.copyOf(spellProficiencies);
    }

    /**
     * 获取指定法术的熟练度
     * @param spellId 法术ID
     * @return 熟练度 (0-200)，如果未学会则返回0
     */
    public float getSpellProficiency(class_2960 spellId) {
        return spellProficiencies.getOrDefault(spellId, 0.0f);
    }

    /**
     * 设置法术熟练度
     * @param spellId 法术ID
     * @param proficiency 熟练度 (0-200)
     */
    public void setSpellProficiency(class_2960 spellId, float proficiency, class_3222 serverPlayer) {
        // Clamping only happens on this path; proficiencies loaded through the map constructor are
        // kept as given.
        if (proficiency < 0) {
            proficiency = 0;
        }
        if (proficiency > 200) {
            proficiency = 200;
        }

        spellProficiencies.put(spellId, proficiency);
        sync(serverPlayer);
    }

    /**
     * 增加法术熟练度
     */
    public void increaseSpellProficiency(class_2960 spellId, float amount, class_3222 serverPlayer) {
        float current = getSpellProficiency(spellId);
        // current is 0 for an unknown spell, so 190 + 20 stores 200, and an unknown spell plus 5
        // stores 5 and becomes learned.
        setSpellProficiency(spellId, current + amount, serverPlayer);
    }

    /**
     * 减少法术熟练度
     */
    public void decreaseSpellProficiency(class_2960 spellId, float amount, class_3222 serverPlayer) {
        // Decreasing an unknown spell clamps 0 - amount to 0 but still adds an entry, so hasSpell
        // returns true afterwards.
        increaseSpellProficiency(spellId, -amount, serverPlayer);
    }

    /**
     * 移除法术
     */
    public void removeSpell(class_2960 spellId, class_3222 serverPlayer) {
        spellProficiencies.remove(spellId);
        sync(serverPlayer);
    }

    /**
     * 检查是否拥有某个法术
     */
    public boolean hasSpell(class_2960 spellId) {
        return spellProficiencies.containsKey(spellId);
    }

    /**
     * 清空所有法术
     */
    public void clearAllSpells(class_3222 serverPlayer) {
        spellProficiencies.clear();
        sync(serverPlayer);
    }

    /**
     * 同步数据到客户端
     */
    public void sync(class_3222 serverPlayer) {
        if (serverPlayer != null) {
            serverPlayer.setAttached(tmwComponent.PLAYER_CASTPROF_DATA, this);
        }
    }

    // 用于Codec反序列化的构造函数
    public PlayerCastProfData(Map<class_2960, Float> proficiencies) {
        // Copies the given entries into this object's own map, so later changes to the argument
        // are not seen here.
        this.spellProficiencies.putAll(proficiencies);
    }

    // 默认构造函数
    public PlayerCastProfData() {
        // 初始为空
    }

}
