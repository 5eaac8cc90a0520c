/*
 * Draws a soaking barrel's contents from three counts on the block entity: a fan ling paper pile,
 * a flat fluid surface whose height follows the fluid amount, and a plain paper pile. With both
 * papers present the piles shrink and sit side by side along X; otherwise a pile is centred. Each
 * pile becomes up to eight jittered quads and the fluid becomes one quad over the barrel's inner
 * square, all in block-local coordinates of the current matrix stack.
 */
package com.weldarex.block.blockentity.SoakingBarrel;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

public class SoakingBarrelBlockEntityRenderer implements class_827<SoakingBarrelBlockEntity> {
    private static final class_2960 LING_FLUID_TEXTURE = class_2960.method_60655("tmw", "textures/block/ling_fluid_surface.png");
    private static final class_2960 PAPER_TEXTURE = class_2960.method_60655("minecraft", "textures/item/paper.png");
    private static final class_2960 FAN_LING_PAPER_TEXTURE = class_2960.method_60655("tmw", "textures/item/fan_ling_paper.png");
    /**
     * Inner square covered by the fluid quad, inset 0.125 from each block edge on X and Z.
     */
    private static final float INNER_MIN = 0.125f;
    private static final float INNER_MAX = 0.875f;
    private static final float FLUID_MIN_Y = 0.25f;
    private static final float FLUID_MAX_Y = 0.9375f;
    /**
     * Pile resting height when no fluid lifts it; the fan pile always uses this height.
     */
    private static final float PAPER_BASE_Y = 0.2625f;

    public SoakingBarrelBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(SoakingBarrelBlockEntity entity, float tickProgress, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        int paperCount = entity.getPaperCount();
        int fanCount = entity.getFanLingPaperCount();
        int fluid = entity.getLingFluid();
        float fluidY = FLUID_MIN_Y;
        if (fluid > 0) {
            fluidY = getFluidY(fluid);
        }
        boolean both = paperCount > 0 && fanCount > 0;
        // Because the fan pile never rises, any fluid above about 73 units covers it (0.25 +
        // 0.6875 × 73 / 4000 ≈ 0.2625).
        if (fanCount > 0) {
            renderPile(matrices, vertexConsumers, light, overlay, FAN_LING_PAPER_TEXTURE, fanCount, both ? 0.64f : 0.50f, both ? 0.26f : 0.36f, PAPER_BASE_Y);
        }
        if (fluid > 0) {
            renderFluid(matrices, vertexConsumers, light, overlay, fluidY);
        }
        if (paperCount > 0) {
            // Keep the paper pile just above the fluid surface
            float paperBaseY = fluid > 0 ? Math.max(PAPER_BASE_Y, fluidY + 0.002f) : PAPER_BASE_Y;
            // With 2000 fluid the surface sits at 0.59375, so the paper rests at 0.59575. A shared
            // barrel puts the fan pile at X 0.64 and the paper at 0.36, both 0.26 wide; a lone
            // pile is 0.36 wide at X 0.5.
            renderPile(matrices, vertexConsumers, light, overlay, PAPER_TEXTURE, paperCount, both ? 0.36f : 0.50f, both ? 0.26f : 0.36f, paperBaseY);
        }
    }

    /**
     * Height grows linearly with fluid up to 4000: 2000 gives 0.25 + 0.6875 × 0.5 = 0.59375, and
     * 4000 or more gives 0.9375. The 0.252 floor lifts tiny amounts such as 1, which would
     * otherwise give about 0.25017.
     */
    private static float getFluidY(int fluid) {
        float ratio = class_3532.method_15363((float)fluid / 4000.0f, 0.0f, 1.0f);
        float y = FLUID_MIN_Y + (FLUID_MAX_Y - FLUID_MIN_Y) * ratio;
        return Math.max(y, 0.252f);
    }

