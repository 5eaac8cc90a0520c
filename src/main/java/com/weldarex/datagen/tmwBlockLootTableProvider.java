/*
 * Builds the block loot tables for this mod during data generation. The overridden generation
 * method registers one table per block. Most blocks drop themselves or one fixed item. Crop blocks
 * get tables gated on a block-state condition that matches one exact age value, built either by
 * the inherited crop helper or by tmwcropDrops, which adds a later stage with its own product. The
 * helpers read the registry lookup held by the superclass, through field_51845, to fetch Fortune
 * for seed and product bonuses.
 */
package com.weldarex.datagen;

import com.weldarex.block.crops.CalabashBlock;
import com.weldarex.block.crops.NormalHerbs.Herb;
import com.weldarex.block.crops.QingYunZhu;
import com.weldarex.block.crops.SoulGrass;
import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_212;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_4559;
import net.minecraft.class_52;
import net.minecraft.class_5341;
import net.minecraft.class_55;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_79;
import net.minecraft.class_7924;
import net.minecraft.class_85;
import net.minecraft.class_94;

import org.jetbrains.annotations.Nullable;

 /**
  * Every table added in method_10379 goes to the inherited Fabric provider machinery, so this
  * class only describes drops and never writes output itself.
  */
 public class tmwBlockLootTableProvider extends FabricBlockLootTableProvider {
    /**
     * Both arguments go unchanged to the superclass, which keeps the output target and the
     * registry lookup that the helpers below later read through field_51845.
     */
    protected tmwBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    //使用时尽量命名规范，不要出现cab之类的缩写
    public class_52.class_53 DropsWithSilkTouchWithoutFORTUNE(class_2248 withSilkTouch, class_1792 withoutSilkTouch) {
        class_7225.class_7226<class_1887> impl = this.field_51845.method_46762(class_7924.field_41265);
        // With Silk Touch the block drops itself. With any other tool it drops exactly one
        // withoutSilkTouch item, and explosion decay is applied so that a blast can destroy it. No
        // Fortune bonus is added, unlike the inherited ore helper used for LING_STONE_ORE further
        // down.
        return method_45989(withSilkTouch, (class_79.class_80)this.method_45977(withSilkTouch, class_77.method_411(withoutSilkTouch)));
    }
    /**
     * Builds a two-pool crop table. condition1 marks the mature state. When twostep is true,
     * condition2 marks a later stage that yields product2, so both nullable arguments must then be
     * supplied. When twostep is false, they are not read.
     */
    public class_52.class_53 tmwcropDrops(class_2248 crop,
                                          class_1792 product,
                                          class_1792 seeds,
                                          boolean twostep,
                                          class_5341.class_210 condition1,
                                          @Nullable class_5341.class_210 condition2,
                                          @Nullable class_1792 product2) {
        // Gets the enchantment registry wrapper so that Fortune can be resolved for the
        // bonus-count functions below. The lookup throws if that registry is missing.
        class_7225.class_7226<class_1887> impl = this.field_51845.method_46762(class_7924.field_41265);
        // One-stage path: it mirrors the inherited crop helper used for most herbs in
        // method_10379.
        if(!twostep){
            // First pool: an alternatives chain gives the product when condition1 holds and
            // otherwise one seed, so exactly one item drops per break. Second pool: it rolls only
            // when mature and gives seeds with a binomial bonus over Fortune level plus 3 trials
            // at p 0.5714286. Without Fortune that is 1 plus 0 to 3 seeds, about 2.7 on average.
            // With Fortune III it is 6 trials, 1 to 7 seeds.
            return (class_52.class_53)this.method_45977(crop, class_52.method_324()
                    .method_336(class_55.method_347()
                            //成熟时掉落果实，否则掉落种子
                            .method_351(((class_85.class_86)class_77.method_411(product).method_421(condition1))
                                    .method_417(class_77.method_411(seeds)))
                    ).method_336(class_55.method_347()
                            //成熟时额外掉落种子（受时运影响）
                            .method_356(condition1)
                            .method_351(class_77.method_411(seeds).method_438(class_94.method_463(impl.method_46747(class_1893.field_9130), 0.5714286F, 3)))
                    ));
        }else{
            // Alternatives are tried in order. condition2 gives one product2. Otherwise condition1
            // gives product with the Fortune bonus (1 plus binomial over level+3 trials).
            // Otherwise one seed drops. The extra-seed pool has no pool condition, but its only
            // entry is gated on condition1, so it gives nothing at the later stage or when
            // immature. With extra 1, Fortune II makes 3 trials: 1 to 4 seeds.
            return (class_52.class_53)this.method_45977(crop, class_52.method_324()
                    .method_336(class_55.method_347()
                            //第二阶段掉落product2，第一阶段掉落果实，否则掉落种子
                            .method_351(((class_85.class_86)class_77.method_411(product2).method_421(condition2))
                                    .method_417(((class_85.class_86)class_77.method_411(product).method_421(condition1)).method_438(class_94.method_463(impl.method_46747(class_1893.field_9130), 0.5714286F, 3)))
                                    .method_417(class_77.method_411(seeds)))
                    ).method_336(class_55.method_347()
                            //额外种子（受时运影响）
                            .method_351(((class_85.class_86)class_77.method_411(seeds).method_421(condition1))
                                    .method_438(class_94.method_463(impl.method_46747(class_1893.field_9130), 0.5714286F, 1)))
                    ));
        }
    }



    /**
     * Fills every table this provider emits. A block left out here gets no loot table from this
     * provider.
     */
    @Override
    public void method_10379() {
        // method_46025 makes a block drop itself as an item whatever the tool or state. The array,
        // refinery and other functional blocks all use it.
        method_46025(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK);
        method_46025(tmwBlocks.ARRAY_SIT_BLOCK);
        method_46025(tmwBlocks.MANAPLANTREFINERYCORE_BLOCK);
        method_46025(tmwBlocks.MANAPLANTREFINERYDEEP_BLOCK);
        method_46025(tmwBlocks.MANAPLANTREFINERYTOP_BLOCK);
        method_46025(tmwBlocks.MANAPLANTREFINERY_BLOCK);

        method_46025(tmwBlocks.CORE_BLOCK);
        // Logs, planks, stone and the sapling follow the same self-drop rule, so breaking them
        // always returns the placed block.
        method_46025(tmwBlocks.LING_WOODEN_LOG);
        method_46025(tmwBlocks.LING_WOODEN_PLANKS);
        method_46025(tmwBlocks.YULING_BLOCK);
        method_46025(tmwBlocks.MULBERRY_LOG);
        method_46025(tmwBlocks.MULBERRY_PLANKS);
        method_46025(tmwBlocks.MULBERRY_SAPLING);
        // Mulberry leaves use the inherited leaves helper, with MULBERRY_SAPLING as the sapling
        // and a base chance of 0.05. That is one sapling in twenty breaks before any bonus.
        method_45988(tmwBlocks.MULBERRY_LEAVES, method_45986(tmwBlocks.MULBERRY_LEAVES, tmwBlocks.MULBERRY_SAPLING, 0.05f));
        method_46025(tmwBlocks.QIANKUNZHENXUN_BLOCK);
        method_46025(tmwBlocks.LINGTAI_STONE);
        method_46025(tmwBlocks.DIMAI_YISHI);
        method_46025(tmwBlocks.SECOND_ARRAYEYE_BLOCK);
        method_46025(tmwBlocks.CRAFTINGARRAYDIAGRAM_BLOCK);

        // Self-drop as well. Blocks added to the mod need a line like this, or they will have no
        // table.
        method_46025(tmwBlocks.EXERCISESIT_BLOCK);

        method_46025(tmwBlocks.LIANDANLU);
        method_46025(tmwBlocks.FULU_BLOCK);
        method_46025(tmwBlocks.LINGTRANSF);
        method_46025(tmwBlocks.FULUCOPY_BLOCK);
        method_46025(tmwBlocks.BASIC_FORGE_BLOCK);
        // NOFUELFURNACE does not drop itself. It drops the item form of field_10181 from
        // class_2246, through the single-item overload.
        method_46006(tmwBlocks.NOFUELFURNACE, class_2246.field_10181.method_8389());


        // Uses the silk-touch helper above: the stone itself with Silk Touch, otherwise one
        // class_1802.field_20412 item with no Fortune scaling.
        method_45988(tmwBlocks.SOUL_STONE, DropsWithSilkTouchWithoutFORTUNE(tmwBlocks.SOUL_STONE, class_1802.field_20412));
        // The inherited ore helper drops the block with Silk Touch, otherwise LING_STONE, with the
        // helper's own Fortune and explosion handling.
        method_45988(tmwBlocks.LING_STONE_ORE, method_45981(tmwBlocks.LING_STONE_ORE, tmwItems.LING_STONE));
//soulGrass
        class_5341.class_210 builder_soulgrass = class_212
                .method_900(tmwBlocks.SOULGRASS)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(SoulGrass.field_10835,7));
        // SOULGRASS counts as mature only at exact age 7 of field_10835. The inherited crop helper
        // then builds the same product-or-seed and Fortune seed pools as the one-stage branch of
        // tmwcropDrops.
        method_45988(tmwBlocks.SOULGRASS, method_45982(tmwBlocks.SOULGRASS, tmwItems.SOUL_GRASS_ITEM, tmwItems.SOUL_GRASS_SEED,builder_soulgrass));
//Calabash
        class_5341.class_210 builder_calabash = class_212
                .method_900(tmwBlocks.CALABASH)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(CalabashBlock.CALABASHAGE,8));
        // The second calabash condition matches exact age 9. Because both conditions are exact
        // matches, ages 8 and 9 can never both satisfy a branch of the alternatives.
        class_5341.class_210 builder_calabash_ling = class_212
                .method_900(tmwBlocks.CALABASH)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(CalabashBlock.CALABASHAGE,9));
        // twostep is true here. Age 9 yields CALABASH_ITEM_LING. Age 8 yields CALABASH_ITEM with
        // the Fortune bonus plus extra seeds. Any younger age yields a single CALABASH_SEED.
        method_45988(tmwBlocks.CALABASH, tmwcropDrops(tmwBlocks.CALABASH,tmwItems.CALABASH_ITEM,tmwItems.CALABASH_SEED,true,
                builder_calabash,builder_calabash_ling,tmwItems.CALABASH_ITEM_LING));
