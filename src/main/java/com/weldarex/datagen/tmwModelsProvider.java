/*
 * Generates the mod's block-state and item model data through Fabric's data generation provider.
 * The data generator calls generateBlockStateModels with a class_4910 and generateItemModels with
 * a class_4915, and each method registers its blocks or items one after another on that generator.
 * Most crops go through tmwCropCrossModel, which builds one variant per age value and uploads one
 * sub-model per distinct texture index, so ages that share an index share a model. AlwaysUp builds
 * a block model whose texture ids come from the block's registry path with "_up" and "_side"
 * suffixes. The class keeps no fields, so everything produced lives in the generators passed in.
 */
package com.weldarex.datagen;

import com.weldarex.block.crops.CalabashBlock;
import com.weldarex.block.crops.QingYunZhu;
import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_1738;
import net.minecraft.class_2248;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4925;
import net.minecraft.class_4926;
import net.minecraft.class_4935;
import net.minecraft.class_4936;
import net.minecraft.class_4943;
import net.minecraft.class_4944;
import net.minecraft.class_4945;
import net.minecraft.class_4946;
import net.minecraft.class_7923;

/**
 * Provider subclass whose two overridden methods are the entry points the Fabric data generator
 * calls; the public helpers are static or final and work only on the generator handed to them.
 */
public class tmwModelsProvider extends FabricModelProvider {

    /**
     * Passes the output straight to FabricModelProvider; this class adds no setup of its own.
     */
    public tmwModelsProvider(FabricDataOutput output) {
        super(output);
    }

    /**
     * Derives both texture ids from the block's registry path, but always places them in the "tmw"
     * namespace whatever namespace the block is registered under. For a block whose path is
     * "core_block" the ids are tmw:block/core_block_up and tmw:block/core_block_side. The top id
     * fills two texture keys and the side id a third. The model is then uploaded through
     * class_4943.field_22977 into generator.field_22831, and the block is finally passed to
     * generator.method_31064. The block must already be in class_7923.field_41175 for its path to
     * be looked up.
     */
    public final void AlwaysUp(class_4910 generator, class_2248 block) {
        // 获取方块的注册名称
        class_2960 topTexture = class_2960.method_60655("tmw", "block/" + class_7923.field_41175.method_10221(block).method_12832() + "_up");
        // Same registry lookup as the line above, with "_side" in place of "_up". The two ids
        // differ only in that suffix, so renaming the block changes both texture paths together.
        class_2960 sideTexture = class_2960.method_60655("tmw", "block/" + class_7923.field_41175.method_10221(block).method_12832() + "_side");

        // 使用动态命名的 top 和 side 贴图
        class_4944 textureMap = new class_4944()
                .method_25868(class_4945.field_23014, topTexture)
                .method_25868(class_4945.field_23015, topTexture)
                .method_25868(class_4945.field_23018, sideTexture);

        // 上传模型并创建变体（变体未被注册）
        class_4935.method_25824().method_25828(class_4936.field_22887, class_4943.field_22977.method_25846(block, textureMap, generator.field_22831));

        // Runs after the model upload into generator.field_22831 and receives only the block, so
        // any other textures or templates are not passed on here.
        generator.method_31064(block);
    }

