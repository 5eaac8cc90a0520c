/*
 * GeckoLib model for the exercise seat that points geometry and texture at fixed tmw paths and
 * builds its render layer from that texture. Other resources follow the defaults derived from the
 * tmw:exercisesit_block id.
 */
package com.weldarex.block.blockentity.exerciseSit;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class ExerciseSitBlockModel extends DefaultedBlockGeoModel<ExerciseSitEntity> {
    public ExerciseSitBlockModel() {
        super(class_2960.method_60655("tmw", "exercisesit_block"));
    }

    @Override
    public class_2960 getModelResource(ExerciseSitEntity animatable) {
        // 使用模型文件
        return class_2960.method_60654("tmw:geo/block/exercisesit_block.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ExerciseSitEntity animatable) {
        return class_2960.method_60654("tmw:textures/block/exercisesit_block.png");
    }

    @Nullable
    @Override
    public class_1921 getRenderType(ExerciseSitEntity animatable, class_2960 texture) {
        // Reusing getTextureResource keeps the render layer's texture in step with the texture
        // override.
        return class_1921.method_23580(getTextureResource(animatable));
    }
}
