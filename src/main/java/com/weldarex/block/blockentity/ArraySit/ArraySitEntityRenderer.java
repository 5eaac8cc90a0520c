/*
 * Draws the item in an ArraySitEntity's slot 0 above the block, turning steadily over time, and
 * draws nothing when the slot is empty.
 */
package com.weldarex.block.blockentity.ArraySit;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

public class ArraySitEntityRenderer implements class_827<ArraySitEntity> {
    private final class_918 itemRenderer;

    public ArraySitEntityRenderer(class_5614.class_5615 context) {
        this.itemRenderer = context.method_43335();
    }

    @Override
    public void method_3569(ArraySitEntity entity, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light, int overlay) {
        class_1799 itemStack = entity.getInventory().get(0);
        if (itemStack.method_7960()) return;

        matrices.method_22903();
        matrices.method_22904(0.5, 1.0, 0.5);

        // Grows by 2 for each tick of method_8510, with tickDelta filling in between ticks. For
        // example, at tick 90 with tickDelta 0.5 the angle is (90 + 0.5) * 2 = 181 degrees, and it
        // is never wrapped.
        float rotationAngle = (entity.method_10997().method_8510() + tickDelta) * 2.0f;
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotationAngle));

        this.itemRenderer.method_23178(
                itemStack,
                class_811.field_4318,
                light,
                overlay,
                matrices,
                vertexConsumers,
                entity.method_10997(),
                (int) entity.method_11016().method_10063()
        );

        matrices.method_22909();
    }

    @Override
    public boolean method_3563(ArraySitEntity blockEntity) {
        return true;
    }
}
