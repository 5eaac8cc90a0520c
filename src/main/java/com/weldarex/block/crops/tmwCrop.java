/*
 * Registers 82 blocks from tmwBlocks, two lone blocks followed by twenty four-name families, with
 * Fabric's BlockRenderLayerMap. Each block goes in with its own putBlocks call and is mapped to
 * the layer that class_1921.method_23581 returns.
 */
package com.weldarex.block.crops;

import com.weldarex.block.tmwBlocks;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

public class tmwCrop {


    /**
     * BlockRenderLayerMap belongs to Fabric's client-side API, so this can only run where client
     * classes are loaded. A block not listed here keeps its default layer, so each new plant tier
     * added to tmwBlocks needs its own line.
     */
    public static void registerTranslut(){
        // CALABASH and SOULGRASS are the only entries outside a four-name family.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.CALABASH);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.SOULGRASS);
        // The RENSHEN family is listed base name first, then BAI, QIAN and WAN. Every later family
        // runs the other way: WAN, QIAN, BAI, then the base name.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.RENSHEN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIRENSHEN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANRENSHEN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANRENSHEN);
        // From here each group of four shares a base name with WAN, QIAN and BAI prefixes. Order
        // in the list does not change the result, because each call maps one distinct block.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANDONGCHONGXIACAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANDONGCHONGXIACAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIDONGCHONGXIACAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.DONGCHONGXIACAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANHUANGQI);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANHUANGQI);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIHUANGQI);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.HUANGQI);
        // BAIZHU is itself a base name here. BAIBAIZHU is its BAI-prefixed form, and this BAIZHU
        // is the base entry, not a BAI variant.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANBAIZHU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANBAIZHU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIBAIZHU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIZHU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANSHANYAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANSHANYAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAISHANYAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.SHANYAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANGANCAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANGANCAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIGANCAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.GANCAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANHONGJINGTIAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANHONGJINGTIAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIHONGJINGTIAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.HONGJINGTIAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANXIANLINGPI);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANXIANLINGPI);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIXIANLINGPI);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.XIANLINGPI);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANXIANMAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANXIANMAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIXIANMAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.XIANMAO);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANXUDUAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANXUDUAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIXUDUAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.XUDUAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANSUOYANG);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANSUOYANG);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAISUOYANG);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.SUOYANG);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANDANGGUI);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANDANGGUI);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIDANGGUI);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.DANGGUI);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANDIHUANG);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANDIHUANG);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIDIHUANG);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.DIHUANG);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANHESHOUWU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANHESHOUWU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIHESHOUWU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.HESHOUWU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANSHASHEN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANSHASHEN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAISHASHEN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.SHASHEN);
        // As with BAIZHU, BAIHE is the base name and BAIBAIHE its BAI-prefixed form.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANBAIHE);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANBAIHE);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIBAIHE);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIHE);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANYUZHU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANYUZHU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIYUZHU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.YUZHU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANMOHANLIAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANMOHANLIAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIMOHANLIAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.MOHANLIAN);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANFULING);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANFULING);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIFULING);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.FULING);
        // QINGYUNZHU closes the list, and the twenty families make up 80 of the 82 registered
        // blocks.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.WANQINGYUNZHU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QIANQINGYUNZHU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.BAIQINGYUNZHU);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), tmwBlocks.QINGYUNZHU);

    }

}