    /**
     * Emits one upward-facing quad at height y over the inner square, with UVs spanning the whole
     * texture, opaque white colour and the caller's light and overlay.
     */
    private static void renderFluid(class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, float y) {
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23580(LING_FLUID_TEXTURE));
        class_4587.class_4665 entry = matrices.method_23760();
        consumer.method_56824(entry, INNER_MIN, y, INNER_MIN)
                .method_1336(255, 255, 255, 255)
                .method_22913(0.0f, 0.0f)
                .method_22922(overlay)
                .method_60803(light)
                .method_60831(entry, 0.0f, 1.0f, 0.0f);
        consumer.method_56824(entry, INNER_MIN, y, INNER_MAX)
                .method_1336(255, 255, 255, 255)
                .method_22913(0.0f, 1.0f)
                .method_22922(overlay)
                .method_60803(light)
                .method_60831(entry, 0.0f, 1.0f, 0.0f);
        consumer.method_56824(entry, INNER_MAX, y, INNER_MAX)
                .method_1336(255, 255, 255, 255)
                .method_22913(1.0f, 1.0f)
                .method_22922(overlay)
                .method_60803(light)
                .method_60831(entry, 0.0f, 1.0f, 0.0f);
        consumer.method_56824(entry, INNER_MAX, y, INNER_MIN)
                .method_1336(255, 255, 255, 255)
                .method_22913(1.0f, 0.0f)
                .method_22922(overlay)
                .method_60803(light)
                .method_60831(entry, 0.0f, 1.0f, 0.0f);
    }

    private static void renderPile(class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_2960 texture, int count, float centerX, float size, float baseY) {
        // Count divided by 8, rounded up, then clamped to 1..8: 1–8 items give one sheet, 9 give
        // two, and 64 or more give eight.
        int sheets = class_3532.method_15340((count + 7) / 8, 1, 8);
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23578(texture));
        float half = size * 0.5f;
        for (int i = 0; i < sheets; i++) {
            // Deterministic per-sheet jitter so the pile looks scattered but stable
            float y = baseY + i * 0.007f;
            // Angles span -30..29 degrees and offsets -0.0125..0.0125. For count 9, sheet 0: angle
            // (117 % 60) - 30 = 27°, X offset (63 % 11 - 5) × 0.0025 = 0.0075, Z offset (99 % 11 -
            // 5) × 0.0025 = -0.0125.
            float angle = ((i * 37 + count * 13) % 60) - 30.0f;
            float offsetX = (((i * 17 + count * 7) % 11) - 5) * 0.0025f;
            float offsetZ = (((i * 29 + count * 11) % 11) - 5) * 0.0025f;
            // Pushing here and popping after the quad keeps one sheet's rotation from carrying
            // into the next.
            matrices.method_22903();
            // Moving to the centre plus the offset, rotating, then moving back by the centre alone
            // turns the sheet about the pile centre and leaves it shifted by the offset.
            matrices.method_22904(centerX + offsetX, 0.0, 0.5 + offsetZ);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(angle));
            matrices.method_22904(-centerX, 0.0, -0.5);
            class_4587.class_4665 entry = matrices.method_23760();
            consumer.method_56824(entry, centerX - half, y, 0.5f - half)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(0.0f, 0.0f)
                    .method_22922(overlay)
                    .method_60803(light)
                    .method_60831(entry, 0.0f, 1.0f, 0.0f);
            consumer.method_56824(entry, centerX - half, y, 0.5f + half)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(0.0f, 1.0f)
                    .method_22922(overlay)
                    .method_60803(light)
                    .method_60831(entry, 0.0f, 1.0f, 0.0f);
            consumer.method_56824(entry, centerX + half, y, 0.5f + half)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(1.0f, 1.0f)
                    .method_22922(overlay)
                    .method_60803(light)
                    .method_60831(entry, 0.0f, 1.0f, 0.0f);
            consumer.method_56824(entry, centerX + half, y, 0.5f - half)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(1.0f, 0.0f)
                    .method_22922(overlay)
                    .method_60803(light)
                    .method_60831(entry, 0.0f, 1.0f, 0.0f);
            matrices.method_22909();
        }
    }
}
