/*
 * Gives GeckoLib fixed geometry and texture paths under the tmw namespace, plus a render type
 * built from that texture.
 */
package com.weldarex.block.blockentity.ManaChestBlock;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class ManaChestBlockModel extends DefaultedBlockGeoModel<ManaChestBlockEntity> {
    public ManaChestBlockModel() {
        // The base id passed up is not what the overrides below return; they supply their own full
        // resource paths.
        super(class_2960.method_60655("tmw","manachest_block"));
    }

    @Override
    public class_2960 getModelResource(ManaChestBlockEntity animatable) {
        return class_2960.method_60654("tmw:geo/block/manachest_block.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ManaChestBlockEntity animatable) {
        return class_2960.method_60654("tmw:textures/block/manachest_block.png");
    }

    @Nullable
    @Override
    public class_1921 getRenderType(ManaChestBlockEntity animatable, class_2960 texture) {
        // Built from getTextureResource so that the render type and the texture always name the
        // same file.
        return class_1921.method_23580(getTextureResource(animatable));
    }
}
