/*
 * Edits one sub-list of a ChainAction as a directed graph of talisman actions. The constructor
 * lays the stored list out on a grid and links each entry to the next in taskGraph. The user
 * clicks a left-hand palette button and releases inside the work area to add a new action
 * instance. Clicking two icons one after another adds or removes the edge between them, and
 * right-clicking an icon opens a cached per-action parameter panel whose fields write straight
 * into the action. Each frame draws the mana total, the icons, previews of nested sub-chains and
 * the edges. Finish saves the topologically sorted graph back into chainAction at chainListIndex
 * and returns to parentScreen.
 */
package com.weldarex.block.blockentity.FuLuBlock;

import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;
import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.component.Talismans.BlinkTali;
import com.weldarex.component.Talismans.BranchAction;
import com.weldarex.component.Talismans.ChainAction;
import com.weldarex.component.Talismans.EarthProtectionTali;
import com.weldarex.component.Talismans.EarthStarTali;
import com.weldarex.component.Talismans.FireAddFurnaceTali;
import com.weldarex.component.Talismans.FireBallTali;
import com.weldarex.component.Talismans.FlamingSoulTali;
import com.weldarex.component.Talismans.FrostBlastTali;
import com.weldarex.component.Talismans.GiantSwordTali;
import com.weldarex.component.Talismans.HuaRouZhangTali;
import com.weldarex.component.Talismans.IceSpikeTali;
import com.weldarex.component.Talismans.MetalProtectionTali;
import com.weldarex.component.Talismans.MixManaTali;
import com.weldarex.component.Talismans.OreVisionTali;
import com.weldarex.component.Talismans.SelectAreaBox;
import com.weldarex.component.Talismans.ShouYinTali;
import com.weldarex.component.Talismans.SpawnProjectile;
import com.weldarex.component.Talismans.SpringBreezeTali;
import com.weldarex.component.Talismans.SwiftWindTali;
import com.weldarex.component.Talismans.TalismanAction;
import com.weldarex.component.Talismans.VineWhipTali;
import com.weldarex.component.Talismans.VitalisScriptureTali;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.stream.Collectors;

import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_757;
import net.minecraft.class_9801;
import org.lwjgl.glfw.GLFW;

/**
 * Items and graph nodes are tied only by the action object: rendering and edge lookup find an item
 * by comparing item.action with a node using ==, so every on-screen item must hold its own action
 * instance.
 */
public class ChainEditorScreen extends class_437 {
    /**
     * Screen shown again when Escape closes this editor and when Finish succeeds; for nested
     * editors opened by openChainEditor this is the enclosing ChainEditorScreen.
     */
    private final class_437 parentScreen;
    private final FuLuScreen.TaskItem parentTaskItem;
    /**
     * Owner of the list being edited: the constructor reads it with
     * getListFromIndex(chainListIndex) and handleFinish overwrites it with
     * setListFromIndex(chainListIndex, ...).
     */
    private final ChainAction chainAction;
    /**
     * Same string as the name used to build the screen title in the constructor.
     */
    private final String chainType;

    // 核心数据结构
    private List<TalismanAction> availableActions = new ArrayList<>();
    /**
     * Every item placed in the work area, in insertion order; this order only affects drawing and
     * hit-testing, while the saved order comes from taskGraph.
     */
    private List<FuLuScreen.TaskItem> selectedTasks = new ArrayList<>();
    /**
     * Directed graph whose edges give execution order; it, not selectedTasks, is topologically
     * sorted for the mana display and for saving.
     */
    private MutableGraph<TalismanAction> taskGraph = GraphBuilder.directed().build();
    /**
     * Palette action chosen by clicking an ActionIconButton; the next left release turns it into a
     * new item if the cursor is inside the work area, and any left release clears it.
     */
    private TalismanAction dragSource = null;
    /**
     * Start coordinates recorded with dragSource; method_25403 shifts them by each drag delta
     * while dragSource is set.
     */
    private int dragStartX;
    private int dragStartY;
    private class_4185 finishButton;
    /**
     * List position passed to both getListFromIndex and setListFromIndex, so loading and saving
     * address the same sub-list; callers in this class pass values starting at 1.
     */
    private int chainListIndex; // 当前编辑的链表的位置索引

    /**
     * Origin of the grid the constructor uses for loaded items; render and release declare their
     * own locals with the same values rather than reading these fields.
     */
    int areaX = 100;
    int areaY = 20;
    /**
     * Evaluated once when the object is built, from field_22789 and field_22790 as they stand at
     * that moment.
     */
    int areaWidth = this.field_22789 - 200;
    int areaHeight = this.field_22790 - 40;


    /**
     * Gap between 16-pixel icons, giving a grid stride of 26 pixels.
     */
    int margin = 10; // 任务间距
    int tasksPerRow = 5; // 每行任务数量
    /**
     * Loads the sub-list at index, wraps each action in a TaskItem, places it on the grid and
     * rebuilds the edge chain; widgets are created later in method_25426.
     */
    public ChainEditorScreen(class_437 parentScreen, FuLuScreen.TaskItem parentTaskItem,
                             ChainAction parentAction, String name, int index) {
        // Title is the name with a fixed suffix appended, so each nested editor shows which branch
        // it edits.
        super(class_2561.method_43470(name + "支链编辑"));
        this.parentScreen = parentScreen;
        this.parentTaskItem = parentTaskItem;
        this.chainAction = parentAction;
        this.chainType = name;
        this.chainListIndex = index;
        // Each action gets a fresh TaskItem at (0,0); the loop below assigns the real position.
        this.selectedTasks = chainAction.getListFromIndex(index).stream().map(action -> new FuLuScreen.TaskItem(action,0,0)).collect(Collectors.toList());
        for (int i = 0; i < selectedTasks.size(); i++) {
            // 计算任务框的行列位置
            int row = i / tasksPerRow;
            int col = i % tasksPerRow;

            // 计算任务框的像素坐标
            int x = areaX + col * (16 + margin);
            int y = areaY + row * (16 + margin);

            selectedTasks.get(i).setX(x);
            selectedTasks.get(i).setY(y);
        }
        // Palette list is fetched here and again in method_25426, which is the copy the buttons
        // are built from.
        this.availableActions = FuLuScreen.getAvailableActions();
        //图构建
        if (this.selectedTasks.size() == 1) {
            this.taskGraph.addNode(this.selectedTasks.getFirst().action);
        }else{
            for (int i = 0; i < this.selectedTasks.size() - 1; i++) {
                TalismanAction source = this.selectedTasks.get(i).action;
                TalismanAction target = this.selectedTasks.get(i + 1).action;
                // putEdge adds any missing endpoint nodes itself, so no separate addNode is needed
                // in this branch.
                this.taskGraph.putEdge(source, target);
            }
        }

    }

