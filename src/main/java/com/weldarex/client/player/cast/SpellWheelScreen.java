/*
 * Draws up to 35 unlocked spells as icons on three rings around the screen centre, highlights the
 * one under the cursor with its name and proficiency, and shows the key of the slot being bound in
 * the middle. The hovered spell lives in a static field that render resets and refills each frame;
 * ChooseCastManager.closeScreen reads it through getCastId. The screen closes when the manager's
 * isAltPressed turns false, on a click near the centre, on either Ctrl key, or after a left click
 * confirms the hovered spell.
 */
package com.weldarex.client.player.cast;

import com.weldarex.Cast.CastList;
import com.weldarex.client.player.KeyBinding.KeyBindings;
import com.weldarex.component.PlayerCastData;

import java.util.List;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5250;

import org.lwjgl.glfw.GLFW;

public class SpellWheelScreen extends class_437 {
    private ChooseCastManager castManager;
    /**
     * Static so the manager can read it without a screen reference; it keeps the last frame's
     * value after the screen closes.
     */
    private static class_2960 selectedSpell;
    private final Map<class_2960,Float>profMap;
    private PlayerCastData.KeyBindSlot pendingSlot;

    // 获取当前悬停的法术id
    public static class_2960 getCastId(){
        return selectedSpell;
    }
    public SpellWheelScreen() {
        super(class_2561.method_43470("法术轮盘"));
        this.castManager = ChooseCastManager.getInstance();
        // Proficiencies are read once at construction, so changes while the screen is open are not
        // shown.
        profMap= castManager.getSpellProficiencies();
    }

    @Override
    protected void method_25426() {
        // 读取待绑定的槽位
        pendingSlot = castManager.getPendingWheelSelection().orElse(null);
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps the game from pausing while the wheel is open.
        return false;
    }

    @Override
    public void method_25393() {
        super.method_25393();
        // Polls the shared flag each tick, so releasing the key elsewhere closes the screen.
        if (!(ChooseCastManager.getInstance().isAltPressed)) {
            this.method_25419();
        }
    }
    /**
     * Radii and capacities pair by index: ring 0 holds 5 icons at radius 20, ring 1 holds 11 at
     * 40, ring 2 holds 19 at 60; spells past the 35th are not drawn.
     */
    private final int[] WHEEL_RADII = {20, 40, 60};
    // 每层图标数
    private final int[] ICONS_PER_RING = {5, 11, 19};
    private static final int ICON_SIZE = 18;
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        List<class_2960> spells = castManager.getAvailableSpells();
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        // Reset every frame so a spell stays selected only while the cursor is over it.
        selectedSpell=null;

        class_5250 tooltip = null;

        int currentIndex = 0;
        for (int ringIndex = 0; ringIndex < WHEEL_RADII.length; ringIndex++) {
            for (int i = 0; i < ICONS_PER_RING[ringIndex]; i++) {
                // This break leaves only the inner loop; the remaining rings each break at once.
                if (currentIndex >= spells.size()) break;

                class_2960 spellId = spells.get(currentIndex);
                // sin gives x and minus cos gives y, so i = 0 sits straight above centre and icons
                // run clockwise; e.g. ring 0 with 5 icons steps by 72 degrees.
                double angle = 2 * Math.PI * i / ICONS_PER_RING[ringIndex];
                // Subtracting ICON_SIZE/2 (9) centres the 18-pixel icon on the ring point.
                int x = centerX + (int)(WHEEL_RADII[ringIndex] * Math.sin(angle)) - ICON_SIZE/2;
                int y = centerY - (int)(WHEEL_RADII[ringIndex] * Math.cos(angle)) - ICON_SIZE/2;

                // 渲染图标
                context.method_25290(
                        CastList.getSpellTexture(spellId),
                        x, y, 0.0F, 0.0F,
                        ICON_SIZE, ICON_SIZE,
                        ICON_SIZE, ICON_SIZE
                );

                // 悬停检测
                currentIndex++;
                // Bounds are inclusive on both edges, so the test spans 19 pixels; where icons
                // overlap, the one drawn later wins selectedSpell and the tooltip.
                if (mouseX >= x && mouseX <= x+ICON_SIZE &&
                        mouseY >= y && mouseY <= y+ICON_SIZE) {
                    selectedSpell = spellId;
                    // 高亮效果
                    context.method_49601(x, y, ICON_SIZE, ICON_SIZE, 0xFFFFFF00);

                    class_2561 spellName = CastList.getSpellName(spellId);
                    //用percentstring描述proficiency百分比
                    String percentString=String.format("%.1f%%",0f);
                    // A spell with no entry shows 0.0%; a stored value is printed directly with a
                    // percent sign, e.g. 42.5 shows as 42.5%.
                    if(profMap.get(spellId)!=null) {
                        percentString = String.format("%.1f%%", profMap.get(spellId));
                    }
                    class_5250 tooltip0 = class_2561.method_43473()
                            .method_10852(spellName)
                            .method_27693(" ")
                            .method_10852(class_2561.method_43470("熟练度："+percentString).method_27692(class_124.field_1054));
                    tooltip = tooltip0;
                }
            }
        }

