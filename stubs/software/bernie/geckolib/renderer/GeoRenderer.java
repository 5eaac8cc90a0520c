// Stand-in for GeckoLib's GeoRenderer (what the Geo renderers share); see README.
package software.bernie.geckolib.renderer;

import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.Color;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    List<GeoRenderLayer<T>> getRenderLayers();

    /** The model's layer for the texture. */
    default class_1921 getRenderType(T animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        return getGeoModel().getRenderType(animatable, texture);
    }

    /** The tint the model is drawn with. */
    default Color getRenderColor(T animatable, float partialTick, int packedLight) {
        return Color.WHITE;
    }
}
