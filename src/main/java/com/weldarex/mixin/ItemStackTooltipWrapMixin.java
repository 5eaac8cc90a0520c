/*
 * Wraps tooltip lines that would run past the screen edge. After the stack builds its tooltip,
 * each line is measured against the scaled window width. Only if some line is too wide is a new
 * list built, keeping short lines as they are and splitting long ones with the text renderer. The
 * split pieces come back as styled character sequences and are rebuilt into text by merging runs
 * of equal style.
 */
package com.weldarex.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1041;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_5250;
import net.minecraft.class_5481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackTooltipWrapMixin {

    private static final int SCREEN_MARGIN = 12;
    private static final int MIN_WRAP_WIDTH = 40;

    @Inject(method = "method_7950", at = @At("RETURN"), cancellable = true)
    private void tmw$wrapOverlongTooltip(
            class_1792.class_9635 context,
            class_1657 player,
            class_1836 type,
            CallbackInfoReturnable<List<class_2561>> cir
    ) {
        List<class_2561> lines = cir.getReturnValue();
        if (lines == null || lines.isEmpty()) {
            return;
        }

        class_310 client = class_310.method_1551();
        // The tooltip is returned unchanged if the client or its text renderer is not available.
        if (client == null || client.field_1772 == null) {
            return;
        }

        class_327 textRenderer = client.field_1772;
        class_1041 window = client.method_22683();
        if (window == null) {
            return;
        }

        // Scaled width minus the margin, never below 40: a 320-wide screen allows 308, and a
        // 30-wide one still allows 40.
        int maxWidth = Math.max(MIN_WRAP_WIDTH, window.method_4486() - SCREEN_MARGIN);
        // A first pass looks for any overflow, so the common case returns the original list
        // untouched.
        boolean overflows = false;
        for (class_2561 line : lines) {
            if (textRenderer.method_27525(line) > maxWidth) {
                overflows = true;
                break;
            }
        }
        if (!overflows) {
            return;
        }

        List<class_2561> wrapped = new ArrayList<>(lines.size() + 4);
        for (class_2561 line : lines) {
            if (textRenderer.method_27525(line) <= maxWidth) {
                wrapped.add(line);
                continue;
            }

            wrapped.addAll(tmw$wrapLine(textRenderer, line, maxWidth));
        }
        cir.setReturnValue(wrapped);
    }

    private static List<class_2561> tmw$wrapLine(class_327 textRenderer, class_2561 line, int maxWidth) {
        List<class_2561> result = new ArrayList<>();
        for (class_5481 orderedLine : textRenderer.method_1728(line, maxWidth)) {
            result.add(tmw$toText(orderedLine));
        }
        return result;
    }

    /**
     * Characters are buffered while their style matches and flushed as one literal child when the
     * style changes; for example, red "ab" then blue "c" gives two children. The one-element array
     * lets the lambda update the current style.
     */
    private static class_2561 tmw$toText(class_5481 orderedLine) {
        class_5250 result = class_2561.method_43473();
        StringBuilder buffer = new StringBuilder();
        class_2583[] currentStyle = new class_2583[]{class_2583.field_24360};

        orderedLine.accept((index, style, codePoint) -> {
            if (!style.equals(currentStyle[0]) && buffer.length() > 0) {
                result.method_10852(class_2561.method_43470(buffer.toString()).method_10862(currentStyle[0]));
                buffer.setLength(0);
            }
            currentStyle[0] = style;
            buffer.appendCodePoint(codePoint);
            return true;
        });

        // Flushes the final run, which the loop never closes.
        if (buffer.length() > 0) {
            result.method_10852(class_2561.method_43470(buffer.toString()).method_10862(currentStyle[0]));
        }

        return result;
    }
}
