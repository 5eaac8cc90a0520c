/*
 * Draws the block's non-empty slot contents as items circling above it. The whole ring turns
 * slowly around the vertical axis, and each item sits at an equal angle 0.35 out from the center
 * and bobs on its own phase. Nothing is drawn when the world is unset or all slots are empty.
 */
package com.weldarex.block.blockentity.FuLuBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

public class FuLuEntityRenderer implements class_827<FuLuEntity> {

    private final class_918 itemRenderer;

    public FuLuEntityRenderer(class_5614.class_5615 context) {
        this.itemRenderer = context.method_43335();
    }

    @Override
    public void method_3569(FuLuEntity entity, float tickDelta, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        class_1937 world = entity.method_10997();
        if (world == null) return;

        // 收集物品
        List<class_1799> stacks = new ArrayList<>();
        for (class_1799 stack : entity.getInventory()) {
            if (!stack.method_7960()) {
                stacks.add(stack);
            }
        }
        if (stacks.isEmpty()) return;

        // World time plus the partial tick gives smooth motion; the ring turns 2 degrees per tick.
        float time = (float) (world.method_8510() + tickDelta);

        matrices.method_22903();
        // Centered on the block, 1.25 above its base.
        matrices.method_22904(0.5, 1.25, 0.5);

        // 整体缓慢旋转
        matrices.method_22907(class_7833.field_40716.rotationDegrees(time * 2F));

        int count = stacks.size();
        // Items are spread evenly, so three stacks sit 120 degrees apart; each item's bob is
        // offset by 20 ticks of time, with amplitude 0.06.
        for (int i = 0; i < count; i++) {
            // 每个物品上下浮动
            float bob = (float) Math.sin((time + i * 20F) * 0.15F) * 0.06F;

            // Each item gets its own push and pop so its rotation and offset do not carry over to
            // the next.
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40716.rotationDegrees(i * (360F / count)));

            matrices.method_22904(0, bob, 0.35);

            // The seed is the block position's packed value plus the index, giving each slot a
            // stable seed.
            itemRenderer.method_23178(
                    stacks.get(i),
                    class_811.field_4318,
                    light,
                    overlay,
                    matrices,
                    vertexConsumers,
                    world,
                    (int) entity.method_11016().method_10063() + i
            );

            matrices.method_22909();
        }

        matrices.method_22909();
    }
    @Override
    public boolean method_3563(FuLuEntity blockEntity) {
        // Kept rendering outside the block's bounds because the items float above it.
        return true;
    }
}
