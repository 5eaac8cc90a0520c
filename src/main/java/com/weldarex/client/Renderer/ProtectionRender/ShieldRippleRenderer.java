/*
 * Keeps a static list of ripple effects and draws them every world frame as two textured, spinning
 * quads that grow and fade. addRipple queues a ripple from a center point and a hit point. The
 * world-render hook ages every ripple once per frame, drops those past the lifetime, and draws the
 * rest with depth testing off so they show through blocks. drawRipple turns each ripple's two
 * points into a camera-relative plane, and drawRippleLayer emits one quad in that plane per
 * texture layer. Render state changed before drawing is set back at the end of the same hook.
 */
package com.weldarex.client.Renderer.ProtectionRender;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_757;

public class ShieldRippleRenderer {

    /**
     * Shared by addRipple, the per-frame ageing in updateRipples and drawing; it is private, so
     * all access goes through these static methods.
     */
    private static final List<RippleEffect> activeRipples = new ArrayList<>();
    /**
     * Lifetime counts rendered frames, not ticks, since age rises once per world-render pass; a
     * ripple is drawn for ages 1 through 60 and removed when it reaches 61.
     */
    private static final int MAX_LIFETIME = 60;
    /**
     * Half-width of the inner quad at the end of life; the radius grows linearly from 0 to this
     * value.
     */
    private static final float MAX_RADIUS = 1.5F;


    private static final class_2960 INRIPPLE_TEXTURE =
            class_2960.method_60655("tmw", "textures/render/in_ripple.png");
    private static final class_2960 OUTRIPPLE_TEXTURE =
            class_2960.method_60655("tmw", "textures/render/out_ripple.png");

    /**
     * Reference axis for building the ripple plane; RIGHT_VECTOR replaces it when the normal is
     * almost vertical.
     */
    private static final class_243 UP_VECTOR = new class_243(0, 1, 0);
    private static final class_243 RIGHT_VECTOR = new class_243(1, 0, 0);
    /**
     * Radians added per frame: the inner layer turns forward at 0.2, and the outer one turns
     * backward, halved again in drawRipple to 0.025 per frame.
     */
    private static final float ROTATION_SPEED_IN  = 0.2f;
    private static final float ROTATION_SPEED_OUT = 0.05f;

    public static void register() {
        WorldRenderEvents.LAST.register((context) -> {
            class_310 client = class_310.method_1551();
            // Skips both ageing and drawing when no world or player is loaded.
            if (client.field_1687 == null || client.field_1724 == null) return;

            // Ageing runs before the empty check and the draw, so a newly added ripple is first
            // drawn at age 1, never 0.
            updateRipples();
            if (activeRipples.isEmpty()) return;

            // 開啟混合：顏色 SRC_ALPHA, ONE；透明度 ONE, ONE_MINUS_SRC_ALPHA
            RenderSystem.enableBlend();
            RenderSystem.blendFuncSeparate(
                    770, 1,
                    1, 771
            );
            // With culling off each quad is visible from both sides, and with depth writes off the
            // translucent quads do not hide each other or later geometry.
            RenderSystem.disableCull();
            RenderSystem.depthMask(false);
            RenderSystem.disableDepthTest(); // 看穿牆壁

            // The shader is set once for all ripples; each layer only swaps the bound texture.
            RenderSystem.setShader(class_757::method_34543);

            class_4184 camera = context.camera();
            for (RippleEffect ripple : activeRipples) {
                drawRipple(ripple, camera);
            }

            // 收尾
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
            RenderSystem.enableCull();

            // The blend function is reset after blending is disabled so later draws do not inherit
            // the additive color setup used above.
            RenderSystem.disableBlend();
            RenderSystem.defaultBlendFunc();
        });
    }