    /**
     * Builds one block-state variant per value of property. Each variant points at a sub-model
     * chosen by the texture index at that age in ageTextureIndices. Distinct indices become models
     * with the suffix "_stage" plus the index, built from template class_4943.field_22921 and
     * texture factory class_4944::method_25880. For example, the indices 0,0,0,0,0,0,0,1 give two
     * models, "_stage0" for ages 0 to 6 and "_stage1" for age 7. The finished block state is
     * handed to the generator's field_22830.
     */
    public static void tmwCropCrossModel(class_4910 blockStateModelGenerator, class_2769<Integer> property, class_2248 crop, int... ageTextureIndices) {
        // The number of indices must equal the number of property values, or the method throws an
        // IllegalArgumentException with no message before anything is uploaded. An 8-value
        // property needs exactly eight indices. Only the count is checked here; the lookup below
        // also needs every value to work as an index from 0 to length minus 1.
        if (property.method_11898().size() != ageTextureIndices.length) {
            throw new IllegalArgumentException();
        }
        // 相同贴图索引共用同一个模型
        Int2ObjectMap<class_2960> modelMap = new Int2ObjectOpenHashMap<>();
        // The function is called once for each value of property, and its result is the variant
        // used for that state.
        class_4926 variantMap = class_4926.method_25783(property).method_25795(age -> {
            // Uses the age value directly as the array position. With 8 values and indices
            // 0,0,0,1,1,1,1,2, age 5 reads position 5 and gets texture index 1.
            int textureIndex = ageTextureIndices[age];
            // Uploads a sub-model only the first time an index is seen. Later ages with the same
            // index reuse the cached id instead of uploading it again.
            class_2960 modelId = modelMap.computeIfAbsent(textureIndex, (index) -> {
                // The suffix is built from the texture index, not the age. For index 1 the
                // sub-model is named with "_stage1" for crop, and any age mapped to index 1
                // renders it.
                return blockStateModelGenerator.method_25557(crop, "_stage" + index, class_4943.field_22921, class_4944::method_25880);
            });
            // Each variant sets only class_4936.field_22887 to the chosen model id.
            return class_4935.method_25824().method_25828(class_4936.field_22887, modelId);
        });
        // Turns the completed variant map into the crop's block state. This is the only output per
        // call besides the sub-models uploaded inside the map function.
        blockStateModelGenerator.field_22830.accept(class_4925.method_25769(crop).method_25775(variantMap));
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // method_25641 takes only the block and is used in this run for ten blocks in a row, up to
        // DIMAI_YISHI, plus MULBERRY_PLANKS below.
        blockStateModelGenerator.method_25641(tmwBlocks.SOUL_STONE);
        blockStateModelGenerator.method_25641(tmwBlocks.LING_STONE_ORE);
        blockStateModelGenerator.method_25641(tmwBlocks.MANAPLANTREFINERYCORE_BLOCK);
        blockStateModelGenerator.method_25641(tmwBlocks.MANAPLANTREFINERYDEEP_BLOCK);
        blockStateModelGenerator.method_25641(tmwBlocks.MANAPLANTREFINERYTOP_BLOCK);
        blockStateModelGenerator.method_25641(tmwBlocks.CORE_BLOCK);
        blockStateModelGenerator.method_25641(tmwBlocks.LING_WOODEN_PLANKS);
        blockStateModelGenerator.method_25641(tmwBlocks.QIANKUNZHENXUN_BLOCK);
        blockStateModelGenerator.method_25641(tmwBlocks.LINGTAI_STONE);
        blockStateModelGenerator.method_25641(tmwBlocks.DIMAI_YISHI);
        // method_25676 returns an object on which method_25730 is called with the same block. The
        // log blocks LING_WOODEN_LOG and MULBERRY_LOG are both registered through this two-step
        // chain.
        blockStateModelGenerator.method_25676(tmwBlocks.LING_WOODEN_LOG).method_25730(tmwBlocks.LING_WOODEN_LOG);
        blockStateModelGenerator.method_25641(tmwBlocks.MULBERRY_PLANKS);
        blockStateModelGenerator.method_25676(tmwBlocks.MULBERRY_LOG).method_25730(tmwBlocks.MULBERRY_LOG);
        // Registers the leaves with the textured-model factory class_4946.field_23049 instead of
        // method_25641.
        blockStateModelGenerator.method_25622(tmwBlocks.MULBERRY_LEAVES, class_4946.field_23049);
        // The sapling goes through method_25548 with the option class_4910.class_4913.field_22840
        // as its second argument.
        blockStateModelGenerator.method_25548(tmwBlocks.MULBERRY_SAPLING, class_4910.class_4913.field_22840);
        blockStateModelGenerator.method_25652(tmwBlocks.NOFUELFURNACE, class_4946.field_23042);
        // Uses the generator's own method_25547 with a per-age index array of the same shape
        // tmwCropCrossModel takes. Ages 0 to 2 map to index 0, ages 3 to 6 to index 1, and age 7
        // to index 2, so SOULGRASS uses three stage textures over eight ages.
        blockStateModelGenerator.method_25547(tmwBlocks.SOULGRASS, class_2741.field_12550, new int[]{0, 0, 0, 1, 1, 1, 1, 2});
        //灵田里的作物
        tmwCropCrossModel(blockStateModelGenerator, CalabashBlock.CALABASHAGE, tmwBlocks.CALABASH, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        // Ages 0 to 6 of RENSHEN share the "_stage0" model and only age 7 gets "_stage1". Eight
        // indices means class_2741.field_12550 has eight values for every call that follows.
        tmwCropCrossModel(blockStateModelGenerator, class_2741.field_12550, tmwBlocks.RENSHEN,0, 0, 0, 0, 0, 0, 0, 1);
        // An all-zero array uploads a single "_stage0" model and points every age of BAIRENSHEN at
        // it, so this block never changes look as it ages.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIRENSHEN,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANRENSHEN,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANRENSHEN,0, 0, 0, 0, 0, 0, 0, 0);
        // From here each herb comes as four blocks, WAN, QIAN, BAI and the plain one. The first
        // three use one model for every age, and the plain one switches to index 1 at age 7. Each
        // call makes its own cache, so the order of the rows does not change the result.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANDONGCHONGXIACAO,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANDONGCHONGXIACAO,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIDONGCHONGXIACAO,0, 0, 0, 0, 0, 0, 0, 0);
        // DONGCHONGXIACAO follows the RENSHEN pattern: two models, with the second shown only at
        // the last age.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.DONGCHONGXIACAO,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANHUANGQI,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANHUANGQI,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIHUANGQI,0, 0, 0, 0, 0, 0, 0, 0);
        // Same two-model pattern for HUANGQI; its WAN, QIAN and BAI tiers above keep one model
        // throughout.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.HUANGQI,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANBAIZHU,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANBAIZHU,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIBAIZHU,0, 0, 0, 0, 0, 0, 0, 0);
        // BAIZHU ends its group with the final-age switch to "_stage1", like every plain herb in
        // this list.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIZHU,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANSHANYAO,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANSHANYAO,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAISHANYAO,0, 0, 0, 0, 0, 0, 0, 0);
        // SHANYAO: eight indices, two models, the second shown only at age 7.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.SHANYAO,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANGANCAO,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANGANCAO,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIGANCAO,0, 0, 0, 0, 0, 0, 0, 0);
        // GANCAO group ends here; the plain block is the only one of the four with two textures.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.GANCAO,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANHONGJINGTIAN,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANHONGJINGTIAN,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIHONGJINGTIAN,0, 0, 0, 0, 0, 0, 0, 0);
        // HONGJINGTIAN's last age uses "_stage1"; its three tier variants above stay on "_stage0".
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.HONGJINGTIAN,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANXIANLINGPI,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANXIANLINGPI,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIXIANLINGPI,0, 0, 0, 0, 0, 0, 0, 0);
        // XIANLINGPI: the final index 1 gives age 7 its own model.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.XIANLINGPI,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANXIANMAO,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANXIANMAO,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIXIANMAO,0, 0, 0, 0, 0, 0, 0, 0);
        // XIANMAO ends its group with the same single switch at the last age.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.XIANMAO,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANXUDUAN,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANXUDUAN,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIXUDUAN,0, 0, 0, 0, 0, 0, 0, 0);
        // XUDUAN: ages 0 to 6 share one model, age 7 the second.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.XUDUAN,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANSUOYANG,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANSUOYANG,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAISUOYANG,0, 0, 0, 0, 0, 0, 0, 0);
        // SUOYANG follows the same rule; changing the last 1 to 0 would leave it with a single
        // model.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.SUOYANG,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANDANGGUI,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANDANGGUI,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIDANGGUI,0, 0, 0, 0, 0, 0, 0, 0);
        // DANGGUI closes its group with the two-model form.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.DANGGUI,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANDIHUANG,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANDIHUANG,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIDIHUANG,0, 0, 0, 0, 0, 0, 0, 0);
        // DIHUANG: two sub-models, the second only for the last age value.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.DIHUANG,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANHESHOUWU,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANHESHOUWU,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIHESHOUWU,0, 0, 0, 0, 0, 0, 0, 0);
        // HESHOUWU ends its group with the index 1 at age 7.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.HESHOUWU,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANSHASHEN,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANSHASHEN,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAISHASHEN,0, 0, 0, 0, 0, 0, 0, 0);
        // SHASHEN: plain variant with two models after three single-model tiers.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.SHASHEN,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANBAIHE,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANBAIHE,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIBAIHE,0, 0, 0, 0, 0, 0, 0, 0);
        // BAIHE uses the final-age switch; BAIBAIHE above it is a separate block with one model.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIHE,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANYUZHU,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANYUZHU,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIYUZHU,0, 0, 0, 0, 0, 0, 0, 0);
        // YUZHU: the last position holds 1, so only age 7 shows "_stage1".
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.YUZHU,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANMOHANLIAN,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANMOHANLIAN,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIMOHANLIAN,0, 0, 0, 0, 0, 0, 0, 0);
        // MOHANLIAN closes with the same two-stage form.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.MOHANLIAN,0, 0, 0, 0, 0, 0, 0, 1);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.WANFULING,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.QIANFULING,0, 0, 0, 0, 0, 0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.BAIFULING,0, 0, 0, 0, 0, 0, 0, 0);
        // FULING is the last herb on class_2741.field_12550; the size check applies the same
        // 8-entry rule to it.
        tmwCropCrossModel(blockStateModelGenerator,  class_2741.field_12550,tmwBlocks.FULING,0, 0, 0, 0, 0, 0, 0, 1);

