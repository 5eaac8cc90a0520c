/*
 * Draws two small HUD bars just below the screen centre from the player's attached learn-cast
 * data: a 30-pixel energy bar with two red marker lines, and 12 pixels lower a 20-pixel learning
 * bar. Each frame it scans every tracked item. It takes the highest progress together with that
 * item's low and high marks, and separately the highest learnProgress, so the two bars may
 * describe different items. Nothing is drawn while the HUD is hidden, when there is no player,
 * when the data is absent or empty, or when both maxima are zero.
 */
package com.weldarex.client.player.learnCast;

import com.weldarex.component.PlayerLearnCastData;
import com.weldarex.component.tmwComponent;

import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

/**
 * 学习技能进度渲染器
 * 实时显示学习技能进度条（已学习 + 掌握度）
 */
public class LearnCastHudRenderer implements HudRenderCallback {

    // 纹理路径
    private static final class_2960 PROGRESSBAR = class_2960.method_60655("tmw", "textures/hud/cast_progress.png");
    private static final class_2960 LEARNPROGRESSBAR = class_2960.method_60655("tmw", "textures/hud/cast_learnprogress.png");
    private static final class_2960 BAR = class_2960.method_60655("tmw", "textures/hud/redbar.png");
    private static final class_2960 LEARNFILL = class_2960.method_60655("tmw", "textures/hud/cast_learnfill.png");
    private static final class_2960 PROGRESSFILL = class_2960.method_60655("tmw", "textures/hud/cast_progressfill.png");


    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();

        // 检查是否隐藏HUD
        if (client.field_1690.field_1842 || client.field_1724 == null) {
            return;
        }
        PlayerLearnCastData learnData = client.field_1724.getAttached(tmwComponent.PLAYER_LEARN_DATA);
        if (learnData == null) {
            return;
        }
        // 获取当前学习技能的ID和掌握度
        Map<String, PlayerLearnCastData.ItemData> items = learnData.getItemDataMap();
        if (items.isEmpty()) {
            return;
        }
        // Starting at zero means negative values never win, and an item only counts once its value
        // is above zero.
        float progress = 0f; // 0.0 - 100.0
        float learnProgress = 0f; // 0.0 - 100.0
        // These defaults only survive when no item has progress above zero, and in that case the
        // energy bar is not drawn.
        float low = 70f, high = 90f; // 默认值
        for (PlayerLearnCastData.ItemData data : items.values()) {
            if (data.learnProgress() > learnProgress) {
                learnProgress = data.learnProgress();
            }
            // The strict comparison keeps the first item reached on ties, so with equal progress
            // the low and high marks come from whichever entry the map yields first.
            if (data.progress() > progress) {
                progress = data.progress();
                low = data.low();
                high = data.high();
            }
        }

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        boolean showEnergy = progress > 0f;
        boolean showLearn = learnProgress > 0f;

        if (!showEnergy && !showLearn) {
            return;
        }

        // 渲染能量条和安全区域 (30x4, 在学习条上方)
        if (showEnergy) {
            drawContext.method_25290(PROGRESSBAR,
                    screenWidth / 2 - 15, screenHeight / 2 + 10,
                    0f, 0f, 30, 4, 30, 4);
            float energyProgress = progress / 100.0f;
            // The fraction is clamped to 0..1 before scaling, so 45 gives 13 pixels (13.5
            // truncated) and any value over 100 stops at the full 30.
            int energyWidth = (int)(30 * class_3532.method_15363(energyProgress, 0.0f, 1.0f));
            drawContext.method_25290(PROGRESSFILL,
                    screenWidth / 2 - 15, screenHeight / 2 + 10,
                    0f, 0f, energyWidth, 4, 1, 4);

            // 渲染安全区域红线
            int lx = (int)(screenWidth / 2 - 16 + (low / 100.0f) * 30);
            int hx = (int)(screenWidth / 2 - 16 + (high / 100.0f) * 30);
            drawContext.method_25290(BAR,
                    lx, screenHeight / 2 + 10,
                    0f, 0f, 1, 4, 1, 4);
            drawContext.method_25290(BAR,
                    hx, screenHeight / 2 + 10,
                    0f, 0f, 1, 4, 1, 4);
        }

        // 渲染学习进度条 (20x4, 在能量条下方)
        if (showLearn) {
            drawContext.method_25290(LEARNPROGRESSBAR,
                    screenWidth / 2 - 10, screenHeight / 2 + 22,
                    0f, 0f, 20, 4, 20, 4);
            float displayedLearnProgress = learnProgress / 100.0f;
            int learnWidth = (int)(20 * class_3532.method_15363(displayedLearnProgress, 0.0f, 1.0f));
            
            // 至少显示1个像素，避免看不见
            if (learnWidth < 1) {
                learnWidth = 1;
            }
            drawContext.method_25290(LEARNFILL,
                    screenWidth / 2 - 10, screenHeight / 2 + 22,
                    0f, 0f, learnWidth, 4, 1, 4);
        }
    }
}
