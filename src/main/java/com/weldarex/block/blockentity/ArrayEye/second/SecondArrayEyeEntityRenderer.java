/*
 * Draws the block's GeckoLib model and then, when slot 1 holds an item, that item floating above
 * the block, doubled in size and spinning.
 */
package com.weldarex.block.blockentity.ArrayEye.second;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_918;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class SecondArrayEyeEntityRenderer extends GeoBlockRenderer<SecondArrayEyeEntity> {
    private final class_918 itemRenderer;

    public SecondArrayEyeEntityRenderer(class_5614.class_5615 context) {
        super(new SecondArrayEyeBlockModel());

        itemRenderer = context.method_43335();
    }

    @Override
    public void method_3569(SecondArrayEyeEntity entity, float tickDelta, class_4587 matrices,
                       class_4597 vertexConsumers,
                       int light, int overlay) {
        // The model is drawn first and the item after, with the same light and overlay.
        super.method_3569(entity, tickDelta, matrices, vertexConsumers, light, overlay);
        renderItemOverlay(entity, tickDelta, matrices, vertexConsumers, light, overlay);
    }

    private void renderItemOverlay(SecondArrayEyeEntity entity, float tickDelta, class_4587 matrices,
                                   class_4597 vertexConsumers,
                                   int light, int overlay) {
        class_1799 itemStack = entity.getInventory().get(1);

        if (itemStack.method_7960()) {
            return;
        }

        // Push and pop keep the translate, scale and rotate below from leaking into later
        // rendering.
        matrices.method_22903();
        // Centers the item on the block in x and z, a quarter block above its top.
        matrices.method_22904(0.5, 1.25, 0.5);
        matrices.method_22905(2,2,2);
        // Two degrees per game tick, smoothed by tickDelta; at world time 90 with tickDelta 0.5
        // the angle is 181 degrees.
        float rotationAngle = (entity.method_10997().method_8510() + tickDelta) * 2.0f;
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotationAngle));

        itemRenderer.method_23178(itemStack, class_811.field_4318, light,
                overlay, matrices, vertexConsumers,
                entity.method_10997(), (int) entity.method_11016().method_10063());
        matrices.method_22909();
    }
}
