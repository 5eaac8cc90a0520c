/*
 * Generates the mod's recipe data through FabricRecipeProvider, handing every recipe built in
 * method_10419 to the class_8790 exporter it receives. method_10419 runs straight through a fixed
 * list. class_2447 chains take three three-character rows plus a character-to-ingredient map.
 * class_2450 chains take counted ingredients, and the inherited helpers method_33715 and
 * method_36234 cover single-input conversions. offerCustomPlanksRecipe wraps the repeated
 * one-input class_2450 shape, while offerManaplantRefineryRecipe builds a ManaplantRefineryRecipe
 * directly and registers it under an identifier made from its path argument. Many outputs come
 * back later in the list as ingredients, so changing one recipe changes the cost of everything
 * built from its output.
 */
package com.weldarex.datagen;

import com.google.common.collect.ImmutableList;
import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;
import com.weldarex.recipe.ManaplantRefineryRecipe;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2447;
import net.minecraft.class_2450;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;

/**
 * Declares no fields of its own. The only state is what the constructor passes to the superclass,
 * and all recipe content is rebuilt inside method_10419 on each call. What gets exported therefore
 * depends only on the constants referenced from tmwItems, tmwBlocks, class_1802 and class_2246.
 */
public class tmwRecipesProvider extends FabricRecipeProvider {
    /**
     * Takes the data output and the future for the registry lookup and forwards both unchanged.
     * The class adds no construction logic of its own, so registering this provider needs only
     * these two values.
     */
    public tmwRecipesProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Adds a one-input recipe that turns a single input into count copies of output. The recipe
     * carries the string "planks" and a method_10442 pair computed from the input. Both callers
     * pass tmwBlocks constants and a count of 4. count goes straight to method_10448 and is not
     * range-checked here.
     */
    private static void offerCustomPlanksRecipe(
            class_8790 exporter,
            class_1935 output,   // 木板
            class_1935 input,     // 木头
            int count
    ) {
        // The same input object feeds both method_10454 and the method_32807/method_10426 pair, so
        // the ingredient and its attached pair cannot drift apart. With the callers' arguments,
        // one LING_WOODEN_LOG yields 4 LING_WOODEN_PLANKS and one MULBERRY_LOG yields 4
        // MULBERRY_PLANKS. The category here is class_7800.field_40634, the same constant the
        // block-output chains in method_10419 use.
        class_2450.method_10448(class_7800.field_40634, output, count)
                .method_10454(input)
                .method_10452("planks")
                .method_10442(
                        method_32807(input), method_10426(input)
                )
                .method_10431(exporter);
    }