    /**
     * 射線測試方法 - 計算實際的圓心位置
     */
    private static void performRaycastTest(class_310 client) {
        // Casts a 5-block ray along the player's look direction. A block hit becomes the ripple
        // center; otherwise the point 4 blocks ahead is used. The eye position is passed as the
        // hit position, so the ripple is drawn at the eye, and the chosen center is shown to the
        // player as a status message.
        class_1657 player = client.field_1724;
        class_243 eyePos = player.method_33571();
        class_243 rotationVec = player.method_5828(1.0f);

        double shieldRadius = 4.0;
        class_243 shieldCenter = eyePos.method_1019(rotationVec.method_1021(shieldRadius));
        class_243 hitPosition = eyePos;

        double maxDistance = 5;
        class_243 rayEnd = eyePos.method_1019(rotationVec.method_1021(maxDistance));

        class_3965 blockHit = client.field_1687.method_17742(new class_3959(
                eyePos, rayEnd,
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348,
                player
        ));

        // Only a block hit replaces the default center; a miss keeps the point 4 blocks ahead.
        if (blockHit.method_17783() == class_239.class_240.field_1332) {
            shieldCenter = blockHit.method_17784();
        }

        addRipple(shieldCenter, hitPosition);
        client.field_1724.method_7353(class_2561.method_43470(String.valueOf(shieldCenter)), true);

    }

    /**
     * Queues a ripple at age 0. Adding the same points again gives overlapping ripples rather than
     * replacing the first one.
     */
    public static void addRipple(class_243 centerPos, class_243 hitPos) {

        activeRipples.add(new RippleEffect(centerPos, hitPos));
    }

    private static void updateRipples() {
        Iterator<RippleEffect> iterator = activeRipples.iterator();
        while (iterator.hasNext()) {
            RippleEffect ripple = iterator.next();
            ripple.age++;
            // The iterator's remove lets expired entries be dropped while looping without a
            // concurrent-modification error.
            if (ripple.age > MAX_LIFETIME) {
                iterator.remove();
            }
        }
    }

    private static void drawRipple(RippleEffect ripple, class_4184 camera) {
        class_243 camPos = camera.method_19326();

        // The quad is centered on hitPos, and its plane's normal points from centerPos toward
        // hitPos.
        class_243 circleCenter = ripple.hitPos;
        class_243 normal = ripple.hitPos.method_1020(ripple.centerPos).method_1029();

        // Vertices are expressed as offsets from the camera position rather than as absolute world
        // coordinates.
        class_243 centerRel = new class_243(
                circleCenter.field_1352 - camPos.field_1352,
                circleCenter.field_1351 - camPos.field_1351,
                circleCenter.field_1350 - camPos.field_1350
        );

        // Example: at age 30 lifeRatio is 0.5, so the inner radius is 0.75 and alpha is 1 - 0.45 =
        // 0.55; at age 60 they reach 1.5 and 0.1.
        float lifeRatio = (float) ripple.age / MAX_LIFETIME;
        float baseRadius = lifeRatio * MAX_RADIUS;

        float alpha = Math.max(0.0f, 1.0f - (lifeRatio * 0.9f));


        // Skips layers too small or faint to matter.
        if (alpha < 0.01f || baseRadius < 0.01f) return;

        class_243 up = UP_VECTOR;
        // If the normal is within about 18 degrees of vertical (|dot| > 0.95), crossing it with UP
        // would give a near-zero vector, so the X axis is used instead.
        if (Math.abs(normal.method_1026(up)) > 0.95) up = RIGHT_VECTOR;

        // right and actualUp are unit vectors perpendicular to the normal and to each other, and
        // they span the plane the quads lie in.
        class_243 right = normal.method_1036(up).method_1029();
        class_243 actualUp = right.method_1036(normal).method_1029();

        // 計算旋轉角度
        float rotationIn  = (float) (ripple.age * ROTATION_SPEED_IN);   // 內層：正轉
        // Example: at age 10 the inner layer sits at 2.0 rad and the outer at -0.5 rad, which is
        // halved to -0.25 rad when passed below.
        float rotationOut = (float) (-ripple.age * ROTATION_SPEED_OUT);  // 外層：反轉（慢一點）

        // 內層 inRipple（大一點、亮一點）
        drawRippleLayer(centerRel, right, actualUp,
                baseRadius * 1.0f,  // 大小 100%
                alpha * 1.0f,       // 透明度 100%
                INRIPPLE_TEXTURE,
                rotationIn);

        // 外層 outRipple（小一點、淡一點）
        drawRippleLayer(centerRel, right, actualUp,
                baseRadius * 0.9f,  // 大小 90%
                alpha * 0.5f,       // 透明度 50%
                OUTRIPPLE_TEXTURE,
                rotationOut * 0.5f);
    }