        // QingYunZhu.QINGYUNZHUAGE takes ten indices, so it must have ten values. All three tier
        // blocks map every age to "_stage0".
        tmwCropCrossModel(blockStateModelGenerator,  QingYunZhu.QINGYUNZHUAGE,tmwBlocks.WANQINGYUNZHU,0, 0, 0, 0, 0, 0, 0,0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  QingYunZhu.QINGYUNZHUAGE,tmwBlocks.QIANQINGYUNZHU,0, 0, 0, 0, 0, 0, 0,0, 0, 0);
        tmwCropCrossModel(blockStateModelGenerator,  QingYunZhu.QINGYUNZHUAGE,tmwBlocks.BAIQINGYUNZHU,0, 0, 0, 0, 0, 0, 0,0, 0, 0);
        // QINGYUNZHU keeps "_stage0" for ages 0 to 8 and uses "_stage1" only at the tenth value.
        tmwCropCrossModel(blockStateModelGenerator,  QingYunZhu.QINGYUNZHUAGE,tmwBlocks.QINGYUNZHU,0, 0, 0, 0, 0, 0, 0,0, 0, 1);
        // The fluid block goes through method_25681 and takes no texture or model argument here.
        blockStateModelGenerator.method_25681(tmwBlocks.LING_FLUID_STILL);
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Every method_25733 call pairs one item with one template, so adding an item means adding
        // one line with the matching template.
        itemModelGenerator.method_25733(tmwItems.SETMANA, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SETCAST, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SETLEVEL, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SHATTERED_SOUL, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LING_STONE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SOUL_GRASS_ITEM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.CALABASH_SEED, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.CALABASH_ITEM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.CALABASH_ITEM_LING, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LING_FLUID_BUCKET, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SOULSWORD_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SETMASTER_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LING_CUI, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LINGSTONE_POWDER, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.HIGHPOWERLING_POWDER, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.HIGHPOWERLING, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LINGTAISTONE_POWDER, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.STONE_POWDER, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.CRAFTING_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.FAN_LINGINK, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.FAN_LING_PAPER, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SOULSWORD_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BASE_SWORD, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SOUL_JING, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NONMANA_SOULSWORD_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.COLDPOWERLING_POWDER, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.COLDPOWERLING, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SETMASTER_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NONMANA_SETMASTER_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SIJUNZIDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SISHENGDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SIWANGDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SISHENDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.CRAFTING_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NONMANA_CRAFTING_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LINGCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.CREATCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.GUIDE_BOOK, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.JUQIDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WOODDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.FIREDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.EARTHDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.METALDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WATERDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.MINING_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BREAKCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.MINING_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NONMANA_MINING_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.MANAHARVESTER_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.MANAHARVESTER_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NOMANA_MANAHARVESTER_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.MANADISTRIBUTOR_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.MANADISTRIBUTOR_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NOMANA_MANADISTRIBUTOR_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.JINGGANGREN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.JINGGANGDIAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LONG_HANDLE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SHORT_HANDLE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.ARMOR_CORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.ARMOR_PLATE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.ARMOR_INLAY, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.ADDACCESSORY_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LUMBER_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LUMBER_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NOMANA_LUMBER_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.ADDACCESSORY_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NOMANA_ADDACCESSORY_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.GATHER_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.GATHER_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NOMANA_GATHER_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BARRIER_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BARRIER_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NOMANA_BARRIER_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.XINFENG_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.XINFENG_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NOMANA_XINFENG_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WOOD_CORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.FIRE_CORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.EARTH_CORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.METAL_CORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WATER_CORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WOOD_NEIDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.FIRE_NEIDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.EARTH_NEIDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.METAL_NEIDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WATER_NEIDAN, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.CAN_SHA, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.CAN_JIAO, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.CAN_LUAN, class_4943.field_22938);

