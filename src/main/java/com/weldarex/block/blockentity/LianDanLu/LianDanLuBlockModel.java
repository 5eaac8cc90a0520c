/*
 * Supplies GeckoLib with the geometry, texture and render type used to draw LianDanLuEntity, each
 * built from fixed tmw resource paths rather than from any per-instance state.
 */
package com.weldarex.block.blockentity.LianDanLu;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class LianDanLuBlockModel extends DefaultedBlockGeoModel<LianDanLuEntity> {
    public LianDanLuBlockModel() {
        super(class_2960.method_60655("tmw","liandanlu"));
    }
    @Override
    public class_2960 getModelResource(LianDanLuEntity animatable){
        final String MODEL = "tmw:geo/block/liandanlu.geo.json";
        return class_2960.method_60654(MODEL);
    }
    @Override
    public class_2960 getTextureResource(LianDanLuEntity animatable){
        final String TEXTURE = "tmw:textures/block/liandanlu.png";
        return class_2960.method_60654(TEXTURE);
    }
    @Override
    public @Nullable class_1921 getRenderType(LianDanLuEntity animatable, class_2960 texture){
        // The texture argument is not used; the render type is always built from
        // getTextureResource, so both stay tied to the one fixed texture path.
        return class_1921.method_23580(getTextureResource(animatable));
    }
}