    /**
     * Binds the layer texture to slot 0 and rotates the in-plane axes by the given angle. It then
     * emits one square quad of half-width radius around center, with a fixed light-blue tint and
     * the given alpha, and draws it immediately.
     */
    private static void drawRippleLayer(class_243 center, class_243 right, class_243 up, float radius,
                                        float alpha, class_2960 texture, float rotation) {
        RenderSystem.setShaderTexture(0, texture);

        // 應用旋轉到 right 和 up 向量
        float cos = (float) Math.cos(rotation);
        float sin = (float) Math.sin(rotation);

        // This is a 2D rotation of the basis: rotatedRight = right·cos − up·sin and rotatedUp =
        // right·sin + up·cos, so both stay unit length and perpendicular.
        class_243 rotatedRight = new class_243(
                right.field_1352 * cos - up.field_1352 * sin,
                right.field_1351 * cos - up.field_1351 * sin,
                right.field_1350 * cos - up.field_1350 * sin
        );

        class_243 rotatedUp = new class_243(
                right.field_1352 * sin + up.field_1352 * cos,
                right.field_1351 * sin + up.field_1351 * cos,
                right.field_1350 * sin + up.field_1350 * cos
        );

        class_289 tessellator = class_289.method_1348();
        // Four vertices form one quad, and each vertex supplies position, texture coordinate and
        // color in that order.
        class_287 bufferBuilder = tessellator.method_60827(class_293.class_5596.field_27382,
            class_290.field_1575);

        float r = 0.5f;
        float g = 0.9f;
        float b = 1.0f;

        // 正方形只有 4 個頂點（用旋轉後的向量）
        class_243 bottomLeft = center.method_1020(rotatedRight.method_1021(radius)).method_1020(rotatedUp.method_1021(radius));
        class_243 bottomRight = center.method_1019(rotatedRight.method_1021(radius)).method_1020(rotatedUp.method_1021(radius));
        class_243 topRight = center.method_1019(rotatedRight.method_1021(radius)).method_1019(rotatedUp.method_1021(radius));
        class_243 topLeft = center.method_1020(rotatedRight.method_1021(radius)).method_1019(rotatedUp.method_1021(radius));

        // 畫四邊形：左下、右下、右上、左上
        bufferBuilder.method_22912((float) bottomLeft.field_1352, (float) bottomLeft.field_1351, (float) bottomLeft.field_1350)
                .method_22913(0.0F, 1.0F).method_22915(r, g, b, alpha);

        // UV (0,0) sits at the top-left corner, so the texture's top edge faces along rotatedUp.
        bufferBuilder.method_22912((float) bottomRight.field_1352, (float) bottomRight.field_1351, (float) bottomRight.field_1350)
                .method_22913(1.0F, 1.0F).method_22915(r, g, b, alpha);
        bufferBuilder.method_22912((float) topRight.field_1352, (float) topRight.field_1351, (float) topRight.field_1350)
                .method_22913(1.0F, 0.0F).method_22915(r, g, b, alpha);
        bufferBuilder.method_22912((float) topLeft.field_1352, (float) topLeft.field_1351, (float) topLeft.field_1350)
                .method_22913(0.0F, 0.0F).method_22915(r, g, b, alpha);

        // Finishes the buffer and draws it at once with the shader and texture set earlier.
        class_286.method_43433(bufferBuilder.method_60800());
    }

    /**
     * Per-ripple record whose age is incremented only by updateRipples; the two points are fixed
     * at creation.
     */
    private static class RippleEffect {
        class_243 centerPos;
        class_243 hitPos;
        int age = 0;

        public RippleEffect(class_243 centerPos, class_243 hitPos) {
            this.centerPos = centerPos;
            this.hitPos = hitPos;
        }
    }
}