        // 渲染中心按键提示
        renderCenterKey(context, centerX, centerY);

        // 渲染工具提示
        if (tooltip != null) {
            context.method_51438(this.field_22793, tooltip, mouseX, mouseY);
        }
    }

    private void renderCenterKey(class_332 context, int centerX, int centerY) {
        // Prefers the slot captured in init and falls back to selectedSlot; nothing is drawn when
        // both are null.
        PlayerCastData.KeyBindSlot displaySlot = pendingSlot != null ?
                pendingSlot : castManager.getSelectedSlot();

        if (displaySlot == null) return;

        class_304 keyBinding = KeyBindings.getKeyForSlot(displaySlot);
        // Shows ? when no binding is found, e.g. before KeyBindings.register has run.
        class_2561 keyText = keyBinding != null ? keyBinding.method_16007() : class_2561.method_43470("?");

        // 渲染按键背景
        int textWidth = this.field_22793.method_27525(keyText);
        // Background is at least 18 wide, else text width plus 5 pixels per side; e.g. text 20
        // wide gives 30.
        int bgWidth = Math.max(18, textWidth + 10);
        int bgHeight = 16;
        int bgX = centerX - bgWidth/2;
        int bgY = centerY - bgHeight/2;

        context.method_25294(bgX, bgY, bgX + bgWidth, bgY + bgHeight, 0xB0000000);
        context.method_49601(bgX, bgY, bgWidth, bgHeight, 0xFFFFFFFF);
        // Text is centred in the box, nudged down by one pixel.
        context.method_51439(
                this.field_22793,
                keyText,
                bgX + (bgWidth - textWidth) / 2,
                bgY + (bgHeight - this.field_22793.field_2000) / 2 + 1,
                0xFFFFFF00,
                false
        );
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) { // 左键点击
            int centerX = this.field_22789 / 2;
            int centerY = this.field_22790 / 2;
            // Squared distance compared with 15*15 avoids a square root; clicks within 15 pixels
            // of centre only close the screen.
            double distance = Math.pow(mouseX - centerX, 2) + Math.pow(mouseY - centerY, 2);
            if (distance <= 15*15) { // 中心区域点击
                method_25419();
                return true;
            }
            // selectedSpell holds the last frame's hover, so clicking over an icon confirms that
            // spell before closing.
            if (selectedSpell != null) {
                castManager.confirmWheelSelection(selectedSpell);
                method_25419();
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // 支持多种关闭按键
        if (keyCode == GLFW.GLFW_KEY_LEFT_CONTROL
                || keyCode == GLFW.GLFW_KEY_RIGHT_CONTROL) {
            // Either Ctrl key closes the screen without confirming a spell.
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
