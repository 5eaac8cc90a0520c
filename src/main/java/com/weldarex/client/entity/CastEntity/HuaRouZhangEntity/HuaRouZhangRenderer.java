/*
 * Renders HuaRouZhangEntity with GeckoLib, turning the whole model to match the entity's yaw and
 * pitch before GeckoLib draws it. The turn is built as one quaternion and applied inside a matrix
 * push/pop pair that wraps the base render.
 */
package com.weldarex.client.entity.CastEntity.HuaRouZhangEntity;

import com.weldarex.entity.CastEntity.HuaRouZhangEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuaRouZhangRenderer extends GeoEntityRenderer<HuaRouZhangEntity> {

    public HuaRouZhangRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new HuaRouZhangModel());
    }

    @Nullable
    @Override
    public class_1921 getRenderType(HuaRouZhangEntity animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // Adds nothing of its own: the choice is left to GeckoLib's default render type.
        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }

    @Override
    public void method_3936(HuaRouZhangEntity entity, float entityYaw, float partialTick, class_4587 matrices, class_4597 bufferSource, int packedLight) {
        // Saves the matrix state. The method_22909 call after super restores it, so this entity's
        // rotation does not carry into later draws.
        matrices.method_22903();

        // Reads the entity's current yaw and pitch directly; partialTick is not used to blend
        // them.
        float yaw = entity.method_36454();
        float pitch = entity.method_36455();

        Vector3f yAxis = new Vector3f(0.0F, 1.0F, 0.0F);
        Vector3f xAxis = new Vector3f(1.0F, 0.0F, 0.0F);

        float yRad = (float)Math.toRadians(yaw);
        float pRad = (float)Math.toRadians(pitch);

        Quaternionf yRotation = new Quaternionf();
        yRotation.rotationAxis(yRad, yAxis);

        Quaternionf xRotation = new Quaternionf();
        // Pitch is negated before building the X turn. For example, pitch 30 gives pRad ≈ 0.5236,
        // so the turn is −0.5236 rad.
        xRotation.rotationAxis(-pRad, xAxis);

        Quaternionf combinedRotation = new Quaternionf();
        combinedRotation.set(yRotation);
        // The product is yRotation × xRotation. The pitch turn therefore acts on the model first,
        // in its own frame, and the yaw turn then swings the tilted model about the vertical axis.
        // With yaw 90, the model pitches and then faces a quarter turn around.
        combinedRotation.mul(xRotation);

        matrices.method_22907(combinedRotation);

        super.method_3936(entity, entityYaw, partialTick, matrices, bufferSource, packedLight);
        matrices.method_22909();
    }
}
