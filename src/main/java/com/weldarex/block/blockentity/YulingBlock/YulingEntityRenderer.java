/*
 * Draws the non-empty items of a Yuling block entity as a ring floating above the block. The whole
 * ring turns slowly while each item bobs on its own phase. Each frame it gathers the stacks and
 * takes a time from world time plus the partial tick. It then nests one transform per item inside
 * a single transform for the ring.
 */
package com.weldarex.block.blockentity.YulingBlock;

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

public class YulingEntityRenderer implements class_827<YulingEntity> {
    private final class_918 itemRenderer;

    public YulingEntityRenderer(class_5614.class_5615 context) {
        this.itemRenderer = context.method_43335();
    }

    @Override
    public void method_3569(YulingEntity entity, float tickDelta, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        class_1937 world = entity.method_10997();
        if (world == null) return;

        // 收集非空物品
        List<class_1799> stacks = new ArrayList<>();
        for (class_1799 stack : entity.getInventory()) {
            if (!stack.method_7960()) stacks.add(stack);
        }
        // Returning before the push keeps the matrix stack balanced, so every push below has its
        // matching pop.
        if (stacks.isEmpty()) return;

        // Adding the partial tick keeps the motion smooth between ticks; at 2 degrees per tick the
        // ring makes a full turn every 180 ticks.
        float time = world.method_8510() + tickDelta;

        matrices.method_22903();
        // 物品悬浮在方块上方中央
        matrices.method_22904(0.5, 1.25, 0.5);

        // 整体缓慢旋转（每 tick 2 度）
        matrices.method_22907(class_7833.field_40716.rotationDegrees(time * 2.0f));

        int count = stacks.size();
        // Each item bobs by sin((time + 20i) * 0.15) * 0.06, so it rises and falls 0.06 blocks
        // over about 42 ticks, and neighbouring items are 3 radians apart in phase.
        for (int i = 0; i < count; i++) {
            // 每个物品有上下浮动动画（每个有相位差）
            float bob = (float) Math.sin((time + i * 20) * 0.15f) * 0.06f;

            // This push scopes the item's own turn and offset, so after the pop the next item
            // starts again from the ring's frame.
            matrices.method_22903();
            // 每个物品均匀分布在 360° 圆周上，半径 0.35
            float angle = (360.0f / count) * i;
            matrices.method_22907(class_7833.field_40716.rotationDegrees(angle));
            matrices.method_22904(0, bob, 0.35);

            // The last argument adds the index to the block position's packed value, so each item
            // in the ring gets a distinct seed.
            itemRenderer.method_23178(stacks.get(i), class_811.field_4318,
                    light, overlay, matrices, vertexConsumers, world,
                    (int) entity.method_11016().method_10063() + i);
            matrices.method_22909();
        }

        matrices.method_22909();
    }

    /**
     * Returning true lets the ring keep rendering even though it sits above the block's own space.
     */
    @Override
    public boolean method_3563(YulingEntity blockEntity) {
        return true;
    }
}
