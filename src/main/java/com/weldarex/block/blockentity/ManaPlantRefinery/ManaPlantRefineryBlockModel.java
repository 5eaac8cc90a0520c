/*
 * Points GeckoLib at the refinery's geometry and texture for drawing the bottom block entity. The
 * model and texture getters return fixed paths under the tmw namespace rather than paths derived
 * from the constructor's id. The render layer is built from that same texture.
 */
package com.weldarex.block.blockentity.ManaPlantRefinery;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class ManaPlantRefineryBlockModel extends DefaultedBlockGeoModel<ManaPlantRefineryEntity> {
    public ManaPlantRefineryBlockModel() {
        super(class_2960.method_60655("tmw", "manaplantrefinery_block"));
    }

    private final String MANAPLANTREFINERY_TEXTURE = "tmw:textures/block/manaplantrefinery_block.png";
    private final String MANAPLANTREFINERY_MODEL = "tmw:geo/block/manaplantrefinery_block.geo.json";

    @Override
    public class_2960 getModelResource(ManaPlantRefineryEntity animatable) {
        return class_2960.method_60654(MANAPLANTREFINERY_MODEL);
    }

    @Override
    public class_2960 getTextureResource(ManaPlantRefineryEntity animatable) {
        return class_2960.method_60654(MANAPLANTREFINERY_TEXTURE);
    }

    @Override
    public @Nullable class_1921 getRenderType(ManaPlantRefineryEntity animatable, class_2960 texture) {
        // Calls getTextureResource so the layer always matches the texture returned above.
        return class_1921.method_23580(getTextureResource(animatable));
    }
}
