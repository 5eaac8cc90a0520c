/*
 * Sorts damage sources into attack categories that other logic can look up. Each constant pairs a
 * string id and a display label with a set of damage-type registry keys and a set of tags, both
 * built once when the enum is initialised. `matches` returns true as soon as the source carries
 * any of the constant's tags or any of its keys. The sets overlap, so one source can match several
 * constants: a FLAME_BURST source matches MAGIC, FIRE and EXPLOSION. `byId` maps a stored id
 * string back to its constant.
 */
package com.weldarex.item.armor;

import com.weldarex.damage.tmwDamageTypes;

import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_8111;

/**
 * 技能效果/攻击属性类型，用于属性获取逻辑
 */
public enum AttackType {
    /**
     * PHYSICAL matches any source carrying either tag, not only the three listed skill damage
     * types.
     */
    PHYSICAL("physical", "物理",
            Set.of(
                    tmwDamageTypes.EARTH_STAR,  // 地星
                    tmwDamageTypes.GIANT_SWORD, // 巨剑技
                    tmwDamageTypes.FLYING_SWORD // 飞剑技
            ),
            Set.of(tag("is_player_attack"), tag("is_mob_attack")) // 玩家、生物攻击
    ),
    /**
     * The tag set is empty, so MAGIC matches only the keys listed here.
     */
    MAGIC("magic", "法术", 
            Set.of(
                    // 原版
                    class_8111.field_42349,
                    class_8111.field_42329,
                    class_8111.field_42351,
                    // 自带技能
                    tmwDamageTypes.MANA_BURST,      // 魔力涌动
                    tmwDamageTypes.FROST_BLAST,     // 寒霜爆
                    tmwDamageTypes.ICE_SPIKE,       // 冰针
                    tmwDamageTypes.HUA_ROU_ZHANG,   // 化柔掌
                    tmwDamageTypes.FLAME_BURST,     // 烈焰迸发
                    tmwDamageTypes.FLAME_BREATH,    // 烈焰之息
                    tmwDamageTypes.FIRE_STYLE,      // 火之形
                    tmwDamageTypes.FIRE_BALL,       // 火球术
                    class_8111.field_42325,
                    tmwDamageTypes.FLAMING_SOUL,    // 焚魂术
                    tmwDamageTypes.MAGNETIC_PILLAR // 磁场柱
            ),
            Set.of(

            )
    ),
    /**
     * WOOD, EARTH and METAL have both sets empty, so `matches` returns false for every source
     * until entries are added.
     */
    WOOD("wood", "木属性",Set.of(

    ),
            Set.of(

            )
    ),
    /**
     * Both sets are non-empty, so a source matches FIRE through the "is_fire" tag even when its
     * key is not listed.
     */
    FIRE("fire", "火属性",
            Set.of(
                    class_8111.field_42335, class_8111.field_42337, class_8111.field_42338,
                class_8111.field_42339, class_8111.field_51566, tmwDamageTypes.FLAMING_SOUL,
                tmwDamageTypes.FLAME_BREATH, tmwDamageTypes.FLAME_BURST,
                tmwDamageTypes.FIRE_BALL, tmwDamageTypes.FIRE_STYLE,
                class_8111.field_42325
            ),
            Set.of(
                    tag("is_fire")
                    )
    ),
    EARTH("earth", "土属性",Set.of(

    ),
            Set.of(

            )
    ),

