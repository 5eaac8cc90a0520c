/*
 * Draws a vertical stack of eased progress bars, one per spell id, below the screen centre.
 * Callers feed targets through updateProgress and drop bars with removeProgress or clearAll. The
 * callback added by register calls render on each HUD pass, which moves each bar's shown value
 * toward its target, then draws the spell's name and its bar. The shared entries map keeps
 * insertion order, so bars stay in the order their spells first reported progress.
 */
package com.weldarex.client.player.cast;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

//法术施法进度UI渲染
public class SpellChargeHudRenderer {

    // === 配置参数 ===
    private static final int BAR_WIDTH = 60;
    private static final int BAR_HEIGHT = 5;
    private static final int BAR_SPACING = 12;
    private static final int TEXT_OFFSET_X = -65;

    private static class ProgressEntry {
        float targetProgress = 0f;
        float animatedProgress = 0f;

        /**
         * The spell id passed in is not stored; the map key carries it.
         */
        ProgressEntry(class_2960 spellId) {}

        void setTarget(float progress) {
            this.targetProgress = progress;
        }
    }

    private static final Map<class_2960, ProgressEntry> entries = new LinkedHashMap<>();

    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> render(drawContext));
    }

    public static void updateProgress(class_2960 spellId, float progress) {
        // Clamps to 0..1, e.g. 1.4 becomes 1 and -0.2 becomes 0, so the fill never exceeds the
        // bar.
        progress = Math.max(0f, Math.min(1f, progress));
        // An existing entry keeps its animated value and only gets a new target.
        entries.computeIfAbsent(spellId, ProgressEntry::new).setTarget(progress);
    }

    public static void removeProgress(class_2960 spellId) {
        entries.remove(spellId);
    }

    public static void clearAll() {
        entries.clear();
    }

    private static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        // Skips drawing while the field_1842 option is set or any screen is open; animation pauses
        // too, because it advances only here.
        if (client.field_1690.field_1842 || client.field_1755 != null) return;

        int centerX = context.method_51421() / 2;
        int baseY = context.method_51443() / 2 + 35;
        int index = 0;

        for (var entry : entries.entrySet()) {
            ProgressEntry prog = entry.getValue();

            // A target of exactly 1 snaps full at once. Other targets close 8% of the remaining
            // gap per pass, e.g. from 0 toward 0.5 the shown value goes 0.04, then 0.0768.
            if (prog.targetProgress == 1f) {
                prog.animatedProgress = 1f;
            } else {
                prog.animatedProgress += (prog.targetProgress - prog.animatedProgress) * 0.08f;
            }
            // Values that decay below 0.001 snap to 0, so a shrinking bar ends fully empty.
            if (prog.animatedProgress < 0.001f) prog.animatedProgress = 0;
            if (prog.animatedProgress > 1f) prog.animatedProgress = 1f;

            // Each later entry sits 12 pixels lower, starting 35 below centre. Removing an entry
            // moves the bars after it up.
            int barY = baseY + index * BAR_SPACING;
            int barX = centerX - BAR_WIDTH / 2;

            class_2960 id = entry.getKey();
            // A spell id with namespace a and path b looks up the translation key a.b.
            String translationKey = id.method_12836() + "." + id.method_12832();
            class_2561 displayName = class_2561.method_43471(translationKey);
            String text = displayName.getString();

            // The name text starts 65 pixels left of the bar's left edge and 2 above its top.
            context.method_25303(client.field_1772, text, barX + TEXT_OFFSET_X, barY - 2, 0xFFFFFF);

            context.method_25294(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, 0x80333333);

            // The fill width is truncated to whole pixels, e.g. progress 0.5 fills 30 of the 60
            // pixels.
            int fillEndX = barX + (int)(BAR_WIDTH * prog.animatedProgress);
            context.method_25294(barX, barY, fillEndX, barY + BAR_HEIGHT, 0x8055AAFF);

            index++;
        }
    }
}
