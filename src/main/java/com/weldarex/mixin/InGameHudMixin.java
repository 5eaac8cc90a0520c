/*
 * Replaces the heart row with a flat health bar: a dark background, a red fill in proportion to
 * current health, a black border and a centred current/max label. The hook cancels the original
 * method at its end, so no hearts are drawn.
 */
package com.weldarex.mixin;

import java.util.Locale;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    /**
     * 用自定义渲染逻辑完全接管原版的心形绘制方法。
     */
    @Inject(
            method = "method_37298",
            at = @At("HEAD"),
            cancellable = true
    )
    private void tmw$renderCustomHealthBar(
            class_332 context,
            class_1657 player,
            int x,
            int y,
            int lines,
            int regeneratingHeartIndex,
            float maxHealth,
            int lastHealth,
            int health,
            int absorption,
            boolean blinking,
            CallbackInfo ci
    ) {
        // With no positive maximum, the hook returns without cancelling, so the original hearts
        // are drawn instead.
        if (maxHealth <= 0.0f) {
            return;
        }

        int barWidth = 81;
        int barHeight = 9;
        int barX = x;
        int barY = y - 3;

        // 背景条（深红色）
        context.method_25294(barX, barY, barX + barWidth, barY + barHeight, 0xFF330000);

        // 前景条（红色），按当前血量占比填充
        float ratio = player.method_6032() / maxHealth;
        // Uses the player's live health rather than the health arguments, then clamps it;
        // absorption is not shown. At 15 of 20 health the fill is round(81 × 0.75) = 61 pixels.
        ratio = Math.max(0.0f, Math.min(1.0f, ratio));
        int filledWidth = Math.round(barWidth * ratio);
        if (filledWidth > 0) {
            context.method_25294(barX, barY, barX + filledWidth, barY + barHeight, 0xFFE53935);
        }

        context.method_49601(barX, barY, barWidth, barHeight, 0xFF000000);

        class_310 client = class_310.method_1551();
        String text = formatHealth(player.method_6032()) + "/" + formatHealth(maxHealth);
        int textWidth = client.field_1772.method_1727(text);
        // Integer centring: a 30-pixel label starts 25 pixels in.
        int textX = barX + (barWidth - textWidth) / 2;
        int textY = barY + (barHeight - client.field_1772.field_2000) / 2;
        context.method_51433(client.field_1772, text, textX, textY, 0xFFFFFFFF, true);

        ci.cancel();
    }

    private static String formatHealth(float value) {
        // Values within 0.05 of a whole number print as integers (19.97 gives 20), and others
        // print with one decimal (7.5); Locale.ROOT keeps the dot separator.
        if (Math.abs(value - Math.round(value)) < 0.05f) {
            return Integer.toString(Math.round(value));
        }
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