        // The rows up to the learning items keep the same template, class_4943.field_22938.
        itemModelGenerator.method_25733(tmwItems.GOLEM_MECHANICAL_PART, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.GOLEM_LOGIC_CORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LING_STEEL, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.REPAIR_ARRAYDIAGRAM, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.REPAIR_DIAGRAMCORE, class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.NOMANA_REPAIR_DIAGRAMCORE, class_4943.field_22938);
        // The learning items all use the same template as the material items above them.
        itemModelGenerator.method_25733(tmwItems.LEARN_FLYINGSWORDSKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_LIANHUAART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_MIXMANAART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_SPRINGBREEZEART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_VITALISSCRIPTUREART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_FIREBALLSKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_VINEWHIPSKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_FLAMEBREATH_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_FLAMEBURST_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_MANABURST_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_FLAMESOUL_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_FIREADDFURNACE_ART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_EARTHSTAR_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_MAGNETICPILLAR_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_EARTHPROTECTION_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_OREVISION_ART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_METALPROTECTION_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_HUAROUZHANG_ART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_ICESPICKE_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_FROSTBLAST_ART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_SHOUYIN_ART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_GIANTSWORD_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_WOODENMANAPROTECT_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_FIREMANAPROTECT_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_EARTHMANAPROTECT_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_METALMANAPROTECT_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_WATERMANAPROTECT_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_WOODEN_STYLE_ART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_FIRE_STYLE_ART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_EARTH_STYLE_ART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_WIND_STYLE_ART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_LIGHTNING_STYLE_ART,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_ITEMRIDING_SKILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_SUMMONWOODSPIRIT_SKILL,class_4943.field_22938);

