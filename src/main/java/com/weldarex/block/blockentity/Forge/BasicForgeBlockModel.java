/*
 * Gives the animation library the forge block entity's geometry, texture and render layer. Every
 * instance gets the same fixed files under the tmw namespace, whatever the id passed to the base
 * constructor would resolve to.
 */
package com.weldarex.block.blockentity.Forge;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class BasicForgeBlockModel extends DefaultedBlockGeoModel<BasicForgeBlockEntity> {
    public BasicForgeBlockModel() {
        super(class_2960.method_60655("tmw", "basic_forge_block"));
    }
    @Override
    public class_2960 getModelResource(BasicForgeBlockEntity animatable) {
        return class_2960.method_60654("tmw:geo/block/basic_forge_block.geo.json");
    }
    @Override
    public class_2960 getTextureResource(BasicForgeBlockEntity animatable) {
        return class_2960.method_60654("tmw:textures/block/basic_forge_block.png");
    }
    @Override
    @Nullable
    public class_1921 getRenderType(BasicForgeBlockEntity animatable, class_2960 texture) {
        // Builds the layer from the texture that getTextureResource returns and ignores the
        // texture argument.
        return class_1921.method_23576(getTextureResource(animatable));
    }
}
