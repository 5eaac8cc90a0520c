/*
 * Renders ManaFireballEntity with GeckoLib after turning the model to follow the entity's yaw and
 * pitch. The rotation is built from two JOML quaternions, multiplied together and applied to the
 * class_4587 before the superclass draws the model. The method_22903 and method_22909 calls
 * bracket that work.
 */
package com.weldarex.client.entity.ParticleEntity.ManaFireball;

import com.weldarex.entity.CastEntity.ManaFireballEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ManaFireballRenderer extends GeoEntityRenderer<ManaFireballEntity> {
    public ManaFireballRenderer(class_5617.class_5618 context) {
        super(context, new ManaFireballModel());
    }

    @Override
    public void method_3936(ManaFireballEntity entity, float entityYaw, float partialTick, class_4587 matrices, class_4597 bufferSource, int packedLight) {
        matrices.method_22903();

        float yaw = entity.method_36454(); // 绕Y轴旋转
        float pitch = entity.method_36455(); // 绕X轴旋转

        Vector3f yAxis = new Vector3f(0, 1, 0); // Y轴
        Vector3f xAxis = new Vector3f(1, 0, 0); // X轴

        // The angles are treated as degrees. For example, yaw 90 becomes about 1.5708 radians and
        // pitch 30 becomes about 0.5236.
        float yRad = (float) Math.toRadians(yaw);
        float pRad = (float) Math.toRadians(pitch);

        // 创建Y轴旋转四元数
        Quaternionf yRotation = new Quaternionf();
        yRotation.rotationAxis(yRad, yAxis);

        // 创建X轴旋转四元数
        Quaternionf xRotation = new Quaternionf();
        // Pitch is negated, so a pitch of 30 degrees becomes a rotation of -0.5236 radians about
        // X.
        xRotation.rotationAxis(-pRad, xAxis);

        // 合并旋转 (先Y后X)
        Quaternionf combinedRotation = new Quaternionf();
        combinedRotation.set(yRotation); // 先设置Y轴旋转
        // mul multiplies on the right, giving yRotation·xRotation. Applied to a model-space point,
        // this product rotates it about X first and then about Y.
        combinedRotation.mul(xRotation); // 再乘以X轴旋转

        matrices.method_22907(combinedRotation); // 应用最终旋转

        // entityYaw is forwarded unchanged; the yaw used above comes from method_36454 instead.
        super.method_3936(entity, entityYaw, partialTick, matrices, bufferSource, packedLight);

        matrices.method_22909();
    }
}