//renshen
        class_5341.class_210 renshen = class_212
                .method_900(tmwBlocks.RENSHEN)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        // Herbs use Herb.field_10835 at exact age 7 with the inherited crop helper. If an herb's
        // age property cannot reach 7, the product branch never fires and only seeds drop.
        method_45988(tmwBlocks.RENSHEN, method_45982(tmwBlocks.RENSHEN,tmwItems.RENSHEN_ITEM,tmwItems.RENSHEN_SEED,renshen));
        //bairenshen
        method_46006(tmwBlocks.BAIRENSHEN, tmwItems.BAIRENSHEN_ITEM);
        // The higher tiers of each herb drop exactly one matching item regardless of state or
        // tool. Each herb below repeats this three-line tier pattern.
        method_46006(tmwBlocks.QIANRENSHEN, tmwItems.QIANRENSHEN_ITEM);
        method_46006(tmwBlocks.WANRENSHEN, tmwItems.WANRENSHEN_ITEM);
        //dongchongxiacao
        class_5341.class_210 dongchongxiacao = class_212
                .method_900(tmwBlocks.DONGCHONGXIACAO)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        // Same age-7 crop table as RENSHEN, with this herb's own product and seed items.
        method_45988(tmwBlocks.DONGCHONGXIACAO, method_45982(tmwBlocks.DONGCHONGXIACAO,tmwItems.DONGCHONGXIACAO_ITEM,tmwItems.DONGCHONGXIACAO_SEED,dongchongxiacao));
        method_46006(tmwBlocks.BAIDONGCHONGXIACAO, tmwItems.BAIDONGCHONGXIACAO_ITEM);
        method_46006(tmwBlocks.QIANDONGCHONGXIACAO, tmwItems.QIANDONGCHONGXIACAO_ITEM);
        method_46006(tmwBlocks.WANDONGCHONGXIACAO, tmwItems.WANDONGCHONGXIACAO_ITEM);
        //huangqi
        class_5341.class_210 huangqiBuilder = class_212
                .method_900(tmwBlocks.HUANGQI)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        // The condition is built fresh for each herb because it names its own block. Reusing
        // another herb's builder would test the wrong block.
        method_45988(tmwBlocks.HUANGQI, method_45982(tmwBlocks.HUANGQI,tmwItems.HUANGQI_ITEM,tmwItems.HUANGQI_SEED,huangqiBuilder));
        method_46006(tmwBlocks.BAIHUANGQI, tmwItems.BAIHUANGQI_ITEM);
        method_46006(tmwBlocks.QIANHUANGQI, tmwItems.QIANHUANGQI_ITEM);
        method_46006(tmwBlocks.WANHUANGQI, tmwItems.WANHUANGQI_ITEM);
        //baizhu
        class_5341.class_210 baizhuBuilder = class_212
                .method_900(tmwBlocks.BAIZHU)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        // Same pattern again: mature at age 7 gives the product with Fortune seeds, any other age
        // gives one seed.
        method_45988(tmwBlocks.BAIZHU, method_45982(tmwBlocks.BAIZHU,tmwItems.BAIZHU_ITEM,tmwItems.BAIZHU_SEED,baizhuBuilder));
        method_46006(tmwBlocks.BAIBAIZHU, tmwItems.BAIBAIZHU_ITEM);
        method_46006(tmwBlocks.QIANBAIZHU, tmwItems.QIANBAIZHU_ITEM);
        method_46006(tmwBlocks.WANBAIZHU, tmwItems.WANBAIZHU_ITEM);
        //shanyao
        class_5341.class_210 shanyaoBuilder = class_212
                .method_900(tmwBlocks.SHANYAO)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        method_45988(tmwBlocks.SHANYAO, method_45982(tmwBlocks.SHANYAO,tmwItems.SHANYAO_ITEM,tmwItems.SHANYAO_SEED,shanyaoBuilder));
        method_46006(tmwBlocks.BAISHANYAO, tmwItems.BAISHANYAO_ITEM);
        method_46006(tmwBlocks.QIANSHANYAO, tmwItems.QIANSHANYAO_ITEM);
        method_46006(tmwBlocks.WANSHANYAO, tmwItems.WANSHANYAO_ITEM);
        //gancao
        class_5341.class_210 gancaoBuilder = class_212
                .method_900(tmwBlocks.GANCAO)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        // Standard herb crop table. Its tier blocks follow as single-item drops.
        method_45988(tmwBlocks.GANCAO, method_45982(tmwBlocks.GANCAO,tmwItems.GANCAO_ITEM,tmwItems.GANCAO_SEED,gancaoBuilder));
        method_46006(tmwBlocks.BAIGANCAO, tmwItems.BAIGANCAO_ITEM);
        method_46006(tmwBlocks.QIANGANCAO, tmwItems.QIANGANCAO_ITEM);
        method_46006(tmwBlocks.WANGANCAO, tmwItems.WANGANCAO_ITEM);
        //hongjingtian
        class_5341.class_210 hongjingtianBuilder = class_212
                .method_900(tmwBlocks.HONGJINGTIAN)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        method_45988(tmwBlocks.HONGJINGTIAN, method_45982(tmwBlocks.HONGJINGTIAN,tmwItems.HONGJINGTIAN_ITEM,tmwItems.HONGJINGTIAN_SEED,hongjingtianBuilder));
        method_46006(tmwBlocks.BAIHONGJINGTIAN, tmwItems.BAIHONGJINGTIAN_ITEM);
        method_46006(tmwBlocks.QIANHONGJINGTIAN, tmwItems.QIANHONGJINGTIAN_ITEM);
        method_46006(tmwBlocks.WANHONGJINGTIAN, tmwItems.WANHONGJINGTIAN_ITEM);
        //xianlingpi
        class_5341.class_210 xianlingpiBuilder = class_212
                .method_900(tmwBlocks.XIANLINGPI)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        // The crop table and tiers for this herb follow the same age-7 rule as the herbs above.
        method_45988(tmwBlocks.XIANLINGPI, method_45982(tmwBlocks.XIANLINGPI,tmwItems.XIANLINGPI_ITEM,tmwItems.XIANLINGPI_SEED,xianlingpiBuilder));
        method_46006(tmwBlocks.BAIXIANLINGPI, tmwItems.BAIXIANLINGPI_ITEM);
        method_46006(tmwBlocks.QIANXIANLINGPI, tmwItems.QIANXIANLINGPI_ITEM);
        method_46006(tmwBlocks.WANXIANLINGPI, tmwItems.WANXIANLINGPI_ITEM);
        //xianmao
        class_5341.class_210 xianmaoBuilder = class_212
                .method_900(tmwBlocks.XIANMAO)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        method_45988(tmwBlocks.XIANMAO, method_45982(tmwBlocks.XIANMAO,tmwItems.XIANMAO_ITEM,tmwItems.XIANMAO_SEED,xianmaoBuilder));
        method_46006(tmwBlocks.BAIXIANMAO, tmwItems.BAIXIANMAO_ITEM);
        method_46006(tmwBlocks.QIANXIANMAO, tmwItems.QIANXIANMAO_ITEM);
        method_46006(tmwBlocks.WANXIANMAO, tmwItems.WANXIANMAO_ITEM);
        //xududan
        class_5341.class_210 xudanBuilder = class_212
                .method_900(tmwBlocks.XUDUAN)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        // The xudanBuilder condition names XUDUAN, so it matches the block whose table it gates
        // here.
        method_45988(tmwBlocks.XUDUAN, method_45982(tmwBlocks.XUDUAN,tmwItems.XUDUAN_ITEM,tmwItems.XUDUAN_SEED,xudanBuilder));
        method_46006(tmwBlocks.BAIXUDUAN, tmwItems.BAIXUDUAN_ITEM);
        method_46006(tmwBlocks.QIANXUDUAN, tmwItems.QIANXUDUAN_ITEM);
        method_46006(tmwBlocks.WANXUDUAN, tmwItems.WANXUDUAN_ITEM);
        //suoyang
        class_5341.class_210 suoyangBuilder = class_212
                .method_900(tmwBlocks.SUOYANG)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        method_45988(tmwBlocks.SUOYANG, method_45982(tmwBlocks.SUOYANG,tmwItems.SUOYANG_ITEM,tmwItems.SUOYANG_SEED,suoyangBuilder));
        method_46006(tmwBlocks.BAISUOYANG, tmwItems.BAISUOYANG_ITEM);
        method_46006(tmwBlocks.QIANSUOYANG, tmwItems.QIANSUOYANG_ITEM);
        method_46006(tmwBlocks.WANSUOYANG, tmwItems.WANSUOYANG_ITEM);
        //danggui
        class_5341.class_210 dangguiBuilder = class_212
                .method_900(tmwBlocks.DANGGUI)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        // Same age-7 crop table. Seeds are returned at every age, so replanting is always
        // possible.
        method_45988(tmwBlocks.DANGGUI, method_45982(tmwBlocks.DANGGUI,tmwItems.DANGGUI_ITEM,tmwItems.DANGGUI_SEED,dangguiBuilder));
        method_46006(tmwBlocks.BAIDANGGUI, tmwItems.BAIDANGGUI_ITEM);
        method_46006(tmwBlocks.QIANDANGGUI, tmwItems.QIANDANGGUI_ITEM);
        method_46006(tmwBlocks.WANDANGGUI, tmwItems.WANDANGGUI_ITEM);
        //dihuang
        class_5341.class_210 dihuangBuilder = class_212
                .method_900(tmwBlocks.DIHUANG)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        method_45988(tmwBlocks.DIHUANG, method_45982(tmwBlocks.DIHUANG,tmwItems.DIHUANG_ITEM,tmwItems.DIHUANG_SEED,dihuangBuilder));
        method_46006(tmwBlocks.BAIDIHUANG, tmwItems.BAIDIHUANG_ITEM);
        method_46006(tmwBlocks.QIANDIHUANG, tmwItems.QIANDIHUANG_ITEM);
        method_46006(tmwBlocks.WANDIHUANG, tmwItems.WANDIHUANG_ITEM);
        //heshouwu
        class_5341.class_210 heshouwuBuilder = class_212
                .method_900(tmwBlocks.HESHOUWU)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        // The standard herb crop table is repeated for this block, with its three single-item
        // tiers below.
        method_45988(tmwBlocks.HESHOUWU, method_45982(tmwBlocks.HESHOUWU,tmwItems.HESHOUWU_ITEM,tmwItems.HESHOUWU_SEED,heshouwuBuilder));
        method_46006(tmwBlocks.BAIHESHOUWU, tmwItems.BAIHESHOUWU_ITEM);
        method_46006(tmwBlocks.QIANHESHOUWU, tmwItems.QIANHESHOUWU_ITEM);
        method_46006(tmwBlocks.WANHESHOUWU, tmwItems.WANHESHOUWU_ITEM);
        //shashen
        class_5341.class_210 shashenBuilder = class_212
                .method_900(tmwBlocks.SHASHEN)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        method_45988(tmwBlocks.SHASHEN, method_45982(tmwBlocks.SHASHEN,tmwItems.SHASHEN_ITEM,tmwItems.SHASHEN_SEED,shashenBuilder));
        method_46006(tmwBlocks.BAISHASHEN, tmwItems.BAISHASHEN_ITEM);
        method_46006(tmwBlocks.QIANSHASHEN, tmwItems.QIANSHASHEN_ITEM);
        method_46006(tmwBlocks.WANSHASHEN, tmwItems.WANSHASHEN_ITEM);
        //baihe
        class_5341.class_210 baiheBuilder = class_212
                .method_900(tmwBlocks.BAIHE)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        method_45988(tmwBlocks.BAIHE, method_45982(tmwBlocks.BAIHE,tmwItems.BAIHE_ITEM,tmwItems.BAIHE_SEED,baiheBuilder));
        method_46006(tmwBlocks.BAIBAIHE, tmwItems.BAIBAIHE_ITEM);
        method_46006(tmwBlocks.QIANBAIHE, tmwItems.QIANBAIHE_ITEM);
        method_46006(tmwBlocks.WANBAIHE, tmwItems.WANBAIHE_ITEM);
        //yuzhu
        class_5341.class_210 yuzhuBuilder = class_212
                .method_900(tmwBlocks.YUZHU)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        // Same pattern: the mature product appears only at exact age 7 of Herb.field_10835.
        method_45988(tmwBlocks.YUZHU, method_45982(tmwBlocks.YUZHU,tmwItems.YUZHU_ITEM,tmwItems.YUZHU_SEED,yuzhuBuilder));
        method_46006(tmwBlocks.BAIYUZHU, tmwItems.BAIYUZHU_ITEM);
        method_46006(tmwBlocks.QIANYUZHU, tmwItems.QIANYUZHU_ITEM);
        method_46006(tmwBlocks.WANYUZHU, tmwItems.WANYUZHU_ITEM);
        //mohanlian
        class_5341.class_210 mohanlianBuilder = class_212
                .method_900(tmwBlocks.MOHANLIAN)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        method_45988(tmwBlocks.MOHANLIAN, method_45982(tmwBlocks.MOHANLIAN,tmwItems.MOHANLIAN_ITEM,tmwItems.MOHANLIAN_SEED,mohanlianBuilder));
        method_46006(tmwBlocks.BAIMOHANLIAN, tmwItems.BAIMOHANLIAN_ITEM);
        method_46006(tmwBlocks.QIANMOHANLIAN, tmwItems.QIANMOHANLIAN_ITEM);
        method_46006(tmwBlocks.WANMOHANLIAN, tmwItems.WANMOHANLIAN_ITEM);
        //fuling
        class_5341.class_210 fuling = class_212
                .method_900(tmwBlocks.FULING)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(Herb.field_10835,7));
        // The condition is stored in a local named fuling. It gates only the FULING table.
        method_45988(tmwBlocks.FULING, method_45982(tmwBlocks.FULING,tmwItems.FULING_ITEM,tmwItems.FULING_SEED,fuling));
        method_46006(tmwBlocks.BAIFULING, tmwItems.BAIFULING_ITEM);
        method_46006(tmwBlocks.QIANFULING, tmwItems.QIANFULING_ITEM);
        method_46006(tmwBlocks.WANFULING, tmwItems.WANFULING_ITEM);
        //qingyunzhu
        class_5341.class_210 qingyunzhu = class_212
                .method_900(tmwBlocks.QINGYUNZHU)
                .method_22584(class_4559.class_4560.method_22523()
                        .method_22524(QingYunZhu.QINGYUNZHUAGE,9));
        // QINGYUNZHU matures at exact age 9 of QINGYUNZHUAGE rather than 7, so its product drops
        // only when that property reads 9.
        method_45988(tmwBlocks.QINGYUNZHU, method_45982(tmwBlocks.QINGYUNZHU,tmwItems.QINGYUNZHU_ITEM,tmwItems.QINGYUNZHU_SEED,qingyunzhu));
        method_46006(tmwBlocks.BAIQINGYUNZHU, tmwItems.BAIQINGYUNZHU_ITEM);
        method_46006(tmwBlocks.QIANQINGYUNZHU, tmwItems.QIANQINGYUNZHU_ITEM);
        // The last tier table. Any new tiered herb needs its own block of condition, crop table
        // and tier lines like the ones above.
        method_46006(tmwBlocks.WANQINGYUNZHU, tmwItems.WANQINGYUNZHU_ITEM);
    }

}
