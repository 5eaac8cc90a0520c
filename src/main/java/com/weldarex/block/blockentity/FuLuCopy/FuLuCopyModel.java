/*
 * Supplies GeckoLib with the copier's geometry and texture under the "tmw" namespace, and builds
 * its render type from that texture.
 */
package com.weldarex.block.blockentity.FuLuCopy;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class FuLuCopyModel extends DefaultedBlockGeoModel<FuLuCopyEntity> {
    public FuLuCopyModel() {
        super(class_2960.method_60655("tmw", "fulucopy_block"));
    }

    @Override
    public class_2960 getModelResource(FuLuCopyEntity block) {
        return class_2960.method_60654("tmw:geo/block/fulucopy_block.geo.json");
    }

    @Override
    public class_2960 getTextureResource(FuLuCopyEntity block) {
        return class_2960.method_60654("tmw:textures/block/fulucopy_block.png");
    }

    @Nullable
    @Override
    public class_1921 getRenderType(FuLuCopyEntity animatable, class_2960 texture) {
        // The render type is built from this model's own texture, and the texture argument is not
        // used.
        return class_1921.method_23580(getTextureResource(animatable));
    }
}
