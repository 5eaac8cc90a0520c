/*
 * Renders IceSpikeEntity through GeckoLib, first rotating the model to the entity's own yaw and
 * pitch. The rotation is pushed onto the matrix stack, the base render draws under it, and the
 * stack is then popped.
 */
package com.weldarex.client.entity.CastEntity.IceSpike;

import com.weldarex.entity.CastEntity.IceSpikeEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class IceSpikeEntityRenderer extends GeoEntityRenderer<IceSpikeEntity> {

    public IceSpikeEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new IceSpikeEntityModel());
    }

    @Override
    public void method_3936(IceSpikeEntity entity, float entityYaw, float partialTick, class_4587 matrices, class_4597 bufferSource, int packedLight) {
        // Saves the matrix state so that the rotation below applies only to this spike's draw.
        matrices.method_22903();

        // Uses the stored angles as they are, with no partialTick interpolation.
        float yaw = entity.method_36454();
        float pitch = entity.method_36455();

        // 创建单位向量
        Vector3f yAxis = new Vector3f(0.0F, 1.0F, 0.0F);
        Vector3f xAxis = new Vector3f(1.0F, 0.0F, 0.0F);

        // 将角度转换为弧度
        float yRad = (float)Math.toRadians(yaw);
        float pRad = (float)Math.toRadians(pitch);

        // 先绕Y轴旋转（偏航）
        Quaternionf yRotation = new Quaternionf();
        yRotation.rotationAxis(yRad, yAxis);

        // 然后绕X轴旋转（俯仰）
        Quaternionf xRotation = new Quaternionf();
        // Example: pitch −45 gives pRad ≈ −0.7854, so the spike turns +0.7854 rad about X.
        xRotation.rotationAxis(-pRad, xAxis); // 使用负的俯仰角

        // 组合两个旋转
        Quaternionf combinedRotation = new Quaternionf();
        combinedRotation.set(yRotation);
        // Multiplying y by x makes the X turn act first in model space and the Y turn second.
        combinedRotation.mul(xRotation);

        // 应用组合旋转
        matrices.method_22907(combinedRotation);

        super.method_3936(entity, entityYaw, partialTick, matrices, bufferSource, packedLight);
        // Must come after super, so that the base render draws with the rotation still applied.
        matrices.method_22909();
    }
}
