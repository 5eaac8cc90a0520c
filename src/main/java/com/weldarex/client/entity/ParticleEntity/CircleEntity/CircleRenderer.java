/*
 * Renders the circle entity through GeckoLib with an auto-glowing layer. It first rotates the pose
 * by the entity's own yaw and pitch. It then tints the model with the entity's colour at a fixed
 * opacity of 0.7.
 */
package com.weldarex.client.entity.ParticleEntity.CircleEntity;

import com.weldarex.entity.particleEntity.CircleEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;
import software.bernie.geckolib.util.Color;

public class CircleRenderer extends GeoEntityRenderer<CircleEntity> {

    public CircleRenderer(class_5617.class_5618 ctx) {
        super(ctx, new CircleModel());
        // The glow layer is added once, in the constructor, and so applies to every circle this
        // renderer draws.
        addRenderLayer(new AutoGlowingGeoLayer(this));
    }

    @Override
    public void method_3936(CircleEntity entity, float entityYaw, float partialTick, class_4587 matrices, class_4597 bufferSource, int packedLight) {
        // Pushing before the rotation and popping after the parent render keeps the rotation from
        // reaching whatever is drawn next with the same stack.
        matrices.method_22903();

        // Reads the entity's own yaw and pitch rather than using the entityYaw parameter.
        float yaw = entity.method_36454();
        float pitch = entity.method_36455();


        Vector3f yAxis = new Vector3f(0, 1, 0);
        Vector3f xAxis = new Vector3f(1, 0, 0);

        float yRad = (float) Math.toRadians(yaw);
        float pRad = (float) Math.toRadians(pitch);

        Quaternionf yRotation = new Quaternionf();
        yRotation.rotationAxis(yRad, yAxis);

        Quaternionf xRotation = new Quaternionf();
        xRotation.rotationAxis(-pRad, xAxis);

        Quaternionf combinedRotation = new Quaternionf();
        combinedRotation.set(yRotation);
        // The product yaw times pitch applies pitch first and yaw second. For example, yaw 90 and
        // pitch 30 tilts the circle by 30 degrees about X, then turns that tilt 90 degrees about
        // Y.
        combinedRotation.mul(xRotation);

        matrices.method_22907(combinedRotation);


        super.method_3936(entity, entityYaw, partialTick, matrices, bufferSource, packedLight);

        matrices.method_22909();
    }

    @Override
    public Color getRenderColor(CircleEntity animatable, float partialTick, int packedLight) {
        int color = animatable.getColor();
        float alpha = 0.7f; // 固定透明度，不使用颜色自带的 alpha

        // 将 RGB 提取成 0-1 的 float 值
        float red = ((color >> 16) & 0xFF) / 255f;
        float green = ((color >> 8) & 0xFF) / 255f;
        float blue = (color & 0xFF) / 255f;
        // Color.ofARGB 的第一个参数是 alpha
        return Color.ofARGB(alpha, red, green, blue);
    }

}
