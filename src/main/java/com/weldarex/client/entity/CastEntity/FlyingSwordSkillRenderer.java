/*
 * Draws a FlyingSwordEntity as the item stack from getSword, rotated by the entity's yaw and pitch
 * and scaled up with field_6012. The constructor keeps the item renderer from the context. Each
 * method_3936 call uses it to fetch a model and then draw the stack with that model, all inside a
 * method_22903 and method_22909 pair.
 */
package com.weldarex.client.entity.CastEntity;

import com.weldarex.entity.CastEntity.FlyingSwordEntity;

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

public class FlyingSwordSkillRenderer extends class_897<FlyingSwordEntity> {
    private final class_918 itemRenderer;

    public FlyingSwordSkillRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemRenderer = context.method_32168();
    }

    @Override
    public void method_3936(FlyingSwordEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();

        // 获取实体朝向
        float entityYaw = entity.method_36454();
        float pitch = entity.method_36455();

        Vector3f yAxis = new Vector3f(0, 1, 0); // Y轴
        Vector3f xAxis = new Vector3f(1, 0, 0); // X轴
        Vector3f zAxis = new Vector3f(0, 0, 1); // Z轴


        // Degrees become radians because JOML's rotationAxis expects radians.
        float yRad = (float) Math.toRadians(entityYaw);
        float pRad = (float) Math.toRadians(pitch);

        // 分别创建旋转四元数
        Quaternionf yRotation = new Quaternionf();
        yRotation.rotationAxis(yRad, yAxis);

        Quaternionf xRotation = new Quaternionf();
        xRotation.rotationAxis(-pRad, xAxis);

        Quaternionf zRotation = new Quaternionf();
        // The z angle is -44.7 radians plus pitch: pitch 0 gives -44.7, and pitch 30 degrees gives
        // about -44.18.
        zRotation.rotationAxis(-44.7f + pRad, zAxis);

        // 合并 Y轴旋转 和 Z轴旋转
        Quaternionf combinedRotation = new Quaternionf();
        combinedRotation.set(yRotation); // 先应用Y轴旋转
        // The result is yRotation times zRotation, so the z tilt acts in the frame already turned
        // by yaw.
        combinedRotation.mul(zRotation); // 叠加Z轴旋转

        // 应用旋转到矩阵栈
        matrices.method_22907(combinedRotation);

        // Scale grows by 0.02 per unit of field_6012 and caps at 0.5: 10 gives 0.2, 25 and above
        // give 0.5, and 0 shrinks the sword to nothing.
        float x = Math.min(0.5f, entity.field_6012 * 0.02f);
        matrices.method_22905(x, x, x);


        class_1087 bakedItemModel = itemRenderer.method_4019(entity.getSword(), entity.method_37908(), null, 0);

        itemRenderer.method_23179(entity.getSword(), class_811.field_4318, false, matrices, vertexConsumers, light, class_4608.field_21444, bakedItemModel);



        // Must stay paired with the method_22903 call at the top of this method.
        matrices.method_22909();
    }


    @Override
    public class_2960 method_3931(FlyingSwordEntity entity) {
        return class_1059.field_5275;
    }


}
