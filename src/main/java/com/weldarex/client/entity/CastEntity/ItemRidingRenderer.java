/*
 * Renders the entity only as its held item stack, enlarged through the item renderer; an empty
 * stack draws nothing. The pose is built on a pushed matrix in a fixed order (lift, yaw, pitch,
 * scale, recentre) and popped after drawing, so no transform leaks to later renders.
 */
package com.weldarex.client.entity.CastEntity;

import com.weldarex.entity.CastEntity.ItemRidingEntity;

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

public class ItemRidingRenderer extends class_897<ItemRidingEntity> {
    private final class_918 itemRenderer;

    public ItemRidingRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.itemRenderer = ctx.method_32168();
    }

    @Override
    public class_2960 method_3931(ItemRidingEntity entity) {
        return class_1059.field_5275;
    }

    @Override
    public void method_3936(ItemRidingEntity entity, float yaw, float tickDelta,
                       class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_1799 stack = entity.getHeldItem();
        if (stack.method_7960()) return;

        matrices.method_22903();

        matrices.method_46416(0.0F, 1.0F, 0.0F);

        // Yaw is negated and offset by 180 degrees, so yaw 0 turns the item by 180 and yaw 90
        // turns it by 90.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-yaw + 180.0F));

        // Pitch is interpolated with tickDelta and shifted by -90 degrees, so a level entity
        // (pitch 0) tips the item by -90.
        matrices.method_22907(class_7833.field_40714.rotationDegrees(entity.method_5695(tickDelta) - 90.0F));

        float scale = 2.2F;
        matrices.method_22905(scale, scale, scale);

        // This runs after scaling, so the 0.5 drop becomes 1.1 in world units. It pulls the
        // enlarged item's centre back down against the 1.0 lift.
        matrices.method_46416(0.0F, -0.5F, 0.0F);

        class_1087 model = itemRenderer.method_4019(stack, entity.method_37908(), null, entity.method_5628());
        itemRenderer.method_23179(stack, class_811.field_4318, false,
                matrices, vertexConsumers, light, class_4608.field_21444, model);

        matrices.method_22909();
    }
}
