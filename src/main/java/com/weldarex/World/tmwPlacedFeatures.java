/*
 * Builds resource keys for placed features in the "tmw" namespace. bootstrap registers each key
 * with its placement modifiers, and init attaches each key to biome selections at one of two
 * generation steps through Fabric's BiomeModifications. bootstrap pairs every key with the
 * configured feature of the same stem from tmwConfiguredFeatures, resolved through a registry
 * lookup taken from the bootstrap context. All 24 keys declared here are registered once in
 * bootstrap and added once in init. A new feature therefore needs a field, a bootstrap entry and
 * an init call; a key added in init without a matching registration points biomes at an entry the
 * registry does not hold.
 */
package com.weldarex.World;

import com.weldarex.World.placements.LingOreplacement;
import com.weldarex.block.tmwBlocks;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1972;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_5321;
import net.minecraft.class_5450;
import net.minecraft.class_5843;
import net.minecraft.class_6792;
import net.minecraft.class_6795;
import net.minecraft.class_6796;
import net.minecraft.class_6799;
import net.minecraft.class_6817;
import net.minecraft.class_7871;
import net.minecraft.class_7891;
import net.minecraft.class_7924;

/**
 * Has only static members and is never instantiated. The key fields are set when the class loads,
 * before init or bootstrap can run, even though they are declared below init.
 */
public class tmwPlacedFeatures {

    /**
     * Used as the first modifier's argument for every plant and as the count given to
     * LingOreplacement.modifiersWithCount for the ore, so changing it changes all of them at once.
     * The mulberry tree uses the literal 3 instead and is not affected.
     */
    public static final int PLANT_RARITY = 1;

    /**
     * Each call registers its own biome modification. A biome matched by several calls receives
     * every one of those features, and a call with several biome keys matches a biome that has any
     * one of them. Only LINGORE_PK uses step field_13176; every other feature goes into
     * field_13178.
     */
    public static void init() {

        // 矿脉：主世界所有生物群系均生成
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                LINGORE_PK);

