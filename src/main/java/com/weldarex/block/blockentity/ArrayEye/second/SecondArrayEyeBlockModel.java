/*
 * Supplies the GeckoLib model for the second array-eye block entity: a defaulted block model in
 * the "tmw" namespace whose model and texture lookups are overridden to fixed paths. The render
 * type is built from that same texture, and no method reads the entity passed in, so every
 * instance draws identical geometry and image.
 */
package com.weldarex.block.blockentity.ArrayEye.second;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class SecondArrayEyeBlockModel extends DefaultedBlockGeoModel<SecondArrayEyeEntity> {
    /**
     * The defaulted id is what the base class would derive paths from, but both resource getters
     * below return their own fixed paths instead.
     */
    public SecondArrayEyeBlockModel() {super(class_2960.method_60655("tmw", "second_array_eye_block"));}


    private final String SECONDARRAY_EYE_TEXTURE = "tmw:textures/block/second_array_eye_block.png";

    private final String SECONDARRAY_EYE_MODEL = "tmw:geo/block/second_array_eye_block.geo.json";

    @Override
    public class_2960 getModelResource(SecondArrayEyeEntity animatable) {
        return class_2960.method_60654(SECONDARRAY_EYE_MODEL);
    }

    @Override
    public class_2960 getTextureResource(SecondArrayEyeEntity animatable) {
        return class_2960.method_60654(SECONDARRAY_EYE_TEXTURE);
    }

    @Nullable
    @Override
    public class_1921 getRenderType(SecondArrayEyeEntity animatable, class_2960 texture) {
        // The texture argument is ignored; the id is rebuilt from getTextureResource, so whatever
        // texture the renderer passes in makes no difference here.
        return class_1921.method_23580(getTextureResource(animatable));
    }
}
