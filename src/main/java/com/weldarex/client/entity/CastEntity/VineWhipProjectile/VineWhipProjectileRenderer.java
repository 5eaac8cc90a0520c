/*
 * Draws VineWhipProjectile through GeckoLib with VineWhipProjectileModel, first turning the matrix
 * stack by the entity's yaw and negated pitch so the model lines up with the entity's own angles.
 */
package com.weldarex.client.entity.CastEntity.VineWhipProjectile;

import com.weldarex.entity.CastEntity.VineWhipProjectile;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class VineWhipProjectileRenderer extends GeoEntityRenderer<VineWhipProjectile> {
    public VineWhipProjectileRenderer(class_5617.class_5618 ctx) {
        super(ctx, new VineWhipProjectileModel());
    }

    @Override
    public void method_3936(VineWhipProjectile entity, float entityYaw, float partialTick,
                               class_4587 matrices, class_4597 bufferSource, int packedLight) {
        matrices.method_22903();


        // The rotation is built from the entity's own angles, while the entityYaw and partialTick
        // parameters are only forwarded to super.
        float yaw = entity.method_36454();    // Rotation around Y-axis
        float pitch = entity.method_36455(); // Rotation around X-axis

        Vector3f yAxis = new Vector3f(0f, 1f, 0f);
        Vector3f xAxis = new Vector3f(1f, 0f, 0f);

        float yRad = (float) Math.toRadians(yaw);
        float pRad = (float) Math.toRadians(pitch);

        // Create rotation quaternions for yaw (y-axis) and pitch (x-axis)
        Quaternionf yRotation = new Quaternionf();
        yRotation.rotationAxis(yRad, yAxis);

        Quaternionf xRotation = new Quaternionf();
        // Pitch is negated before use, so a pitch of 30 degrees becomes a turn of about -0.5236
        // radians around X.
        xRotation.rotationAxis(-pRad, xAxis);

        Quaternionf combinedRotation = new Quaternionf();
        combinedRotation.set(yRotation);
        // The product yRotation times xRotation applies the pitch turn in the model's frame first
        // and then the yaw around Y; reversing the order would tilt about the world X axis
        // instead.
        combinedRotation.mul(xRotation);

        matrices.method_22907(combinedRotation);  // Apply combined rotation to the entity



        // The rotation is applied before this call so that GeckoLib draws the model inside it.
        super.method_3936(entity, entityYaw, partialTick, matrices, bufferSource, packedLight);
        matrices.method_22909();
    }


}
