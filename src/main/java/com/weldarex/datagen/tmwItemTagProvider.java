/*
 * Generates this mod's item tag definitions for Fabric data generation by filling one builder per
 * tag inside a single overridden hook. Each builder comes from getOrCreateTagBuilder and gets
 * direct entries from tmwItems or class_1802 constants, and some also get optional references to
 * other tags. Tags are nested: the four graded plant tags feed ALL_MANAPLANT, which feeds
 * MANA_ITEMS, so a plant item only needs listing once at the lowest level. Most builders end with
 * setReplace(false), so the written tag merges with other definitions of the same tag instead of
 * overriding them.
 */
package com.weldarex.datagen;

import com.weldarex.item.tmwItems;
import com.weldarex.tags.tmwItemTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3489;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * Typed on class_1792, so every add call below takes class_1792 elements, and the registry key
 * given to super must be the registry those elements live in.
 */
public class tmwItemTagProvider extends FabricTagProvider<class_1792> {
    public tmwItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        // class_7924.field_41197 picks the registry whose tags are written; the base provider
        // keeps the registries future and waits for it before calling the configure hook, so the
        // constructor itself touches no registry.
        super(output, class_7924.field_41197, registriesFuture);
    }

    /**
     * Runs once per generation after the registry lookup is ready. Tags refer to each other by
     * key, not by builder, so the order of the blocks below does not change the result;
     * ALL_MANAPLANT can be referenced before its own block.
     */
    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        FabricTagBuilder spearBuilder = getOrCreateTagBuilder(class_3489.field_42611);
        spearBuilder.add(tmwItems.SOUL_SWORD)
                .add(tmwItems.PRIMARY_SWORD)
                .add(tmwItems.PRIMARY_SABER)
                .add(tmwItems.PRIMARY_GUN);
        // With replace false these four items are appended to whatever other sources put in
        // class_3489.field_42611, so existing members of that tag are kept.
        spearBuilder.setReplace(false);
        FabricTagBuilder axeBuilder = getOrCreateTagBuilder(class_3489.field_42612);
        axeBuilder.add(tmwItems.PRIMARY_AXE);
        axeBuilder.setReplace(false);
        // MANA_ITEMS mixes three mod items, five class_1802 constants and an optional reference to
        // ALL_MANAPLANT. Example: CALABASH_SEED is listed only in MANA_PLANT, yet it resolves into
        // MANA_ITEMS by way of MANA_PLANT, then ALL_MANAPLANT, then MANA_ITEMS.
        FabricTagBuilder builder = getOrCreateTagBuilder(tmwItemTags.MANA_ITEMS);
        builder.add(tmwItems.LING_STONE)
                .add(tmwItems.HIGHPOWERLING)
                .add(tmwItems.SHATTERED_SOUL)
                .add(class_1802.field_8725)
                .add(class_1802.field_8759)
                .add(class_1802.field_8713)
                .add(class_1802.field_8797)
                .add(class_1802.field_8665)
                .addOptionalTag(tmwItemTags.ALL_MANAPLANT);
        builder.setReplace(false);
        // ARRAY_GRAPH and DIAGRAM_CORE below hold thirteen entries each, matching by name
        // (SOULSWORD, SETMASTER and so on), so a new diagram item usually means an entry in both
        // lists.
        FabricTagBuilder builder2 = getOrCreateTagBuilder(tmwItemTags.ARRAY_GRAPH);
        builder2.add(tmwItems.SOULSWORD_ARRAYDIAGRAM)
                .add(tmwItems.SETMASTER_ARRAYDIAGRAM)
                .add(tmwItems.CRAFTING_ARRAYDIAGRAM)
                .add(tmwItems.MINING_ARRAYDIAGRAM)
                .add(tmwItems.MANAHARVESTER_ARRAYDIAGRAM)
                .add(tmwItems.MANADISTRIBUTOR_ARRAYDIAGRAM)
                .add(tmwItems.ADDACCESSORY_ARRAYDIAGRAM)
                .add(tmwItems.LUMBER_ARRAYDIAGRAM)
                .add(tmwItems.GATHER_ARRAYDIAGRAM)
                .add(tmwItems.BARRIER_ARRAYDIAGRAM)
                .add(tmwItems.XINFENG_ARRAYDIAGRAM)
                .add(tmwItems.REPAIR_ARRAYDIAGRAM)
                .add(tmwItems.INLAY_SHIP_ACCESSORY);
        builder2.setReplace(false);
        FabricTagBuilder builder3 = getOrCreateTagBuilder(tmwItemTags.DIAGRAM_CORE);
        builder3.add(tmwItems.SOULSWORD_DIAGRAMCORE)
                .add(tmwItems.SETMASTER_DIAGRAMCORE)
                .add(tmwItems.CRAFTING_DIAGRAMCORE)
                .add(tmwItems.MINING_DIAGRAMCORE)
                .add(tmwItems.MANAHARVESTER_DIAGRAMCORE)
                .add(tmwItems.MANADISTRIBUTOR_DIAGRAMCORE)
                .add(tmwItems.LUMBER_DIAGRAMCORE)
                .add(tmwItems.ADDACCESSORY_DIAGRAMCORE)
                .add(tmwItems.GATHER_DIAGRAMCORE)
                .add(tmwItems.BARRIER_DIAGRAMCORE)
                .add(tmwItems.XINFENG_DIAGRAMCORE)
                .add(tmwItems.REPAIR_DIAGRAMCORE)
                .add(tmwItems.INLAY_SHIP_ACCESSORY_DIAGRAMCORE);
        builder3.setReplace(false);
        // Exactly five entries; anything matching FIVE_ELEMENT_CORE matches only these items.
        FabricTagBuilder builder4 = getOrCreateTagBuilder(tmwItemTags.FIVE_ELEMENT_CORE);
        builder4.add(tmwItems.WOOD_CORE)
                .add(tmwItems.FIRE_CORE)
                .add(tmwItems.EARTH_CORE)
                .add(tmwItems.METAL_CORE)
                .add(tmwItems.WATER_CORE);
        builder4.setReplace(false);
        // MANA_PLANT lists base plant items together with their seeds, while none of the three
        // graded tags below lists a seed constant, so seeds reach ALL_MANAPLANT and MANA_ITEMS
        // only through this tag.
        FabricTagBuilder manaplantbuilder = getOrCreateTagBuilder(tmwItemTags.MANA_PLANT);
        manaplantbuilder.add(tmwItems.CALABASH_ITEM)
                .add(tmwItems.CALABASH_SEED)
                .add(tmwItems.SOUL_GRASS_ITEM)
                .add(tmwItems.SOUL_GRASS_SEED)
                .add(tmwItems.RENSHEN_ITEM)
                .add(tmwItems.RENSHEN_SEED)
                .add(tmwItems.DONGCHONGXIACAO_ITEM)
                .add(tmwItems.DONGCHONGXIACAO_SEED)
                .add(tmwItems.HUANGQI_ITEM)
                .add(tmwItems.BAIZHU_ITEM)
                .add(tmwItems.SHANYAO_ITEM)
                .add(tmwItems.GANCAO_ITEM)
                .add(tmwItems.HONGJINGTIAN_ITEM)
                .add(tmwItems.XIANLINGPI_ITEM)
                .add(tmwItems.XIANMAO_ITEM)
                .add(tmwItems.XUDUAN_ITEM)
                .add(tmwItems.SUOYANG_ITEM)
                .add(tmwItems.DANGGUI_ITEM)
                .add(tmwItems.DIHUANG_ITEM)
                .add(tmwItems.HESHOUWU_ITEM)
                .add(tmwItems.SHASHEN_ITEM)
                .add(tmwItems.BAIHE_ITEM)
                .add(tmwItems.YUZHU_ITEM)
                .add(tmwItems.MOHANLIAN_ITEM)
                .add(tmwItems.FULING_ITEM)
                .add(tmwItems.HUANGQI_SEED)
                .add(tmwItems.BAIZHU_SEED)
                .add(tmwItems.SHANYAO_SEED)
                .add(tmwItems.GANCAO_SEED)
                .add(tmwItems.HONGJINGTIAN_SEED)
                .add(tmwItems.XIANLINGPI_SEED)
                .add(tmwItems.XIANMAO_SEED)
                .add(tmwItems.XUDUAN_SEED)
                .add(tmwItems.SUOYANG_SEED)
                .add(tmwItems.DANGGUI_SEED)
                .add(tmwItems.DIHUANG_SEED)
                .add(tmwItems.HESHOUWU_SEED)
                .add(tmwItems.SHASHEN_SEED)
                .add(tmwItems.BAIHE_SEED)
                .add(tmwItems.YUZHU_SEED)
                .add(tmwItems.MOHANLIAN_SEED)
                .add(tmwItems.FULING_SEED)
                .add(tmwItems.QINGYUNZHU_ITEM)
                .add(tmwItems.QINGYUNZHU_SEED);
        manaplantbuilder.setReplace(false);
        // First graded plant tag; besides the BAI-prefixed items it also takes CALABASH_ITEM_LING,
        // which appears in no other plant tag.
        FabricTagBuilder bai_manaplantbuilder = getOrCreateTagBuilder(tmwItemTags.BAI_MANAPLANT);
        bai_manaplantbuilder.add(tmwItems.CALABASH_ITEM_LING)
                .add(tmwItems.BAIRENSHEN_ITEM)
                .add(tmwItems.BAIDONGCHONGXIACAO_ITEM)
                .add(tmwItems.BAIFULING_ITEM)
                .add(tmwItems.BAIHUANGQI_ITEM)
                .add(tmwItems.BAIBAIZHU_ITEM)
                .add(tmwItems.BAISHANYAO_ITEM)
                .add(tmwItems.BAIGANCAO_ITEM)
                .add(tmwItems.BAIHONGJINGTIAN_ITEM)
                .add(tmwItems.BAIXIANLINGPI_ITEM)
                .add(tmwItems.BAIXIANMAO_ITEM)
                .add(tmwItems.BAIXUDUAN_ITEM)
                .add(tmwItems.BAISUOYANG_ITEM)
                .add(tmwItems.BAIDANGGUI_ITEM)
                .add(tmwItems.BAIDIHUANG_ITEM)
                .add(tmwItems.BAIHESHOUWU_ITEM)
                .add(tmwItems.BAISHASHEN_ITEM)
                .add(tmwItems.BAIBAIHE_ITEM)
                .add(tmwItems.BAIYUZHU_ITEM)
                .add(tmwItems.BAIMOHANLIAN_ITEM)
                .add(tmwItems.BAIFULING_ITEM)
                .add(tmwItems.BAIQINGYUNZHU_ITEM);
        bai_manaplantbuilder.setReplace(false);
        // Second graded plant tag, listing only QIAN-prefixed items.
        FabricTagBuilder qian_manaplantbuilder = getOrCreateTagBuilder(tmwItemTags.QIAN_MANAPLANT);
        qian_manaplantbuilder.add(tmwItems.QIANRENSHEN_ITEM)
                .add(tmwItems.QIANDONGCHONGXIACAO_ITEM)
                .add(tmwItems.QIANFULING_ITEM)
                .add(tmwItems.QIANHUANGQI_ITEM)
                .add(tmwItems.QIANBAIZHU_ITEM)
                .add(tmwItems.QIANSHANYAO_ITEM)
                .add(tmwItems.QIANGANCAO_ITEM)
                .add(tmwItems.QIANHONGJINGTIAN_ITEM)
                .add(tmwItems.QIANXIANLINGPI_ITEM)
                .add(tmwItems.QIANXIANMAO_ITEM)
                .add(tmwItems.QIANXUDUAN_ITEM)
                .add(tmwItems.QIANSUOYANG_ITEM)
                .add(tmwItems.QIANDANGGUI_ITEM)
                .add(tmwItems.QIANDIHUANG_ITEM)
                .add(tmwItems.QIANHESHOUWU_ITEM)
                .add(tmwItems.QIANSHASHEN_ITEM)
                .add(tmwItems.QIANBAIHE_ITEM)
                .add(tmwItems.QIANYUZHU_ITEM)
                .add(tmwItems.QIANMOHANLIAN_ITEM)
                .add(tmwItems.QIANFULING_ITEM)
                .add(tmwItems.QIANQINGYUNZHU_ITEM);
        qian_manaplantbuilder.setReplace(false);
        // Third graded plant tag; LING_CUI is added here alongside the WAN-prefixed items, so it
        // also resolves into ALL_MANAPLANT and MANA_ITEMS.
        FabricTagBuilder wan_manaplantbuilder = getOrCreateTagBuilder(tmwItemTags.WAN_MANAPLANT);
        wan_manaplantbuilder.add(tmwItems.WANRENSHEN_ITEM)
                .add(tmwItems.WANDONGCHONGXIACAO_ITEM)
                .add(tmwItems.WANFULING_ITEM)
                .add(tmwItems.WANHUANGQI_ITEM)
                .add(tmwItems.WANBAIZHU_ITEM)
                .add(tmwItems.WANSHANYAO_ITEM)
                .add(tmwItems.WANGANCAO_ITEM)
                .add(tmwItems.WANHONGJINGTIAN_ITEM)
                .add(tmwItems.WANXIANLINGPI_ITEM)
                .add(tmwItems.WANXIANMAO_ITEM)
                .add(tmwItems.WANXUDUAN_ITEM)
                .add(tmwItems.WANSUOYANG_ITEM)
                .add(tmwItems.WANDANGGUI_ITEM)
                .add(tmwItems.WANDIHUANG_ITEM)
                .add(tmwItems.WANHESHOUWU_ITEM)
                .add(tmwItems.WANSHASHEN_ITEM)
                .add(tmwItems.WANBAIHE_ITEM)
                .add(tmwItems.WANYUZHU_ITEM)
                .add(tmwItems.WANMOHANLIAN_ITEM)
                .add(tmwItems.WANFULING_ITEM)
                .add(tmwItems.WANQINGYUNZHU_ITEM)
                .add(tmwItems.LING_CUI);
        wan_manaplantbuilder.setReplace(false);
        // ALL_MANAPLANT has no direct items and is only the union of the four plant tags, each
        // referenced optionally so a missing one does not stop this tag from loading.
        FabricTagBuilder comman_manaplantbuilder = getOrCreateTagBuilder(tmwItemTags.ALL_MANAPLANT);
        comman_manaplantbuilder.addOptionalTag(tmwItemTags.MANA_PLANT)
                .addOptionalTag(tmwItemTags.BAI_MANAPLANT)
                .addOptionalTag(tmwItemTags.QIAN_MANAPLANT)
                .addOptionalTag(tmwItemTags.WAN_MANAPLANT);
        // The eight armor pieces go in through the varargs add, four per call, into
        // class_3489.field_41890.
        FabricTagBuilder sr_Builder = getOrCreateTagBuilder(class_3489.field_41890);
        sr_Builder.add(tmwItems.SOUL_BOOTS, tmwItems.SOUL_CHESTPLATE, tmwItems.SOUL_HELMET, tmwItems.SOUL_LEGGINGS)
                .add(tmwItems.DEFENSE_BOOTS, tmwItems.DEFENSE_CHESTPLATE, tmwItems.DEFENSE_HELMET, tmwItems.DEFENSE_LEGGINGS);
        sr_Builder.setReplace(false);
        // FUPAPER and LING_INK each hold a single item, so anything matching either tag currently
        // matches only FAN_LING_PAPER or FAN_LINGINK.
        FabricTagBuilder fupapertag = getOrCreateTagBuilder(tmwItemTags.FUPAPER);
        fupapertag.add(tmwItems.FAN_LING_PAPER);
        FabricTagBuilder linginktag = getOrCreateTagBuilder(tmwItemTags.LING_INK);
        linginktag.add(tmwItems.FAN_LINGINK);
        // RIDEABLE_ITEMS unions five class_3489 tags with the four PRIMARY weapons. PRIMARY_SWORD,
        // PRIMARY_SABER and PRIMARY_GUN already reach it through class_3489.field_42611, and
        // PRIMARY_AXE through class_3489.field_42612; a resolved tag holds each item once, so the
        // direct entries only change the result if those references fail to resolve.
        FabricTagBuilder rideabletag = getOrCreateTagBuilder(tmwItemTags.RIDEABLE_ITEMS);
        rideabletag.addOptionalTag(class_3489.field_42611)
                .addOptionalTag(class_3489.field_42612)
                .addOptionalTag(class_3489.field_42614)
                .addOptionalTag(class_3489.field_42615)
                .addOptionalTag(class_3489.field_42613)
                .add(tmwItems.PRIMARY_SWORD)
                .add(tmwItems.PRIMARY_AXE)
                .add(tmwItems.PRIMARY_SABER)
                .add(tmwItems.PRIMARY_GUN);
        rideabletag.setReplace(false);
        // LING_SWORD is contained in LING_WEAPON below, since both list PRIMARY_SWORD and
        // SOUL_SWORD, so a new sword added here should also go there.
        FabricTagBuilder lingswordtag = getOrCreateTagBuilder(tmwItemTags.LING_SWORD);
        lingswordtag.add(tmwItems.PRIMARY_SWORD)
                .add(tmwItems.SOUL_SWORD);
        lingswordtag.setReplace(false);
        // LING_WEAPON repeats its items directly instead of referencing LING_SWORD, so both lists
        // have to be kept in step by hand.
        FabricTagBuilder lingweapontag = getOrCreateTagBuilder(tmwItemTags.LING_WEAPON);
        lingweapontag.add(tmwItems.PRIMARY_SWORD)
                .add(tmwItems.PRIMARY_AXE)
                .add(tmwItems.PRIMARY_SABER)
                .add(tmwItems.PRIMARY_GUN)
                .add(tmwItems.SOUL_SWORD);
        lingweapontag.setReplace(false);
    }
}
