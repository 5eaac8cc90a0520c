/*
 * Draws a small airship entity as an enlarged item model. The renderer takes the entity's display
 * item, or the default airship item when that item is empty, and turns it to the entity's yaw. It
 * then scales the item threefold, lifts it, and passes the stack and its baked model to the item
 * renderer taken from the factory context.
 */
package com.weldarex.client.entity.SmallAirship;

import com.weldarex.entity.Airship.SmallAirshipEntity;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

public class SmallAirshipRenderer extends class_897<SmallAirshipEntity> {
    // 缩放倍率：放大3倍显示
    public static final float SCALE = 3.0f;
    
    // 甲板高度（0.75格）
    public static final float DECK_HEIGHT = 0.75f;
    
    // 模型偏移：缩放后向上偏移，对齐碰撞箱
    private static final float DECK_OFFSET = 0.25f;

    private final class_918 itemRenderer;

    public SmallAirshipRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemRenderer = context.method_32168();
    }

    @Override
    public class_2960 method_3931(SmallAirshipEntity entity) {
        // 使用方块贴图图集
        return class_1059.field_5275;
    }

    @Override
    public void method_3936(SmallAirshipEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // 读取用于显示的物品，为空时使用默认飞船物品
        class_1799 stack = entity.getVisualItem();
        if (stack.method_7960()) {
            stack = new class_1799(tmwItems.SMALL_AIRSHIP);
        }

        // Every transform below sits between this push and the matching pop, so none of them leak
        // into the next entity drawn.
        matrices.method_22903();
        // For yaw 0 the model turns 180 degrees; for yaw 90 it turns 90.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-yaw + 180f));
        matrices.method_22905(SCALE, SCALE, SCALE);
        matrices.method_22904(0.0, DECK_OFFSET, 0.0);

        // 标准 Baked Model 渲染
        class_1087 model = itemRenderer.method_4019(stack, entity.method_37908(), null, entity.method_5628());
        itemRenderer.method_23179(
                stack,
                class_811.field_4315,
                false,
                matrices,
                vertexConsumers,
                light,
                class_4608.field_21444,
                model
        );

        matrices.method_22909();
    }

}
