/*
 * Gives GeckoLib the model, texture and render layer for the primary array eye block. The
 * superclass is built from the "tmw" namespace and the block name, but getModelResource and
 * getTextureResource return the fixed paths below instead.
 */
package com.weldarex.block.blockentity.ArrayEye.primary;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class ArrayEyeBlockModel extends DefaultedBlockGeoModel<ArrayEyeEntity> {
    public ArrayEyeBlockModel(){
        super(class_2960.method_60655("tmw", "primary_array_eye_block"));
    }

    private  final  String ARRAY_EYE_TEXTURE = "tmw:textures/block/primary_array_eye_block.png";
    private final String ARRAY_EYE_MODEL = "tmw:geo/block/primary_array_eye_block.geo.json";
    private final String ANIMATIONS = "tmw:animations/block/primary_array_eye_block.animation.json";
        @Override
        public class_2960 getModelResource(ArrayEyeEntity animatable) {
            return class_2960.method_60654(ARRAY_EYE_MODEL);
        }

        @Override
        public class_2960 getTextureResource(ArrayEyeEntity animatable) {
            return class_2960.method_60654(ARRAY_EYE_TEXTURE);
        }

        @Nullable
        @Override
        public class_1921 getRenderType(ArrayEyeEntity animatable, class_2960 texture) {
            // Ignores the texture argument and builds the layer from getTextureResource, so the
            // layer always matches ARRAY_EYE_TEXTURE.
            return class_1921.method_23580(getTextureResource(animatable));
        }
    }
