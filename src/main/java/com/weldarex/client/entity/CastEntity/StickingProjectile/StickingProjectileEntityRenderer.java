/*
 * Renders StickingProjectileEntity through GeckoLib, rotating the model by the entity's yaw and
 * pitch before drawing. The rotation is one quaternion, yaw times negated pitch, applied between a
 * matrix push and pop that wrap the base render.
 */
package com.weldarex.client.entity.CastEntity.StickingProjectile;

import com.weldarex.entity.CastEntity.StickingProjectileEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class StickingProjectileEntityRenderer extends GeoEntityRenderer<StickingProjectileEntity> {

    public StickingProjectileEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new StickingProjectileEntityModel());
    }

    @Override
    public void method_3936(StickingProjectileEntity entity, float entityYaw, float partialTick, class_4587 matrices, class_4597 bufferSource, int packedLight) {
        // Saves the matrix state. The pop at the end undoes the rotation, so the projectile's turn
        // does not affect other entities.
        matrices.method_22903();

        // 获取实体的偏航角和俯仰角
        float yaw = entity.method_36454();
        // Uses the stored angles directly; partialTick is only forwarded to super.
        float pitch = entity.method_36455();

        // 创建单位向量
        Vector3f yAxis = new Vector3f(0.0F, 1.0F, 0.0F);
        Vector3f xAxis = new Vector3f(1.0F, 0.0F, 0.0F);

        // 将角度转换为弧度
        float yRad = (float)Math.toRadians(yaw);
        // Example: yaw 180 and pitch 10 give about 3.1416 and 0.1745 rad. The X turn then uses
        // −0.1745, and the pitch turn applies in model space before the half turn about Y.
        float pRad = (float)Math.toRadians(pitch);

        // 先绕Y轴旋转（偏航）
        Quaternionf yRotation = new Quaternionf().rotationAxis(yRad, yAxis);

        // 然后绕X轴旋转（俯仰）
        Quaternionf xRotation = new Quaternionf().rotationAxis(-pRad, xAxis); // 注意使用负的俯仰角

        // 组合两个旋转
        Quaternionf combinedRotation = new Quaternionf(yRotation).mul(xRotation);

        // 应用组合旋转
        matrices.method_22907(combinedRotation);

        // 调用超类的渲染方法
        super.method_3936(entity, entityYaw, partialTick, matrices, bufferSource, packedLight);

        // Restores the matrix state saved at the start, after GeckoLib has drawn the rotated
        // model.
        matrices.method_22909();
    }
}