    METAL("metal", "金属性",Set.of(

    ),
            Set.of(

            )
    ),
    WATER("water", "水属性",Set.of(
        class_8111.field_42354,
        tmwDamageTypes.ICE_SPIKE,       // 冰针
        tmwDamageTypes.FROST_BLAST     // 寒霜爆
    ), Set.of(
        tag("is_freezing")
        )
    ),        
    LIGHTNING("lightning", "电", 
            Set.of(
                    class_8111.field_42336
            ),
            Set.of(
                    tag("is_lightning")
            )
    ),
    /**
     * EXPLOSION shares several skill keys with MAGIC, FIRE, PROJECTILE and PHYSICAL, so callers
     * that test several constants can get more than one hit for one source.
     */
    EXPLOSION("explosion", "爆炸", 
            Set.of(
                    class_8111.field_42331,
                    class_8111.field_42332,
                    // 自带技能
                    tmwDamageTypes.MANA_BURST,  //魔力涌动
                    tmwDamageTypes.FLAME_BURST, // 烈焰迸发
                    tmwDamageTypes.FIRE_STYLE,  // 火之形
                    tmwDamageTypes.FIRE_BALL,   // 火球术
                    tmwDamageTypes.EARTH_STAR,  // 地星
                    tmwDamageTypes.MAGNETIC_PILLAR // 磁场柱
            ),
            Set.of(
                    tag("is_explosion")
            )
    ),
    PROJECTILE("projectile", "远程", 
            Set.of(
                    class_8111.field_42321,
                    class_8111.field_42322,
                    class_8111.field_42323,
                    class_8111.field_42325,
                    class_8111.field_42326,
                    class_8111.field_42327,
                    class_8111.field_42328,
                    class_8111.field_47736,
                    class_8111.field_47737,
                    class_8111.field_42324,
                    // 自带技能
                    tmwDamageTypes.FIRE_BALL,        // 火球术
                    tmwDamageTypes.MANA_BURST,      // 魔力涌动
                    tmwDamageTypes.FLAME_BREATH,    // 烈焰之息
                    tmwDamageTypes.ICE_SPIKE        // 冰针
            ),
            Set.of(
                    tag("is_projectile")
            )
    ),
    
    
    FALL("fall", "坠落", 
            Set.of(
                    class_8111.field_42345,
            class_8111.field_42346,
            class_8111.field_42355,
            class_8111.field_42356,
            class_8111.field_42357,
            class_8111.field_42358
            ),
            Set.of(tag("is_fall")

            )
    ),
    /**
     * VOID has no tags, so only the single listed key makes it match.
     */
    VOID("void", "虚空", 
            Set.of(
                    class_8111.field_42347
            ),
            Set.of(

            )
    ),
    DROWNING("drowning", "溺水", 
            Set.of(
                    class_8111.field_42342
            ),
            Set.of(
                    tag("is_drowning")
            )
    ),
    WITHER("wither", "凋零", 
            Set.of(
                    class_8111.field_42350,
                    class_8111.field_42327
            ),
            Set.of(

            )
    );

    private final String id;
    private final String displayName;
    /**
     * These are the exact damage-type keys; `matches` compares against them only after every tag
     * has failed.
     */
    private final Set<class_5321<class_8110>> damageTypes;
    /**
     * These are tag keys built through `tag(...)`, all under the "minecraft" namespace.
     */
    private final Set<class_6862<class_8110>> tags;

    /**
     * The sets come straight from `Set.of`, which throws on a repeated element. A key listed twice
     * within one constant would therefore fail enum initialisation.
     */
    AttackType(String id, String displayName, Set<class_5321<class_8110>> damageTypes, Set<class_6862<class_8110>> tags) {
        this.id = id;
        this.displayName = displayName;
        this.damageTypes = damageTypes;
        this.tags = tags;
    }

    public String getId() { return id; }
    public String getDisplayName() { return displayName; }

    /**
     * 判断给定的 DamageSource 是否匹配此属性
     */
    public boolean matches(class_1282 source) {
        // A null source matches no category, so callers need not guard against it.
        if (source == null) return false;
        // Tags are tested first, then keys, and the first hit returns. The order only affects how
        // early the loop stops, never the boolean result.
        for (class_6862<class_8110> tag : this.tags) {
            if (source.method_48789(tag)) return true;
        }
        for (class_5321<class_8110> key : this.damageTypes) {
            if (source.method_49708(key)) return true;
        }
        return false;
    }

    /**
     * 根据 id 查找属性
     */
    public static AttackType byId(String id) {
        // This is a linear scan over all constants, comparing ids with `equals`. A null id matches
        // nothing and ends in the exception below.
        for (AttackType type : values()) {
            if (type.id.equals(id)) return type;
        }
        // An unknown id fails loudly rather than returning null, so callers must pass only ids
        // defined above.
        throw new IllegalArgumentException("Unknown attack type: " + id);
    }

    // 原版命名空间下的伤害类型标签
    private static class_6862<class_8110> tag(String path) {
        // The tag key is registered under the same element type (`class_8110`) as the
        // `damageTypes` keys, which lets `method_48789` check it on a source.
        return class_6862.method_40092(class_7924.field_42534, class_2960.method_60655("minecraft", path));
    }
}
