/*
 * Lists the pills a recipe can produce. Each pill's rate is computed once, at construction, from
 * the handler's recipe map through LogisticSystem.GetRate, and every pill above 10% gets a button.
 * Pressing a button sends a SelectDanYaoPacketC2S holding that pill as a one-item stack and its
 * rate. The back button closes the screen.
 */
package com.weldarex.item.tool.HerbRecipe;

import com.weldarex.HerbRecipesSystem.BaseData;
import com.weldarex.HerbRecipesSystem.LogisticSystem;
import com.weldarex.network.packets.SelectDanYaoPacketC2S;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class DanFangSubScreen extends class_437 {
    private static final class_2960 TEXTURE = class_2960.method_60655("tmw", "textures/gui/dan_fang_sub.png");
    private Map<String, Integer> recipe; // 原始配方数据
    private Map<class_1792, Double> danyaoMap = new HashMap<>(); // 计算后的丹药比例
    public DanFangSubScreen(DanFangScreenHandler screenHandler, class_1661 inventory, class_2561 title) {
        super(class_2561.method_43470(""));

        this.recipe = screenHandler.getDanFangRecipe(); // 获取玩家选择的配方
        // With a null recipe, danyaoMap stays empty, so no pill buttons appear and the not-found
        // message is drawn.
        if (this.recipe != null) {
            this.danyaoMap = LogisticSystem.GetRate(recipe);
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // 返回按钮
        this.method_37063(class_4185.method_46430(class_2561.method_43470("返回"),
                button -> method_25419())
            .method_46434(field_22789 / 2 - 50, field_22790 / 2 + 50, 100, 20)
            .method_46431());

        // 选择丹药按钮
        int buttonY = field_22790 / 2 - 60;
        for (Map.Entry<class_1792, Double> entry : danyaoMap.entrySet()) {
            // Rates are fractions, so a pill at exactly 0.1 (10%) gets no button.
            if (entry.getValue() <= 0.1) continue; // 过滤低概率丹药

            // A rate of 0.456 shows as the pill name followed by (45.6%).
            String buttonText = String.format("%s (%.1f%%)", BaseData.getDanYaoNameByItem(entry.getKey()), entry.getValue() * 100);
            this.method_37063(class_4185.method_46430(class_2561.method_43470(buttonText),
                            button -> {
                                ClientPlayNetworking.send(new SelectDanYaoPacketC2S(new class_1799(entry.getKey()),entry.getValue()));
                            })
                    .method_46434(field_22789 / 2 - 100, buttonY, 200, 20)
                    .method_46431());

            // Each pill button sits 25 pixels below the previous one, starting 60 pixels above the
            // vertical centre.
            buttonY += 25;
        }
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        super.method_25394(drawContext, mouseX, mouseY, delta);
        // 标题
        int i = field_22789 / 2;
        int j = field_22790/ 2;
        drawContext.method_51439(field_22793, field_22785,(int) (i + 8), (int) (j+ 6), 0x404040, false);
        drawContext.method_51439(field_22793, class_2561.method_43470("请选择要炼制的丹方:"), i - 50, j - 100, 0xFFFFFF, false);

        // 如果没有找到配方
        if (danyaoMap.isEmpty()) {
            drawContext.method_51439(field_22793, class_2561.method_43470("没有找到匹配的丹方配方"), i - 58, j - 80, 0xFF0000, false);
        }
    }
}
