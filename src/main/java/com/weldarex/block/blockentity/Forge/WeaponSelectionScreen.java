/*
 * Selection screen opened from BasicForgeScreen. It lays out one WeaponButton per item registered
 * for its forge kind in a four-column grid, plus a back button. Choosing an item switches the
 * client back to the parent screen and then calls the parent's selectWeapon. The back button
 * returns without making a choice.
 */
package com.weldarex.block.blockentity.Forge;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.BlockScreen;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_757;

public class WeaponSelectionScreen extends class_437 implements BlockScreen{
    private final BasicForgeScreen parentScreen;
    private final class_1657 player;
    private static final int BG_WIDTH = 194; // 根据锻炉GUI尺寸调整
    private static final int BG_HEIGHT = 176;  // 根据锻炉GUI尺寸调整
    private static final int BUTTON_SIZE = 26;
    private static final int SPACING = 5; // 图标间距
    private final WeaponSelectionData.ForgeKind forgeKind;

    public static void addavailableWeapon(class_1792 item) {
        WeaponSelectionData.addAvailableWeapon(item);
    }
    public WeaponSelectionScreen(BasicForgeScreen parent, class_1657 player) {
        this(parent, player, WeaponSelectionData.ForgeKind.FORGE);
    }

    public WeaponSelectionScreen(BasicForgeScreen parent, class_1657 player, WeaponSelectionData.ForgeKind forgeKind) {
        super(class_2561.method_43470(forgeKind == WeaponSelectionData.ForgeKind.FACTORY ? "选择飞船/配件" : "选择武器"));
        this.parentScreen = parent;
        this.player = player;
        // A null kind falls back to FORGE; the title above was chosen from the raw argument, so
        // null also gets the weapon title.
        this.forgeKind = forgeKind == null ? WeaponSelectionData.ForgeKind.FORGE : forgeKind;
    }

    @Override
    protected void method_25426() {
        // endX/endY mark the grid's top-left corner, 12 px right of and 2 px above the centred
        // 194x176 area. The back button's offsets work out to panel left + 47 and panel top + 161.
        int endX = (this.field_22789 - BG_WIDTH) / 2 + 12;
        int endY = (this.field_22790 - BG_HEIGHT) / 2 - 2;
        int columns = 4; // 每行显示的图标数量

        List<class_1792> availableWeapons = WeaponSelectionData.getAvailableWeapons(forgeKind);

        for (int i = 0; i < availableWeapons.size(); i++) {
            class_1792 weapon = availableWeapons.get(i);
            // Each cell is 31 px (26 + 5), so item 5 lands in row 1, column 1, at (endX + 31, endY
            // + 31).
            int row = i / columns;
            int col = i % columns;
            int x = endX + col * (BUTTON_SIZE + SPACING);
            int y = endY + row * (BUTTON_SIZE + SPACING);

            this.method_37063(new WeaponButton(x, y, BUTTON_SIZE, BUTTON_SIZE,
                    new class_1799(weapon), button -> {
                // 关闭当前界面并返回父界面
                this.method_25419();
                // The parent is shown first, which re-runs its init and recreates its weapon
                // button. Only then does selectWeapon relabel the new button.
                if (this.field_22787 != null) {
                    BasicForgeScreen screen = this.parentScreen;
                    this.field_22787.method_1507(screen);
                    screen.selectWeapon(weapon);
                }
            }));
        }
        // 添加返回按钮
        this.method_37063(class_4185.method_46430(class_2561.method_43470("返回"), button -> {
            if (this.field_22787 != null) {
                this.field_22787.method_1507(this.parentScreen);
            }
        }).method_46434(endX - 12 + BG_WIDTH - 97 - 50, endY + 2 + BG_HEIGHT - 15, 100, 20).method_46431());

    }

    @Override
    public void method_25419() {
        super.method_25419();
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // 渲染背景
        int backgroundWidth = 176;
        int backgroundHeight = 166;
        // The background is centred on 176x166, the forge panel's size, not on the 194x176 used
        // for the button grid.
        int x = (this.field_22789 - backgroundWidth) / 2;
        int y = (this.field_22790 - backgroundHeight) / 2;
        renderBackGround(context,x,y);

    }

}