        // Three more learning items, registered the same way as the block above.
        itemModelGenerator.method_25733(tmwItems.LEARN_XINFA_SPEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_XINFA_KILL,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.LEARN_XINFA_ENDLESS,class_4943.field_22938);
//生命
        itemModelGenerator.method_25733(tmwItems.RENSHEN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIRENSHEN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANRENSHEN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANRENSHEN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.RENSHEN_SEED,class_4943.field_22938);
//攻击
        itemModelGenerator.method_25733(tmwItems.DONGCHONGXIACAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIDONGCHONGXIACAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANDONGCHONGXIACAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANDONGCHONGXIACAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.DONGCHONGXIACAO_SEED,class_4943.field_22938);
//防御
        itemModelGenerator.method_25733(tmwItems.HUANGQI_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.HUANGQI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIHUANGQI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANHUANGQI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANHUANGQI_ITEM,class_4943.field_22938);

        // BAIZHU group: one seed and four tiered items, all with class_4943.field_22938.
        itemModelGenerator.method_25733(tmwItems.BAIZHU_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIZHU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIBAIZHU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANBAIZHU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANBAIZHU_ITEM,class_4943.field_22938);

        // SHANYAO group, same five-line layout.
        itemModelGenerator.method_25733(tmwItems.SHANYAO_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SHANYAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAISHANYAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANSHANYAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANSHANYAO_ITEM,class_4943.field_22938);

        // GANCAO group closes the section begun by the comment above HUANGQI.
        itemModelGenerator.method_25733(tmwItems.GANCAO_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.GANCAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIGANCAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANGANCAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANGANCAO_ITEM,class_4943.field_22938);
//速度
        itemModelGenerator.method_25733(tmwItems.HONGJINGTIAN_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.HONGJINGTIAN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIHONGJINGTIAN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANHONGJINGTIAN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANHONGJINGTIAN_ITEM,class_4943.field_22938);

        // XIANLINGPI group, same layout.
        itemModelGenerator.method_25733(tmwItems.XIANLINGPI_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.XIANLINGPI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIXIANLINGPI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANXIANLINGPI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANXIANLINGPI_ITEM,class_4943.field_22938);

        // XIANMAO group, same layout.
        itemModelGenerator.method_25733(tmwItems.XIANMAO_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.XIANMAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIXIANMAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANXIANMAO_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANXIANMAO_ITEM,class_4943.field_22938);

        // XUDUAN group, same layout.
        itemModelGenerator.method_25733(tmwItems.XUDUAN_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.XUDUAN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIXUDUAN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANXUDUAN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANXUDUAN_ITEM,class_4943.field_22938);

        // SUOYANG group, same layout.
        itemModelGenerator.method_25733(tmwItems.SUOYANG_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SUOYANG_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAISUOYANG_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANSUOYANG_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANSUOYANG_ITEM,class_4943.field_22938);

        // DANGGUI group, the last one before the section comment.
        itemModelGenerator.method_25733(tmwItems.DANGGUI_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.DANGGUI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIDANGGUI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANDANGGUI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANDANGGUI_ITEM,class_4943.field_22938);
//三元
        itemModelGenerator.method_25733(tmwItems.DIHUANG_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.DIHUANG_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIDIHUANG_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANDIHUANG_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANDIHUANG_ITEM,class_4943.field_22938);