        // 地表植物：按生物群系分别添加
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9475),
                class_2893.class_2895.field_13178, SOULGRASS_PK);

        // CALABASH_PK is one of three features, with LINGORE_PK and MULBERRY_TREE_PK, chosen by
        // foundInOverworld rather than by biome key, so it is not limited to the biomes listed in
        // the calls that follow.
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13178, CALABASH_PK);
        // Five features share the biome key class_1972.field_9417: RENSHEN_PK, HUANGQI_PK,
        // BAIZHU_PK, SHANYAO_PK and, further down, SHASHEN_PK. Each is added in its own call, so
        // removing one leaves the others in place.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9417),
                class_2893.class_2895.field_13178, RENSHEN_PK);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9417),
                class_2893.class_2895.field_13178, HUANGQI_PK);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9417),
                class_2893.class_2895.field_13178, BAIZHU_PK);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9417),
                class_2893.class_2895.field_13178, SHANYAO_PK);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9414),
                class_2893.class_2895.field_13178, GANCAO_PK);

        // Selects biomes that carry either key. field_9451 is also used alone for DANGGUI_PK,
        // DIHUANG_PK and FULING_PK, and field_9409 alone for the four features right after this
        // one.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9451, class_1972.field_9409),
                class_2893.class_2895.field_13178, HONGJINGTIAN_PK);

        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9409),
                class_2893.class_2895.field_13178, XIANLINGPI_PK);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9409),
                class_2893.class_2895.field_13178, XIANMAO_PK);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9409),
                class_2893.class_2895.field_13178, XUDUAN_PK);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9409),
                class_2893.class_2895.field_13178, SUOYANG_PK);

        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9451),
                class_2893.class_2895.field_13178, DANGGUI_PK);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9451),
                class_2893.class_2895.field_13178, DIHUANG_PK);

        // HESHOUWU_PK and BAIHE_PK share key field_35117, just as GANCAO_PK and QINGYUNZHU_PK
        // share field_9414. Each pairing is still two separate modifications.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_35117),
                class_2893.class_2895.field_13178, HESHOUWU_PK);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9417),
                class_2893.class_2895.field_13178, SHASHEN_PK);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_35117),
                class_2893.class_2895.field_13178, BAIHE_PK);

        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_35118),
                class_2893.class_2895.field_13178, YUZHU_PK);

        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_34472),
                class_2893.class_2895.field_13178, MOHANLIAN_PK);

        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9451),
                class_2893.class_2895.field_13178, FULING_PK);

        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9414),
                class_2893.class_2895.field_13178, QINGYUNZHU_PK);

        // Any of these four biome keys selects the biome; field_34472 is the key MOHANLIAN_PK uses
        // on its own above.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_34475, class_1972.field_34474, class_1972.field_35115, class_1972.field_34472),
                class_2893.class_2895.field_13178, DONGCHONGXIACAO_PK);

        // 主世界所有生物群系均生成：桑树
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13178, MULBERRY_TREE_PK);
    }

    // ===== PlacedFeature =====
    public static final class_5321<class_6796> LINGORE_PK = of("lingore_pk");
    /**
     * Like every key here, this is built through of, so its identifier is "tmw:" plus the given
     * string. bootstrap and init refer to the feature only through this constant.
     */
    public static final class_5321<class_6796> SOULGRASS_PK = of("soulgrass_pk");
    public static final class_5321<class_6796> CALABASH_PK = of("calabash_pk");
    public static final class_5321<class_6796> RENSHEN_PK = of("renshen_pk");
    public static final class_5321<class_6796> HUANGQI_PK = of("huangqi_pk");
    public static final class_5321<class_6796> BAIZHU_PK = of("baizhu_pk");
    public static final class_5321<class_6796> SHANYAO_PK = of("shanyao_pk");
    public static final class_5321<class_6796> GANCAO_PK = of("gancao_pk");
    public static final class_5321<class_6796> HONGJINGTIAN_PK = of("hongjingtian_pk");
    public static final class_5321<class_6796> XIANLINGPI_PK = of("xianlingpi_pk");
    public static final class_5321<class_6796> XIANMAO_PK = of("xianmao_pk");
    public static final class_5321<class_6796> XUDUAN_PK = of("xuduan_pk");
    public static final class_5321<class_6796> SUOYANG_PK = of("suoyang_pk");
    public static final class_5321<class_6796> DANGGUI_PK = of("danggui_pk");
    public static final class_5321<class_6796> DIHUANG_PK = of("dihuang_pk");
    public static final class_5321<class_6796> HESHOUWU_PK = of("heshouwu_pk");
    public static final class_5321<class_6796> SHASHEN_PK = of("shashen_pk");
    public static final class_5321<class_6796> BAIHE_PK = of("baihe_pk");
    public static final class_5321<class_6796> YUZHU_PK = of("yuzhu_pk");
    public static final class_5321<class_6796> MOHANLIAN_PK = of("mohanlian_pk");
    public static final class_5321<class_6796> FULING_PK = of("fuling_pk");
    public static final class_5321<class_6796> QINGYUNZHU_PK = of("qingyunzhu_pk");
    public static final class_5321<class_6796> DONGCHONGXIACAO_PK = of("dongchongxiacao_pk");
    /**
     * bootstrap registers this key with 3 instead of PLANT_RARITY as its first modifier's
     * argument, plus an extra modifier built from tmwBlocks.MULBERRY_SAPLING.
     */
    public static final class_5321<class_6796> MULBERRY_TREE_PK = of("mulberry_tree_pk");

    /**
     * Wraps the path in an identifier under the fixed namespace "tmw" and binds it to registry key
     * class_7924.field_41245. The result is typed by class_6796, the same element type as the
     * bootstrap context that registers it.
     */
    private static class_5321<class_6796> of(String path) {
        return class_5321.method_29179(class_7924.field_41245, class_2960.method_60655("tmw", path));
    }

    // ===== PlacedFeature 引导注册 =====
    public static void bootstrap(class_7891<class_6796> ctx) {
        // Gets the configured-feature registry (class_7924.field_41239) from the context. Each
        // method_46747 call below resolves a tmwConfiguredFeatures key through this lookup, so
        // every key named there must be in that registry when bootstrap runs.
        class_7871<class_2975<?, ?>> cfgLookup = ctx.method_46799(class_7924.field_41239);

        // The ore is the only entry registered through method_39737, which takes a modifier list
        // from LingOreplacement.modifiersWithCount instead of the varargs used by method_40370.
        // That list takes PLANT_RARITY as its count and a range that class_6795.method_39634
        // builds from the bounds -80 and 200, each wrapped by class_5843.method_33841.
        class_6817.method_39737(ctx, LINGORE_PK, cfgLookup.method_46747(tmwConfiguredFeatures.LINGORE_CK),
                LingOreplacement.modifiersWithCount(PLANT_RARITY,
                        class_6795.method_39634(
                                class_5843.method_33841(-80),
                                class_5843.method_33841(200))));
        // Every plant entry uses the same four modifiers in the same order:
        // class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(), class_6817.field_36078
        // and class_6792.method_39614(). Placement modifiers apply in the order passed, so
        // reordering them or inserting one, as the mulberry entry does before the last, changes
        // which positions reach the configured feature.
        class_6817.method_40370(ctx, SOULGRASS_PK, cfgLookup.method_46747(tmwConfiguredFeatures.SOULGRASS_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, CALABASH_PK, cfgLookup.method_46747(tmwConfiguredFeatures.CALABASH_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, RENSHEN_PK, cfgLookup.method_46747(tmwConfiguredFeatures.RENSHEN_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, HUANGQI_PK, cfgLookup.method_46747(tmwConfiguredFeatures.HUANGQI_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, BAIZHU_PK, cfgLookup.method_46747(tmwConfiguredFeatures.BAIZHU_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, SHANYAO_PK, cfgLookup.method_46747(tmwConfiguredFeatures.SHANYAO_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, GANCAO_PK, cfgLookup.method_46747(tmwConfiguredFeatures.GANCAO_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, HONGJINGTIAN_PK, cfgLookup.method_46747(tmwConfiguredFeatures.HONGJINGTIAN_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, XIANLINGPI_PK, cfgLookup.method_46747(tmwConfiguredFeatures.XIANLINGPI_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, XIANMAO_PK, cfgLookup.method_46747(tmwConfiguredFeatures.XIANMAO_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, XUDUAN_PK, cfgLookup.method_46747(tmwConfiguredFeatures.XUDUAN_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, SUOYANG_PK, cfgLookup.method_46747(tmwConfiguredFeatures.SUOYANG_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, DANGGUI_PK, cfgLookup.method_46747(tmwConfiguredFeatures.DANGGUI_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, DIHUANG_PK, cfgLookup.method_46747(tmwConfiguredFeatures.DIHUANG_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, HESHOUWU_PK, cfgLookup.method_46747(tmwConfiguredFeatures.HESHOUWU_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, SHASHEN_PK, cfgLookup.method_46747(tmwConfiguredFeatures.SHASHEN_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, BAIHE_PK, cfgLookup.method_46747(tmwConfiguredFeatures.BAIHE_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, YUZHU_PK, cfgLookup.method_46747(tmwConfiguredFeatures.YUZHU_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, MOHANLIAN_PK, cfgLookup.method_46747(tmwConfiguredFeatures.MOHANLIAN_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, FULING_PK, cfgLookup.method_46747(tmwConfiguredFeatures.FULING_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        class_6817.method_40370(ctx, QINGYUNZHU_PK, cfgLookup.method_46747(tmwConfiguredFeatures.QINGYUNZHU_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        // This is the last plant entry with the shared four-modifier chain. The mulberry entry
        // after it differs in its first argument and adds a sapling-based modifier ahead of
        // class_6792.method_39614().
        class_6817.method_40370(ctx, DONGCHONGXIACAO_PK, cfgLookup.method_46747(tmwConfiguredFeatures.DONGCHONGXIACAO_CK),
                class_6799.method_39659(PLANT_RARITY), class_5450.method_39639(),
                class_6817.field_36078, class_6792.method_39614());
        // 仅在桑树苗能存活的位置生成
        class_6817.method_40370(ctx, MULBERRY_TREE_PK, cfgLookup.method_46747(tmwConfiguredFeatures.MULBERRY_TREE_CK),
                class_6799.method_39659(3), class_5450.method_39639(),
                class_6817.field_36078,
                class_6817.method_40365(tmwBlocks.MULBERRY_SAPLING),
                class_6792.method_39614());
    }
}
