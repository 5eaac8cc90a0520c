// Stand-in for GeckoLib's GeoItemRenderer (draws a GeoItem); see README.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_811;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Keeps its model, layers and the stack and display context of the last draw call; drawing does
 * nothing in the stand-in host.
 */
public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected class_1799 currentItemStack;
    protected class_811 renderPerspective;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return Collections.unmodifiableList(renderLayers);
    }

    public GeoItemRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        renderLayers.add(layer);
        return this;
    }

    /** render(stack, mode, ...): remembers the stack and the display context */
    @Override
    public void method_3166(class_1799 stack, class_811 mode, class_4587 poseStack, class_4597 bufferSource,
                            int packedLight, int packedOverlay) {
        this.currentItemStack = stack;
        this.renderPerspective = mode;
    }

    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_4597 bufferSource,
                          class_4588 buffer, boolean isReRender, float partialTick, int packedLight,
                          int packedOverlay, int colour) {
    }
}
