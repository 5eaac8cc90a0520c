/*
 * Renders a sprite particle pinned to its spawn point that grows and can fade in, cycle colour and
 * spin, each switched by a constructor flag. ParticleConfig collects the settings through chained
 * setters, and FadeInOutParticleFactory copies them into every particle it creates. Each tick,
 * method_3070 puts the particle back at its spawn point, updates the rotation angles, scale, alpha
 * and colour, and re-picks the sprite. method_3074 then uses those values to draw either a
 * camera-facing quad or a horizontal quad spun about the vertical axis, and draws nothing when
 * both rotation flags are off.
 */
package com.weldarex.client.particles;

import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class FadeInOutParticle extends class_4003 {
    private final float colorSpeed;
    /**
     * These arrays are kept by reference from the factory's config, so every particle made from
     * one config reads the same arrays each tick. Each array needs at least three entries.
     */
    private final float[] colorStart;
    private final float[] colorEnd;
    private final boolean enableAlphaFade;
    private final boolean enableColorChange;
    private final boolean enablerotation;
    private final float maxScale;
    private final boolean enableViewRotation;
    private final float customRotationSpeed;
    private final boolean enableTranslucent;
    private final class_4002 spriteProvider;

    private float rotationAngle;
    private float prevRotationAngle;
    /**
     * This is the spawn point, restored every tick so the particle never moves, whatever velocity
     * it was given.
     */
    private final double initialX;
    private final double initialY;
    private final double initialZ;

    public FadeInOutParticle(class_638 world, double x, double y, double z,
                             double velocityX, double velocityY, double velocityZ,
                             class_4002 spriteProvider, float initialScale, float initialAlpha, int maxAge, float maxScale,
                             boolean enableAlphaFade, boolean enableColorChange, float colorSpeed,
                             float[] colorStart, float[] colorEnd, boolean enablerotation,
                             boolean enableViewRotation, float customRotationSpeed,boolean enablegetTranslucent) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;

        this.enablerotation = enablerotation;
        this.enableViewRotation = enableViewRotation;
        this.enableTranslucent = enablegetTranslucent;
        this.method_18142(spriteProvider);
        this.field_17867 = initialScale;
        this.field_3847 = maxAge;
        this.maxScale = maxScale;
        this.enableAlphaFade = enableAlphaFade;
        this.enableColorChange = enableColorChange;
        this.colorSpeed = colorSpeed;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.field_3869 =0;
        this.rotationAngle = 0;
        this.prevRotationAngle = 0;
        // initialAlpha only holds until the first tick when enableAlphaFade is on, because the
        // fade then overwrites it.
        this.field_3841 = initialAlpha;
        this.initialX = x;
        this.initialY = y;
        this.initialZ = z;

        this.field_3852 = 0;
        this.field_3850 = 0;

        this.field_3862 = false;
        this.field_3844 = 0.0f;
        this.customRotationSpeed = customRotationSpeed;
    }

    @Override
    public void method_3070() {
        // The post-increment compares the age before it grows. With maxAge 390 the particle
        // completes ticks at ages 0 through 389 and is removed on the next tick; a maxAge of 0 or
        // less removes it on its first tick.
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }

        // Both the current and the previous positions are reset, so interpolation between frames
        // has no offset to draw.
        field_3874 = initialX;
        field_3854 = initialY;
        field_3871 = initialZ;
        field_3858 = initialX;
        field_3838 = initialY;
        field_3856 = initialZ;

        // When enableViewRotation is also on, customRotationSpeed is added further down, so each
        // tick moves 2 + customRotationSpeed degrees (7 with the default 5). prevRotationAngle is
        // saved before both additions, so interpolation spans the whole step.
        if (enablerotation) {
            prevRotationAngle = rotationAngle;
            rotationAngle += 2.0f;
        }

        // Growth per tick is 0.5 × (1 - age/maxAge): about 0.499 at age 1 and 0.25 halfway through
        // the life. The check comes before the add, so the scale can pass maxScale by up to 0.5
        // before it stops growing.
        if (this.field_17867 <= maxScale) {
            this.field_17867 += 0.5f * (1.0f - (float) field_3866 / this.field_3847);
        }

        if (enableAlphaFade) {
            // Alpha rises linearly to 1 over the first two thirds of the lifetime: with maxAge 390
            // that span is 260 ticks, and age 130 gives 0.5. After that, the integer division
            // 3/maxAge is 0 for any maxAge above 3, so alpha holds at 1.
            if (this.field_3866<= this.field_3847/1.5){
                this.field_3841 = (float) (this.field_3866/(this.field_3847/1.5));
            }else {
                this.field_3841 =1-3/this.field_3847;
            }
        }

        if (enableColorChange) {
            // The factor swings between 0 and 1 along a sine of age × colorSpeed. The colour
            // therefore moves from colorStart to colorEnd and back every 2π/colorSpeed ticks,
            // about 12.6 ticks at the default 0.5.
            float factor = (float)(0.5 * (1 + Math.sin(this.field_3866 * colorSpeed)));
            this.field_3861 = colorStart[0] + (colorEnd[0] - colorStart[0]) * factor;
            this.field_3842 = colorStart[1] + (colorEnd[1] - colorStart[1]) * factor;
            this.field_3859 = colorStart[2] + (colorEnd[2] - colorStart[2]) * factor;
        }

        if (enableViewRotation) {
            rotationAngle += customRotationSpeed;
        }

        // The sprite is re-picked from the provider every tick, after the age has advanced.
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        // View rotation takes precedence, and the flat horizontal spin is drawn only when it is
        // off. With both flags off, nothing is drawn.
        if (enableViewRotation) {
            renderViewRotation(vertexConsumer, camera, tickDelta);
        } else if (enablerotation && !enableViewRotation) {
            renderCustomRotation(vertexConsumer, camera, tickDelta);
        }
    }

    private void renderViewRotation(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        // Vertex positions are relative to the camera, so the world position is shifted by the
        // camera position. No tickDelta interpolation is needed because the particle never moves.
        class_243 cameraPos = camera.method_19326();
        float x = (float) (field_3874 - cameraPos.method_10216());
        float y = (float) (field_3854 - cameraPos.method_10214());
        float z = (float) (field_3871 - cameraPos.method_10215());

        Matrix4f matrix = new Matrix4f();
        matrix.translate(x, y, z);

        Quaternionf rotation = new Quaternionf();
        // Rotating by the negated camera yaw and by its pitch turns the quad to face the camera.
        rotation.rotationYXZ(
                (float)Math.toRadians(-camera.method_19330()),  // 偏航角（左右）
                (float)Math.toRadians(camera.method_19329()),  // 俯仰角（上下）
                0.0f                  // 滚转角
        );

        // With enablerotation on, a spin about the camera's look direction, built from the
        // interpolated angle, is composed onto the facing rotation.
        if (enablerotation) {
            Quaternionf customRot = calculateViewAlignedRotation(camera, tickDelta);
            rotation.mul(customRot);
        }

        matrix.rotate(rotation);
        // The quad's corners sit at ±0.5, so the scale equals the side length in blocks; the
        // default maxScale of 28 gives a quad up to about 28.5 blocks wide.
        matrix.scale(field_17867, field_17867, field_17867);

        buildVertices(vertexConsumer, matrix, tickDelta);
    }

    private Quaternionf calculateViewAlignedRotation(class_4184 camera, float tickDelta) {
        float pitch = camera.method_19329();
        float yaw = camera.method_19330();

        float pitchRad = (float)Math.toRadians(pitch);
        float yawRad = (float)Math.toRadians(yaw);

        // This builds the unit look vector from pitch and yaw: x = -sin(yaw)·cos(pitch), y =
        // -sin(pitch), z = cos(yaw)·cos(pitch). Yaw 0 with pitch 0 gives (0, 0, 1).
        float xzFactor = class_3532.method_15362(pitchRad);
        float x = -class_3532.method_15374(yawRad) * xzFactor;
        float y = -class_3532.method_15374(pitchRad);
        float z = class_3532.method_15362(yawRad) * xzFactor;

        class_243 lookVec = new class_243(x, y, z);
        // The angle is interpolated between ticks: prev 10, current 17 and tickDelta 0.5 give 13.5
        // degrees.
        float effectiveAngle = prevRotationAngle + (rotationAngle - prevRotationAngle) * tickDelta;
        return new Quaternionf().rotateAxis(
                (float)Math.toRadians(effectiveAngle),
                (float)lookVec.method_10216(),
                (float)lookVec.method_10214(),
                (float)lookVec.method_10215()
        );
    }

    private void buildVertices(class_4588 vertexConsumer, Matrix4f matrix, float tickDelta) {
        float uMin = this.method_18133();
        float uMax = this.method_18134();
        float vMin = this.method_18135();
        float vMax = this.method_18136();
        int light = this.method_3068(tickDelta);
        // The quad spans -0.5 to 0.5 in local X and Y at z 0. U runs from max on the left to min
        // on the right, so the sprite appears mirrored left to right; V runs from max at the
        // bottom to min at the top. Colour channels from 0 to 1 become 0–255 by truncation, so an
        // alpha of 0.5 gives 127.
        float halfSize = 0.5f;

        // 1. 提前计算颜色通道值 (0-255)
        int alphaInt = (int) (this.field_3841 * 255.0f);
        int redInt = (int) (this.field_3861 * 255.0f);
        int greenInt = (int) (this.field_3842 * 255.0f);
        int blueInt = (int) (this.field_3859 * 255.0f);

        // 2. 顶点属性顺序: 颜色 -> UV -> 光照
        // 顶点顺序: 左下 -> 左上 -> 右上 -> 右下

        // 左下
        vertexConsumer.method_22918(matrix, -halfSize, -halfSize, 0)
                .method_1336(redInt, greenInt, blueInt, alphaInt)
                .method_22913(uMax, vMax) // maxU, maxV
                .method_60803(light)
        ;

        // 左上
        vertexConsumer.method_22918(matrix, -halfSize, halfSize, 0)
                .method_1336(redInt, greenInt, blueInt, alphaInt)
                .method_22913(uMax, vMin) // maxU, minV
                .method_60803(light)
        ;

        // 右上
        vertexConsumer.method_22918(matrix, halfSize, halfSize, 0)
                .method_1336(redInt, greenInt, blueInt, alphaInt)
                .method_22913(uMin, vMin) // minU, minV
                .method_60803(light)
        ;

        // 右下
        vertexConsumer.method_22918(matrix, halfSize, -halfSize, 0)
                .method_1336(redInt, greenInt, blueInt, alphaInt)
                .method_22913(uMin, vMax) // minU, maxV
                .method_60803(light)
        ;
    }

    private void renderCustomRotation(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        float x = (float) (this.initialX - camera.method_19326().method_10216());
        float y = (float) (this.initialY - camera.method_19326().method_10214());
        float z = (float) (this.initialZ - camera.method_19326().method_10215());

        Matrix4f matrix = new Matrix4f();
        float currentRotation = prevRotationAngle + (rotationAngle - prevRotationAngle) * tickDelta;

        Quaternionf rotation = new Quaternionf().rotateY((float) Math.toRadians(currentRotation));

        // Translate, then scale, then rotate means each corner is first spun about Y, then
        // stretched by the particle scale in X and Z only, then moved into place. With its corners
        // at y 0, the quad lies flat and horizontal and does not turn toward the camera.
        matrix.translate(x, y, z)
                .scale(field_17867, 1.0f, field_17867)
                .rotate(rotation);

        float uMin = this.method_18133();
        float uMax = this.method_18134();
        float vMin = this.method_18135();
        float vMax = this.method_18136();
        int light = this.method_3068(tickDelta);
        float halfSize = 0.5f;

        // 1. 提前计算颜色通道值 (0-255)
        int alphaInt = (int) (this.field_3841 * 255.0f);
        int redInt = (int) (this.field_3861 * 255.0f);
        int greenInt = (int) (this.field_3842 * 255.0f);
        int blueInt = (int) (this.field_3859 * 255.0f);

        vertexConsumer.method_22918(matrix, -halfSize, 0, -halfSize)
                .method_1336(redInt, greenInt, blueInt, alphaInt)
                .method_22913(uMax, vMax)
                .method_60803(light);

        vertexConsumer.method_22918(matrix, -halfSize, 0, halfSize)
                .method_1336(redInt, greenInt, blueInt, alphaInt)
                .method_22913(uMax, vMin)
                .method_60803(light);

        vertexConsumer.method_22918(matrix, halfSize, 0, halfSize)
                .method_1336(redInt, greenInt, blueInt, alphaInt)
                .method_22913(uMin, vMin)
                .method_60803(light);

        vertexConsumer.method_22918(matrix, halfSize, 0, -halfSize)
                .method_1336(redInt, greenInt, blueInt, alphaInt)
                .method_22913(uMin, vMax)
                .method_60803(light);
    }

    @Override
    public class_3999 method_18122() {
        if (enableTranslucent){
            return class_3999.field_17829;
        }else {
            return class_3999.field_17830;
        }
    }

    /**
     * The factory builds each particle from the shared ParticleConfig's fields as they stand at
     * creation. Later changes to scalar fields therefore only reach particles made afterwards, but
     * existing particles keep reading the array contents.
     */
    public static class FadeInOutParticleFactory implements class_707<class_2400> {
        private final class_4002 spriteProvider;
        private final ParticleConfig config;

        public FadeInOutParticleFactory(class_4002 spriteProvider, ParticleConfig config) {
            this.spriteProvider = spriteProvider;
            this.config = config;
        }

        @Override
        public class_703 method_3090(class_2400 type,
                                             class_638 world,
                                             double x, double y, double z,
                                             double vx, double vy, double vz) {
            return new FadeInOutParticle(world, x, y, z, vx, vy, vz, spriteProvider,
                    config.initialScale,
                    config.initialAlpha,
                    config.maxAge,
                    config.maxScale,
                    config.enableAlphaFade,
                    config.enableColorChange,
                    config.colorSpeed,
                    config.colorStart,
                    config.colorEnd,
                    config.enablerotation,
                    config.enableViewRotation,
                    config.customRotationSpeed,
                    config.enableTranslucent
            );
        }
    }

    /**
     * Mutable settings whose defaults give a 390-tick life, growth from 0.1 to 28, half alpha and
     * a red-to-yellow colour pair. Every setter returns this, so calls can be chained before the
     * config is handed to the factory.
     */
    public static class ParticleConfig {
        public float initialScale = 0.1f;
        public float initialAlpha = 0.5f;
        public int maxAge = 390;
        public float maxScale = 28.0f;
        public boolean enableAlphaFade = false;
        public boolean enableColorChange = false;
        public float colorSpeed = 0.5f;
        public float[] colorStart = {1.0f, 0.0f, 0.0f};
        public float[] colorEnd = {1.0f, 1.0f, 0.0f};
        public boolean enablerotation = false;
        public boolean enableViewRotation = false;
        public float customRotationSpeed = 5.0f;

        public boolean enableTranslucent = false;

        public ParticleConfig setInitialScale(float scale) {
            this.initialScale = scale;
            return this;
        }

        public ParticleConfig setInitialAlpha(float InitialAlpha) {
            this.initialAlpha = InitialAlpha;
            return this;
        }

        public ParticleConfig setMaxAge(int maxAge) {
            this.maxAge = maxAge;
            return this;
        }

        public ParticleConfig setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        public ParticleConfig setEnableTranslucent(boolean enableTranslucent) {
            this.enableTranslucent = enableTranslucent;
            return this;
        }

        public ParticleConfig setEnableAlphaFade(boolean enableAlphaFade) {
            this.enableAlphaFade = enableAlphaFade;
            return this;
        }

        public ParticleConfig setEnableColorChange(boolean enableColorChange) {
            this.enableColorChange = enableColorChange;
            return this;
        }

        public ParticleConfig setEnableRotation(boolean enablerotation) {
            this.enablerotation = enablerotation;
            return this;
        }

        public ParticleConfig setEnableViewRotation(boolean enable) {
            this.enableViewRotation = enable;
            return this;
        }

        public ParticleConfig setCustomRotationSpeed(float speed) {
            this.customRotationSpeed = speed;
            return this;
        }

        public ParticleConfig setColorSpeed(float colorSpeed) {
            this.colorSpeed = colorSpeed;
            return this;
        }

        /**
         * The array itself is stored, not a copy.
         */
        public ParticleConfig setColorStart(float[] colorStart) {
            this.colorStart = colorStart;
            return this;
        }

        public ParticleConfig setColorEnd(float[] colorEnd) {
            this.colorEnd = colorEnd;
            return this;
        }

    }
}
