/*
 * Draws the primary array eye with its GeckoLib model, then draws the stack from slot 1 spinning
 * above the block. method_3569 renders the model through the superclass first and then calls
 * renderItemOverlay. renderItemOverlay reads the entity's slots on every frame, so it depends on
 * the entity sending its slots to the client.
 */
package com.weldarex.block.blockentity.ArrayEye.primary;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_918;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ArrayEyeEntityRenderer extends GeoBlockRenderer<ArrayEyeEntity> {

    private final class_918 itemRenderer;

    public ArrayEyeEntityRenderer(class_5614.class_5615 context) {
        super(new ArrayEyeBlockModel());
        this.itemRenderer = context.method_43335(); // 获取物品渲染器
    }

    @Override
    public void method_3569(
            ArrayEyeEntity animatable,
            float partialTick,
            class_4587 poseStack,
            class_4597 bufferSource,
            int packedLight,
            int packedOverlay
    ) {
        // 首先调用父类方法进行标准的方块模型渲染
        super.method_3569(animatable, partialTick, poseStack, bufferSource, packedLight, packedOverlay);

        // 渲染物品覆盖层
        renderItemOverlay(animatable, partialTick, poseStack, bufferSource, packedLight, packedOverlay);
    }

    /**
     * 渲染物品堆覆盖层
     */
    private void renderItemOverlay(ArrayEyeEntity be, float partialTick, class_4587 poseStack,
                                   class_4597 bufferSource, int packedLight, int packedOverlay) {
        // Only slot 1 is shown, and an empty slot returns before the pose stack is touched.
        class_1799 itemStack = be.getInventory().get(1);

        if (itemStack.method_7960()) return;

        // This push, together with the pop at the end, keeps the translate, scale and rotation
        // from affecting anything drawn after the item.
        poseStack.method_22903();

        // 1. 定位和旋转
        poseStack.method_22904(0.5, 1.25, 0.5); // 将原点移动到方块顶部的中心上方
        poseStack.method_22905(2.0F, 2.0F, 2.0F);

        // Turns two degrees per tick, with partialTick added for the frames in between; for
        // example, a time of 90 and a partialTick of 0.5 give 181 degrees.
        float rotationAngle = (be.method_10997().method_8510() + partialTick) * 2.0f; // 使用 partialTick 确保渲染平滑

        poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotationAngle));

        // 2. 渲染物品
        itemRenderer.method_23178(
                itemStack,
                class_811.field_4318,
                packedLight,
                packedOverlay,
                poseStack,
                bufferSource,
                be.method_10997(),
                (int) be.method_11016().method_10063() // 使用方块位置的long值作为种子
        );

        poseStack.method_22909();
    }
}