    @Override
    protected void method_25426() {
        // 初始化左侧动作列表
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        int actionX = 10;
        int actionY = 20;
        int actionSpacing = 20;

        // Each palette button's lambda captures its own action, which becomes dragSource when
        // clicked; placement itself happens in method_25406.
        this.availableActions = FuLuScreen.getAvailableActions();
        for (TalismanAction action : availableActions) {
            // Copies are needed because the lambda below may capture only effectively final
            // locals, and actionX/actionY keep changing in the loop.
            int finalActionY = actionY;
            int finalActionX = actionX;
            ActionIconButton button = new ActionIconButton(actionX, actionY, action, b -> {
                this.dragSource = action;  // 记录拖拽源
                this.dragStartX = finalActionX;
                this.dragStartY = finalActionY;
            });
            this.method_37063(button);
            // 超出高度时换列
            if (actionY + actionSpacing > this.field_22790 - 2 * actionSpacing) {
                actionY = 20;
                actionX += actionSpacing;
            } else {
                actionY += actionSpacing;
            }
        }

        // 完成按钮
        this.finishButton = class_4185.method_46430(
                class_2561.method_43470("完成"),
                b -> handleFinish()
        ).method_46434(this.field_22789 / 2 - 20, this.field_22790 - 18, 40, 15).method_46431();
        this.method_37063(finishButton);

        // 为已加载的任务初始化编辑框
        for (FuLuScreen.TaskItem item : selectedTasks) {
            initializeEditorWidgets(item);
        }
    }

    // 渲染方法
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // 右侧工作区
        int areaX = 100;
        int areaY = 20;
        int areaWidth = this.field_22789 - 200;
        int areaHeight = this.field_22790 - 40;

        // 显示当前链的灵力需求
        TalismanAction.ManaRequirement req = calculateCurrentChainMana();
        String tip = String.format("灵力需求: 木%d 火%d 土%d 金%d 水%d",
                req.wooden(), req.fire(), req.earth(), req.metal(), req.water());
        // Requirement text sits 10 pixels above the top border line.
        context.method_25303(field_22793, tip, areaX, areaY - 10, 0xFFFFFF);

        // The four border lines use colour -1, every bit set, i.e. opaque white.
        context.method_25292(areaX, areaX + areaWidth, areaY, -1);
        context.method_25292(areaX, areaX + areaWidth, areaY + areaHeight, -1);
        context.method_25301(areaX, areaY, areaY + areaHeight, -1);
        context.method_25301(areaX + areaWidth, areaY, areaY + areaHeight, -1);

        // 渲染主链任务项（支链压缩显示）
        for (FuLuScreen.TaskItem item : selectedTasks) {
            // Items whose action is no longer a node are skipped, so the graph decides what is
            // shown.
            if (!this.taskGraph.nodes().contains(item.action)) continue;

            // 显示动作名称
            int color = 0xFFFFFF;
            // A pending connection source is shown green even if its editor is open; otherwise an
            // open editor turns the name yellow.
            if (item == this.connectionSource) {
                color = 0x00FF00; // 连线源用绿色高亮
            } else if (item.isEditing) {
                color = 0xFFFF00; // 编辑态用黄色高亮
            }
            // Name is drawn 25 pixels right of the icon so it clears the 16-pixel icon.
            context.method_51439(field_22793, item.action.getName(), item.x + 25, item.y, color, false);

            // 绘制主链图标
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            FuLuScreen.drawActionIcon(context, item.x, item.y, item.action);
// 参数编辑
            if (item.isEditing) {
                drawParameterEditor(context, item);
            }

            // 压缩式支链显示
            if (item.action instanceof ChainAction chainAction) {
                // 收集所有非空支链
                List<Integer> nonEmptyIndices = new ArrayList<>();
                // Sub-list indices run from 1 to the list count inclusive, matching the 1-based
                // values passed to openChainEditor.
                for (int idx = 1; idx <= chainAction.getActionLists().size(); idx++) {
                    if (!chainAction.getListFromIndex(idx).isEmpty()) {
                        nonEmptyIndices.add(idx);
                    }
                }

                int size = nonEmptyIndices.size();
                if (size > 0) {
                    // 计算起始偏移（居中对齐）
                    int startX = item.x - (size - 1) * 8;

                    // 绘制所有支链
                    for (int i = 0; i < size; i++) {
                        int index = nonEmptyIndices.get(i);
                        int x = startX + i * 16;
                        drawSubChainPreview(context, x, item.y, chainAction, index);
                    }
                }
            }
        }

        // 绘制连接线
        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_60827(class_293.class_5596.field_29344, class_290.field_1576);
        RenderSystem.enableDepthTest();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.lineWidth(2.0f);

        boolean verticesAdded = false;
        for (TalismanAction source : this.taskGraph.nodes()) {
            for (TalismanAction target : this.taskGraph.successors(source)) {
                // Both ends are found by linear search over selectedTasks for every edge, so the
                // cost per frame grows with edges times items.
                FuLuScreen.TaskItem sourceItem = selectedTasks.stream()
                        .filter(t -> t.action == source)
                        .findFirst().orElse(null);
                FuLuScreen.TaskItem targetItem = selectedTasks.stream()
                        .filter(t -> t.action == target)
                        .findFirst().orElse(null);

                // Skips an edge if either end has no item or both ends resolve to the same item,
                // so no zero-length line is drawn.
                if (sourceItem != null && targetItem != null && sourceItem != targetItem) {
                    // 计算线条起点和终点（图标中心）
                    float x1 = sourceItem.x + 8;
                    float y1 = sourceItem.y + 8;
                    float x2 = targetItem.x + 8;
                    float y2 = targetItem.y + 8;

                    buffer.method_22912(x1, y1, 0).method_22915(1f, 1f, 1f, 1.0f);
                    buffer.method_22912(x2, y2, 0).method_22915(1f, 1f, 1f, 1.0f);
                    verticesAdded = true;

                    FuLuScreen.addArrow(buffer, x1, y1, x2, y2);
                }
            }
        }

