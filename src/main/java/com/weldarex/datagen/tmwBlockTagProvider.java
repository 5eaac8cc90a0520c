/*
 * Fills block tags for data generation: one overridden method builds each tag through
 * getOrCreateTagBuilder and chains block constants from tmwBlocks onto it. Chains that call
 * setReplace(false) emit tag files that are merged with same-named tags from other packs rather
 * than overriding them. The first two chains list nearly the same blocks, while LINGTRANSF and
 * DIMAI_YISHI each go into the first chain plus a single-block tag of their own, so a block's
 * harvest rules depend on which of these tags hold it.
 */
package com.weldarex.datagen;

import com.weldarex.block.tmwBlocks;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_3481;
import net.minecraft.class_7225;

/**
 * The pack adds this provider by constructor reference, so the constructor must keep this (output,
 * registries future) signature.
 */
public class tmwBlockTagProvider extends FabricTagProvider.BlockTagProvider {

    public tmwBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * The wrapper lookup goes unused because every entry is a block constant added directly.
     * Calling getOrCreateTagBuilder twice for one tag returns the same builder, so entries
     * accumulate rather than restart.
     */
    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // 镐可挖掘的方块
        this.getOrCreateTagBuilder(class_3481.field_33715)
                .add(tmwBlocks.SOUL_STONE)
                .add(tmwBlocks.LING_STONE_ORE)
                .add(tmwBlocks.MANACHEST_BLOCK)
                .add(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK)
                .add(tmwBlocks.MANAPLANTREFINERYCORE_BLOCK)
                .add(tmwBlocks.MANAPLANTREFINERYDEEP_BLOCK)
                .add(tmwBlocks.MANAPLANTREFINERYTOP_BLOCK)
                .add(tmwBlocks.MANAPLANTREFINERY_BLOCK)
                .add(tmwBlocks.CORE_BLOCK)
                .add(tmwBlocks.QIANKUNZHENXUN_BLOCK)
                .add(tmwBlocks.LINGTAI_STONE)
                .add(tmwBlocks.SECOND_ARRAYEYE_BLOCK)
                .add(tmwBlocks.CRAFTINGARRAYDIAGRAM_BLOCK)
                .add(tmwBlocks.LIANDANLU)
                .add(tmwBlocks.NOFUELFURNACE)
                .add(tmwBlocks.FULU_BLOCK)
                .add(tmwBlocks.LINGTRANSF)
                .add(tmwBlocks.FULUCOPY_BLOCK)
                .add(tmwBlocks.BASIC_FORGE_BLOCK)
                .add(tmwBlocks.DIMAI_YISHI)
                .setReplace(false);

        // 需要石镐才能采集
        this.getOrCreateTagBuilder(class_3481.field_33719)
                .add(tmwBlocks.SOUL_STONE)
                .add(tmwBlocks.LING_STONE_ORE)
                .add(tmwBlocks.MANACHEST_BLOCK)
                .add(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK)
                .add(tmwBlocks.MANAPLANTREFINERYCORE_BLOCK)
                .add(tmwBlocks.MANAPLANTREFINERYDEEP_BLOCK)
                .add(tmwBlocks.MANAPLANTREFINERYTOP_BLOCK)
                .add(tmwBlocks.MANAPLANTREFINERY_BLOCK)
                .add(tmwBlocks.CORE_BLOCK)
                .add(tmwBlocks.QIANKUNZHENXUN_BLOCK)
                .add(tmwBlocks.LINGTAI_STONE)
                .add(tmwBlocks.SECOND_ARRAYEYE_BLOCK)
                .add(tmwBlocks.CRAFTINGARRAYDIAGRAM_BLOCK)
                .add(tmwBlocks.LIANDANLU)
                .add(tmwBlocks.NOFUELFURNACE)
                .add(tmwBlocks.FULU_BLOCK)
                .add(tmwBlocks.FULUCOPY_BLOCK)
                .add(tmwBlocks.BASIC_FORGE_BLOCK)
                .setReplace(false);

        // 需要铁镐才能采集
        this.getOrCreateTagBuilder(class_3481.field_33718)
                .add(tmwBlocks.LINGTRANSF);

        // 需要钻石镐才能采集
        this.getOrCreateTagBuilder(class_3481.field_33717)
                .add(tmwBlocks.DIMAI_YISHI);

        this.getOrCreateTagBuilder(class_3481.field_33713) // 斧可挖掘的方块
                .add(tmwBlocks.LING_WOODEN_LOG)
                .add(tmwBlocks.LING_WOODEN_PLANKS)
                .add(tmwBlocks.MULBERRY_LOG)
                .add(tmwBlocks.MULBERRY_PLANKS)
                .setReplace(false);

        // The mulberry log is added directly and also through the optional reference to
        // field_23210, which the next chain fills with the same log. Tag entries resolve to a set,
        // so the duplicate is harmless, and an optional reference does not fail loading if that
        // tag is absent.
        this.getOrCreateTagBuilder(class_3481.field_15475)
                .add(tmwBlocks.MULBERRY_LOG)
                .addOptionalTag(class_3481.field_23210)
                .setReplace(false);

        // The order of this chain and the one that references it does not matter, since tag
        // references are resolved when tags load.
        this.getOrCreateTagBuilder(class_3481.field_23210) // 可燃烧的原木
                .add(tmwBlocks.MULBERRY_LOG)
                .setReplace(false); // 不替换现有内容，仅追加

        this.getOrCreateTagBuilder(class_3481.field_15471) // 木板
                .add(tmwBlocks.MULBERRY_PLANKS) // 要添加的块
                .setReplace(false); // 不替换现有内容，仅追加

        // The leaves appear only here and in none of the mining tags above.
        this.getOrCreateTagBuilder(class_3481.field_15503)
                .add(tmwBlocks.MULBERRY_LEAVES)
                .setReplace(false);
    }
}
