/*
 * Defines fifteen keys, each built by class_5321.method_29179 from class_7924.field_42534 and an
 * identifier in the "tmw" namespace, plus one static factory per key. Each factory turns its key
 * and an optional caster into a class_1282. It does so through the object that the given world
 * returns from method_48963(). The class holds only immutable static keys, so the factories share
 * no mutable state and can be called in any order.
 */
package com.weldarex.damage;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.jetbrains.annotations.Nullable;

/**
 * Each identifier path is lowercase snake case, for example "mana_burst" for MANA_BURST, and each
 * factory below uses only its own key.
 */
public class tmwDamageTypes {
    // 魔力爆发技能伤害类型
    public static final class_5321<class_8110> MANA_BURST = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "mana_burst")
    );

    // 神魂爆发技能伤害类型
    public static final class_5321<class_8110> SPIRIT_BURST = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "spirit_burst")
    );

    // 火焰爆发技能伤害类型
    public static final class_5321<class_8110> FLAME_BURST = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "flame_burst")
    );

    // 火风暴技能伤害类型
    public static final class_5321<class_8110> FIRE_STYLE = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "fire_style")
    );

    // 火球技能伤害类型
    public static final class_5321<class_8110> FIRE_BALL = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "fire_ball")
    );

    // 火焰吐息技能伤害类型
    public static final class_5321<class_8110> FLAME_BREATH = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "flame_breath")
    );
    // 霜冻喷射技能伤害类型
    public static final class_5321<class_8110> FROST_BLAST = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "frost_blast")
    );
    // 燃魂技能伤害类型
    public static final class_5321<class_8110> FLAMING_SOUL = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "flaming_soul")
    );
    // 冰刺技能伤害类型
    public static final class_5321<class_8110> ICE_SPIKE = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "ice_spike")
    );
    // 雨幕技能伤害类型
    public static final class_5321<class_8110> RAIN_CURTAIN = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "rain_curtain")
    );
 // 大地之星技能伤害类型
    public static final class_5321<class_8110> EARTH_STAR = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "earth_star")
    );
    // 巨剑斩技能伤害类型
    public static final class_5321<class_8110> GIANT_SWORD = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "giant_sword")
    );
    //飞剑出鞘技能伤害类型
    public static final class_5321<class_8110> FLYING_SWORD = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "flying_sword")
    );
    //磁极柱技能伤害类型
    public static final class_5321<class_8110> MAGNETIC_PILLAR = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "magnetic_pillar")
    );
    //化肉掌技能伤害类型
    public static final class_5321<class_8110> HUA_ROU_ZHANG = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("tmw", "hua_rou_zhang")
    );

    /**
     * 创建魔力爆发伤害
     */
    public static class_1282 manaBurst(class_1937 world, @Nullable class_1297 caster) {
        // The source object is fetched from the given world on every call and not cached, so the
        // result belongs to that world; caster is forwarded unchanged, including null.
        return world.method_48963().method_48796(MANA_BURST, caster);
    }

    /**
     * 创建神魂爆发伤害
     */
    public static class_1282 spiritBurst(class_1937 world, @Nullable class_1297 caster) {
        // Same pattern as manaBurst, with SPIRIT_BURST as the key.
        return world.method_48963().method_48796(SPIRIT_BURST, caster);
    }

    /**
     * 创建火焰爆发伤害
     */
    public static class_1282 flameBurst(class_1937 world, @Nullable class_1297 caster) {
        // Uses FLAME_BURST; a null caster is passed through as is.
        return world.method_48963().method_48796(FLAME_BURST, caster);
    }

    /**
     * 创建火风暴伤害
     */
    public static class_1282 fireStyle(class_1937 world, @Nullable class_1297 caster) {
        // Uses FIRE_STYLE, whose identifier path is "fire_style".
        return world.method_48963().method_48796(FIRE_STYLE, caster);
    }

    /**
     * 创建火球伤害
     */
    public static class_1282 fireBall(class_1937 world, @Nullable class_1297 caster) {
        // Uses FIRE_BALL; the world argument decides which source object builds the result.
        return world.method_48963().method_48796(FIRE_BALL, caster);
    }

    /**
     * 创建火焰吐息伤害
     */
    public static class_1282 flameBreath(class_1937 world, @Nullable class_1297 caster) {
        // Uses FLAME_BREATH; callers must supply a non-null world, since method_48963 is called on
        // it directly.
        return world.method_48963().method_48796(FLAME_BREATH, caster);
    }
    /**
     * 创建霜冻喷射伤害
     */
    public static class_1282 frostBlast(class_1937 world, @Nullable class_1297 caster) {
        // Uses FROST_BLAST with the same world-and-caster contract.
        return world.method_48963().method_48796(FROST_BLAST, caster);
    }

    /**
     * 创建燃魂伤害
     */
    public static class_1282 flamingSoul(class_1937 world, @Nullable class_1297 caster) {
        // Uses FLAMING_SOUL; the result is a new lookup per call and is not cached.
        return world.method_48963().method_48796(FLAMING_SOUL, caster);
    }

    /**
     * 创建冰刺伤害
     */
    public static class_1282 iceSpike(class_1937 world, @Nullable class_1297 caster) {
        // Uses ICE_SPIKE, with the caster forwarded unchanged.
        return world.method_48963().method_48796(ICE_SPIKE, caster);
    }

    /**
     * 创建雨幕伤害
     */
    public static class_1282 rainCurtain(class_1937 world, @Nullable class_1297 caster) {
        // Uses RAIN_CURTAIN, following the same single-call delegation.
        return world.method_48963().method_48796(RAIN_CURTAIN, caster);
    }
    /**
     * 创建大地之星伤害
     */
    public static class_1282 earthStar(class_1937 world, @Nullable class_1297 caster) {
        // Uses EARTH_STAR; the key's path is "earth_star".
        return world.method_48963().method_48796(EARTH_STAR, caster);
    }

    /**
     * 创建巨剑斩伤害
     */
    public static class_1282 giantSword(class_1937 world, @Nullable class_1297 caster) {
        // Uses GIANT_SWORD with the optional caster.
        return world.method_48963().method_48796(GIANT_SWORD, caster);
    }
    /**
     * 创建飞剑出鞘伤害
     */
    public static class_1282 flyingSword(class_1937 world, @Nullable class_1297 caster) {
        // Uses FLYING_SWORD, identifier "tmw:flying_sword".
        return world.method_48963().method_48796(FLYING_SWORD, caster);
    }
    /**
     * 创建磁极柱伤害
     */
    public static class_1282 magneticPillar(class_1937 world, @Nullable class_1297 caster) {
        // Uses MAGNETIC_PILLAR; like the others it has no checks of its own.
        return world.method_48963().method_48796(MAGNETIC_PILLAR, caster);
    }
    /**
     * 创建化肉掌伤害
     */
    public static class_1282 huaRouZhang(class_1937 world, @Nullable class_1297 caster) {
        // Uses HUA_ROU_ZHANG, whose path keeps the name as written, "hua_rou_zhang".
        return world.method_48963().method_48796(HUA_ROU_ZHANG, caster);
    }
}