        // The buffer is built and drawn only when at least one edge produced vertices, so an empty
        // graph submits nothing.
        if (verticesAdded) {
            class_9801 builtBuffer = buffer.method_60800();
            class_286.method_43433(builtBuffer);
            tessellator.method_60828();
        }
        // Line width goes back to 1 so drawing done after this method is unaffected.
        RenderSystem.lineWidth(1.0f);
    }

    // 绘制支链预览（半透明）
    private void drawSubChainPreview(class_332 context, int baseX, int baseY,
                                     ChainAction chainAction, int index) {
        List<TalismanAction> subChain = chainAction.getListFromIndex(index);
        // Callers already pass only non-empty sub-lists; this guard keeps the method usable on its
        // own.
        if (subChain.isEmpty()) return;

        // Stack example: with baseY = 46 and three actions, the icons sit at y = 71, 91 and 111.
        int startY = baseY + 25; // 主链下方25像素开始
        int spacing = 20;         // 垂直间隔

        // 1. 绘制支链中的所有动作（半透明）
        for (int i = 0; i < subChain.size(); i++) {
            TalismanAction subAction = subChain.get(i);
            int x = baseX;
            int y = startY + i * spacing;

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // Alpha 0.7 is set just around each icon and reset right after, so the shader colour
            // is never left translucent for other drawing.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 0.7f); // 半透明

            // 绘制动作图标（复用FuLuScreen的方法）
            FuLuScreen.drawActionIcon(context, x, y, subAction);

            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f); // 恢复不透明
        }

        // 2. 绘制支链内部连接线（简化版）
        if (subChain.size() <= 1) return;

        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_60827(class_293.class_5596.field_29344, class_290.field_1576);
        RenderSystem.enableDepthTest();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.lineWidth(1.5f);

        // Each pass adds one vertex pair running from the slot one spacing above position i to
        // position i, both at icon centres (+8), in gray at 0.8 alpha.
        for (int i = 0; i < subChain.size(); i++) {
            int prevX = baseX;
            int prevY = startY + (i - 1) * spacing;
            int currX = baseX;
            int currY = startY + i * spacing;

            buffer.method_22912(prevX + 8, prevY + 8, 0).method_22915(0.6f, 0.6f, 0.6f, 0.8f);
            buffer.method_22912(currX + 8, currY + 8, 0).method_22915(0.6f, 0.6f, 0.6f, 0.8f);
        }

        // No emptiness flag is needed here because the earlier return guarantees at least two
        // pairs of vertices were added.
        class_9801 builtBuffer = buffer.method_60800();
        class_286.method_43433(builtBuffer);
        tessellator.method_60828();
        RenderSystem.lineWidth(1.0f);
    }

    // 鼠标交互
    private double pressX = 0, pressY = 0;
    /**
     * Item under the last press; method_25406 treats it as a click unless method_25403 converted
     * it into draggedTask first.
     */
    private FuLuScreen.TaskItem pressedTask = null;
    /**
     * First item of a pending two-click connection; opening or closing an editor, deleting the
     * item, or a left click on empty space clears it.
     */
    private FuLuScreen.TaskItem connectionSource = null;

    /**
     * Always returns true.
     */
    public boolean method_25422() {
        return true;
    } // 暂停游戏

    /**
     * Set only by method_25404 so that method_25419 acts on Escape and ignores close requests from
     * any other path.
     */
    private boolean closeAllowed = false; // 仅按ESC时允许关闭

    @Override
    public void method_25419() {
        if (!closeAllowed) return; // 仅当按ESC时关闭
        closeAllowed = false;
        class_310.method_1551().method_1507(this.parentScreen);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Every key press recomputes the flag, so any non-Escape key cancels a previous Escape
        // permission.
        closeAllowed = keyCode == GLFW.GLFW_KEY_ESCAPE;
        // Escape reaches the superclass with the flag already true, so a close request it makes
        // passes the check in method_25419.
        if (closeAllowed) return super.method_25404(keyCode, scanCode, modifiers);

        // 拦截原版的背包键（默认E），防止关闭界面
        if (this.field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)) {
            return true;
        }

        // 拦截热键栏键（1-9），防止关闭界面
        for (class_304 hotbarKey : this.field_22787.field_1690.field_1852) {
            if (hotbarKey.method_1417(keyCode, scanCode)) {
                return true;
            }
        }

        // Remaining keys reach the superclass with closeAllowed false, so any close request from
        // them is ignored by method_25419.
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        pressX = mouseX;
        pressY = mouseY;
        pressedTask = null;

        // 检查编辑框（优先响应关闭叉）
        for (FuLuScreen.TaskItem item : selectedTasks) {
            if (item.isEditing && button == 0) {
                // Must match drawParameterEditor: for an item at (200,100) the editor spans x
                // 120–280 and y 50–150, and the close area is x 268–279, y 50–61.
                int editorX = item.x - 80;
                int editorY = item.y - 50;
                int editorWidth = 160;

                // 关闭叉点击区域（右上角）
                if (mouseX >= editorX + editorWidth - 12 && mouseX < editorX + editorWidth &&
                        mouseY >= editorY && mouseY < editorY + 12) {
                    setFieldsVisible(item, false);
                    item.isEditing = false;
                    this.connectionSource = null;
                    return true;
                }
            }

            // 按下时判断是否命中任务框（记录第一个命中的）
            if (mouseX >= item.x && mouseX < item.x + 16 &&
                    mouseY >= item.y && mouseY < item.y + 16) {
                // Stored for every button, but only method_25406 with the left button consumes it;
                // the next press resets it.
                pressedTask = item; // 记录但不立即处理
                if (button == 0) {
                    // 按下左键时不立即开始连线，等待松开时判断

                    return true; // 已命中任务框
                } else if (button == 1) { // 右键切换编辑框
                    // The deletion branch hides the widgets, unregisters them, drops a pending
                    // connection that starts here, and removes the item from both the list and the
                    // graph.
                    if (class_437.method_25442()) {
                        setFieldsVisible(item, false);
                        item.isEditing = false;
                        fieldCache.getOrDefault(item, Collections.emptyList()).forEach(this::method_37066);
                        buttonCache.getOrDefault(item, Collections.emptyList()).forEach(this::method_37066);
                        if (this.connectionSource == item) this.connectionSource = null;
                        selectedTasks.remove(item);
                        // removeNode also drops every edge touching the action, so a chain passing
                        // through it splits into unconnected parts whose order is no longer fixed.
                        taskGraph.removeNode(item.action);
                        return true;
                    } else {
                        // 切换编辑框
                        if (item.isEditing) {
                            setFieldsVisible(item, false);
                            item.isEditing = false;
                            this.connectionSource = null;
                        } else {
                            syncEditorWidgetsPosition(item);
                            item.isEditing = true;
                            setFieldsVisible(item, true);
                            this.connectionSource = null;
                        }
                        return true;
                    }
                }
                // Only the first item under the cursor is considered, and presses with other
                // buttons fall through to the code after the loop.
                break;
            }
        }
        // Reached with the left button only when no icon or close box was hit, so a left click on
        // empty space cancels a pending connection.
        if (button == 0 && this.connectionSource != null) {
            // 其他左键操作后重置连线状态（如点击空白区域）
            this.connectionSource = null;
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Item currently following the cursor; set once a press moves past the threshold and cleared
     * on left release.
     */
    private FuLuScreen.TaskItem draggedTask = null;

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // 拖拽逻辑（考虑编辑框中的控件）
        if (button == 0 && pressedTask != null && !pressedTask.isEditing &&
                (Math.abs(mouseX - pressX) > 3 || Math.abs(mouseY - pressY) > 3)) {
            draggedTask = pressedTask;
            // 阻止连线操作
            pressedTask = null;
        }
        if (draggedTask != null && button == 0) {
            // The icon is placed 10 pixels up and left of the cursor, so the cursor stays inside
            // the 16-pixel icon: mouse (150,80) puts the item at (140,70).
            draggedTask.x = (int) mouseX - 10;
            draggedTask.y = (int) mouseY - 10;
            // 如果拖拽的是编辑框，同步控件位置
            if (editingItem == draggedTask) {
                syncEditorWidgetsPosition(draggedTask);
            }
            return true;
        }
        // While a palette action is held, only the stored start point moves; the new item is
        // created on release, not during the drag.
        if (dragSource != null && button == 0) {
            dragStartX += deltaX;
            dragStartY += deltaY;
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // 忽略非左键操作
        if (button != 0) return super.method_25406(mouseX, mouseY, button);

        // 处理动作拖拽放置
        if (this.dragSource != null) {
            // 区域设置（与渲染方法中相同）
            int areaX = 100;
            int areaY = 20;
            int areaWidth = this.field_22789 - 200;
            int areaHeight = this.field_22790 - 40;

            // 检查是否在有效区域内
            if (mouseX >= areaX && mouseX < areaX + areaWidth &&
                    mouseY >= areaY && mouseY < areaY + areaHeight) {
                // 在区域内：创建任务项并添加到列表和图
                TalismanAction newAction = FuLuScreen.createActionInstance(this.dragSource);
                // addNode returns false if the action is already a node; then no item or widgets
                // are created.
                boolean added = taskGraph.addNode(newAction);
                if (added) {
                    // Uses the same 10-pixel offset as dragging, so a dropped icon appears under
                    // the cursor.
                    FuLuScreen.TaskItem item = new FuLuScreen.TaskItem(newAction, (int) mouseX - 10, (int) mouseY - 10);
                    selectedTasks.add(item);
                    initializeEditorWidgets(item); // 初始化编辑框
                }
            }
            // Releasing outside the area discards the pick, since dragSource is cleared either
            // way.
            this.dragSource = null; // 清除拖拽源
            return true;
        }

        // 处理任务项拖拽/点击
        if (draggedTask != null) {
            // 拖拽结束时的最终同步（处理可能的快速拖动）
            if (editingItem == draggedTask) {
                syncEditorWidgetsPosition(draggedTask);
            }
            draggedTask = null;
            return true;
        }


        // A click on an item without an open editor drives the connection state: first click picks
        // the source, second adds or removes the edge to the clicked item.
        if (pressedTask != null) {
            FuLuScreen.TaskItem clickedTask = pressedTask;
            this.pressedTask = null;

            // 编辑框打开时禁止连线
            if (clickedTask.isEditing) return true;

            // 处理连线
            if (this.connectionSource == null) {
                // 第一次左键点击：选择连线源
                this.connectionSource = clickedTask;
            } else {
                // 第二次左键点击：尝试连线
                if (this.connectionSource.action == clickedTask.action) {
                    this.connectionSource = null;
                } else if (taskGraph.hasEdgeConnecting(connectionSource.action, clickedTask.action)) {
                    // 已存在边则删除
                    taskGraph.removeEdge(connectionSource.action, clickedTask.action);
                } else {
                    // No cycle check is done here; order is resolved later by
                    // FuLuScreen.topologicalSort in calculateCurrentChainMana and handleFinish,
                    // both of which catch its exceptions.
                    taskGraph.putEdge(connectionSource.action, clickedTask.action);
                }
                this.connectionSource = null; // 无论成功失败，重置状态
            }
            return true;
        }

        return super.method_25406(mouseX, mouseY, button);
    }

    /**
     * Moves an item's cached widgets to editor origin plus stored offset: an item at (200,100) has
     * origin (120,50), so a field with offset (70,2) goes to (190,52).
     */
    private void syncEditorWidgetsPosition(FuLuScreen.TaskItem item) {
        // Items without cached widgets have nothing to move.
        if (item == null || !fieldCache.containsKey(item)) return;

        int editorX = item.x - 80;
        int editorY = item.y - 50;

        // 同步输入框
        for (class_342 field : fieldCache.get(item)) {
            Integer offsetX = fieldOffsetX.get(field);
            Integer offsetY = fieldOffsetY.get(field);
            // A widget with no recorded offset keeps its current position.
            if (offsetX != null && offsetY != null) {
                field.method_46421(editorX + offsetX);
                field.method_46419(editorY + offsetY);
            }
        }

        // 同步按钮
        for (class_4185 button : buttonCache.get(item)) {
            Integer offsetX = buttonOffsetX.get(button);
            Integer offsetY = buttonOffsetY.get(button);
            if (offsetX != null && offsetY != null) {
                button.method_46421(editorX + offsetX);
                button.method_46419(editorY + offsetY);
            }
        }
    }

    // 参数编辑核心逻辑
    private FuLuScreen.TaskItem editingItem = null;
    /**
     * Per-item text fields; a key being present also marks that the item's widgets were already
     * built.
     */
    private final Map<FuLuScreen.TaskItem, List<class_342>> fieldCache = new HashMap<>();
    private final Map<FuLuScreen.TaskItem, List<class_4185>> buttonCache = new HashMap<>();

    // 存储控件相对编辑框的偏移量
    private final Map<class_342, Integer> fieldOffsetX = new HashMap<>();
    private final Map<class_342, Integer> fieldOffsetY = new HashMap<>();
    private final Map<class_4185, Integer> buttonOffsetX = new HashMap<>();
    private final Map<class_4185, Integer> buttonOffsetY = new HashMap<>();


    /**
     * Builds the hidden widgets for the first matching action type; branch order matters for
     * instanceof, actions that match no branch get empty lists, and every listener writes parsed
     * values straight into the action.
     */
    private void initializeEditorWidgets(FuLuScreen.TaskItem item) {
        // Makes repeated calls harmless: widgets are built at most once per item.
        if (fieldCache.containsKey(item)) return;

        List<class_342> fields = new ArrayList<>();
        List<class_4185> buttons = new ArrayList<>();

        // The editor box starts 80 pixels left and 50 pixels above the item, so the 160-pixel box
        // is centred on the item's x.
        int editorX = item.x - 80;
        int editorY = item.y - 50;

        // 根据动作类型初始化控件（例如 SpawnProjectile）
        if (item.action instanceof SpawnProjectile spawn) {
            // --- Count Field ---
            int countFieldX = editorX + 70;
            int countFieldY = editorY + 2;
            class_342 countField = new class_342(
                    this.field_22793,
                    countFieldX,
                    countFieldY,
                    45, 20,
                    class_2561.method_43470(String.valueOf(spawn.count()))
            );
            // 记录偏移量（编辑框坐标系）
            this.fieldOffsetX.put(countField, countFieldX - editorX);
            this.fieldOffsetY.put(countField, countFieldY - editorY);

            countField.method_1880(10);
            countField.method_1852(String.valueOf(spawn.count()));
            // The filter admits an optional minus and digits, including an empty or lone "-"
            // value; "-" makes parseInt throw, which is caught, leaving the count unchanged.
            countField.method_1890(s -> s.matches("-?\\d*")); // 允许负数
            countField.method_1863(newValue -> {
                try {
                    // An empty field sets count to 1 rather than leaving the old value; for
                    // example, deleting all digits stores 1.
                    int count = newValue.isEmpty() ? 1 : Integer.parseInt(newValue);
                    spawn.setCount(count);
                } catch (NumberFormatException ignored) {
                    // 忽略非法输入
                }
            });
            countField.field_22764 = false; // 初始隐藏
            this.method_37063(countField);
            fields.add(countField);

            // --- Speed Field ---
            int speedFieldX = editorX + 70;
            int speedFieldY = editorY + 25;
            class_342 speedField = new class_342(
                    this.field_22793,
                    speedFieldX,
                    speedFieldY,
                    45, 20,
                    class_2561.method_43470(String.valueOf(spawn.speed()))
            );
            this.fieldOffsetX.put(speedField, speedFieldX - editorX);
            this.fieldOffsetY.put(speedField, speedFieldY - editorY);
            speedField.method_1880(10);
            speedField.method_1852(String.valueOf(spawn.speed()));
            // The filter admits values such as "3.", ".5", "." or "-"; parseDouble reads "3." as
            // 3.0 and ".5" as 0.5, while "." and "-" throw and are ignored.
            speedField.method_1890(s -> s.matches("-?\\d*\\.?\\d*")); // 允许负数和小数
            speedField.method_1863(newValue -> {
                try {
                    double speed = newValue.isEmpty() ? 1.0 : Double.parseDouble(newValue);
                    spawn.setSpeed(speed);
                } catch (NumberFormatException ignored) {
                    // 忽略非法输入
                }
            });
            speedField.field_22764 = false;
            this.method_37063(speedField);
            fields.add(speedField);

            // --- TickRate Field ---
            int tickFieldX = editorX + 70;
            int tickFieldY = editorY + 48;
            class_342 tickField = new class_342(
                    this.field_22793,
                    tickFieldX,
                    tickFieldY,
                    45, 20,
                    class_2561.method_43470(String.valueOf(spawn.tickRate()))
            );
            this.fieldOffsetX.put(tickField, tickFieldX - editorX);
            this.fieldOffsetY.put(tickField, tickFieldY - editorY);
            tickField.method_1880(10);
            tickField.method_1852(String.valueOf(spawn.tickRate()));
            tickField.method_1890(s -> s.matches("-?\\d*")); // 允许负数
            tickField.method_1863(newValue -> {
                try {
                    // Empty input falls back to a tick rate of 1.
                    int tick = newValue.isEmpty() ? 1 : Integer.parseInt(newValue);
                    spawn.setTickRate(tick);
                } catch (NumberFormatException ignored) {
                    // 忽略非法输入
                }
            });
            tickField.field_22764 = false;
            this.method_37063(tickField);
            fields.add(tickField);

            // --- 方块触碰按钮 ---
            int blockBtnX = editorX + 5;
            int blockBtnY = editorY + 68;
            class_4185 blockBtn = class_4185.method_46430(
                    class_2561.method_43470("编辑方块触碰逻辑"),
                    b -> openChainEditor(item, spawn, "方块碰撞",1)
            ).method_46434(blockBtnX, blockBtnY, 76, 15).method_46431();
            // 记录偏移量
            this.buttonOffsetX.put(blockBtn, blockBtnX - editorX);
            this.buttonOffsetY.put(blockBtn, blockBtnY - editorY);
            blockBtn.field_22764 = false; // 初始隐藏
            this.method_37063(blockBtn);
            buttons.add(blockBtn);

            // --- 实体触碰按钮 ---
            int entityBtnX = editorX + 81;
            int entityBtnY = editorY + 68;
            class_4185 entityBtn = class_4185.method_46430(
                    class_2561.method_43470("编辑实体触碰逻辑"),
                    b -> openChainEditor(item, spawn, "实体碰撞",2)
            ).method_46434(entityBtnX, entityBtnY, 76, 15).method_46431();
            this.buttonOffsetX.put(entityBtn, entityBtnX - editorX);
            this.buttonOffsetY.put(entityBtn, entityBtnY - editorY);
            entityBtn.field_22764 = false;
            this.method_37063(entityBtn);
            buttons.add(entityBtn);
            // --- Tick按钮 ---
            int tickBtnX = editorX + 43;
            int tickBtnY = editorY +84;
            class_4185 tickBtn = class_4185.method_46430(
                    class_2561.method_43470("编辑tick逻辑"),
                    b -> openChainEditor(item, spawn, "tick逻辑",3)
            ).method_46434(tickBtnX, tickBtnY, 76, 15).method_46431();
            this.buttonOffsetX.put(tickBtn, tickBtnX - editorX);
            this.buttonOffsetY.put(tickBtn, tickBtnY - editorY);
            tickBtn.field_22764 = false;
            this.method_37063(tickBtn);
            buttons.add(tickBtn);
        } else if(item.action instanceof SelectAreaBox areaBox) {
            int rFieldX = editorX + 70;
            int rFieldY = editorY + 25;

            class_342 rField = new class_342(this.field_22793, rFieldX, rFieldY, 45, 20, class_2561.method_43470(String.valueOf(areaBox.radius())));
            this.fieldOffsetX.put(rField, rFieldX - editorX);
            this.fieldOffsetY.put(rField, rFieldY - editorY);
            rField.method_1880(10);
            rField.method_1852(String.valueOf(areaBox.radius()));
            rField.method_1890(s -> s.matches("-?\\d*\\.?\\d*"));
            rField.method_1863(newValue -> {
                try {
                    // Empty input falls back to radius 1.0; parse failures are logged through
                    // tmw.LOGGER instead of being silently dropped.
                    double r = newValue.isEmpty() ? 1.0 : Double.parseDouble(newValue);
                    areaBox.setRadius(r);
                } catch (NumberFormatException ignored) {
                    tmw.LOGGER.info(ignored.getMessage());
                }
            });
            this.method_37063(rField);
            rField.field_22764 = false;
            fields.add(rField);
        }else if(item.action instanceof EarthStarTali earthStarTali) {
            int sFieldX = editorX + 70;
            int sFieldY = editorY + 25;
            class_342 sField = new class_342(this.field_22793, sFieldX, sFieldY, 45, 20, class_2561.method_43470(String.valueOf(earthStarTali.speed())));
            this.fieldOffsetX.put(sField, sFieldX - editorX);
            this.fieldOffsetY.put(sField, sFieldY - editorY);
            sField.method_1880(10);
            sField.method_1852(String.valueOf(earthStarTali.speed()));
            sField.method_1890(s -> s.matches("-?\\d*\\.?\\d*"));
            sField.method_1863(newValue -> {
                try {
                    double d = newValue.isEmpty() ? 1.0 : Double.parseDouble(newValue);
                    earthStarTali.setSpeed(d);
                } catch (NumberFormatException ignored) {
                    tmw.LOGGER.info(ignored.getMessage());
                }
            });
            this.method_37063(sField);
            fields.add(sField);
            sField.field_22764 = false;
        }else if (item.action instanceof EarthProtectionTali earthprotection) {
            int tickFieldX = editorX + 70;
            int tickFieldY = editorY + 18;
            class_342 tickField = new class_342(this.field_22793, tickFieldX, tickFieldY, 45, 20, class_2561.method_43470(String.valueOf(earthprotection.tick())));
            this.fieldOffsetX.put(tickField, tickFieldX - editorX);
            this.fieldOffsetY.put(tickField, tickFieldY - editorY);
            tickField.method_1880(10);
            tickField.method_1852(String.valueOf(earthprotection.tick()));
            tickField.method_1890(s -> s.matches("-?\\d*"));
            tickField.method_1863(newValue -> {
                try {
                    // Empty input falls back to 20 ticks.
                    int tick = newValue.isEmpty() ? 20 : Integer.parseInt(newValue);
                    earthprotection.setTick(tick);
                } catch (NumberFormatException ignored) {
                }
            });
            tickField.field_22764 = false;
            this.method_37063(tickField);
            fields.add(tickField);
        } else if(item.action instanceof BranchAction branchAction) {
            int addBlockX = editorX + 40;
            int addBlockY = editorY + 45;
            // Opens a nested editor on sub-list 1 of the branch action with an empty name.
            class_4185 addBlockButton = class_4185.method_46430(
                    class_2561.method_43470("添加支链"),
                    b -> openChainEditor(item, branchAction, "", 1)
            ).method_46434(addBlockX, addBlockY, 76, 15).method_46431();

            this.buttonOffsetX.put(addBlockButton, addBlockX - editorX);
            this.buttonOffsetY.put(addBlockButton, addBlockY - editorY);
            this.method_37063(addBlockButton);
            buttons.add(addBlockButton);
            addBlockButton.field_22764 = false;
        }else if (item.action instanceof SwiftWindTali swiftWindTali) {
            int sFieldX = editorX + 70;
            int sFieldY = editorY + 25;
            class_342 sField = new class_342(this.field_22793, sFieldX, sFieldY, 45, 20, class_2561.method_43470(String.valueOf(swiftWindTali.speed())));
            this.fieldOffsetX.put(sField, sFieldX - editorX);
            this.fieldOffsetY.put(sField, sFieldY - editorY);
            sField.method_1880(10);
            sField.method_1852(String.valueOf(swiftWindTali.speed()));
            sField.method_1890(s -> s.matches("-?\\d*\\.?\\d*"));
            sField.method_1863(newValue -> {
                try {
                    // Empty input falls back to speed 20.0.
                    double d = newValue.isEmpty() ? 20.0 : Double.parseDouble(newValue);
                    swiftWindTali.setSpeed(d);
                } catch (NumberFormatException ignored) {
                    tmw.LOGGER.info(ignored.getMessage());
                }
            });
            this.method_37063(sField);
            fields.add(sField);
            sField.field_22764 = false;
        } else if (item.action instanceof BlinkTali blinkTali){
            int rFieldX = editorX + 70;
            int rFieldY = editorY + 25;
            class_342 rField = new class_342(this.field_22793, rFieldX, rFieldY, 45, 20, class_2561.method_43470(String.valueOf(blinkTali.maxRange())));
            this.fieldOffsetX.put(rField, rFieldX - editorX);
            this.fieldOffsetY.put(rField, rFieldY - editorY);
            rField.method_1880(10);
            rField.method_1852(String.valueOf(blinkTali.maxRange()));
            rField.method_1890(s -> s.matches("-?\\d*\\.?\\d*"));
            rField.method_1863(newValue -> {
                try {
                    // Empty input falls back to a range of 50.0.
                    double r = newValue.isEmpty() ? 50.0 : Double.parseDouble(newValue);
                    blinkTali.setMaxRange(r);
                } catch (NumberFormatException ignored) {
                    tmw.LOGGER.info(ignored.getMessage());
                }
            });
            this.method_37063(rField);
            fields.add(rField);
            rField.field_22764 = false;
        } else if (item.action instanceof VitalisScriptureTali vitalisScriptureTali) {
            // createIntField places the field at editorX + 70 and the given y, so the recorded
            // offsets (70, 25) must match those arguments for syncing to keep it in place.
            class_342 tickField = createIntField(editorX, editorY + 25, vitalisScriptureTali.tick(), 120, vitalisScriptureTali::setTick);
            this.fieldOffsetX.put(tickField, 70);
            this.fieldOffsetY.put(tickField, 25);
            fields.add(tickField);
        } else if (item.action instanceof ShouYinTali shouYinTali) {
            class_342 tickField = createIntField(editorX, editorY + 25, shouYinTali.tick(), 140, shouYinTali::setTick);
            this.fieldOffsetX.put(tickField, 70);
            this.fieldOffsetY.put(tickField, 25);
            fields.add(tickField);
        } else if (item.action instanceof OreVisionTali oreVisionTali) {
            class_342 tickField = createIntField(editorX, editorY + 25, oreVisionTali.tick(), 120, oreVisionTali::setTick);
            this.fieldOffsetX.put(tickField, 70);
            this.fieldOffsetY.put(tickField, 25);
            fields.add(tickField);
        } else if (item.action instanceof MetalProtectionTali metalProtectionTali) {
            class_342 tickField = createIntField(editorX, editorY + 25, metalProtectionTali.tick(), 40, metalProtectionTali::setTick);
            this.fieldOffsetX.put(tickField, 70);
            this.fieldOffsetY.put(tickField, 25);
            fields.add(tickField);
        } else if (item.action instanceof HuaRouZhangTali huaRouZhangTali) {
            // Empty input falls back to a ratio of 1.0.
            class_342 ratioField = createDoubleField(editorX, editorY + 25, huaRouZhangTali.minRatio(), 1.0, huaRouZhangTali::setMinRatio);
            this.fieldOffsetX.put(ratioField, 70);
            this.fieldOffsetY.put(ratioField, 25);
            fields.add(ratioField);
        } else if(item.action instanceof FrostBlastTali frostBlastTali){
            class_342 radiusField = createDoubleField(editorX, editorY + 25, frostBlastTali.radius(), 10.0, frostBlastTali::setRadius);
            this.fieldOffsetX.put(radiusField, 70);
            this.fieldOffsetY.put(radiusField, 25);
            fields.add(radiusField);
        } else if (item.action instanceof FlamingSoulTali flamingSoulTali) {
            class_342 tickField = createIntField(editorX, editorY + 25, flamingSoulTali.tick(), 400, flamingSoulTali::setTick);
            this.fieldOffsetX.put(tickField, 70);
            this.fieldOffsetY.put(tickField, 25);
            fields.add(tickField);
        } else if (item.action instanceof SpringBreezeTali springBreezeTali) {
            // Integer field with an empty-input default of 5.
            class_342 radiusField = createIntField(editorX, editorY + 25, springBreezeTali.radius(), 5, springBreezeTali::setRadius);
            this.fieldOffsetX.put(radiusField, 70);
            this.fieldOffsetY.put(radiusField, 25);
            fields.add(radiusField);
        }else if (item.action instanceof MixManaTali mixManaTali) {
            // Empty input falls back to 10.
            class_342 needField = createIntField(editorX, editorY + 25, mixManaTali.needMana(), 10, mixManaTali::setNeedMana);
            this.fieldOffsetX.put(needField, 70);
            this.fieldOffsetY.put(needField, 25);
            fields.add(needField);
        } else if (item.action instanceof FireAddFurnaceTali fireAddFurnaceTali) {
            class_342 rangeField = createDoubleField(editorX, editorY + 25, fireAddFurnaceTali.range(), 5.0, fireAddFurnaceTali::setRange);
            this.fieldOffsetX.put(rangeField, 70);
            this.fieldOffsetY.put(rangeField, 25);
            fields.add(rangeField);
        } else if (item.action instanceof VineWhipTali vineWhipTali) {
            // The int literal 5 is widened to the double default 5.0.
            class_342 speedField = createDoubleField(editorX, editorY + 25, vineWhipTali.speed(), 5, vineWhipTali::setSpeed);
            this.fieldOffsetX.put(speedField, 70);
            this.fieldOffsetY.put(speedField, 25);
            fields.add(speedField);
        } else if (item.action instanceof IceSpikeTali iceSpikeTali) {
            class_342 speedField = createDoubleField(editorX, editorY + 25, iceSpikeTali.speed(), 1, iceSpikeTali::setSpeed);
            this.fieldOffsetX.put(speedField, 70);
            this.fieldOffsetY.put(speedField, 25);
            fields.add(speedField);
        }  else if (item.action instanceof FireBallTali fireBallTali) {
            class_342 speedField = createDoubleField(editorX, editorY + 25, fireBallTali.speed(), 1, fireBallTali::setSpeed);
            this.fieldOffsetX.put(speedField, 70);
            this.fieldOffsetY.put(speedField, 25);
            fields.add(speedField);
        } else if (item.action instanceof GiantSwordTali giantSwordTali) {
            // Two fields at offsets 8 and 30 plus a toggle button at offset 52; each offset
            // recorded matches the y passed to its factory call.
            class_342 lifeField = createIntField(editorX, editorY + 8, giantSwordTali.life(), 60, giantSwordTali::setLife);
            this.fieldOffsetX.put(lifeField, 70);
            this.fieldOffsetY.put(lifeField, 8);
            fields.add(lifeField);

            class_342 speedField = createDoubleField(editorX, editorY + 30, giantSwordTali.speed(), 0.8, giantSwordTali::setSpeed);
            this.fieldOffsetX.put(speedField, 70);
            this.fieldOffsetY.put(speedField, 30);
            fields.add(speedField);

            class_4185 giveBtn = class_4185.method_46430(class_2561.method_43470("返回掉落物:" + giantSwordTali.giveItem()), b -> {
                // Each click flips the flag and relabels the button with the new value.
                giantSwordTali.setGiveItem(!giantSwordTali.giveItem()); // toggle
                b.method_25355(class_2561.method_43470("返回掉落物:" + giantSwordTali.giveItem())); // 更新按钮文本
            }).method_46434(editorX + 70, editorY + 52, 76, 15).method_46431();
            this.buttonOffsetX.put(giveBtn, 70);
            this.buttonOffsetY.put(giveBtn, 52);
            giveBtn.field_22764 = false;
            this.method_37063(giveBtn);
            buttons.add(giveBtn);
        }

        // Both lists are stored even when empty, so later calls return early and
        // syncEditorWidgetsPosition finds both caches.
        fieldCache.put(item, fields);
        buttonCache.put(item, buttons);
    }
    /**
     * Creates a hidden, registered integer field at editorX + 70 and the given y; empty input
     * stores def, unparsable input is ignored, and the caller must record the offsets itself.
     */
    private class_342 createIntField(int editorX, int editorY, int value, int def, IntConsumer setter) {
        class_342 field = new class_342(this.field_22793, editorX + 70, editorY, 45, 20, class_2561.method_43470(String.valueOf(value)));
        field.method_1880(10);
        field.method_1852(String.valueOf(value));
        field.method_1890(s -> s.matches("-?\\d*"));
        field.method_1863(newValue -> {
            try {
                int v = newValue.isEmpty() ? def : Integer.parseInt(newValue);
                setter.accept(v);
            } catch (NumberFormatException ignored) {}
        });
        field.field_22764 = false;
        this.method_37063(field);
        return field;
    }
    /**
     * Double counterpart of createIntField; empty input stores def, and parse failures are logged.
     */
    private class_342 createDoubleField(int editorX, int editorY, double value, double def, DoubleConsumer setter) {
        class_342 field = new class_342(this.field_22793, editorX + 70, editorY, 45, 20, class_2561.method_43470(String.valueOf(value)));
        field.method_1880(10);
        field.method_1852(String.valueOf(value));
        field.method_1890(s -> s.matches("-?\\d*\\.?\\d*"));
        field.method_1863(newValue -> {
            try {
                double v = newValue.isEmpty() ? def : Double.parseDouble(newValue);
                setter.accept(v);
            } catch (NumberFormatException ignored) {
                tmw.LOGGER.info(ignored.getMessage());
            }
        });
        field.field_22764 = false;
        this.method_37063(field);
        return field;
    }
    /**
     * Showing a field unregisters and then re-registers it; buttons are only registered again;
     * hiding just clears the visibility flag and leaves widgets registered.
     */
    private void setFieldsVisible(FuLuScreen.TaskItem item, boolean visible) {
        if (item == null) return;

        List<class_342> fields = fieldCache.getOrDefault(item, Collections.emptyList());
        List<class_4185> buttons = buttonCache.getOrDefault(item, Collections.emptyList());

        // 显示/隐藏输入框
        for (class_342 field : fields) {
            field.field_22764 = visible;
            // 每次显示时重新注册控件
            if (visible) {
                this.method_37066(field);  // 先移除再添加，避免重复注册
                this.method_37063(field);
            }
        }

        // 显示/隐藏按钮
        for (class_4185 button : buttons) {
            button.field_22764 = visible;
            if (visible) {
                this.method_37063(button);
            }
        }
    }

    /**
     * Draws the 160×100 editor box with a half-transparent black fill (alpha 0x80), a white
     * border, the close mark and type-specific labels whose positions line up with the widgets
     * from initializeEditorWidgets.
     */
    private void drawParameterEditor(class_332 context, FuLuScreen.TaskItem item) {
        int editorX = item.x - 80;
        int editorY = item.y - 50;
        int editorWidth = 160;
        int editorHeight = 100;

        // 绘制背景和边框
        context.method_25294(editorX, editorY, editorX + editorWidth, editorY + editorHeight, 0x80000000);
        context.method_25292(editorX, editorX + editorWidth, editorY, -1);
        context.method_25292(editorX, editorX + editorWidth, editorY + editorHeight, -1);
        context.method_25301(editorX, editorY, editorY + editorHeight, -1);
        context.method_25301(editorX + editorWidth, editorY, editorY + editorHeight, -1);

        // 绘制关闭按钮
        context.method_51433(this.field_22793, "×", editorX + editorWidth - 8, editorY + 4, -1, false);

        // 绘制标签（根据动作类型）
        if (item.action instanceof SpawnProjectile spawn) {
            // Labels read the live values, so they reflect edits as soon as a field listener
            // stores them.
            context.method_51433(this.field_22793, "Count:" + spawn.count, editorX + 5, editorY + 10, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "Speed:" + spawn.speed, editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "TickRate:" + spawn.tickRate, editorX + 5, editorY + 55, 0xFFFFFF, false);
        } else if (item.action instanceof SelectAreaBox areaBox) {
            context.method_51433(this.field_22793, "r:" + areaBox.radius(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "r请输入小数", editorX + 8, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof EarthStarTali earthStarTali) {
            context.method_51433(this.field_22793, "Speed:" + earthStarTali.speed(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "Speed请输入小数", editorX + 8, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof EarthProtectionTali earthprotection) {
            context.method_51433(this.field_22793, "持续时间:" + earthprotection.tick(), editorX + 8, editorY + 20, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "(tick)", editorX + 18, editorY + 30, 0xFFFFFF, false);
        } else if( item.action instanceof BranchAction branchAction){
            context.method_51433(this.field_22793, "支链中的任务会累加所需灵力", editorX + 20, editorY + 20, 0x0000FFFF, false);
        } else if (item.action instanceof SwiftWindTali swiftWindTali) {
            context.method_51433(this.field_22793, "Speed:" + swiftWindTali.speed(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "Speed请输入小数", editorX + 8, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof BlinkTali blinkTali) {
            context.method_51433(this.field_22793, "射程:" + blinkTali.maxRange(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "射程请输入小数", editorX + 8, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof VitalisScriptureTali vitalisScriptureTali) {
            context.method_51433(this.field_22793, "持续时间:" + vitalisScriptureTali.tick(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "(tick)", editorX + 18, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof ShouYinTali shouYinTali) {
            context.method_51433(this.field_22793, "持续时间:" + shouYinTali.tick(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "(tick)", editorX + 18, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof OreVisionTali oreVisionTali) {
            context.method_51433(this.field_22793, "持续时间:" + oreVisionTali.tick(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "(tick)", editorX + 18, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof MetalProtectionTali metalProtectionTali) {
            context.method_51433(this.field_22793, "持续时间:" + metalProtectionTali.tick(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "(tick)", editorX + 18, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof HuaRouZhangTali huaRouZhangTali) {
            context.method_51433(this.field_22793, "消散速度:" + huaRouZhangTali.minRatio(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "消散速度越小，消耗灵力越多", editorX + 8, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof FrostBlastTali frostBlastTali) {
            context.method_51433(this.field_22793, "半径:" + frostBlastTali.radius(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "请输入小数", editorX + 8, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof FlamingSoulTali flamingSoulTali) {
            context.method_51433(this.field_22793, "持续时间:" + flamingSoulTali.tick(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "(tick)", editorX + 18, editorY + 48, 0x0000FFFF, false);
        }  else if (item.action instanceof SpringBreezeTali springBreezeTali) {
            context.method_51433(this.field_22793, "半径:" + springBreezeTali.radius(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "(整数)", editorX + 18, editorY + 48, 0x0000FFFF, false);
        }  else if (item.action instanceof MixManaTali mixManaTali) {
            context.method_51433(this.field_22793, "需灵力:" + mixManaTali.needMana(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "(整数)", editorX + 18, editorY + 48, 0x0000FFFF, false);
        }  else if (item.action instanceof FireAddFurnaceTali fireAddFurnaceTali) {
            context.method_51433(this.field_22793, "射程:" + fireAddFurnaceTali.range(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "请输入小数", editorX + 8, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof VineWhipTali vineWhipTali) {
            context.method_51433(this.field_22793, "Speed:" + vineWhipTali.speed(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "请输入小数", editorX + 8, editorY + 48, 0x0000FFFF, false);
        } else if (item.action instanceof IceSpikeTali iceSpikeTali) {
            context.method_51433(this.field_22793, "Speed:" + iceSpikeTali.speed(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "请输入小数", editorX + 8, editorY + 48, 0x0000FFFF, false);
        }  else if (item.action instanceof FireBallTali fireBallTali) {
            context.method_51433(this.field_22793, "Speed:" + fireBallTali.speed(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "请输入小数", editorX + 8, editorY + 48, 0x0000FFFF, false);
        }  else if (item.action instanceof GiantSwordTali giantSwordTali) {
            context.method_51433(this.field_22793, "生命:" + giantSwordTali.life(), editorX + 5, editorY + 15, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "速度:" + giantSwordTali.speed(), editorX + 5, editorY + 37, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "返回掉落物:" + giantSwordTali.giveItem(), editorX + 5, editorY + 59, 0x0000FFFF, false);
        }
    }
    /**
     * Hides this item's editor and clears a pending connection before switching, so returning to
     * this screen shows no stale editor; the child screen keeps this one as parent and writes into
     * the action's sub-list on Finish.
     */
    public void openChainEditor(FuLuScreen.TaskItem item, ChainAction action, String name, int index) {
        // 隐藏当前编辑框
        setFieldsVisible(item, false);
        item.isEditing = false;
        this.connectionSource = null;

        // 打开新的ChainEditorScreen
        ChainEditorScreen editorScreen = new ChainEditorScreen(this, item, action, name, index);
        class_310.method_1551().method_1507(editorScreen);
    }

    // 灵力计算
    private TalismanAction.ManaRequirement calculateCurrentChainMana() {
        // Sums requirements over the sorted graph starting from ZERO; any exception, such as a
        // failed sort, yields ZERO so the render never fails.
        try {
            List<TalismanAction> chain = FuLuScreen.topologicalSort(taskGraph);
            return chain.stream()
                    .map(TalismanAction::getManaRequirement)
                    .reduce(TalismanAction.ManaRequirement.ZERO, TalismanAction.ManaRequirement::add);
        } catch (Exception e) {
            return TalismanAction.ManaRequirement.ZERO;
        }
    }

    // 完成编辑
    private void handleFinish() {
        // Writes the sorted order into chainAction and returns to the parent; only
        // IllegalStateException is caught, in which case the screen stays open and the message
        // goes to field_1724.
        try {
            List<TalismanAction> chain = FuLuScreen.topologicalSort(taskGraph);
            chainAction.setListFromIndex(chainListIndex,chain); // 保存当前链
            class_310.method_1551().method_1507(parentScreen); // 返回上一级
        } catch (IllegalStateException e) {
            // Both the client and the player may be absent, so the message is sent only when both
            // exist.
            if (field_22787 != null && field_22787.field_1724 != null) {
                field_22787.field_1724.method_7353(
                        class_2561.method_43470(e.getMessage()),
                        true
                );
            }
        }
    }
}
