/*
 * Builds a client panel, opened from a draggable 内视 button that is added to two kinds of screens.
 * The panel shows the player's attached mana, age and karma values and lets them manage spell slot
 * binds, 心法 slots and a 主修功法. In each draw pass the base draws the widgets first, then the stat
 * rows, root icons and realm badge are drawn, and the tooltip from the last queueTooltip call in
 * that pass is drawn on top. Three boolean flags choose which view buildWidgets lays out, and the
 * 心法 and 主修 click handlers change a singleton manager's state and then rebuild the widgets. Those
 * managers are opened with beginSelection on first init and pushed with sendEquippedToServer from
 * method_25432, while spell binds go through a ChooseCastManager owned by the screen instance.
 */
package com.weldarex.client.player;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.mainCultivation.MainCultivationList;
import com.weldarex.client.player.cast.ChooseCastManager;
import com.weldarex.client.player.maincultivation.ChooseMainCultivationManager;
import com.weldarex.client.player.xinfa.ChooseXinFaManager;
import com.weldarex.component.EntityAgeData;
import com.weldarex.component.EntityKarmaData;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.PlayerCastData;
import com.weldarex.component.tmwComponent;
import com.weldarex.xinfa.XinFaList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_481;
import net.minecraft.class_490;
import net.minecraft.class_5250;
import net.minecraft.class_6382;

public class InnerVisionScreen extends class_437 {