    /**
     * Builds every recipe in one pass, in source order, and returns nothing. Each builder chain
     * hands its result to exporter itself through method_10431, and the refinery helper uses
     * method_53819. Dependencies cross the list in both directions: LINGSTONE_POWDER, produced
     * near the end by method_33715, is an ingredient of HIGHPOWERLING_POWDER,
     * COLDPOWERLING_POWDER, FAN_LINGINK, LING_STEEL and LIANDANLU earlier on. The order of calls
     * does not need to follow these dependencies, because each chain only references item and
     * block constants.
     */
    public void method_10419(class_8790 exporter) {
        // Both planks calls use count 4, so one log becomes four planks. LING_WOODEN_PLANKS is
        // used further down in the ARRAY_SIT_BLOCK, PRIMARY_ARRAYEYE_BLOCK and
        // SECOND_ARRAYEYE_BLOCK grids. MULBERRY_PLANKS goes into SOAKING_BARREL and
        // FORGE_FACTORY_BLOCK. LING_WOODEN_LOG itself is also used directly as the '$' key of
        // BASE_SWORD.
        offerCustomPlanksRecipe(exporter,
                tmwBlocks.LING_WOODEN_PLANKS,
                tmwBlocks.LING_WOODEN_LOG,
                4);
        // 菜谱：1个木头->4个木板
        offerCustomPlanksRecipe(exporter,
                tmwBlocks.MULBERRY_PLANKS,
                tmwBlocks.MULBERRY_LOG,
                4);

        //菜谱：灵石->灵石中密度
        class_2447.method_10437(class_7800.field_40642, tmwItems.MEDIUM_DENSITY_LING_STONE)
                .method_10439("###")
                .method_10439("###")
                .method_10439("###")
                .method_10434('#', tmwItems.LING_STONE)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10431(exporter);

        //菜谱：灵石中密度->灵石高密度
        class_2447.method_10437(class_7800.field_40642, tmwItems.HIGH_DENSITY_LING_STONE)
                .method_10439("###")
                .method_10439("###")
                .method_10439("###")
                .method_10434('#', tmwItems.MEDIUM_DENSITY_LING_STONE)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.MEDIUM_DENSITY_LING_STONE), method_10426(tmwItems.MEDIUM_DENSITY_LING_STONE))
                .method_10431(exporter);

        //制作物：灵石钢->灵石钢链子
        class_2447.method_10437(class_7800.field_40642, tmwItems.LING_GANG_CHAIN)
                .method_10439("A A")
                .method_10439(" A ")
                .method_10439("A A")
                .method_10434('A', tmwItems.LING_STEEL)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LING_STEEL), method_10426(tmwItems.LING_STEEL))
                .method_10431(exporter);

        // This chain and the next form a one-for-one exchange in both directions between
        // tmwItems.GUIDE_BOOK and class_1802.field_8529. Each passes the other item to
        // method_10449 with count 1 and attaches the pair for its own input. Unlike the planks
        // helper, method_10447 is given no output count.
        class_2450.method_10447(class_7800.field_40642, class_1802.field_8529)
                .method_10449(tmwItems.GUIDE_BOOK, 1)
                .method_10442(
                        method_32807(tmwItems.GUIDE_BOOK), method_10426(tmwItems.GUIDE_BOOK)
                )
                .method_10431(exporter);

        // Mirror of the previous chain, with input and output swapped. Changing the item in only
        // one of the two chains leaves the exchange working in one direction only.
        class_2450.method_10447(class_7800.field_40642, tmwItems.GUIDE_BOOK)
                .method_10449(class_1802.field_8529, 1)
                .method_10442(
                        method_32807(class_1802.field_8529), method_10426(class_1802.field_8529)
                )
                .method_10431(exporter);

        //菜谱：4堆石粉+2堆高级灵粉->灵台石粉
        class_2450.method_10447(class_7800.field_40642, tmwItems.LINGTAISTONE_POWDER)
                .method_10449(tmwItems.STONE_POWDER,4)
                .method_10449(tmwItems.HIGHPOWERLING_POWDER, 2)
                .method_10442(
                        method_32807(tmwItems.STONE_POWDER), method_10426(tmwItems.STONE_POWDER)
                ).method_10442(
                        method_32807(tmwItems.HIGHPOWERLING_POWDER), method_10426(tmwItems.HIGHPOWERLING_POWDER)
                )
                .method_10431(exporter);

        //菜谱：灵石粉->高级灵粉
        class_2450.method_10447(class_7800.field_40642, tmwItems.HIGHPOWERLING_POWDER)
                .method_10449(tmwItems.LINGSTONE_POWDER, 2)
                .method_10449(class_1802.field_8725, 4)
                .method_10442(
                        method_32807(tmwItems.LINGSTONE_POWDER), method_10426(tmwItems.LINGSTONE_POWDER)
                )
                .method_10431(exporter);

        //菜谱：灵石粉->寒玉粉
        class_2450.method_10447(class_7800.field_40642, tmwItems.COLDPOWERLING_POWDER)
                .method_10449(tmwItems.LINGSTONE_POWDER, 2)
                .method_10449(class_1802.field_8426, 2)
                .method_10442(
                        method_32807(tmwItems.LINGSTONE_POWDER), method_10426(tmwItems.LINGSTONE_POWDER)
                )
                .method_10431(exporter);

        //菜谱：寒玉粉->寒玉
        class_2450.method_10447(class_7800.field_40642, tmwItems.COLDPOWERLING)
                .method_10449(tmwItems.COLDPOWERLING_POWDER, 1)
                .method_10449(class_1802.field_8426, 3)
                .method_10442(
                        method_32807(tmwItems.COLDPOWERLING_POWDER), method_10426(tmwItems.COLDPOWERLING_POWDER)
                )
                .method_10431(exporter);

        //菜谱：灵石粉->灵墨
        class_2450.method_10447(class_7800.field_40642, tmwItems.FAN_LINGINK)
                .method_10449(tmwItems.LINGSTONE_POWDER, 1)
                .method_10449(class_1802.field_8794, 1)
                .method_10442(
                        method_32807(tmwItems.LINGSTONE_POWDER), method_10426(tmwItems.LINGSTONE_POWDER)
                )
                .method_10431(exporter);

        //菜谱：灵石粉+钢->灵石钢
        class_2450.method_10447(class_7800.field_40642, tmwItems.LING_STEEL)
                .method_10449(tmwItems.LINGSTONE_POWDER, 1)
                .method_10449(tmwItems.STEEL, 1)
                .method_10442(
                        method_32807(tmwItems.LINGSTONE_POWDER), method_10426(tmwItems.LINGSTONE_POWDER)
                ).method_10442(
                        method_32807(class_1802.field_8675), method_10426(class_1802.field_8675)
                )
                .method_10431(exporter);

        //菜谱：灵草
        class_2450.method_10447(class_7800.field_40642, tmwItems.HERBRECIPE)
                .method_10449(class_1802.field_8407, 1)
                .method_10442(
                        method_32807(class_1802.field_8407), method_10426(class_1802.field_8407)
                )
                .method_10431(exporter);

        //##阵法##
        //移动法阵
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.ARRAY_SIT_BLOCK)
                .method_10439("$#$")
                .method_10439(" $ ")
                .method_10439("$$$")
                .method_10434('#', tmwBlocks.LINGTAI_STONE)
                .method_10434('$', tmwBlocks.LING_WOODEN_PLANKS)
                .method_10435("tmw")
                .method_10429(method_32807(tmwBlocks.LINGTAI_STONE), method_10426(tmwBlocks.LINGTAI_STONE))
                .method_10429(method_32807(tmwBlocks.LING_WOODEN_PLANKS), method_10426(tmwBlocks.LING_WOODEN_PLANKS))
                .method_10431(exporter);

        //迪迈遗识
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.DIMAI_YISHI)
                .method_10439("aba")
                .method_10439("cac")
                .method_10439("bbb")
                .method_10434('a', tmwItems.LING_STONE)
                .method_10434('b', class_1802.field_8281)
                .method_10434('c', class_1802.field_20391)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10429(method_32807(class_1802.field_8281), method_10426(class_1802.field_8281))
                .method_10429(method_32807(class_1802.field_20391), method_10426(class_1802.field_20391))
                .method_10431(exporter);

        //基础剑
        class_2447.method_10437(class_7800.field_40642, tmwItems.BASE_SWORD)
                .method_10439(" $ ")
                .method_10439(" $ ")
                .method_10439(" # ")
                .method_10434('$', tmwBlocks.LING_WOODEN_LOG)
                .method_10434('#', class_1802.field_8600)
                .method_10435("tmw")
                .method_10429(method_32807(tmwBlocks.LING_WOODEN_LOG), method_10426(tmwBlocks.LING_WOODEN_LOG))
                .method_10431(exporter);

        //#####灵核制作####
        //法阵核心-剑修
        class_2447.method_10437(class_7800.field_40642, tmwItems.NONMANA_SOULSWORD_DIAGRAMCORE)
                .method_10439(" $ ")
                .method_10439("$#$")
                .method_10439(" $ ")
                .method_10434('$', tmwItems.BASE_SWORD)
                .method_10434('#', tmwItems.SOUL_JING)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.BASE_SWORD), method_10426(tmwItems.BASE_SWORD))
                .method_10429(method_32807(tmwItems.SOUL_JING), method_10426(tmwItems.SOUL_JING))
                .method_10431(exporter);

        //法阵核心-心念权核
        class_2447.method_10437(class_7800.field_40642, tmwItems.NONMANA_SETMASTER_DIAGRAMCORE)
                .method_10439(" a ")
                .method_10439("aba")
                .method_10439(" a ")
                .method_10434('a', class_1802.field_8858)
                .method_10434('b', tmwItems.LINGCORE)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_8858), method_10426(class_1802.field_8858))
                .method_10429(method_32807(tmwItems.LINGCORE), method_10426(tmwItems.LINGCORE))
                .method_10431(exporter);

        //法阵核心-工器核
        class_2447.method_10437(class_7800.field_40642, tmwItems.NONMANA_CRAFTING_DIAGRAMCORE)
                .method_10439(" a ")
                .method_10439("aba")
                .method_10439(" a ")
                .method_10434('a', tmwItems.LING_STONE)
                .method_10434('b', tmwItems.CREATCORE)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10429(method_32807(tmwItems.CREATCORE), method_10426(tmwItems.CREATCORE))
                .method_10431(exporter);

        //法阵核心-万象脉动核
        class_2447.method_10437(class_7800.field_40642, tmwItems.NONMANA_MINING_DIAGRAMCORE)
                .method_10439(" a ")
                .method_10439("aba")
                .method_10439(" a ")
                .method_10434('a', class_1802.field_8377)
                .method_10434('b', tmwItems.BREAKCORE)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.BREAKCORE), method_10426(tmwItems.BREAKCORE))
                .method_10431(exporter);

        //万象脉动核
        class_2447.method_10437(class_7800.field_40642, tmwItems.BREAKCORE)
                .method_10439("aba")
                .method_10439("bcb")
                .method_10439("ada")
                .method_10434('a', class_1802.field_8145)
                .method_10434('b', class_1802.field_20391)
                .method_10434('c', class_1802.field_8634)
                .method_10434('d',tmwItems.EARTH_CORE)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_8145), method_10426(class_1802.field_8145))
                .method_10429(method_32807(class_1802.field_20391), method_10426(class_1802.field_20391))
                .method_10429(method_32807(class_1802.field_8634), method_10426(class_1802.field_8634))
                .method_10429(method_32807(tmwItems.EARTH_CORE), method_10426(tmwItems.EARTH_CORE))
                .method_10431(exporter);

        //法阵核心——灵田采花核
        class_2447.method_10437(class_7800.field_40642, tmwItems.NOMANA_MANAHARVESTER_DIAGRAMCORE)
                .method_10439(" a ")
                .method_10439("aba")
                .method_10439(" a ")
                .method_10434('a', class_1802.field_8239)
                .method_10434('b', tmwItems.HIGHPOWERLING)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.HIGHPOWERLING), method_10426(tmwItems.HIGHPOWERLING))
                .method_10431(exporter);

        //法阵核心——天灵雨露核
        class_2447.method_10437(class_7800.field_40642, tmwItems.NOMANA_MANADISTRIBUTOR_DIAGRAMCORE)
                .method_10439("aba")
                .method_10439("bcb")
                .method_10439("aba")
                .method_10434('a', class_1802.field_8634)
                .method_10434('b', tmwItems.HIGHPOWERLING)
                .method_10434('c', class_1802.field_8477)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_8634), method_10426(class_1802.field_8634))
                .method_10429(method_32807(tmwItems.HIGHPOWERLING), method_10426(tmwItems.HIGHPOWERLING))
                .method_10429(method_32807(class_1802.field_8477), method_10426(class_1802.field_8477))
                .method_10431(exporter);

        //魂魄装备
        class_2447.method_10437(class_7800.field_40642, tmwItems.SOUL_SWORD)
                .method_10439("cac")
                .method_10439("cac")
                .method_10439(" b ")
                .method_10434('c', tmwItems.SHATTERED_SOUL)
                .method_10434('b', class_1802.field_8600)
                .method_10434('a', class_1802.field_8477)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.SHATTERED_SOUL), method_10426(tmwItems.SHATTERED_SOUL))
                .method_10431(exporter);

        // The SOUL_SWORD chain above and the tool chains from here through SOUL_HOE share one key:
        // 'c' is SHATTERED_SOUL, 'a' is class_1802.field_8477, 'b' is class_1802.field_8600, and
        // spaces stay unkeyed. This axe grid "aac","abc"," b " counts three 'a', two 'b' and two
        // 'c'. The sword above counts four 'c', two 'a' and one 'b'. Only SHATTERED_SOUL gets a
        // method_10429 pair in each of these chains.
        class_2447.method_10437(class_7800.field_40642, tmwItems.SOUL_AXE)
                .method_10439("aac")
                .method_10439("abc")
                .method_10439(" b ")
                .method_10434('c', tmwItems.SHATTERED_SOUL)
                .method_10434('b', class_1802.field_8600)
                .method_10434('a', class_1802.field_8477)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.SHATTERED_SOUL), method_10426(tmwItems.SHATTERED_SOUL))
                .method_10431(exporter);

        // Pickaxe grid: the full top row is three 'a', the middle row puts two 'c' around one 'b',
        // and one more 'b' sits below. That is seven filled cells: three 'a', two 'b' and two 'c'.
        class_2447.method_10437(class_7800.field_40642, tmwItems.SOUL_PICKAXE)
                .method_10439("aaa")
                .method_10439("cbc")
                .method_10439(" b ")
                .method_10434('c', tmwItems.SHATTERED_SOUL)
                .method_10434('b', class_1802.field_8600)
                .method_10434('a', class_1802.field_8477)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.SHATTERED_SOUL), method_10426(tmwItems.SHATTERED_SOUL))
                .method_10431(exporter);

        // Shovel grid fills five cells: two 'c' flanking one 'a' on top, and two 'b' stacked in
        // the centre column below.
        class_2447.method_10437(class_7800.field_40642, tmwItems.SOUL_SHOVEL)
                .method_10439("cac")
                .method_10439(" b ")
                .method_10439(" b ")
                .method_10434('c', tmwItems.SHATTERED_SOUL)
                .method_10434('b', class_1802.field_8600)
                .method_10434('a', class_1802.field_8477)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.SHATTERED_SOUL), method_10426(tmwItems.SHATTERED_SOUL))
                .method_10431(exporter);

        // Hoe grid "aac","cb "," b " fills six cells: two 'a', two 'c' and two 'b'. The empty
        // cells on the right of the lower rows are plain spaces with no key.
        class_2447.method_10437(class_7800.field_40642, tmwItems.SOUL_HOE)
                .method_10439("aac")
                .method_10439("cb ")
                .method_10439(" b ")
                .method_10434('c', tmwItems.SHATTERED_SOUL)
                .method_10434('b', class_1802.field_8600)
                .method_10434('a', class_1802.field_8477)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.SHATTERED_SOUL), method_10426(tmwItems.SHATTERED_SOUL))
                .method_10431(exporter);

        // The armour chains from here to SOUL_BOOTS drop the 'b' key and use only 'a'
        // (class_1802.field_8477) and 'c' (SHATTERED_SOUL). The helmet grid "aaa","a a","c c"
        // counts five 'a' and two 'c'.
        class_2447.method_10437(class_7800.field_40642, tmwItems.SOUL_HELMET)
                .method_10439("aaa")
                .method_10439("a a")
                .method_10439("c c")
                .method_10434('c', tmwItems.SHATTERED_SOUL)
                .method_10434('a', class_1802.field_8477)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.SHATTERED_SOUL), method_10426(tmwItems.SHATTERED_SOUL))
                .method_10431(exporter);

        // Chestplate fills all nine cells: eight 'a', with a single 'c' in the middle of the top
        // row.
        class_2447.method_10437(class_7800.field_40642, tmwItems.SOUL_CHESTPLATE)
                .method_10439("aca")
                .method_10439("aaa")
                .method_10439("aaa")
                .method_10434('c', tmwItems.SHATTERED_SOUL)
                .method_10434('a', class_1802.field_8477)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.SHATTERED_SOUL), method_10426(tmwItems.SHATTERED_SOUL))
                .method_10431(exporter);

        // Leggings also fill all nine cells: seven 'a' and two 'c', with the 'c' cells in the
        // centre of the lower two rows.
        class_2447.method_10437(class_7800.field_40642, tmwItems.SOUL_LEGGINGS)
                .method_10439("aaa")
                .method_10439("aca")
                .method_10439("aca")
                .method_10434('c', tmwItems.SHATTERED_SOUL)
                .method_10434('a', class_1802.field_8477)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.SHATTERED_SOUL), method_10426(tmwItems.SHATTERED_SOUL))
                .method_10431(exporter);

        // Boots use five cells: four 'a' in the outer columns of the top two rows and one 'c'
        // centred in the bottom row.
        class_2447.method_10437(class_7800.field_40642, tmwItems.SOUL_BOOTS)
                .method_10439("a a")
                .method_10439("a a")
                .method_10439(" c ")
                .method_10434('c', tmwItems.SHATTERED_SOUL)
                .method_10434('a', class_1802.field_8477)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.SHATTERED_SOUL), method_10426(tmwItems.SHATTERED_SOUL))
                .method_10431(exporter);

        //法阵核心-木材加工核
        class_2447.method_10437(class_7800.field_40642, tmwItems.NOMANA_LUMBER_DIAGRAMCORE)
                .method_10439("a c")
                .method_10439(" b ")
                .method_10439("d e")
                .method_10434('a', class_1802.field_8475)
                .method_10434('b', tmwItems.WOOD_CORE)
                .method_10434('c', class_1802.field_8825)
                .method_10434('d', class_1802.field_8556)
                .method_10434('e', class_1802.field_8106)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.WOOD_CORE), method_10426(tmwItems.WOOD_CORE))
                .method_10431(exporter);

        //法阵核心-扫描拾取核
        class_2447.method_10437(class_7800.field_40642, tmwItems.NOMANA_GATHER_DIAGRAMCORE)
                .method_10439("aba")
                .method_10439("bcb")
                .method_10439("aba")
                .method_10434('a', class_1802.field_8719)
                .method_10434('b', tmwItems.LING_STONE)
                .method_10434('c', tmwItems.EARTH_CORE)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.EARTH_CORE), method_10426(tmwItems.EARTH_CORE))
                .method_10431(exporter);

        //法阵核心-结界核
        class_2447.method_10437(class_7800.field_40642, tmwItems.NOMANA_BARRIER_DIAGRAMCORE)
                .method_10439("aba")
                .method_10439("bcb")
                .method_10439("aba")
                .method_10434('a', class_1802.field_8255)
                .method_10434('b', tmwItems.LING_STONE)
                .method_10434('c', tmwItems.EARTH_CORE)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_8255), method_10426(class_1802.field_8255))
                .method_10429(method_32807(tmwItems.EARTH_CORE), method_10426(tmwItems.EARTH_CORE))
                .method_10431(exporter);

        //附加饰品法阵
        class_2447.method_10437(class_7800.field_40642, tmwItems.NOMANA_ADDACCESSORY_DIAGRAMCORE)
                .method_10439("aba")
                .method_10439("cdc")
                .method_10439("beb")
                .method_10434('a', tmwItems.LING_STONE)
                .method_10434('b', class_1802.field_8782)
                .method_10434('c', tmwItems.HIGHPOWERLING)
                .method_10434('d', tmwItems.METAL_CORE)
                .method_10434('e', tmwItems.FIRE_CORE)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10429(method_32807(class_1802.field_8782), method_10426(class_1802.field_8782))
                .method_10429(method_32807(tmwItems.HIGHPOWERLING), method_10426(tmwItems.HIGHPOWERLING))
                .method_10429(method_32807(tmwItems.METAL_CORE), method_10426(tmwItems.METAL_CORE))
                .method_10429(method_32807(tmwItems.FIRE_CORE), method_10426(tmwItems.FIRE_CORE))
                .method_10431(exporter);

        //修复法阵
        class_2447.method_10437(class_7800.field_40642, tmwItems.NOMANA_REPAIR_DIAGRAMCORE)
                .method_10439("aaa")
                .method_10439(" a ")
                .method_10439("bbb")
                .method_10434('a', class_1802.field_8782)
                .method_10434('b', class_1802.field_8773)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_8773), method_10426(class_1802.field_8773))
                .method_10429(method_32807(class_1802.field_8782), method_10426(class_1802.field_8782))
                .method_10431(exporter);

        //灵舰饰品法阵
        class_2447.method_10437(class_7800.field_40642, tmwItems.NOMANA_INLAY_SHIP_ACCESSORY_DIAGRAMCORE)
                .method_10439("aba")
                .method_10439("cdc")
                .method_10439("beb")
                .method_10434('a', tmwItems.LING_STONE)
                .method_10434('b', class_1802.field_8620)
                .method_10434('c', tmwItems.HIGHPOWERLING)
                .method_10434('d', tmwItems.INLAY_SHIP_ACCESSORY)
                .method_10434('e', tmwItems.LINGCORE)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10429(method_32807(tmwItems.HIGHPOWERLING), method_10426(tmwItems.HIGHPOWERLING))
                .method_10429(method_32807(tmwItems.INLAY_SHIP_ACCESSORY), method_10426(tmwItems.INLAY_SHIP_ACCESSORY))
                .method_10429(method_32807(tmwItems.LINGCORE), method_10426(tmwItems.LINGCORE))
                .method_10431(exporter);

        //##阵法台##
        //千坤真巽
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.QIANKUNZHENXUN_BLOCK)
                .method_10439("#$#")
                .method_10439("a$b")
                .method_10439("###")
                .method_10434('#', tmwBlocks.LINGTAI_STONE)
                .method_10434('$', class_2246.field_10285)
                .method_10434('a', tmwItems.HIGHPOWERLING)
                .method_10434('b', tmwItems.COLDPOWERLING)
                .method_10435("tmw")
                .method_10429(method_32807(tmwBlocks.LINGTAI_STONE), method_10426(tmwBlocks.LINGTAI_STONE))
                .method_10429(method_32807(class_2246.field_10285), method_10426(class_2246.field_10285))
                .method_10429(method_32807(tmwItems.HIGHPOWERLING), method_10426(tmwItems.HIGHPOWERLING))
                .method_10429(method_32807(tmwItems.COLDPOWERLING), method_10426(tmwItems.COLDPOWERLING))
                .method_10431(exporter);

        //炼丹炉
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.LIANDANLU)
                .method_10439(" b ")
                .method_10439("aca")
                .method_10439("bbb")
                .method_10434('a', tmwItems.LINGSTONE_POWDER)
                .method_10434('b', class_1802.field_8620)
                .method_10434('c', class_1802.field_8638)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LINGSTONE_POWDER), method_10426(tmwItems.LINGSTONE_POWDER))
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10429(method_32807(class_1802.field_8638), method_10426(class_1802.field_8638))
                .method_10431(exporter);

        //灵舟核心
        class_2447.method_10437(class_7800.field_40634, tmwItems.CREATCORE)
                .method_10439("cac")
                .method_10439("aba")
                .method_10439("cac")
                .method_10434('a', tmwItems.LING_STONE)
                .method_10434('b', class_1802.field_46791)
                .method_10434('c', tmwItems.CALABASH_ITEM_LING)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10429(method_32807(class_1802.field_46791), method_10426(class_1802.field_46791))
                .method_10429(method_32807(tmwItems.CALABASH_ITEM_LING), method_10426(tmwItems.CALABASH_ITEM_LING))
                .method_10431(exporter);

        //聚灵器
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.MANACHEST_BLOCK)
                .method_10439(" c ")
                .method_10439("bab")
                .method_10439("bab")
                .method_10434('a', tmwItems.CALABASH_ITEM_LING)
                .method_10434('b', class_1802.field_8106)
                .method_10434('c', tmwItems.LING_STONE)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10429(method_32807(tmwItems.CALABASH_ITEM_LING), method_10426(tmwItems.CALABASH_ITEM_LING))
                .method_10429(method_32807(class_1802.field_8106), method_10426(class_1802.field_8106))
                .method_10431(exporter);

        //凝露炉倍数核心
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.MANAPLANTREFINERYCORE_BLOCK)
                .method_10439("bbb")
                .method_10439("bab")
                .method_10439("bbb")
                .method_10434('b', class_1802.field_8141)
                .method_10434('a', class_1802.field_8106)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_8141), method_10426(class_1802.field_8141))
                .method_10429(method_32807(class_1802.field_8106), method_10426(class_1802.field_8106))
                .method_10431(exporter);

        //凝露炉根基
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.MANAPLANTREFINERYDEEP_BLOCK)
                .method_10439("b b")
                .method_10439(" a ")
                .method_10439("b b")
                .method_10434('a', tmwItems.HIGHPOWERLING)
                .method_10434('b', class_1802.field_8713)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.HIGHPOWERLING), method_10426(tmwItems.HIGHPOWERLING))
                .method_10429(method_32807(class_1802.field_8713), method_10426(class_1802.field_8713))
                .method_10431(exporter);

        //凝露炉驿站
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.MANAPLANTREFINERYTOP_BLOCK)
                .method_10439("a a")
                .method_10439(" b ")
                .method_10439("a a")
                .method_10434('a', class_1802.field_8426)
                .method_10434('b', tmwItems.COLDPOWERLING)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_8426), method_10426(class_1802.field_8426))
                .method_10429(method_32807(tmwItems.COLDPOWERLING), method_10426(tmwItems.COLDPOWERLING))
                .method_10431(exporter);

        //移动大阵之眼
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.PRIMARY_ARRAYEYE_BLOCK)
                .method_10439("cbc")
                .method_10439("bab")
                .method_10439("cbc")
                .method_10434('a', tmwItems.LING_STONE)
                .method_10434('b', tmwBlocks.LING_WOODEN_PLANKS)
                .method_10434('c', tmwBlocks.LINGTAI_STONE)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10429(method_32807(tmwBlocks.LING_WOODEN_PLANKS), method_10426(tmwBlocks.LING_WOODEN_PLANKS))
                .method_10429(method_32807(tmwBlocks.LINGTAI_STONE), method_10426(tmwBlocks.LINGTAI_STONE))
                .method_10431(exporter);

        //凝露炉之眼
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.SECOND_ARRAYEYE_BLOCK)
                .method_10439("cbc")
                .method_10439("bab")
                .method_10439("cbc")
                .method_10434('a', tmwBlocks.PRIMARY_ARRAYEYE_BLOCK)
                .method_10434('b', tmwBlocks.LING_WOODEN_PLANKS)
                .method_10434('c', tmwBlocks.LINGTAI_STONE)
                .method_10435("tmw")
                .method_10429(method_32807(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK), method_10426(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK))
                .method_10429(method_32807(tmwBlocks.LING_WOODEN_PLANKS), method_10426(tmwBlocks.LING_WOODEN_PLANKS))
                .method_10429(method_32807(tmwBlocks.LINGTAI_STONE), method_10426(tmwBlocks.LINGTAI_STONE))
                .method_10431(exporter);

        //工器法阵图
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.CRAFTINGARRAYDIAGRAM_BLOCK)
                .method_10439("aaa")
                .method_10439(" a ")
                .method_10439("a a")
                .method_10434('a', class_1802.field_20389)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_20389), method_10426(class_1802.field_20389))
                .method_10431(exporter);

        //入定法阵
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.EXERCISESIT_BLOCK)
                .method_10439("aaa")
                .method_10439("aba")
                .method_10439("aaa")
                .method_10434('a', tmwBlocks.LINGTAI_STONE)
                .method_10434('b', class_1802.field_19044)
                .method_10435("tmw")
                .method_10429(method_32807(tmwBlocks.LINGTAI_STONE), method_10426(tmwBlocks.LINGTAI_STONE))
                .method_10429(method_32807(class_1802.field_19044), method_10426(class_1802.field_19044))
                .method_10431(exporter);

        //灵压转移
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.LINGTRANSF)
                .method_10439("aba")
                .method_10439(" c ")
                .method_10439("ada")
                .method_10434('a', class_1802.field_8620)
                .method_10434('b', class_1802.field_8239)
                .method_10434('c', tmwItems.LING_STONE)
                .method_10434('d', class_1802.field_8695)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10429(method_32807(class_1802.field_8239), method_10426(class_1802.field_8239))
                .method_10429(method_32807(class_1802.field_8695), method_10426(class_1802.field_8695))
                .method_10431(exporter);

        //符箓阵
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.FULU_BLOCK)
                .method_10439("aaa")
                .method_10439("bcb")
                .method_10439("aaa")
                .method_10434('a', class_1802.field_20395)
                .method_10434('b', class_1802.field_8794)
                .method_10434('c', tmwItems.LING_STONE)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_20395), method_10426(class_1802.field_20395))
                .method_10429(method_32807(class_1802.field_8794), method_10426(class_1802.field_8794))
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10431(exporter);

        //符箓副本阵
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.FULUCOPY_BLOCK)
                .method_10439("aba")
                .method_10439("cdc")
                .method_10439("eee")
                .method_10434('a', class_1802.field_8592)
                .method_10434('b', tmwItems.HIGHPOWERLING)
                .method_10434('c', class_1802.field_8794)
                .method_10434('d', class_1802.field_8477)
                .method_10434('e', class_1802.field_20395)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_8592), method_10426(class_1802.field_8592))
                .method_10429(method_32807(tmwItems.HIGHPOWERLING), method_10426(tmwItems.HIGHPOWERLING))
                .method_10429(method_32807(class_1802.field_8794), method_10426(class_1802.field_8794))
                .method_10429(method_32807(class_1802.field_8477), method_10426(class_1802.field_8477))
                .method_10429(method_32807(class_1802.field_20395), method_10426(class_1802.field_20395))
                .method_10431(exporter);

        //粗铁匠台——装备锻造台
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.BASIC_FORGE_BLOCK)
                .method_10439("aba")
                .method_10439("b b")
                .method_10439("bcb")
                .method_10434('a', class_1802.field_8732)
                .method_10434('b', class_1802.field_8773)
                .method_10434('c', tmwItems.HIGHPOWERLING)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_8773), method_10426(class_1802.field_8773))
                .method_10429(method_32807(class_1802.field_8732), method_10426(class_1802.field_8732))
                .method_10429(method_32807(tmwItems.HIGHPOWERLING), method_10426(tmwItems.HIGHPOWERLING))
                .method_10431(exporter);

        // Uses the crafted MANACHEST_BLOCK as key 'm', so this block depends on the
        // MANACHEST_BLOCK chain above. That chain in turn needs CALABASH_ITEM_LING,
        // class_1802.field_8106 and LING_STONE. The grid "rir"," i ","cmc" counts two 'r', two
        // 'i', two 'c' and one 'm', and each of the four keys gets its own method_10429 pair.
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.BASIC_WIRELESS_CHARGE_STATION_BLOCK)
                .method_10439("rir")
                .method_10439(" i ")
                .method_10439("cmc")
                .method_10434('r', class_1802.field_8619)
                .method_10434('i',  class_1802.field_8773)
                .method_10434('c', class_1802.field_20412)
                .method_10434('m', tmwBlocks.MANACHEST_BLOCK)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_8619), method_10426(class_1802.field_8619))
                .method_10429(method_32807(class_1802.field_8773), method_10426(class_1802.field_8773))
                .method_10429(method_32807(class_1802.field_20412), method_10426(class_1802.field_20412))
                .method_10429(method_32807(tmwBlocks.MANACHEST_BLOCK), method_10426(tmwBlocks.MANACHEST_BLOCK))
                .method_10431(exporter);

        //浸泡桶
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.SOAKING_BARREL)
                .method_10439("rar")
                .method_10439("r r")
                .method_10439("rrr")
                .method_10434('a', tmwItems.LING_STONE)
                .method_10434('r', tmwBlocks.MULBERRY_PLANKS)
                .method_10435("tmw")
                .method_10429(method_32807(tmwBlocks.MULBERRY_PLANKS), method_10426(tmwBlocks.MULBERRY_PLANKS))
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10431(exporter);

        //锻造工坊
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.FORGE_FACTORY_BLOCK)
                .method_10439("rrr")
                .method_10439("rar")
                .method_10439("rrr")
                .method_10434('a', tmwItems.LING_STONE)
                .method_10434('r', tmwBlocks.MULBERRY_PLANKS)
                .method_10435("tmw")
                .method_10429(method_32807(tmwBlocks.MULBERRY_PLANKS), method_10426(tmwBlocks.MULBERRY_PLANKS))
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10431(exporter);

        //灵傀儡
        class_2447.method_10437(class_7800.field_40642, tmwItems.GOLEM_MECHANICAL_PART)
                .method_10439(" a ")
                .method_10439("aaa")
                .method_10439(" a ")
                .method_10434('a', tmwItems.LING_STEEL)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.LING_STEEL), method_10426(tmwItems.LING_STEEL))
                .method_10431(exporter);

        // Five keys, each with its own method_10429 pair. Cell counts from "aba","cdc","eee" are
        // two HIGHPOWERLING, one class_1802.field_8477, two class_1802.field_46791, one
        // class_1802.field_8634 and three class_1802.field_27071. HIGHPOWERLING is produced later
        // in the list by method_36234 from HIGHPOWERLING_POWDER.
        class_2447.method_10437(class_7800.field_40642, tmwItems.GOLEM_LOGIC_CORE)
                .method_10439("aba")
                .method_10439("cdc")
                .method_10439("eee")
                .method_10434('a', tmwItems.HIGHPOWERLING)
                .method_10434('b', class_1802.field_8477)
                .method_10434('c', class_1802.field_46791)
                .method_10434('d', class_1802.field_8634)
                .method_10434('e', class_1802.field_27071)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.HIGHPOWERLING), method_10426(tmwItems.HIGHPOWERLING))
                .method_10429(method_32807(class_1802.field_8477), method_10426(class_1802.field_8477))
                .method_10429(method_32807(class_1802.field_46791), method_10426(class_1802.field_46791))
                .method_10429(method_32807(class_1802.field_8634), method_10426(class_1802.field_8634))
                .method_10429(method_32807(class_1802.field_27071), method_10426(class_1802.field_27071))
                .method_10431(exporter);
        // Combines the two golem parts above: one GOLEM_LOGIC_CORE as 'a' in the top centre and
        // five GOLEM_MECHANICAL_PART as 'b'. Each mechanical part grid holds five LING_STEEL, and
        // LING_STEEL comes from the class_2450 chain on LINGSTONE_POWDER and STEEL. So this recipe
        // depends on method_33715 and method_36234 calls further down the list.
        class_2447.method_10437(class_7800.field_40642, tmwItems.LOWTIERGOLEMEGG)
                .method_10439(" a ")
                .method_10439("bbb")
                .method_10439("b b")
                .method_10434('a', tmwItems.GOLEM_LOGIC_CORE)
                .method_10434('b', tmwItems.GOLEM_MECHANICAL_PART)
                .method_10435("tmw")
                .method_10429(method_32807(tmwItems.GOLEM_LOGIC_CORE), method_10426(tmwItems.GOLEM_LOGIC_CORE))
                .method_10429(method_32807(tmwItems.GOLEM_MECHANICAL_PART), method_10426(tmwItems.GOLEM_MECHANICAL_PART))
                .method_10431(exporter);

        // YULING_BLOCK grid "aaa","bcb","aaa" counts six class_1802.field_20391, two HIGHPOWERLING
        // and one LING_STONE in the centre, with one method_10429 pair per key.
        // class_1802.field_20391 is also the input that the method_33715 call just below turns
        // into STONE_POWDER.
        class_2447.method_10437(class_7800.field_40634, tmwBlocks.YULING_BLOCK)
                .method_10439("aaa")
                .method_10439("bcb")
                .method_10439("aaa")
                .method_10434('a', class_1802.field_20391)
                .method_10434('b', tmwItems.HIGHPOWERLING)
                .method_10434('c', tmwItems.LING_STONE)
                .method_10435("tmw")
                .method_10429(method_32807(class_1802.field_20391), method_10426(class_1802.field_20391))
                .method_10429(method_32807(tmwItems.HIGHPOWERLING), method_10426(tmwItems.HIGHPOWERLING))
                .method_10429(method_32807(tmwItems.LING_STONE), method_10426(tmwItems.LING_STONE))
                .method_10431(exporter);

        //#############切石与烧制##################
        method_33715(
                exporter,
                class_7800.field_40642,  // 物品类别
                tmwItems.STONE_POWDER,//这里是产出物品，传物品Item即可
                class_1802.field_20391,
                2
        );

        // Uses the same argument order as the call above: exporter, category, output, input, then
        // an int. This call maps LING_STONE to LINGSTONE_POWDER with the int 1; the call above
        // maps class_1802.field_20391 to STONE_POWDER with 2. LINGSTONE_POWDER is the root of the
        // powder chain: HIGHPOWERLING_POWDER, COLDPOWERLING_POWDER, FAN_LINGINK and LING_STEEL all
        // list it, and it is key 'a' in the LIANDANLU grid.
        method_33715(
                exporter,
                class_7800.field_40642,
                tmwItems.LINGSTONE_POWDER,
                tmwItems.LING_STONE,
                1
        );
        
        // All four method_36234 calls pass the exporter, a one-element ImmutableList of inputs,
        // class_7800.field_40642, the output, the float 1.0f, an int and the string "tmw". Here
        // LINGTAISTONE_POWDER, built above from STONE_POWDER and HIGHPOWERLING_POWDER, becomes
        // LINGTAI_STONE. LINGTAI_STONE is used by the ARRAY_SIT_BLOCK, QIANKUNZHENXUN_BLOCK,
        // PRIMARY_ARRAYEYE_BLOCK, SECOND_ARRAYEYE_BLOCK and EXERCISESIT_BLOCK grids.
        this.method_36234(
                exporter,
                ImmutableList.of(tmwItems.LINGTAISTONE_POWDER),
                class_7800.field_40642,  // 物品类别
                tmwBlocks.LINGTAI_STONE,//这里是产出物品，传物品Item即可
                1.0f,       // 经验值
                100,        // 熔炼时间（ticks）
                "tmw"
        );

        // Turns HIGHPOWERLING_POWDER into HIGHPOWERLING with the same 1.0f and 100 as the call
        // above. HIGHPOWERLING_POWDER is made from two LINGSTONE_POWDER and four
        // class_1802.field_8725, so every HIGHPOWERLING traces back through the powder chain to
        // LING_STONE. That cost carries into the many cores and blocks that key HIGHPOWERLING.
        this.method_36234(
                exporter,
                ImmutableList.of(tmwItems.HIGHPOWERLING_POWDER),
                class_7800.field_40642,  // 物品类别
                tmwItems.HIGHPOWERLING,//这里是产出物品，传物品Item即可
                1.0f,       // 经验值
                100,        // 熔炼时间（ticks）
                "tmw"
        );

        // LING_STONE is the input here and also the input of the second method_33715 call. The
        // same item therefore leads to both LINGCORE and LINGSTONE_POWDER through different
        // helpers. The int is 200, double the 100 used for the two powder calls. LINGCORE is
        // consumed by the NONMANA_SETMASTER_DIAGRAMCORE and
        // NOMANA_INLAY_SHIP_ACCESSORY_DIAGRAMCORE grids.
        this.method_36234(
                exporter,
                ImmutableList.of(tmwItems.LING_STONE),
                class_7800.field_40642,  // 物品类别
                tmwItems.LINGCORE,//这里是产出物品，传物品Item即可
                1.0f,       // 经验值
                200,        // 熔炼时间（ticks）
                "tmw"
        );

        // Produces STEEL from class_1802.field_8620 with 200, matching the LINGCORE call. STEEL
        // has one consumer in this list, the class_2450 LING_STEEL chain. LING_STEEL in turn feeds
        // LING_GANG_CHAIN and GOLEM_MECHANICAL_PART.
        this.method_36234(
                exporter,
                ImmutableList.of(class_1802.field_8620),
                class_7800.field_40642,  // 物品类别
                tmwItems.STEEL,//这里是产出物品，传物品Item即可
                1.0f,       // 经验值
                200,        // 熔炼时间（ticks）
                "tmw"
        );

        //凝露炉驿站菜谱
        //采方
        offerManaplantRefineryRecipe(
                exporter,
                tmwItems.QINGYUNZHU_ITEM,
                tmwItems.ZHURU_ITEM,
                tmwItems.ZHULI_ITEM,
                "qingyunzhu"
        );

        // Same shape as the call above: one input, two outputs in a fixed order, and a path that
        // must differ from the other refinery calls. This call's recipe is registered with "tmw"
        // and "manaplant_refinery/bainianqingyunzhu".
        offerManaplantRefineryRecipe(
                exporter,
                tmwItems.BAIQINGYUNZHU_ITEM,
                tmwItems.BAIZHURU_ITEM,
                tmwItems.BAIZHULI_ITEM,
                "bainianqingyunzhu"
        );

        // Third refinery entry, with path qiannianqingyunzhu. Each of the four refinery calls
        // passes a ZHURU-named item as the first output and a ZHULI-named item as the second, and
        // the helper keeps that order in its output list.
        offerManaplantRefineryRecipe(
                exporter,
                tmwItems.QIANQINGYUNZHU_ITEM,
                tmwItems.QIANZHURU_ITEM,
                tmwItems.QIANZHULI_ITEM,
                "qiannianqingyunzhu"
        );

        // Last refinery entry and last recipe of method_10419, with path wannianqingyunzhu. Adding
        // another entry takes only one more call with new items and an unused path, because the
        // helper builds the identifier from the fixed prefix and that path.
        offerManaplantRefineryRecipe(
                exporter,
                tmwItems.WANQINGYUNZHU_ITEM,
                tmwItems.WANZHURU_ITEM,
                tmwItems.WANZHULI_ITEM,
                "wannianqingyunzhu"
        );


    }
    /**
     * Builds one ManaplantRefineryRecipe from a single input and two outputs and passes it to the
     * exporter. The identifier depends only on path, so two calls with the same path would produce
     * the same identifier. The item arguments are class_1935, so the callers pass tmwItems
     * constants directly.
     */
    private static void offerManaplantRefineryRecipe(
            class_8790 exporter,
            class_1935 input,
            class_1935 outputZhuru,
            class_1935 outputZhuli,
            String path
    ) {
        // The ingredient comes from class_1856.method_8091 over an array holding only input. The
        // outputs go into List.of as two class_1799 values, each built with count 1. outputZhuru
        // sits at index 0 and outputZhuli at index 1, and List.of returns an unmodifiable list.
        ManaplantRefineryRecipe recipe =
                new ManaplantRefineryRecipe(
                        class_1856.method_8091(new class_1935[]{input}),
                        List.of(
                                new class_1799(outputZhuru, 1),
                                new class_1799(outputZhuli, 1)
                        )
                );

        // class_2960.method_60655 receives "tmw" and "manaplant_refinery/" + path; for path
        // "qingyunzhu" that is "tmw" and "manaplant_refinery/qingyunzhu". The recipe goes to the
        // exporter directly rather than through a builder chain, so no method_10429 or
        // method_10442 pair is attached, and null is passed as the third argument.
        exporter.method_53819(
                class_2960.method_60655(
                        "tmw",
                        "manaplant_refinery/" + path
                ),
                recipe,
                null
        );
    }
}
