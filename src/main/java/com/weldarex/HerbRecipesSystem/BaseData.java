/*
 * Builds two static tables when the class is initialized and answers lookups against one of them.
 * EFFECT_COMBINATIONS pairs a one-item ingredient map with an effect, a duration and an amplifier.
 * PRESET_RECIPES holds named multi-ingredient recipes, each with a list of effect blueprints.
 * Ingredient maps are keyed by the String that an item's method_7876 returns, and each key maps to
 * a required count. The lookup methods scan PRESET_RECIPES in insertion order and take the first
 * recipe that matches an item or a name, returning its ingredients, its effect instances or its
 * name, or an empty or fixed fallback when nothing matches. Calling init forces the static block
 * to run before the first lookup.
 */
package com.weldarex.HerbRecipesSystem;

import com.weldarex.effect.tmwEffect;
import com.weldarex.item.tmwItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_6880;

/**
 * Holds only static state and static methods. Both tables are filled once, during class
 * initialization, and nothing in this class clears or rebuilds them afterwards.
 */
public class BaseData {
    /**
     * Public mutable ArrayList that addCustomCombination appends to. The static block adds 104
     * entries, 26 for each item tier. Because the list is exposed, code outside this class can
     * append more, and every reader of the list sees those additions.
     */
    public static final List<EffectCombination> EFFECT_COMBINATIONS = new ArrayList<>();
    /**
     * Public mutable ArrayList holding the 10 recipes added below. Every lookup method here takes
     * the first match in this order, so a later recipe that shares an item or name with an earlier
     * one is never returned by them.
     */
    public static final List<BaseDanFang> PRESET_RECIPES = new ArrayList<>();
    static {

        // Each call builds an immutable one-entry map with Map.of, which throws
        // NullPointerException on a null key. An exception anywhere in this block aborts class
        // initialization, which leaves BaseData and all its lookups unusable. The tmwItems and
        // tmwEffect fields read here must therefore be set before BaseData is first touched.
        // Unprefixed herbs get duration 200 and amplifier 0.
        addCustomCombination(Map.of(tmwItems.DANGGUI_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.HESHOUWU_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.DIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 200, 0);

        addCustomCombination(Map.of(tmwItems.XIANLINGPI_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.XIANMAO_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.XUDUAN_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.SUOYANG_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 200, 0);
        // ZHULI_ITEM here and ZHURU_ITEM in the metal group are the only unprefixed herbs tied to
        // a REDUCE effect. Each prefixed tier repeats that pattern with its own counterparts.
        addCustomCombination(Map.of(tmwItems.ZHULI_ITEM.method_7876(), 1), tmwEffect.REDUCEFIREMANA_EFFECT, 200, 0);

        addCustomCombination(Map.of(tmwItems.RENSHEN_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.BAIZHU_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.HUANGQI_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.SHANYAO_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 200, 0);
        // DIHUANG_ITEM is registered again here, with the earth effect after the wooden one above,
        // and it appears a third time under water. EFFECT_COMBINATIONS is a list, so all three
        // entries stay side by side and none replaces another.
        addCustomCombination(Map.of(tmwItems.DIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 200, 0);


        addCustomCombination(Map.of(tmwItems.HONGJINGTIAN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 200, 0);
        // RENSHEN_ITEM appears under earth above and under metal here. The prefixed RENSHEN items
        // follow the same split in every tier.
        addCustomCombination(Map.of(tmwItems.RENSHEN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.SHASHEN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.BAIHE_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.YUZHU_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.ZHURU_ITEM.method_7876(), 1), tmwEffect.REDUCEMETALMANA_EFFECT, 200, 0);


        addCustomCombination(Map.of(tmwItems.MOHANLIAN_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 0);
        // XIANLINGPI, XIANMAO, XUDUAN and SUOYANG each appear under fire above and under water
        // here, and HESHOUWU appears under wooden and water. Six of the seven items in this water
        // group are therefore listed elsewhere as well.
        addCustomCombination(Map.of(tmwItems.XIANLINGPI_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.XIANMAO_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.XUDUAN_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.SUOYANG_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.HESHOUWU_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 0);
        addCustomCombination(Map.of(tmwItems.DIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 0);



        // BAI-prefixed items repeat the unprefixed list one for one with the same effects. They
        // keep duration 200 but raise the amplifier from 0 to 1.
        addCustomCombination(Map.of(tmwItems.BAIDANGGUI_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIHESHOUWU_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIDIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIXIANLINGPI_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIXIANMAO_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIXUDUAN_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAISUOYANG_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIZHULI_ITEM.method_7876(), 1), tmwEffect.REDUCEFIREMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIRENSHEN_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIBAIZHU_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIHUANGQI_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAISHANYAO_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIDIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIHONGJINGTIAN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIRENSHEN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAISHASHEN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIBAIHE_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIYUZHU_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIZHURU_ITEM.method_7876(), 1), tmwEffect.REDUCEMETALMANA_EFFECT, 200, 1);

        addCustomCombination(Map.of(tmwItems.BAIMOHANLIAN_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIXIANLINGPI_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIXIANMAO_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIXUDUAN_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAISUOYANG_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIHESHOUWU_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 1);
        addCustomCombination(Map.of(tmwItems.BAIDIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 200, 1);


        // QIAN-prefixed items repeat the list again with amplifier 1, like the BAI tier, but with
        // duration 280 instead of 200. Between these two tiers only the duration differs.
        addCustomCombination(Map.of(tmwItems.QIANDANGGUI_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANHESHOUWU_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANDIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANXIANLINGPI_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANXIANMAO_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANXUDUAN_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANSUOYANG_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANZHULI_ITEM.method_7876(), 1), tmwEffect.REDUCEFIREMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANRENSHEN_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANBAIZHU_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANHUANGQI_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANSHANYAO_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANDIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANHONGJINGTIAN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANRENSHEN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANSHASHEN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANBAIHE_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANYUZHU_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANZHURU_ITEM.method_7876(), 1), tmwEffect.REDUCEMETALMANA_EFFECT, 280, 1);




        addCustomCombination(Map.of(tmwItems.QIANMOHANLIAN_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANXIANLINGPI_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANXIANMAO_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANXUDUAN_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANSUOYANG_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANHESHOUWU_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 280, 1);
        addCustomCombination(Map.of(tmwItems.QIANDIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 280, 1);



        // WAN-prefixed items close the list with duration 400 and amplifier 2. Across the four
        // tiers the duration/amplifier pairs run 200/0, 200/1, 280/1 and 400/2, so changing one
        // tier means editing every line in its block.
        addCustomCombination(Map.of(tmwItems.WANDANGGUI_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANHESHOUWU_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANDIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDWOODENMANA_EFFECT, 400, 2);

        addCustomCombination(Map.of(tmwItems.WANXIANLINGPI_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANXIANMAO_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANXUDUAN_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANSUOYANG_ITEM.method_7876(), 1), tmwEffect.ADDFIREMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANZHULI_ITEM.method_7876(), 1), tmwEffect.REDUCEFIREMANA_EFFECT, 400, 2);

        addCustomCombination(Map.of(tmwItems.WANRENSHEN_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANBAIZHU_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANHUANGQI_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANSHANYAO_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANDIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDEARTHMANA_EFFECT, 400, 2);

        addCustomCombination(Map.of(tmwItems.WANHONGJINGTIAN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANRENSHEN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANSHASHEN_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANBAIHE_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANYUZHU_ITEM.method_7876(), 1), tmwEffect.ADDMETALMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANZHURU_ITEM.method_7876(), 1), tmwEffect.REDUCEMETALMANA_EFFECT, 400, 2);

        addCustomCombination(Map.of(tmwItems.WANMOHANLIAN_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANXIANLINGPI_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANXIANMAO_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANXUDUAN_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANSUOYANG_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANHESHOUWU_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 400, 2);
        addCustomCombination(Map.of(tmwItems.WANDIHUANG_ITEM.method_7876(), 1), tmwEffect.ADDWATERMANA_EFFECT, 400, 2);



        // Recipe ingredients use mutable HashMaps, where a put with a repeated key overwrites the
        // earlier count. Each key therefore ends up once with its last value. Every herb in this
        // recipe needs a count of 1.
        Map<String, Integer> sijunzi = new HashMap<>();
        sijunzi.put(tmwItems.RENSHEN_ITEM.method_7876(),1);
        sijunzi.put(tmwItems.FULING_ITEM.method_7876(),1);
        sijunzi.put(tmwItems.BAIZHU_ITEM.method_7876(),1);
        sijunzi.put(tmwItems.GANCAO_ITEM.method_7876(),1);
        // Each four-herb recipe pairs the same three effects (class_1294.field_5910,
        // class_1294.field_5904 and tmwEffect.JUQI) with 1200 and a last argument. Only that last
        // argument changes, rising from 1 to 4 as the recipes move from unprefixed herbs through
        // the BAI, QIAN and WAN tiers.
        List<EffectBlueprint> sijuzilist = new ArrayList<>();
        sijuzilist.add(new EffectBlueprint(class_1294.field_5910,1200,1));
        sijuzilist.add(new EffectBlueprint(class_1294.field_5904,1200,1));
        sijuzilist.add(new EffectBlueprint(tmwEffect.JUQI,1200,1));

        // The Chinese display name is the first argument and the lowercase id is the third.
        // getEffectsByDanYaoName matches against getname() and getHerbByPotionName against name(),
        // so callers must pass a string in the same form those accessors return.
        PRESET_RECIPES.add(new BaseDanFang("四君子丹", sijunzi,"sijunzidan",sijuzilist));

        Map<String, Integer> sisheng = new HashMap<>();
        sisheng.put(tmwItems.BAIRENSHEN_ITEM.method_7876(),1);
        sisheng.put(tmwItems.BAIFULING_ITEM.method_7876(),1);
        sisheng.put(tmwItems.BAIBAIZHU_ITEM.method_7876(),1);
        sisheng.put(tmwItems.BAIGANCAO_ITEM.method_7876(),1);
        List<EffectBlueprint> sishenglist = new ArrayList<>();
        sishenglist.add(new EffectBlueprint(class_1294.field_5910,1200,2));
        sishenglist.add(new EffectBlueprint(class_1294.field_5904,1200,2));
        sishenglist.add(new EffectBlueprint(tmwEffect.JUQI,1200,2));

        PRESET_RECIPES.add(new BaseDanFang("四圣丹", sisheng,"sishengdan",sishenglist));

        Map<String, Integer> siwang = new HashMap<>();
        siwang.put(tmwItems.QIANRENSHEN_ITEM.method_7876(),1);
        siwang.put(tmwItems.QIANFULING_ITEM.method_7876(),1);
        siwang.put(tmwItems.QIANBAIZHU_ITEM.method_7876(),1);
        siwang.put(tmwItems.QIANGANCAO_ITEM.method_7876(),1);
        List<EffectBlueprint> siwanglist = new ArrayList<>();
        siwanglist.add(new EffectBlueprint(class_1294.field_5910,1200,3));
        siwanglist.add(new EffectBlueprint(class_1294.field_5904,1200,3));
        siwanglist.add(new EffectBlueprint(tmwEffect.JUQI,1200,3));

        PRESET_RECIPES.add(new BaseDanFang("四王丹", siwang,"siwangdan",siwanglist));


        Map<String, Integer> sishen = new HashMap<>();
        sishen.put(tmwItems.WANRENSHEN_ITEM.method_7876(),1);
        sishen.put(tmwItems.WANFULING_ITEM.method_7876(),1);
        sishen.put(tmwItems.WANBAIZHU_ITEM.method_7876(),1);
        sishen.put(tmwItems.WANGANCAO_ITEM.method_7876(),1);
        // Only this top recipe adds a fifth ingredient, LING_CUI with a count of 4. The four
        // WAN-tier herbs alone therefore do not satisfy it.
        sishen.put(tmwItems.LING_CUI.method_7876(),4);
        List<EffectBlueprint> sishenlist = new ArrayList<>();
        sishenlist.add(new EffectBlueprint(class_1294.field_5910,1200,4));
        sishenlist.add(new EffectBlueprint(class_1294.field_5904,1200,4));
        sishenlist.add(new EffectBlueprint(tmwEffect.JUQI,1200,4));

        PRESET_RECIPES.add(new BaseDanFang("四神丹", sishen,"sishendan",sishenlist));

        // Mixes BAI- and QIAN-prefixed items with LING_CUI: seven keys needing 35 items in all
        // (5+4+5+6+3+6+6). The highest single counts, 6, fall on BAIDIHUANG, BAIXIANLINGPI and
        // BAIMOHANLIAN.
        Map<String, Integer> juqidan = new HashMap<>();
        juqidan.put(tmwItems.LING_CUI.method_7876(),5);
        juqidan.put(tmwItems.BAIHUANGQI_ITEM.method_7876(),4);
        juqidan.put(tmwItems.QIANRENSHEN_ITEM.method_7876(),5);
        juqidan.put(tmwItems.BAIDIHUANG_ITEM.method_7876(),6);
        juqidan.put(tmwItems.BAIDANGGUI_ITEM.method_7876(),3);
        juqidan.put(tmwItems.BAIXIANLINGPI_ITEM.method_7876(),6);
        juqidan.put(tmwItems.BAIMOHANLIAN_ITEM.method_7876(),6);
        List<EffectBlueprint> juqidanlist = new ArrayList<>();
        // Unlike the four-herb recipes, this recipe carries a single blueprint for its own effect,
        // with 60 and 0 as its numbers.
        juqidanlist.add(new EffectBlueprint(tmwEffect.JUQIDAN_EFFECT,60,0));

        PRESET_RECIPES.add(new BaseDanFang("聚气丹", juqidan,"juqidan",juqidanlist));

        Map<String, Integer> wooddan = new HashMap<>();
        // The five single-element recipes use literal string keys instead of a method_7876 value,
        // and each requires 2 of one item. A key written this way only meets a key produced by
        // method_7876 if the two strings are exactly equal.
        wooddan.put("item.tmw.wood_neidan",2);
        List<EffectBlueprint> wooddanlist = new ArrayList<>();
        wooddanlist.add(new EffectBlueprint(tmwEffect.ADDWOODENMANA_EFFECT, 200, 0));

        PRESET_RECIPES.add(new BaseDanFang("木丹", wooddan,"wooddan",wooddanlist));

        Map<String, Integer> firedan = new HashMap<>();
        firedan.put("item.tmw.fire_neidan",2);
        List<EffectBlueprint> firedanlist = new ArrayList<>();
        firedanlist.add(new EffectBlueprint(tmwEffect.ADDFIREMANA_EFFECT, 200, 0));

        PRESET_RECIPES.add(new BaseDanFang("火丹", firedan,"firedan",firedanlist));

        Map<String, Integer> earthdan = new HashMap<>();
        earthdan.put("item.tmw.earth_neidan",2);
        List<EffectBlueprint> earthdanlist = new ArrayList<>();
        earthdanlist.add(new EffectBlueprint(tmwEffect.ADDEARTHMANA_EFFECT, 200, 0));

        PRESET_RECIPES.add(new BaseDanFang("土丹", earthdan,"earthdan",earthdanlist));

        Map<String, Integer> metaldan = new HashMap<>();
        metaldan.put("item.tmw.metal_neidan",2);
        List<EffectBlueprint> metaldanlist = new ArrayList<>();
        metaldanlist.add(new EffectBlueprint(tmwEffect.ADDMETALMANA_EFFECT, 200, 0));

        PRESET_RECIPES.add(new BaseDanFang("金丹", metaldan,"metaldan",metaldanlist));

        Map<String, Integer> waterdan = new HashMap<>();
        waterdan.put("item.tmw.water_neidan",2);
        List<EffectBlueprint> waterdanlist = new ArrayList<>();
        waterdanlist.add(new EffectBlueprint(tmwEffect.ADDWATERMANA_EFFECT, 200, 0));

        PRESET_RECIPES.add(new BaseDanFang("水丹", waterdan,"waterdan",waterdanlist));
    }

    /**
     * Despite its name, this matches on the item: it returns the ingredient map of the first
     * recipe whose getDanYao() equals item. When nothing matches it returns a new, mutable empty
     * HashMap. orElse evaluates its argument eagerly, so that map is allocated on every call, hit
     * or miss.
     */
    public static Map<String, Integer> getRecipeByName(class_1792 item) {
        return PRESET_RECIPES.stream()
                .filter(recipe -> recipe.getDanYao().equals(item))
                .findFirst()
                .map(BaseDanFang::getIngredients)
                .orElse(new HashMap<>());
    }

    /**
     * Skips recipes whose getDanYao() is null, then turns the first match into effect instances
     * through BaseDanFang::createEffectInstances. With no match it returns List.of(), an immutable
     * empty list, so a caller that adds to the result gets UnsupportedOperationException.
     */
    public static List<class_1293> getEffectsByDanYaoItem(class_1792 item) {
        return PRESET_RECIPES.stream()
                .filter(recipe -> recipe.getDanYao() != null && recipe.getDanYao().equals(item))
                .findFirst()
                .map(BaseDanFang::createEffectInstances)
                .orElse(List.of());
    }

    /**
     * Runs the same search as getEffectsByDanYaoItem but compares the recipe's getname() with the
     * given string. A null argument matches nothing, because equals(null) is false by the equals
     * contract, and the method then returns the empty list.
     */
    public static List<class_1293> getEffectsByDanYaoName(String item) {
        return PRESET_RECIPES.stream()
                .filter(recipe -> recipe.getname().equals(item))
                .findFirst()
                .map(BaseDanFang::createEffectInstances)
                .orElse(List.of());
    }

    /**
     * Looks up by name() rather than getname(). It returns the first match's ingredients, or an
     * immutable Map.of() that rejects put when no recipe has that name.
     */
    public static Map<String, Integer> getHerbByPotionName(String potionName) {
        return PRESET_RECIPES.stream()
                .filter(recipe -> recipe.name().equals(potionName))
                .findFirst()
                .map(BaseDanFang::getIngredients)
                .orElse(Map.of());
    }

    /**
     * Returns the getname() of the first recipe built for this item, or a fixed Chinese fallback
     * string when none matches. A caller can only tell a miss from a real name by comparing the
     * result with that exact literal.
     */
    public static String getDanYaoNameByItem(class_1792 item) {
        return PRESET_RECIPES.stream()
                .filter(recipe -> {
                    // Recipes without a getDanYao() value are rejected here rather than compared,
                    // so this method can never return them.
                    if (recipe.getDanYao() != null) {
                        return recipe.getDanYao().equals(item);
                    }
                    return false;
                })
                .findFirst()
                .map(BaseDanFang::getname)
                .orElse("找不到对应方名");
    }


    /**
     * Private helper called only from the static block. It appends without looking for an existing
     * entry with the same ingredients, so repeated ingredient maps and repeated effects all stay
     * in EFFECT_COMBINATIONS.
     */
    private static void addCustomCombination(Map<String, Integer> ingredients, class_6880<class_1291> effect, int duration, int amplifier) {
        EFFECT_COMBINATIONS.add(new EffectCombination(ingredients, effect, duration, amplifier));
    }


    /**
     * Has an empty body. Calling it is enough because invoking a static method triggers class
     * initialization, which runs the static block once and fills both lists before any lookup that
     * follows.
     */
    public static void init() {
    }
}