        // HESHOUWU group, same layout.
        itemModelGenerator.method_25733(tmwItems.HESHOUWU_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.HESHOUWU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIHESHOUWU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANHESHOUWU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANHESHOUWU_ITEM,class_4943.field_22938);

        // SHASHEN group, same layout.
        itemModelGenerator.method_25733(tmwItems.SHASHEN_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.SHASHEN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAISHASHEN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANSHASHEN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANSHASHEN_ITEM,class_4943.field_22938);

        // BAIHE group, same layout.
        itemModelGenerator.method_25733(tmwItems.BAIHE_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIHE_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIBAIHE_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANBAIHE_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANBAIHE_ITEM,class_4943.field_22938);

        // YUZHU group, same layout.
        itemModelGenerator.method_25733(tmwItems.YUZHU_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.YUZHU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIYUZHU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANYUZHU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANYUZHU_ITEM,class_4943.field_22938);

        // MOHANLIAN group, same layout.
        itemModelGenerator.method_25733(tmwItems.MOHANLIAN_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.MOHANLIAN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIMOHANLIAN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANMOHANLIAN_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANMOHANLIAN_ITEM,class_4943.field_22938);

        // FULING group, same layout.
        itemModelGenerator.method_25733(tmwItems.FULING_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.FULING_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIFULING_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANFULING_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANFULING_ITEM,class_4943.field_22938);

        // QINGYUNZHU matches the crop registered with QingYunZhu.QINGYUNZHUAGE above; its items
        // use the same template as the other herbs.
        itemModelGenerator.method_25733(tmwItems.QINGYUNZHU_SEED,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QINGYUNZHU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIQINGYUNZHU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANQINGYUNZHU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANQINGYUNZHU_ITEM,class_4943.field_22938);

        // Four tiered items, registered like the herb tiers.
        itemModelGenerator.method_25733(tmwItems.ZHURU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIZHURU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANZHURU_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANZHURU_ITEM,class_4943.field_22938);

        // Another four-tier set registered the same way.
        itemModelGenerator.method_25733(tmwItems.ZHULI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.BAIZHULI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.QIANZHULI_ITEM,class_4943.field_22938);
        itemModelGenerator.method_25733(tmwItems.WANZHULI_ITEM,class_4943.field_22938);

        // From here the template changes to class_4943.field_22939, used for SPACE_RING and the
        // tools below.
        itemModelGenerator.method_25733(tmwItems.SPACE_RING,class_4943.field_22939);
        itemModelGenerator.method_25733(tmwItems.SOUL_HOE,class_4943.field_22939);

        // The remaining soul tools share class_4943.field_22939 with SOUL_HOE.
        itemModelGenerator.method_25733(tmwItems.SOUL_AXE,class_4943.field_22939);
        itemModelGenerator.method_25733(tmwItems.SOUL_PICKAXE,class_4943.field_22939);
        itemModelGenerator.method_25733(tmwItems.SOUL_SHOVEL,class_4943.field_22939);
        itemModelGenerator.method_25733(tmwItems.SOUL_SWORD,class_4943.field_22939);


        // HERBRECIPE is the last item to use class_4943.field_22939.
        itemModelGenerator.method_25733(tmwItems.HERBRECIPE,class_4943.field_22939);

        // method_48523 takes a class_1738, so each armor field is cast first. If a field does not
        // hold a class_1738, the cast throws ClassCastException while the data is being generated.
        itemModelGenerator.method_48523((class_1738) tmwItems.SOUL_HELMET);
        itemModelGenerator.method_48523((class_1738) tmwItems.SOUL_CHESTPLATE);
        itemModelGenerator.method_48523((class_1738) tmwItems.SOUL_LEGGINGS);
        itemModelGenerator.method_48523((class_1738) tmwItems.SOUL_BOOTS);

        // The second armor set goes through the same cast and method, one call per piece.
        itemModelGenerator.method_48523((class_1738) tmwItems.DEFENSE_HELMET);
        itemModelGenerator.method_48523((class_1738) tmwItems.DEFENSE_CHESTPLATE);
        itemModelGenerator.method_48523((class_1738) tmwItems.DEFENSE_LEGGINGS);
        itemModelGenerator.method_48523((class_1738) tmwItems.DEFENSE_BOOTS);
    }
}