    /**
     * Hooks the Fabric after-init event so that whenever a class_490 or class_481 screen finishes
     * init, a new draggable button is appended at the last stored position, and clicking it
     * without dragging opens a new InnerVisionScreen. The scaled size is passed so the button can
     * clamp itself inside that screen, e.g. a stored x of 300 on a 320-wide screen becomes 270 for
     * the 50-wide button.
     */
    public static void register() {
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof class_490 || screen instanceof class_481) {
                Screens.getButtons(screen).add(new DraggableInnerVisionButton(
                        InnerVisionScreen.lastButtonX,
                        InnerVisionScreen.lastButtonY,
                        50,
                        20,
                        class_2561.method_30163("内视"),
                        button -> client.method_1507(new InnerVisionScreen()),
                        scaledWidth,
                        scaledHeight
                ));
            }
        });
    }

    // 境界图标
    private static final class_2960 LIAN_QI = class_2960.method_60655("tmw", "textures/gui/lianqiqi.png");
    /**
     * Realm badges, picked by level in the draw method: level 1 uses JU_QI, 2 uses LIAN_QI, 3 uses
     * ZHU_QI and 4 uses JIN_QI.
     */
    private static final class_2960 JU_QI = class_2960.method_60655("tmw", "textures/gui/julingqi.png");
    private static final class_2960 ZHU_QI = class_2960.method_60655("tmw", "textures/gui/julingqi.png");
    private static final class_2960 JIN_QI = class_2960.method_60655("tmw", "textures/gui/jindanqi.png");


    /**
     * Spirit-root icons, each drawn only when the matching max mana is above zero.
     */
    private static final class_2960 WOODEN = class_2960.method_60655("tmw", "textures/gui/wooden.png");
    private static final class_2960 FIRE = class_2960.method_60655("tmw", "textures/gui/fire.png");
    private static final class_2960 EARTH = class_2960.method_60655("tmw", "textures/gui/earth.png");
    private static final class_2960 METAL = class_2960.method_60655("tmw", "textures/gui/metal.png");
    private static final class_2960 WATER = class_2960.method_60655("tmw", "textures/gui/water.png");

    /**
     * Tooltip chosen during the current draw pass; it is reset to null at the start of each pass
     * and drawn last, so at most one tooltip appears and it is the one from the final queueTooltip
     * call of the pass.
     */
    private List<class_2561> pendingTooltip;
    private int pendingTooltipX;
    private int pendingTooltipY;

    /**
     * Per-instance spell binding helper; SlotButton, addSpellGrid and resetScreen all read or
     * change its selected slot and binds.
     */
    private ChooseCastManager chooseCast;

    protected InnerVisionScreen() {
        super(class_2561.method_30163("内视"));
        this.chooseCast = new ChooseCastManager();
    }

    /**
     * Turns one styled text into a list of lines by walking its styled segments and starting a new
     * line at every newline, keeping each segment's style. The -1 split limit keeps trailing empty
     * parts, so a text ending in a newline still opens an extra line, and "a\n\nb" gives three
     * lines with a blank middle one. Empty parts add nothing to the current line, and each call
     * overwrites whatever was queued earlier in the pass.
     */
    private void queueTooltip(class_2561 text, int mouseX, int mouseY) {
        List<class_5250> lines = new ArrayList<>();
        // Seeded with one empty line so the first segment always has a line to append to.
        lines.add(class_2561.method_43473());
        text.method_27658((style, string) -> {
            String[] parts = string.split("\n", -1);
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) {
                    lines.add(class_2561.method_43473());
                }
                if (!parts[i].isEmpty()) {
                    lines.get(lines.size() - 1)
                            .method_10852(class_2561.method_43470(parts[i]).method_10862(style));
                }
            }
            // Returning Optional.empty() for every segment means the visit yields no result; only
            // the side effect on lines matters.
            return Optional.empty();
        }, class_2583.field_24360);
        pendingTooltip = new ArrayList<>(lines);
        pendingTooltipX = mouseX;
        pendingTooltipY = mouseY;
    }


    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {

        // Cleared first so a tooltip from the previous pass cannot linger when nothing is hovered
        // now.
        pendingTooltip = null;

        // The background and widgets draw here; widgets queue their hover tooltips, so the stat
        // hovers further down override them when both apply.
        super.method_25394(drawContext, mouseX, mouseY, delta);

        // May be null when no client player exists; getEnergyTypes then reports every root as
        // absent, so the mana getters below are never reached on null.
        var manaData = getClientManaData();

        Map<String, Boolean> energyTypes = getEnergyTypes(manaData);

        // Root rows stack downward from 80 pixels above the bottom edge, and each shown row
        // advances y by 13 (8 for the icon plus 5 spacing). Absent roots take no space, so with
        // only fire and water the rows sit at height-80 and height-67. The mana text is drawn as
        // current/max, 15 pixels right of the icon.
        int x = 10;
        int y = field_22790 - 80;
        int iconSize = 8;
        int spacing = 5;

        if (energyTypes.getOrDefault("wooden", false)) {
            drawContext.method_25290(WOODEN, x, y, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);
            if (isMouseOverIcon(mouseX, mouseY, x, y, iconSize)) {
                queueTooltip(class_2561.method_43470("木灵根"), mouseX, mouseY);
            }
            int energy = manaData.getwooden_mana();
            int max = manaData.getmaxwooden_mana();
            String text = energy + "/" + max;
            drawContext.method_51433(this.field_22793, text, x + 15, y, 0xFF99, true);
            y += iconSize + spacing;
        }
        if (energyTypes.getOrDefault("fire", false)) {
            drawContext.method_25290(FIRE, x, y, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);
            if (isMouseOverIcon(mouseX, mouseY, x, y, iconSize)) {
                queueTooltip(class_2561.method_43470("火灵根"), mouseX, mouseY);
            }
            int energy = manaData.getfire_mana();
            int max = manaData.getmaxfire_mana();
            String text = energy + "/" + max;
            drawContext.method_51433(this.field_22793, text, x + 15, y, 0xFF0000, true);
            y += iconSize + spacing;
        }
        if (energyTypes.getOrDefault("earth", false)) {
            drawContext.method_25290(EARTH, x, y, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);
            int energy = manaData.getearth_mana();
            int max = manaData.getmaxearth_mana();
            String text = energy + "/" + max;
            drawContext.method_51433(this.field_22793, text, x + 15, y, 0xF0E68C, true);
            // The hover check can come before or after the text draw, because the queued tooltip
            // is only drawn at the end of the pass.
            if (isMouseOverIcon(mouseX, mouseY, x, y, iconSize)) {
                queueTooltip(class_2561.method_43470("土灵根"), mouseX, mouseY);
            }
            y += iconSize + spacing;
        }
        if (energyTypes.getOrDefault("metal", false)) {
            drawContext.method_25290(METAL, x, y, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);
            int energy = manaData.getmetal_mana();
            int max = manaData.getmaxmetal_mana();
            String text = energy + "/" + max;
            drawContext.method_51433(this.field_22793, text, x + 15, y, 0xFFD700, true);
            if (isMouseOverIcon(mouseX, mouseY, x, y, iconSize)) {
                queueTooltip(class_2561.method_43470("金灵根"), mouseX, mouseY);
            }
            y += iconSize + spacing;
        }
        // Last row, so y is not advanced afterwards.
        if (energyTypes.getOrDefault("water", false)) {
            drawContext.method_25290(WATER, x, y, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);
            int energy = manaData.getwater_mana();
            int max = manaData.getmaxwater_mana();
            String text = energy + "/" + max;
            drawContext.method_51433(this.field_22793, text, x + 15, y, 0x7FFFD4, true);
            if (isMouseOverIcon(mouseX, mouseY, x, y, iconSize)) {
                queueTooltip(class_2561.method_43470("水灵根"), mouseX, mouseY);
            }
        }

        // The age, comprehension and merit rows sit 115, 105 and 95 pixels above the bottom, 10
        // apart, and show 0 when the component is missing.
        var ageData = getClientAgeData();
        int age = ageData == null ? 0 : ageData.getAge();
        class_2561 Age = class_2561.method_43470("寿元： " + age);

        drawContext.method_51439(this.field_22793, Age, 10, field_22790 - 115, 0xFFFFFF, true);

        var karmaData = getClientKarmaData();
        int comprehension = karmaData == null ? 0 : karmaData.getComprehension();
        int merit = karmaData == null ? 0 : karmaData.getMerit();
        class_2561 Comprehension = class_2561.method_43470("悟性： " + comprehension);
        drawContext.method_51439(this.field_22793, Comprehension, 10, field_22790 - 105, 0x66CCFF, true);
        class_2561 Merit = class_2561.method_43470("功德： " + merit);
        // Merit is green at zero or above and red when negative, e.g. -5 shows red.
        drawContext.method_51439(this.field_22793, Merit, 10, field_22790 - 95, merit >= 0 ? 0x55FF55 : 0xFF5555, true);
        // The hover area is the text's measured width by the font height (see isMouseOverText).
        // The else-if means at most one of the two stat tooltips is queued in a pass.
        if (isMouseOverText(mouseX, mouseY, 10, field_22790 - 105, this.field_22793.method_27525(Comprehension))) {
            queueTooltip(class_2561.method_43470("悟性：\n影响参悟进度的加成；悟性越高，参悟时越可能无需消耗寿元")
                    .method_27692(class_124.field_1080), mouseX, mouseY);
        } else if (isMouseOverText(mouseX, mouseY, 10, field_22790 - 95, this.field_22793.method_27525(Merit))) {
            queueTooltip(class_2561.method_43470("功德：\n善恶因果的积累值，范围 -100 ~ +100")
                    .method_27692(class_124.field_1080), mouseX, mouseY);
        }

        // Falls back to 1 without mana data; only levels 1 to 4 draw a badge, so any other level
        // draws none.
        int level = manaData == null ? 1 : manaData.getLevel();
        if (level ==1) {
            Level(drawContext, JU_QI, "聚灵期", 0xFFFFFF);
        }
        if (level ==2) {
            Level(drawContext, LIAN_QI, "练气期", 0xFFFFFF);
        }
        if (level ==3) {
            Level(drawContext, ZHU_QI, "筑基期", 0xFFFFFF);
        }
        if (level ==4) {
            Level(drawContext, JIN_QI, "金丹期", 0xFFFFFF);
        }


        // Drawn last so it lies over everything else drawn in this pass.
        if (pendingTooltip != null) {
            drawContext.method_51434(this.field_22793, pendingTooltip, pendingTooltipX, pendingTooltipY);
        }
    }

    @Override
    public boolean method_25422() {
        return true;
    }

    /**
     * Inclusive on both edges, so an 8-pixel icon at x=10 counts hits from 10 through 18.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY, int iconSize) {
        return mouseX >= iconX && mouseX <= iconX + iconSize && mouseY >= iconY && mouseY <= iconY + iconSize;
    }

    /**
     * Uses the font's field_2000 as the height, with the same inclusive edges as isMouseOverIcon.
     */
    private boolean isMouseOverText(int mouseX, int mouseY, int textX, int textY, int textWidth) {
        return mouseX >= textX && mouseX <= textX + textWidth && mouseY >= textY && mouseY <= textY + this.field_22793.field_2000;
    }

    /**
     * Draws the realm badge as a 64x64 texture at (3,3) with the title below it at (22,70).
     * method_51422 gets all ones both before and after, so the draws in between start from and
     * leave behind the same value.
     */
    private void Level(class_332 drawContext, class_2960 texture, String title, int color) {
        //设置背景的渲染为透明
        RenderSystem.enableBlend();
        //设置混合函数
        RenderSystem.defaultBlendFunc();

        drawContext.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

        drawContext.method_25293(texture, 3, 3, 64, 64, 0.0F, 0.0F, 64, 64, 64, 64);

        drawContext.method_51433(this.field_22793, title, 22, 70, color, true);

        drawContext.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * View flags read by buildWidgets; each enter method sets exactly one of them, and all false
     * means the main menu.
     */
    private boolean showLearnedSpells = false;
    private boolean showXinFas = false;
    private boolean showMainCultivation = false;
    // Track if we've already recorded the equipped XinFas for this screen instance
    private boolean equippedRecorded = false;

    /**
     * Layout shared by the 心法 and 主修功法 views: icons are 20 pixels, drawn from 128-pixel textures,
     * and placed every 25 pixels from (100,10). Equipped slots start at y=88 on the right, and
     * XINFA_SLOT_AREA_WIDTH is kept free of grid when counting how many icons fit.
     */
    private static final int XINFA_ICON_SIZE = 20;
    private static final int XINFA_TEXTURE_SIZE = 128;
    private static final int XINFA_SPACING = 25;
    private static final int XINFA_GRID_X = 100;
    private static final int XINFA_GRID_Y = 10;
    private static final int XINFA_EQUIPPED_Y = 88;
    private static final int XINFA_SLOT_AREA_WIDTH = 50;

    /**
     * The guard makes the beginSelection calls run once per screen instance even if init runs
     * again, so a repeat init does not restart the managers' selection; the widgets, however, are
     * rebuilt on every init.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
        if (!equippedRecorded) {
            ChooseXinFaManager.getInstance().beginSelection();
            ChooseMainCultivationManager.getInstance().beginSelection();
            equippedRecorded = true;
        }
        buildWidgets();
    }

    /**
     * Calls method_37067 and then re-adds everything for the current view; the slot buttons appear
     * in every view. Each sub-view adds its panels plus a 返回 button at the bottom right (width-55,
     * height-25) and returns early. The main menu's 返回 calls resetScreen instead and comes with
     * three centred 100-wide entry buttons spaced 25 pixels apart.
     */
    private void buildWidgets() {
        method_37067();
        addSlotButtons();

        if (showXinFas) {
            addEquippedXinFaButtons();
            addXinFaGrid();
            method_37063(class_4185.method_46430(class_2561.method_30163("返回"), button -> backFromXinFas())
                    .method_46434(this.field_22789 - 55, this.field_22790 - 25, 50, 20)
                    .method_46431());
            return;
        }

        if (showMainCultivation) {
            addEquippedMainCultivationButton();
            addMainCultivationGrid();
            method_37063(class_4185.method_46430(class_2561.method_30163("返回"), button -> backFromMainCultivation())
                    .method_46434(this.field_22789 - 55, this.field_22790 - 25, 50, 20)
                    .method_46431());
            return;
        }

        if (showLearnedSpells) {
            addSpellGrid();
            method_37063(class_4185.method_46430(class_2561.method_30163("返回"), button -> backFromLearnedSpells())
                    .method_46434(this.field_22789 - 55, this.field_22790 - 25, 50, 20)
                    .method_46431());
            return;
        }

        method_37063(class_4185.method_46430(class_2561.method_30163("返回"), button -> resetScreen())
                .method_46434(this.field_22789 - 55, this.field_22790 - 25, 50, 20)
                .method_46431());

        method_37063(class_4185.method_46430(class_2561.method_30163("已习得的法术"), button -> showLearnedSpells())
                .method_46434(this.field_22789 / 2 - 50, this.field_22790 / 2 - 10, 100, 20)
                .method_46431());

        method_37063(class_4185.method_46430(class_2561.method_30163("心法"), button -> enterXinFas())
                .method_46434(this.field_22789 / 2 - 50, this.field_22790 / 2 + 15, 100, 20)
                .method_46431());

        method_37063(class_4185.method_46430(class_2561.method_30163("主修功法"), button -> enterMainCultivation())
                .method_46434(this.field_22789 / 2 - 50, this.field_22790 / 2 + 40, 100, 20)
                .method_46431());
    }

    /**
     * Sets the spell flag and clears the others so buildWidgets takes the spell branch.
     */
    private void showLearnedSpells() {
        this.showLearnedSpells = true;
        this.showXinFas = false;
        this.showMainCultivation = false;
        buildWidgets();
    }

    private void backFromLearnedSpells() {
        resetScreen();
    }

    private void enterXinFas() {
        this.showXinFas = true;
        this.showMainCultivation = false;
        this.showLearnedSpells = false;
        buildWidgets();
    }

    /**
     * Clearing the flags returns buildWidgets to the main menu; unlike resetScreen, this does not
     * pass the slot back through selectSlot.
     */
    private void backFromXinFas() {
        this.showXinFas = false;
        this.showLearnedSpells = false;
        buildWidgets();
    }

    private void enterMainCultivation() {
        this.showMainCultivation = true;
        this.showXinFas = false;
        this.showLearnedSpells = false;
        buildWidgets();
    }

    private void backFromMainCultivation() {
        this.showMainCultivation = false;
        this.showLearnedSpells = false;
        buildWidgets();
    }

    /**
     * Clears every view flag and hands the current slot back to selectSlot before rebuilding, so
     * whatever selectSlot does on selection is applied again for the same slot.
     */
    private void resetScreen() {
        this.showLearnedSpells = false;
        this.showXinFas = false;
        this.showMainCultivation = false;
        chooseCast.selectSlot(chooseCast.getSelectedSlot());
        buildWidgets();
    }

    /**
     * Pushes both managers' equipped state after the base method_25432 runs, pairing with the
     * beginSelection calls made on first init.
     */
    @Override
    public void method_25432() {
        super.method_25432();
        ChooseXinFaManager.getInstance().sendEquippedToServer();
        ChooseMainCultivationManager.getInstance().sendEquippedToServer();
    }

    /**
     * One slot per level with a floor of 1, so a missing component or level 0 still gives one
     * slot, and level 3 gives three.
     */
    private int getXinFaSlotCount() {
        var manaData = getClientManaData();
        int level = Math.max(1, manaData == null ? 1 : manaData.getLevel());
        return level;
    }

    /**
     * The computed count is how many icons fit in each vertical stack: i / columns picks the
     * column and i % columns picks the row. On a 400-wide screen columns = (400-100-50)/25 = 10,
     * so icon 12 lands in column 1, row 2 at (125, 60). Math.max keeps the count at least 1 on
     * narrow screens, which avoids division by zero. Levels missing from the map default to 1.
     */
    private void addXinFaGrid() {
        ChooseXinFaManager manager = ChooseXinFaManager.getInstance();
        Map<class_2960, Integer> levels = manager.getUnlockedXinFaLevels();
        List<class_2960> xinfas = manager.getUnlockedXinFas();

        int startX = XINFA_GRID_X;
        int startY = XINFA_GRID_Y;
        int columns = Math.max(1, (this.field_22789 - startX - XINFA_SLOT_AREA_WIDTH) / XINFA_SPACING);

        for (int i = 0; i < xinfas.size(); i++) {
            class_2960 xinFaId = xinfas.get(i);
            int col = i / columns;
            int row = i % columns;
            method_37063(new XinFaIcon(
                    this.field_22793,
                    startX + col * XINFA_SPACING,
                    startY + row * XINFA_SPACING,
                    xinFaId,
                    levels.getOrDefault(xinFaId, 1),
                    this::selectXinFa,
                    this::queueTooltip
            ));
        }
    }

    /**
     * Adds one slot button per level, stacked every 25 pixels from y=88 at x=width-30; level 2
     * gives slots at y=88 and y=113. Each shows manager.getEquipped(slot), which the button draws
     * as an empty frame when null.
     */
    private void addEquippedXinFaButtons() {
        ChooseXinFaManager manager = ChooseXinFaManager.getInstance();
        int slotCount = getXinFaSlotCount();
        int rightX = this.field_22789 - 20 - 10;
        int startY = XINFA_EQUIPPED_Y;
        for (int slot = 0; slot < slotCount; slot++) {
            method_37063(new EquippedXinFaButton(
                    this.field_22793,
                    rightX,
                    startY + slot * XINFA_SPACING,
                    slot,
                    manager.getEquipped(slot),
                    this::equipXinFa,
                    this::queueTooltip
            ));
        }
    }

    /**
     * Grid click: records the selection in the manager, then rebuilds the widgets.
     */
    private void selectXinFa(class_2960 xinFaId) {
        ChooseXinFaManager.getInstance().selectXinFa(xinFaId);
        buildWidgets();
    }

    /**
     * Slot click: asks the manager to equip into this slot, then rebuilds so the slot buttons,
     * whose ids are fixed when they are built, show the result.
     */
    private void equipXinFa(int slot) {
        ChooseXinFaManager.getInstance().attemptEquip(slot);
        buildWidgets();
    }

    /**
     * Same column arithmetic as addXinFaGrid; each icon's starting level comes from
     * getUnlockedLevels and defaults to 1.
     */
    private void addMainCultivationGrid() {
        ChooseMainCultivationManager manager = ChooseMainCultivationManager.getInstance();
        Map<class_2960, Integer> unlocked = manager.getUnlockedLevels();
        List<class_2960> methods = manager.getUnlockedMethods();

        int startX = XINFA_GRID_X;
        int startY = XINFA_GRID_Y;
        int columns = Math.max(1, (this.field_22789 - startX - XINFA_SLOT_AREA_WIDTH) / XINFA_SPACING);

        for (int i = 0; i < methods.size(); i++) {
            class_2960 methodId = methods.get(i);
            int col = i / columns;
            int row = i % columns;
            method_37063(new MainCultivationIcon(
                    this.field_22793,
                    startX + col * XINFA_SPACING,
                    startY + row * XINFA_SPACING,
                    methodId,
                    unlocked.getOrDefault(methodId, 1),
                    this::selectMainCultivation,
                    this::queueTooltip
            ));
        }
    }

    /**
     * A single equipped slot at the top of the right column; when manager.getEquipped() returns
     * null, the button draws an empty frame.
     */
    private void addEquippedMainCultivationButton() {
        ChooseMainCultivationManager manager = ChooseMainCultivationManager.getInstance();
        int rightX = this.field_22789 - 20 - 10;
        method_37063(new EquippedMainCultivationButton(
                this.field_22793,
                rightX,
                XINFA_EQUIPPED_Y,
                manager.getEquipped(),
                this::equipMainCultivation,
                this::queueTooltip
        ));
    }

    /**
     * Records the grid choice in the manager, then rebuilds the widgets.
     */
    private void selectMainCultivation(class_2960 methodId) {
        ChooseMainCultivationManager.getInstance().select(methodId);
        buildWidgets();
    }

    /**
     * Rebuilt after equipping because EquippedMainCultivationButton keeps the id it was built
     * with.
     */
    private void equipMainCultivation() {
        ChooseMainCultivationManager.getInstance().attemptEquip();
        buildWidgets();
    }

    /**
     * Three bind buttons at x=width-50 and y=30, 50 and 70, added in every view.
     */
    private void addSlotButtons() {
        int baseX = this.field_22789 - 50;
        int y = 10;
        
        method_37063(new SlotButton(baseX, y + 20, PlayerCastData.KeyBindSlot.PRIMARY));
        method_37063(new SlotButton(baseX, y + 40, PlayerCastData.KeyBindSlot.SECONDARY));
        method_37063(new SlotButton(baseX, y + 60, PlayerCastData.KeyBindSlot.UTILITY));
    }

    /**
     * Non-static so it can reach the screen's chooseCast. Pressing it selects its slot, and
     * drawing adds a translucent white overlay when that slot is selected plus the bound spell's
     * 15x15 icon 30 pixels to its right.
     */
    private class SlotButton extends class_4185 {
        private final PlayerCastData.KeyBindSlot slot;
        private boolean selected;

        public SlotButton(int x, int y, PlayerCastData.KeyBindSlot slot) {
            // The label is a translation key built from the lower-cased slot name, e.g.
            // tmw.slot.primary.
            super(x, y, 30, 15, class_2561.method_43471("tmw.slot." + slot.name().toLowerCase()),
                  button -> InnerVisionScreen.this.chooseCast.selectSlot(slot), class_4185.field_40754);
            this.slot = slot;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            super.method_48579(context, mouseX, mouseY, delta);

            // Checked on every draw, so the highlight follows chooseCast without a rebuild.
            if (InnerVisionScreen.this.chooseCast.getSelectedSlot() == slot) {
                context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0x40FFFFFF);
            }

            class_2960 spellId = InnerVisionScreen.this.chooseCast.getCurrentBinds().get(slot);
            // Nothing beyond the base button is drawn when the slot has no bind or holds
            // PlayerCastData.EMPTY_SPELL_ID.
            if (spellId != null && !spellId.equals(PlayerCastData.EMPTY_SPELL_ID)) {
                context.method_25290(CastList.getSpellTexture(spellId), method_46426()+30, method_46427(), 0.0F, 0.0F, 15, 15, 15, 15);
                // On hover, the name and grey description are queued as a two-line tooltip.
                if (method_49606()) {
                    context.method_51422(1f, 1f, 1f, 1.0f);
                    class_5250 tooltip = class_2561.method_43473()
                            .method_10852(CastList.getSpellName(spellId))
                            .method_27693("\n")
                            .method_10852(CastList.getSpellDescription(spellId).method_27661()
                                    .method_27692(class_124.field_1080));
                    InnerVisionScreen.this.queueTooltip(tooltip, mouseX, mouseY);
                    context.method_51439(InnerVisionScreen.this.field_22793, CastList.getSpellName(spellId), mouseX+300, mouseY, 0x40FFFFFF, false);
                }
                context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
    }

    /**
     * Lays out spells in stacks of five from (110,10), 25 pixels apart, so spell 7 goes to column
     * 1, row 2 at (135, 60). Clicking an icon calls attemptBindSpell with that spell's id. A spell
     * missing from the proficiency map passes null, which shows as 0.0%.
     */
    private void addSpellGrid() {
        int startX = 110;  // Base x position
        int startY = 10;  // Base y position
        int columns = 5;  // Number of icons per column

        List<class_2960> spells = chooseCast.getAvailableSpells();
        Map<class_2960, Float> ProfMap = chooseCast.getSpellProficiencies();

        for (int i = 0; i < spells.size(); i++) {
            int col = i / columns;  // Calculate grid column
            int row = i % columns;  // Calculate grid row


            class_2960 spellId = spells.get(i);
            method_37063(new SpellIcon(
                    this.field_22793,
                    startX + col * 25,           // 25 pixels between icons
                    startY + row * 25,
                    spellId,
                    () -> chooseCast.attemptBindSpell(spellId),
                    ProfMap.get(spellId),
                    this::queueTooltip
            ));
        }
    }

    /**
     * Lets the static widget classes send tooltips to queueTooltip without holding a reference to
     * the screen.
     */
    @FunctionalInterface
    private interface TooltipConsumer {
        void queue(class_2561 text, int mouseX, int mouseY);
    }

    /**
     * A 20x20 unlabeled spell icon with a hover overlay and a tooltip giving name, description and
     * proficiency; presses inside it run the given onClick.
     */
    private static class SpellIcon extends class_339 {
        private final class_2960 spellId;
        private final Runnable onClick;
        private class_327 textRenderer;
        private final TooltipConsumer tooltipConsumer;

        private final Float prof;
        public SpellIcon(class_327 textRenderer, int x, int y, class_2960 spellId, Runnable onClick, Float prof, TooltipConsumer tooltipConsumer) {
            super(x, y, 20, 20, class_2561.method_43473());
            this.textRenderer = textRenderer;
            this.spellId = spellId;
            this.onClick = onClick;
            this.prof = prof;
            this.tooltipConsumer = tooltipConsumer;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            class_2960 texture = CastList.getSpellTexture(spellId);
            context.method_25290(texture, method_46426(), method_46427(), 0.0F, 0.0F, 20, 20, 20, 20);
            context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

            if (method_49606()) {
                // Hover effect
                context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0x40FFFFFF);

                // Draw tooltip with spell name
                class_2561 spellName = CastList.getSpellName(spellId);

                // Shows 0.0% when no proficiency is known; otherwise the value is printed with one
                // decimal and a percent sign, e.g. 7.5 shows as 7.5% in a locale that uses a dot.
                String percentText = String.format("%.1f%%", 0.0f);
                if (prof != null) {
                    percentText = String.format("%.1f%%", prof);
                }

                class_5250 tooltip = class_2561.method_43473()
                        .method_10852(spellName)
                        .method_27693("\n")
                        .method_10852(CastList.getSpellDescription(spellId).method_27661()
                                .method_27692(class_124.field_1080))
                        .method_27693("\n")
                        .method_10852(class_2561.method_43470("熟练度：" + percentText).method_27692(class_124.field_1080));

                tooltipConsumer.queue(tooltip, mouseX, mouseY);
            }
            context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            if (method_25405(mouseX, mouseY)) {
                onClick.run();
                return true;
            }
            return false;
        }

        @Override
        protected void method_47399(class_6382 builder) {
            method_37021(builder);
        }
    }

    /**
     * Grid entry for one unlocked 心法. It draws the 128-pixel texture scaled to 20x20, then a
     * 1-pixel white outline when the manager reports it selected, or a hover overlay otherwise.
     * Its tooltip shows the name, the Roman level and the description.
     */
    private static class XinFaIcon extends class_339 {
        private final class_2960 xinFaId;
        private final int level;
        private final class_327 textRenderer;
        private final Consumer<class_2960> onClick;
        private final TooltipConsumer tooltipConsumer;

        XinFaIcon(class_327 textRenderer, int x, int y, class_2960 xinFaId, int level, Consumer<class_2960> onClick, TooltipConsumer tooltipConsumer) {
            super(x, y, 20, 20, XinFaList.getXinFaName(xinFaId));
            this.xinFaId = xinFaId;
            this.level = level;
            this.textRenderer = textRenderer;
            this.onClick = onClick;
            this.tooltipConsumer = tooltipConsumer;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            class_2960 texture = XinFaList.getXinFaTexture(xinFaId);
            context.method_25293(texture, method_46426(), method_46427(), field_22758, field_22759, 0.0F, 0.0F, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE);
            context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

            // Selection is read from the singleton on every draw, so the icon does not need to
            // store it.
            if (ChooseXinFaManager.getInstance().isSelected(xinFaId)) {
                context.method_49601(method_46426() - 1, method_46427() - 1, field_22758 + 2, field_22759 + 2, 0xFFFFFFFF);
            } else if (method_49606()) {
                context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0x40FFFFFF);
            }

            if (this.method_49606()) {
                class_5250 tooltip = class_2561.method_43473()
                        .method_10852(XinFaList.getXinFaName(xinFaId))
                        .method_10852(class_2561.method_43470(" 心法" + toRomanNumeral(level)).method_27692(class_124.field_1080))
                        .method_10852(class_2561.method_43470("\n"))
                        .method_10852(XinFaList.getXinFaDescription(xinFaId).method_27661().method_27692(class_124.field_1080));
                tooltipConsumer.queue(tooltip, mouseX, mouseY);
            }

            context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
        }

        /**
         * Passes this icon's id to the screen's selectXinFa.
         */
        @Override
        public void method_25348(double mouseX, double mouseY) {
            onClick.accept(xinFaId);
        }

        @Override
        protected void method_47399(class_6382 builder) {
            method_37021(builder);
        }
    }

    /**
     * One 心法 slot on the right. It shows the equipped texture with a name tooltip, or, when empty,
     * a dark frame with a 1-based 空心法位 label (slot 0 reads 空心法位 1). Clicking reports its slot
     * index to equipXinFa.
     */
    private static class EquippedXinFaButton extends class_339 {
        private final int slot;
        private final class_2960 xinFaId;
        private final class_327 textRenderer;
        private final IntConsumer onClick;
        private final TooltipConsumer tooltipConsumer;

        EquippedXinFaButton(class_327 textRenderer, int x, int y, int slot, class_2960 xinFaId, IntConsumer onClick, TooltipConsumer tooltipConsumer) {
            super(x, y, 20, 20, class_2561.method_43473());
            this.slot = slot;
            this.xinFaId = xinFaId;
            this.textRenderer = textRenderer;
            this.onClick = onClick;
            this.tooltipConsumer = tooltipConsumer;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            if (xinFaId != null) {
                class_2960 texture = XinFaList.getXinFaTexture(xinFaId);
                context.method_25293(texture, method_46426(), method_46427(), field_22758, field_22759, 0.0F, 0.0F, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE);
                context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
                if (method_49606()) {
                    context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0x40FFFFFF);
                    class_5250 tooltip = class_2561.method_43473()
                            .method_10852(XinFaList.getXinFaName(xinFaId))
                            .method_10852(class_2561.method_43470("\n"))
                            .method_10852(XinFaList.getXinFaDescription(xinFaId).method_27661().method_27692(class_124.field_1080));
                    tooltipConsumer.queue(tooltip, mouseX, mouseY);
                }
            } else {
                context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0x40000000);
                context.method_49601(method_46426(), method_46427(), field_22758, field_22759, 0x80FFFFFF);
                if (method_49606()) {
                    tooltipConsumer.queue(class_2561.method_43470("空心法位 " + (slot + 1)), mouseX, mouseY);
                }
            }
            context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

        }

        @Override
        public void method_25348(double mouseX, double mouseY) {
            onClick.accept(slot);
        }

        @Override
        protected void method_47399(class_6382 builder) {
            method_37021(builder);
        }
    }

    /**
     * Grid entry for one unlocked 主修功法: it draws the icon, a selection or hover mark, a green
     * outline when equipped, a progress bar under it, and a tooltip with level, description,
     * progress and the equipped tag.
     */
    private static class MainCultivationIcon extends class_339 {
        private final class_2960 methodId;
        private final int level;
        private final class_327 textRenderer;
        private final Consumer<class_2960> onClick;
        private final TooltipConsumer tooltipConsumer;

        MainCultivationIcon(class_327 textRenderer, int x, int y, class_2960 methodId, int level, Consumer<class_2960> onClick, TooltipConsumer tooltipConsumer) {
            super(x, y, 20, 20, MainCultivationList.getMainCultivationName(methodId));
            this.methodId = methodId;
            this.level = level;
            this.textRenderer = textRenderer;
            this.onClick = onClick;
            this.tooltipConsumer = tooltipConsumer;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            class_2960 texture = MainCultivationList.getMainCultivationTexture(methodId);
            context.method_25293(texture, method_46426(), method_46427(), field_22758, field_22759, 0.0F, 0.0F, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE);
            context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

            if (ChooseMainCultivationManager.getInstance().isSelected(methodId)) {
                context.method_49601(method_46426() - 1, method_46427() - 1, field_22758 + 2, field_22759 + 2, 0xFFFFFFFF);
            } else if (method_49606()) {
                context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0x40FFFFFF);
            }

            // The green outline is drawn 2 pixels out, outside the 1-pixel selection outline, so a
            // method that is both selected and equipped shows both.
            boolean equippedHere = methodId.equals(ChooseMainCultivationManager.getInstance().getEquipped());
            if (equippedHere) {
                context.method_49601(method_46426() - 2, method_46427() - 2, field_22758 + 4, field_22759 + 4, 0xFF55FF55);
            }

            ChooseMainCultivationManager manager = ChooseMainCultivationManager.getInstance();
            // Prefers the manager's current level over the one given at construction, which was
            // read when the grid was built.
            int currentLevel = manager.getUnlockedLevels().getOrDefault(methodId, level);
            long progress = manager.getProgress(methodId);
            long cap = manager.getProgressCap(methodId);
            // The bar sits directly under the 20-pixel icon; see drawProgressBar.
            drawProgressBar(context, method_46426(), method_46427(), field_22758, progress, cap);

            if (method_49606()) {
                class_5250 tooltip = class_2561.method_43473()
                        .method_10852(MainCultivationList.getMainCultivationName(methodId))
                        .method_10852(class_2561.method_43470(" 第" + toRomanNumeral(currentLevel) + "层").method_27692(class_124.field_1080))
                        .method_10852(class_2561.method_43470("\n"))
                        .method_10852(MainCultivationList.getMainCultivationDescription(methodId).method_27661().method_27692(class_124.field_1080))
                        .method_10852(class_2561.method_43470("\n修炼度：" + progress + "/" + cap).method_27692(class_124.field_1080));
                if (equippedHere) {
                    tooltip.method_10852(class_2561.method_43470("（主修中）").method_27692(class_124.field_1060));
                }
                tooltipConsumer.queue(tooltip, mouseX, mouseY);
            }
            context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
        }

        @Override
        public void method_25348(double mouseX, double mouseY) {
            onClick.accept(methodId);
        }

        @Override
        protected void method_47399(class_6382 builder) {
            method_37021(builder);
        }
    }

    /**
     * Remembered position of the draggable button. It is static, so it outlives the screens that
     * host the button, and register reuses it each time a new button is made.
     */
    private static int lastButtonX = 5;
    private static int lastButtonY = 5;

    /**
     * A button that can be dragged within the screen size it was given. A press starts tracking,
     * and moving more than DRAG_THRESHOLD pixels in either axis turns the press into a drag. A
     * release without a drag fires the normal press action.
     */
    private static class DraggableInnerVisionButton extends class_4185 {
        private static final int DRAG_THRESHOLD = 3;

        private final int screenWidth;
        private final int screenHeight;

        private boolean dragging;
        private boolean dragged;
        private double pressX;
        private double pressY;
        private double dragOffsetX;
        private double dragOffsetY;

        DraggableInnerVisionButton(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress, int screenWidth, int screenHeight) {
            super(x, y, width, height, message, onPress, field_40754);
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
            // Clamps the starting point so a position saved on a larger screen stays visible;
            // Math.max(0, ...) keeps the upper bound valid when the screen is smaller than the
            // button.
            lastButtonX = clamp(x, 0, Math.max(0, screenWidth - width));
            lastButtonY = clamp(y, 0, Math.max(0, screenHeight - height));
            this.method_46421(lastButtonX);
            this.method_46419(lastButtonY);
        }

        private static int clamp(int value, int min, int max) {
            return Math.max(min, Math.min(value, max));
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            // Only button 0 starts tracking, and only when field_22763 and field_22764 both hold
            // and the point is inside. The stored offset from the button's corner keeps the grab
            // point under the cursor during the drag.
            if (button == 0 && this.field_22763 && this.field_22764 && this.method_25405(mouseX, mouseY)) {
                this.dragging = true;
                this.dragged = false;
                this.pressX = mouseX;
                this.pressY = mouseY;
                this.dragOffsetX = mouseX - this.method_46426();
                this.dragOffsetY = mouseY - this.method_46427();
                this.method_25354(class_310.method_1551().method_1483());
                return true;
            }
            return false;
        }

        @Override
        public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
            if (this.dragging && button == 0) {
                // The comparison is strictly greater, so a 3-pixel wobble still counts as a click
                // while 4 pixels starts a drag; once set, dragged stays true until release.
                if (!this.dragged && (Math.abs(mouseX - this.pressX) > DRAG_THRESHOLD || Math.abs(mouseY - this.pressY) > DRAG_THRESHOLD)) {
                    this.dragged = true;
                }

                if (this.dragged) {
                    // E.g. with offset 10 and mouse x 300 on a 320-wide screen with a 50-wide
                    // button, the new x is 290, which is clamped to 270.
                    int newX = clamp((int) Math.round(mouseX - this.dragOffsetX), 0, Math.max(0, screenWidth - this.method_25368()));
                    int newY = clamp((int) Math.round(mouseY - this.dragOffsetY), 0, Math.max(0, screenHeight - this.method_25364()));
                    this.method_46421(newX);
                    this.method_46419(newY);
                    lastButtonX = newX;
                    lastButtonY = newY;
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean method_25406(double mouseX, double mouseY, int button) {
            // A release after a drag saves the final position instead of calling method_25306;
            // dragged is cleared either way, so the yellow outline stops.
            if (button == 0 && this.dragging) {
                this.dragging = false;
                if (!this.dragged) {
                    this.method_25306();
                } else {
                    lastButtonX = this.method_46426();
                    lastButtonY = this.method_46427();
                }
                this.dragged = false;
                return true;
            }
            return false;
        }

        /**
         * Adds a yellow outline 1 pixel outside the button while a drag is in progress.
         */
        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            super.method_48579(context, mouseX, mouseY, delta);
            if (this.dragged) {
                context.method_49601(this.method_46426() - 1, this.method_46427() - 1, this.method_25368() + 2, this.method_25364() + 2, 0xFFFFFF00);
            }
        }
    }

    /**
     * The single 主修 slot. When filled, it draws the method's texture and on hover a tooltip
     * prefixed 当前主修：, with the level from the manager (defaulting to 1), the description and
     * progress/cap. When empty, it draws a dark frame labelled 空主修功法位. Clicking runs
     * equipMainCultivation.
     */
    private static class EquippedMainCultivationButton extends class_339 {
        private final class_2960 methodId;
        private final class_327 textRenderer;
        private final Runnable onClick;
        private final TooltipConsumer tooltipConsumer;

        EquippedMainCultivationButton(class_327 textRenderer, int x, int y, class_2960 methodId, Runnable onClick, TooltipConsumer tooltipConsumer) {
            super(x, y, 20, 20, class_2561.method_43473());
            this.methodId = methodId;
            this.textRenderer = textRenderer;
            this.onClick = onClick;
            this.tooltipConsumer = tooltipConsumer;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            if (methodId != null) {
                class_2960 texture = MainCultivationList.getMainCultivationTexture(methodId);
                context.method_25293(texture, method_46426(), method_46427(), field_22758, field_22759, 0.0F, 0.0F, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE, XINFA_TEXTURE_SIZE);
                context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
                if (method_49606()) {
                    context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0x40FFFFFF);
                    ChooseMainCultivationManager manager = ChooseMainCultivationManager.getInstance();
                    int methodLevel = manager.getUnlockedLevels().getOrDefault(methodId, 1);
                    long progress = manager.getProgress(methodId);
                    long cap = manager.getProgressCap(methodId);
                    class_5250 tooltip = class_2561.method_43473()
                            .method_10852(class_2561.method_43470("当前主修："))
                            .method_10852(MainCultivationList.getMainCultivationName(methodId))
                            .method_10852(class_2561.method_43470(" 第" + toRomanNumeral(methodLevel) + "层").method_27692(class_124.field_1080))
                            .method_10852(class_2561.method_43470("\n"))
                            .method_10852(MainCultivationList.getMainCultivationDescription(methodId).method_27661().method_27692(class_124.field_1080))
                            .method_10852(class_2561.method_43470("\n修炼度：" + progress + "/" + cap).method_27692(class_124.field_1080));
                    tooltipConsumer.queue(tooltip, mouseX, mouseY);
                }
            } else {
                context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0x40000000);
                context.method_49601(method_46426(), method_46427(), field_22758, field_22759, 0x80FFFFFF);
                if (method_49606()) {
                    tooltipConsumer.queue(class_2561.method_43470("空主修功法位"), mouseX, mouseY);
                }
            }
            context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

        }

        @Override
        public void method_25348(double mouseX, double mouseY) {
            onClick.run();
        }

        @Override
        protected void method_47399(class_6382 builder) {
            method_37021(builder);
        }
    }

    /**
     * Draws a 2-pixel dark track 20 pixels below y, then a green fill in proportion to
     * progress/cap, capped at the width. With width 20, progress 30 and cap 100 the fill is
     * round(6.0)=6 pixels, and any progress above cap fills all 20. A cap of zero or less shows
     * only the track, which avoids dividing by zero, and a negative progress draws no fill.
     */
    private static void drawProgressBar(class_332 context, int x, int y, int width, long progress, long cap) {
        int barHeight = 2;
        int barY = y + 20;
        context.method_25294(x, barY, x + width, barY + barHeight, 0x60000000);
        if (cap <= 0) {
            return;
        }
        int filled = (int) Math.min(width, Math.round(width * (progress / (double) cap)));
        if (filled > 0) {
            context.method_25294(x, barY, x + filled, barY + barHeight, 0xFF55FF55);
        }
    }

    /**
     * Returns null when the client's field_1724 is null; the draw code handles a null result from
     * all three of these getters.
     */
    private static EntityManaData getClientManaData() {
        class_310 client = class_310.method_1551();
        return client.field_1724 == null ? null : client.field_1724.getAttached(tmwComponent.ENTITY_MANA_DATA);
    }

    private static EntityAgeData getClientAgeData() {
        class_310 client = class_310.method_1551();
        return client.field_1724 == null ? null : client.field_1724.getAttached(tmwComponent.ENTITY_AGE_DATA);
    }

    private static EntityKarmaData getClientKarmaData() {
        class_310 client = class_310.method_1551();
        return client.field_1724 == null ? null : client.field_1724.getAttached(tmwComponent.ENTITY_KARMA_DATA);
    }

    /**
     * Each entry is true only when data exists and that root's max is above zero, so a root with
     * max 0 is hidden and null data hides them all.
     */
    private static Map<String, Boolean> getEnergyTypes(EntityManaData data) {
        Map<String, Boolean> energyTypes = new HashMap<>();
        energyTypes.put("wooden", data != null && data.getmaxwooden_mana() > 0);
        energyTypes.put("fire", data != null && data.getmaxfire_mana() > 0);
        energyTypes.put("earth", data != null && data.getmaxearth_mana() > 0);
        energyTypes.put("metal", data != null && data.getmaxmetal_mana() > 0);
        energyTypes.put("water", data != null && data.getmaxwater_mana() > 0);
        return energyTypes;
    }

    /**
     * Clamps the level into 1..10 before the lookup, so 0 or a negative level shows I, 3 shows III
     * and 12 shows X; the empty entry at index 0 is never returned.
     */
    private static String toRomanNumeral(int level) {
        String[] numerals = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
        int index = Math.max(1, Math.min(level, numerals.length - 1));
        return numerals[index];
    }

}
