/*
 * Draws a XinFengSwordEntity as its getSword item stack at a fixed half size, rotated by the
 * entity's yaw and a pitch-shifted z tilt. The constructor keeps the item renderer from the
 * context. That renderer supplies the model through method_4019 and draws it through method_23179,
 * all between method_22903 and method_22909.
 */
package com.weldarex.client.entity.CastEntity;

import com.weldarex.entity.CastEntity.XinFengSwordEntity;

import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class XinFengSwordRenderer extends class_897<XinFengSwordEntity> {
    private final class_918 itemRenderer;

    public XinFengSwordRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemRenderer = context.method_32168();
    }

    @Override
    public void method_3936(XinFengSwordEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();

        float entityYaw = entity.method_36454();
        float pitch = entity.method_36455();
        Vector3f yAxis = new Vector3f(0, 1, 0);
        Vector3f zAxis = new Vector3f(0, 0, 1);
        // Degrees become radians because JOML's rotationAxis expects radians.
        float yRad = (float) Math.toRadians(entityYaw);
        float pRad = (float) Math.toRadians(pitch);
        Quaternionf yRotation = new Quaternionf();
        yRotation.rotationAxis(yRad, yAxis);
        Quaternionf zRotation = new Quaternionf();
        // The z angle is -44.7 radians plus pitch: pitch -45 degrees gives about -45.49.
        zRotation.rotationAxis(-44.7f + pRad, zAxis);
        Quaternionf combinedRotation = new Quaternionf();
        combinedRotation.set(yRotation);
        // Combined equals yRotation times zRotation, so the z tilt acts in the frame that yaw has
        // already turned.
        combinedRotation.mul(zRotation);
        matrices.method_22907(combinedRotation);

        // A constant 0.5 on every axis, the same each frame regardless of entity age.
        matrices.method_22905(0.5f, 0.5f, 0.5f);

        class_1087 bakedModel = itemRenderer.method_4019(entity.getSword(), entity.method_37908(), null, 0);
        // The same getSword stack is used for the model lookup and for the draw, and light is
        // passed on unchanged.
        itemRenderer.method_23179(entity.getSword(), class_811.field_4318, false, matrices, vertexConsumers, light, class_4608.field_21444, bakedModel);

        matrices.method_22909();
    }

    @Override
    public class_2960 method_3931(XinFengSwordEntity entity) {
        return class_1059.field_5275;
    }
}
