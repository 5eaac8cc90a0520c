/*
 * Provides an editor screen for the sub-task list of one BranchTask: a palette of task icons on
 * the left, a bounded canvas where dropped tasks become nodes, and a directed Guava graph whose
 * edges the user toggles by clicking one node and then another. The mouse handlers move nodes, add
 * or remove nodes and edges, and open per-node parameter panels. Panel text fields and buttons are
 * built once, cached per TaskItem, and repositioned from stored offsets whenever the node moves.
 * Each frame, the render pass sums the chain's mana from a topological sort of the graph and draws
 * nodes, panels and edge arrows. Only the finish button writes back, by replacing
 * branchTask.subTasks with the sorted graph; ESC returns to the parent screen without saving.
 */
package com.weldarex.block.blockentity.YulingBlock;

import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;
import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.component.CreatureTasks.AttackTargetTask;
import com.weldarex.component.CreatureTasks.BranchTask;
import com.weldarex.component.CreatureTasks.BreakBlockTask;
import com.weldarex.component.CreatureTasks.CreatureTask;
import com.weldarex.component.CreatureTasks.LoopEndTask;
import com.weldarex.component.CreatureTasks.LoopStartTask;
import com.weldarex.component.CreatureTasks.MoveToPosTask;
import com.weldarex.component.CreatureTasks.PickUpItemsTask;
import com.weldarex.component.CreatureTasks.PlaceBlockTask;
import com.weldarex.component.CreatureTasks.PutIntoInventoryTask;
import com.weldarex.component.CreatureTasks.SearchTargetTask;
import com.weldarex.component.CreatureTasks.SelectCoordinateTask;
import com.weldarex.component.CreatureTasks.SelectEyeCoordinateTask;
import com.weldarex.component.CreatureTasks.SelectFrontCoordinateTask;
import com.weldarex.component.CreatureTasks.SelectTargetCoordinateTask;
import com.weldarex.component.CreatureTasks.TakeFromInventoryTask;
import com.weldarex.component.CreatureTasks.UseHeldItemTask;
import com.weldarex.component.CreatureTasks.WaitTask;
import com.weldarex.component.Talismans.TalismanAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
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
 * Selected nodes live in two parallel structures: selectedTasks holds the TaskItems with their
 * positions, and taskGraph holds their tasks and edges. Adding and removing nodes update both.
 */
public class YulingChainEditorScreen extends class_437 {
    private final class_437 parentScreen;
    private final YulingScreen.TaskItem parentTaskItem;
    /**
     * The task whose subTasks this editor reads at construction and overwrites on finish.
     */
    private final BranchTask branchTask;
    /**
     * Refilled from YulingScreen.getAvailableTasks in both the constructor and the widget-building
     * pass. Entries act as templates: a drop passes them through createTaskInstance rather than
     * adding them to the graph directly.
     */
    private List<CreatureTask> availableTasks = new ArrayList<>();  // 可选的动作
    /**
     * Order in this list does not define the chain; handleFinish takes the order from the graph's
     * edges.
     */
    private List<YulingScreen.TaskItem> selectedTasks = new ArrayList<>();  // 已选的动作
    /**
     * Built with Guava's default directed settings, so self-loops are rejected. The release
     * handler never requests an edge from a task to itself, and because an ordered pair can hold
     * only one edge, a second click can toggle that edge off.
     */
    private MutableGraph<CreatureTask> taskGraph = GraphBuilder.directed().build(); // 连接关系
    /**
     * Palette task picked up by a palette button's press action; cleared on the next left release
     * wherever it lands.
     */
    private CreatureTask dragSource = null; // 拖拽的源动作
    /**
     * Start at the pressed palette button's corner and then follow the drag deltas.
     */
    private int dragStartX, dragStartY;  // 拖拽初始位置
    private class_4185 finishButton;
    /**
     * 17 rows of 8 pixels give a 136-pixel panel, enough for the lowest widgets at offset 112 plus
     * their 20-pixel height.
     */
    private static final int EDITOR_H = 17 * 8;  // 参数编辑器高度

    // 布局参数
    int areaX = 100;
    /**
     * Canvas origin and grid pitch used only by the constructor to lay out existing sub-tasks; the
     * render and release handlers declare local copies of areaX and areaY with the same values.
     */
    int areaY = 20;
    int margin = 10;  // 阵列内边距
    int tasksPerRow = 5;

    public YulingChainEditorScreen(class_437 parentScreen, YulingScreen.TaskItem parentTaskItem, BranchTask branchTask) {
        super(class_2561.method_43470("支链编辑"));
        this.parentScreen = parentScreen;
        this.parentTaskItem = parentTaskItem;
        this.branchTask = branchTask;

        // 初始化支链中已有的任务
        selectedTasks = branchTask.subTasks.stream()
                .map(task -> new YulingScreen.TaskItem(task, 0, 0))
                .collect(Collectors.toList());

        // Lays existing sub-tasks on a grid of 5 per row with a 26-pixel pitch (16-pixel icon plus
        // margin); for example, index 7 is row 1, column 2, at x = 100 + 2*26 = 152 and y = 20 +
        // 26 = 46.
        for (int i = 0; i < selectedTasks.size(); i++) {
            int row = i / tasksPerRow;
            int col = i % tasksPerRow;
            int x = areaX + col * (16 + margin);
            int y = areaY + row * (16 + margin);
            selectedTasks.get(i).setX(x);
            selectedTasks.get(i).setY(y);
        }

        // 添加节点和边
        availableTasks = YulingScreen.getAvailableTasks();
        // A single task has no edge, so it would never enter the graph through putEdge; it is
        // added as a lone node instead. With no sub-tasks the loop below runs zero times and
        // nothing is added. Otherwise consecutive tasks are chained, and putEdge adds each node as
        // it goes, reproducing the saved order as a linear path.
        if (selectedTasks.size() == 1) {
            taskGraph.addNode(selectedTasks.getFirst().task); // 只含一个节点
        } else {
            for (int i = 0; i < selectedTasks.size() - 1; i++) {
                CreatureTask source = selectedTasks.get(i).task;
                CreatureTask target = selectedTasks.get(i + 1).task;
                taskGraph.putEdge(source, target);
            }
        }
    }

    /**
     * Builds one TaskIconButton per available task, laid out in columns, plus the finish button.
     * Pressing a palette button only records it as dragSource; the task is added when the left
     * button is released over the canvas.
     */
    @Override
    protected void method_25426() {
        // 启用alpha通道混合
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // 动作按钮列表（左侧）
        int actionX = 10;
        int actionY = 20;
        int actionSpacing = 20;

        availableTasks = YulingScreen.getAvailableTasks();

        // 按列填充动作
        for (CreatureTask task : availableTasks) {
            // Copies of the loop-changing coordinates, so the press lambda captures this
            // particular button's position.
            int finalActionY = actionY;
            int finalActionX = actionX;
            TaskIconButton button = new TaskIconButton(
                    actionX, actionY,
                    task,
                    b -> {
                        dragSource = task;
                        dragStartX = finalActionX;
                        dragStartY = finalActionY;
                    }
            );
            method_37063(button);

            // 检测下一个位置，决定行列
            if (actionY + actionSpacing > field_22790 - 2 * actionSpacing) {
                actionY = 20;
                actionX += actionSpacing;
            } else {
                actionY += actionSpacing;
            }
        }

        // 完成按钮
        finishButton = class_4185.method_46430(class_2561.method_43470("完成"), b -> handleFinish())
                .method_46434(field_22789 / 2 - 20, field_22790 - 18, 40, 15)
                .method_46431();
        // A 40x15 button centered horizontally, 18 pixels above the bottom edge; handleFinish is
        // its only action.
        method_37063(finishButton);
    }

    // 渲染
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // The canvas spans x from 100 to width minus 100 and y from 20 to height minus 20. The
        // release handler uses the same rectangle as its drop target, so the two must change
        // together.
        int areaX = 100;
        int areaY = 20;
        int areaWidth = field_22789 - 200;
        int areaHeight = field_22790 - 40;


        // 显示灵力需求
        TalismanAction.ManaRequirement req = calculateCurrentChainMana();
        String tip = String.format("支链灵力需求: 木%d 火%d 土%d 金%d 水%d",
                req.wooden(), req.fire(), req.earth(), req.metal(), req.water());
        context.method_25303(field_22793, tip, areaX, areaY - 12, 0xFFFFFF);

        // 阵列边界
        context.method_25292(areaX, areaX + areaWidth, areaY, 0xFFFFFFFF);
        context.method_25292(areaX, areaX + areaWidth, areaY + areaHeight, 0xFFFFFFFF);
        context.method_25301(areaX, areaY, areaY + areaHeight, 0xFFFFFFFF);
        context.method_25301(areaX + areaWidth, areaY, areaY + areaHeight, 0xFFFFFFFF);

        // 绘制节点图标
        for (YulingScreen.TaskItem item : selectedTasks) {
            // 没有出现在 graph 中就跳过
            if (!taskGraph.nodes().contains(item.task)) continue;

            // A pending connection source takes color priority over an open editor.
            int color = 0xFFFFFF;  // 别的格子白色
            if (item == connectionSource) {
                color = 0x00FF00;  // 绿色高亮连线起点
            } else if (item.isEditing) {
                color = 0xFFFF00;  // 编辑中的格子黄色
            }
            // The label sits 25 pixels right of the icon, in the color chosen above.
            context.method_51439(field_22793, item.task.getName(), item.x + 25, item.y, color, false);

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            YulingScreen.drawActionIcon(context, item.x, item.y, item.task);

            // 参数编辑器
            if (item.isEditing) {
                drawParameterEditor(context, item);
            }
        }

        // 绘制连接线
        class_289 tessellator = class_289.method_1348();
        // Collects every edge into one shared buffer, so all connections are issued in a single
        // draw after the loop.
        class_287 buffer = tessellator.method_60827(
                class_293.class_5596.field_29344, class_290.field_1576
        );
        RenderSystem.enableDepthTest();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.lineWidth(2.0f);

        boolean verticesAdded = false;

        // 在已选格子的中心之间绘制连线
        // 遍历节点图的所有边
        for (CreatureTask source : taskGraph.nodes()) {
            for (CreatureTask target : taskGraph.successors(source)) {
                // 找到对应的TaskItem
                YulingScreen.TaskItem sourceItem = selectedTasks.stream()
                        .filter(t -> t.task == source)
                        .findFirst()
                        .orElse(null);

                YulingScreen.TaskItem targetItem = selectedTasks.stream()
                        .filter(t -> t.task == target)
                        .findFirst()
                        .orElse(null);

                // 都存在且不是同一节点，才绘制
                if (sourceItem != null && targetItem != null && sourceItem != targetItem) {
                    // 计算中心坐标 (x + 图标大小/2)
                    float x1 = sourceItem.x + 8;
                    float y1 = sourceItem.y + 8;
                    float x2 = targetItem.x + 8;
                    float y2 = targetItem.y + 8;

                    // 绘制线段（起点和终点各一个顶点）
                    buffer.method_22912(x1, y1, 0).method_22915(1.0f, 1.0f, 1.0f, 1.0f);
                    buffer.method_22912(x2, y2, 0).method_22915(1.0f, 1.0f, 1.0f, 1.0f);
                    verticesAdded = true;

                    // 添加箭头
                    YulingScreen.addArrow(buffer, x1, y1, x2, y2);
                }
            }
        }

        // The buffer is built and drawn only when at least one vertex was added; with no drawable
        // edges, nothing is drawn.
        if (verticesAdded) {
            class_9801 builtBuffer = buffer.method_60800();
            class_286.method_43433(builtBuffer);
            tessellator.method_60828();
        }
        // Restores width 1 so later rendering is not drawn with 2-pixel lines.
        RenderSystem.lineWidth(1.0f);
    }

    /**
     * The node under the last press, left pending until the release treats it as a click or the
     * drag threshold turns it into draggedTask.
     */
    private YulingScreen.TaskItem pressedTask = null;
    /**
     * Press coordinates, compared against the cursor to apply the 3-pixel drag threshold.
     */
    private double pressX = 0, pressY = 0;
    private YulingScreen.TaskItem draggedTask = null;
    /**
     * First end of a pending edge; the next click on a node with another task toggles the edge and
     * clears this field.
     */
    private YulingScreen.TaskItem connectionSource = null; // 连线起点
    /**
     * The item whose widgets are currently shown, set and cleared only by setFieldsVisible. The
     * drag handlers compare against it to keep a panel's widgets attached to a moving node.
     */
    private YulingScreen.TaskItem editingItem = null;

    @Override
    public boolean method_25422() {
        return true;
    }

    // 仅允许通过ESC关闭
    private boolean closeAllowed = false;

    /**
     * Proceeds only when closeAllowed was set by the key handler for ESC; any other trigger is
     * ignored. The flag is consumed here, so the next request needs a new ESC. This path writes
     * nothing to branchTask, so edits since opening are dropped.
     */
    @Override
    public void method_25419() {
        if (!closeAllowed) return;
        closeAllowed = false;
        class_310.method_1551().method_1507(parentScreen);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Every key press overwrites the flag, so a non-ESC key clears any leftover permission
        // before a close can happen.
        closeAllowed = (keyCode == GLFW.GLFW_KEY_ESCAPE);
        if (closeAllowed) return super.method_25404(keyCode, scanCode, modifiers);

        // 屏蔽物品栏键
        if (this.field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)) {
            return true;
        }

        // 屏蔽快捷栏键
        for (class_304 hotbarKey : this.field_22787.field_1690.field_1852) {
            if (hotbarKey.method_1417(keyCode, scanCode)) {
                return true;
            }
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Checks panel close boxes first, then gives the press to the first node whose 16x16 icon
     * contains the cursor. A left press only records that node. A right press opens or closes its
     * panel, or removes the node when method_25442 is true. A left press that misses every node
     * cancels a pending connection.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        pressX = mouseX;
        pressY = mouseY;
        // Cleared on every press, so a release that follows a press away from all nodes does
        // nothing node-related.
        pressedTask = null;

        // 先检查参数编辑器内的关闭按钮
        for (YulingScreen.TaskItem item : selectedTasks) {
            if (item.isEditing && button == 0) {
                // Panel geometry shared with drawParameterEditor and syncEditorWidgetsPosition: 80
                // pixels left of the node, 50 above it, and 160 wide.
                int editorX = item.x - 80;
                int editorY = item.y - 50;
                int editorWidth = 160;

                // 关闭按钮点击检测
                if (mouseX >= editorX + editorWidth - 12 && mouseX < editorX + editorWidth
                        && mouseY >= editorY && mouseY < editorY + 12) {
                    // The close box is the panel's top-right 12x12 corner, matching the drawn "×".
                    // For a node at (200, 100), the panel starts at (120, 50) and the box covers x
                    // 268 to 279 and y 50 to 61.
                    setFieldsVisible(item, false);
                    item.isEditing = false;
                    connectionSource = null;
                    return true;
                }
            }

            // The loop stops at the first match, so when nodes overlap, the one earlier in
            // selectedTasks takes the press.
            if (mouseX >= item.x && mouseX < item.x + 16
                    && mouseY >= item.y && mouseY < item.y + 16) {

                pressedTask = item;
                // The press is recorded without a decision; the release handler treats it as a
                // connection click, unless the drag handler first converts it into a move.
                if (button == 0) { // 左键开始连拽
                    return true;
                } else if (button == 1) {
                    // Removal drops the node from both the list and the graph, which also deletes
                    // all its edges. The panel is closed and any pending connection from this node
                    // is cleared.
                    if (class_437.method_25442()) {
                        if (item.isEditing) {
                            setFieldsVisible(item, false);
                            item.isEditing = false;
                        }
                        if (connectionSource == item) connectionSource = null;
                        selectedTasks.remove(item);
                        taskGraph.removeNode(item.task);
                        return true;
                    } else {
                        if (item.isEditing) {
                            setFieldsVisible(item, false);
                            item.isEditing = false;
                            connectionSource = null;
                        } else {
                            // 首次才初始化
                            if (!fieldCache.containsKey(item) || !buttonCache.containsKey(item)) {
                                initializeEditorWidgets(item);
                            }
                            // The node may have moved since the panel was last positioned, so
                            // offsets are reapplied before it is shown.
                            syncEditorWidgetsPosition(item);
                            item.isEditing = true;
                            setFieldsVisible(item, true);
                            connectionSource = null;
                        }
                        return true;
                    }
                }
                // 其他按键：停止查找
                break;
            }
        }

        // While a connection is pending, a left press off every node is consumed here, so palette
        // and finish buttons need a second press.
        if (button == 0) {
            if (connectionSource != null) {
                connectionSource = null; // 重置连接源
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }


    /**
     * Once the cursor moves more than 3 pixels from the press on either axis, the pressed node
     * becomes draggedTask; a press at (50, 50) dragged to (54, 50) qualifies, since 4 > 3. Nodes
     * with open panels never start moving.
     */
    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // 左键拖拽生效阈值
        if (button == 0 && pressedTask != null && !pressedTask.isEditing) {
            if (Math.abs(mouseX - pressX) > 3 || Math.abs(mouseY - pressY) > 3) {
                draggedTask = pressedTask;
                pressedTask = null;
            }
        }

        if (draggedTask != null && button == 0) {  // 节点移动
            // The node's top-left follows the cursor offset by 10, the same offset a drop uses, so
            // the icon stays under the pointer.
            draggedTask.x = (int)mouseX - 10;
            draggedTask.y = (int)mouseY - 10;

            // 如果该节点参数编辑器打开，同步控件坐标
            if (editingItem == draggedTask) {
                syncEditorWidgetsPosition(draggedTask);
            }
            return true;
        } else if (dragSource != null && button == 0) {  // 节点拖出（候选面板）
            // The drop itself uses the release coordinates, not this tracked position.
            dragStartX += deltaX;
            dragStartY += deltaY;
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    /**
     * Handles a left release in priority order: finish a palette drop, end a node move, or else
     * treat the earlier press as a connection click on a node. Other buttons go straight to super.
     */
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button != 0) return super.method_25406(mouseX, mouseY, button);

        if (dragSource != null) { // 节点拖入（动作阵列）
            int areaX = 100;
            int areaY = 20;
            int areaWidth = field_22789 - 200;
            int areaHeight = field_22790 - 40;
            if (mouseX >= areaX && mouseX < areaX + areaWidth
                    && mouseY >= areaY && mouseY < areaY + areaHeight) {
                CreatureTask newTask = YulingScreen.createTaskInstance(dragSource);
                // addNode returns false when the graph already holds an equal task; in that case
                // no TaskItem and no widgets are created.
                boolean added = taskGraph.addNode(newTask);
                if (added) {
                    YulingScreen.TaskItem item = new YulingScreen.TaskItem(newTask, (int)mouseX - 10, (int)mouseY - 10);
                    selectedTasks.add(item);
                    // Widgets are built immediately but stay hidden until a right-click opens the
                    // node's panel.
                    initializeEditorWidgets(item);
                }
            }
            // Cleared whether or not the drop landed inside the canvas, so releasing outside
            // cancels the drop.
            dragSource = null;
            return true;
        }

        if (draggedTask != null) {  // 节点释放（释放后坐标由拖拽结束时的pos决定）
            // 释放时再同步一次
            if (editingItem == draggedTask) {
                syncEditorWidgetsPosition(draggedTask);
            }
            draggedTask = null;
            return true;
        }

        // Reached only when the press never crossed the drag threshold. The first click sets the
        // source, and a click on a node with the same task cancels. Otherwise an existing
        // source-to-target edge is removed, or a missing one is added. Edges are toggled without
        // any cycle check.
        if (pressedTask != null) { // 节点连线
            YulingScreen.TaskItem clickedTask = pressedTask;
            pressedTask = null;

            if (clickedTask.isEditing) return true; // 编辑态下不能连线

            if (connectionSource == null) {
                connectionSource = clickedTask;
            } else {
                // Comparing tasks rather than items also keeps putEdge from being asked for a
                // self-loop, which the graph's settings reject.
                if (connectionSource.task == clickedTask.task) {
                    connectionSource = null;
                } else if (taskGraph.hasEdgeConnecting(connectionSource.task, clickedTask.task)) {
                    taskGraph.removeEdge(connectionSource.task, clickedTask.task);
                } else {
                    taskGraph.putEdge(connectionSource.task, clickedTask.task);
                }
                connectionSource = null;
            }

            return true;
        }

        return super.method_25406(mouseX, mouseY, button);
    }

    /**
     * Moves an item's cached widgets to the panel origin plus the offset recorded when each widget
     * was built. Items without cached fields are left alone, and a widget missing either offset
     * keeps its position.
     */
    private void syncEditorWidgetsPosition(YulingScreen.TaskItem item) {
        if (item == null || !fieldCache.containsKey(item)) return;

        int editorX = item.x - 80;
        int editorY = item.y - 50;

        // 同步文本框
        for (class_342 field : fieldCache.get(item)) {
            Integer offsetX = fieldOffsetX.get(field);
            Integer offsetY = fieldOffsetY.get(field);
            if (offsetX == null || offsetY == null) continue;

            field.method_46421(editorX + offsetX);
            field.method_46419(editorY + offsetY);
        }

        // 同步按钮
        for (class_4185 button : buttonCache.get(item)) {
            Integer offsetX = buttonOffsetX.get(button);
            Integer offsetY = buttonOffsetY.get(button);
            if (offsetX == null || offsetY == null) continue;

            button.method_46421(editorX + offsetX);
            button.method_46419(editorY + offsetY);
        }
    }

    // 用缓存存放控件（确保每个格子只初始化一次）
    private final Map<YulingScreen.TaskItem, List<class_342>> fieldCache = new HashMap<>();
    /**
     * Both maps are filled together at the end of initializeEditorWidgets, so an item in one is
     * also in the other. Each TaskItem key gets its own widget set.
     */
    private final Map<YulingScreen.TaskItem, List<class_4185>> buttonCache = new HashMap<>();
    // 控件相对参数编辑器的偏移
    private final Map<class_342, Integer> fieldOffsetX = new HashMap<>();
    private final Map<class_342, Integer> fieldOffsetY = new HashMap<>();
    private final Map<class_4185,   Integer> buttonOffsetX = new HashMap<>();
    private final Map<class_4185,   Integer> buttonOffsetY = new HashMap<>();

    /**
     * Builds one node's parameter widgets according to its task type, registering each one hidden
     * and recording its offset from the panel origin. drawParameterEditor draws the matching
     * labels at the same row offsets plus 6. The method returns early if the item already has
     * widgets, so repeated calls create no duplicates.
     */
    private void initializeEditorWidgets(YulingScreen.TaskItem item) {
        if (fieldCache.containsKey(item) || buttonCache.containsKey(item)) return;

        List<class_342> fields = new ArrayList<>();
        List<class_4185> buttons = new ArrayList<>();
        int editorX = item.x - 80;
        int editorY = item.y - 50;

        // X,Y,Z坐标
        if (item.task instanceof SelectCoordinateTask t) {
            // Rows sit at panel offsets 2, 24 and 46 (a 22-pixel pitch). The argument before the
            // setter is the value written when the field is cleared, so emptying the Y field sets
            // t.y to 64.
            putInt(fields, editorX, editorY, 2, t.x, 0, v -> t.x = v);
            putInt(fields, editorX, editorY, 24, t.y, 64, v -> t.y = v);
            putInt(fields, editorX, editorY, 46, t.z, 0, v -> t.z = v);
        }
        else if (item.task instanceof SelectFrontCoordinateTask t) {
            putDouble(fields, editorX, editorY, 2, t.distance, 3.0, v -> t.distance = v);
        }
        else if (item.task instanceof SelectEyeCoordinateTask t) {
            putDouble(fields, editorX, editorY, 2, t.distance, 5.0, v -> t.distance = v);
        }
        else if (item.task instanceof SelectTargetCoordinateTask t) {
            int bx = editorX + 5;
            int by = editorY + 2;
            // Each press moves to the next entry of the order array, wrapping to the start:
            // "center" becomes "eye", and a mode missing from the array gives indexOf -1, which
            // also leads to "eye". The label is then re-read from the translation key for the new
            // mode.
            class_4185 modeBtn = class_4185.method_46430(class_2561.method_43471("creature_task.select_target_coordinate.mode." + t.mode), b -> {
                        String[] order = {"eye", "pos", "center"};
                        int idx = (Arrays.asList(order).indexOf(t.mode) + 1) % order.length;
                        t.mode = order[idx];
                        b.method_25355(class_2561.method_43471("creature_task.select_target_coordinate.mode." + t.mode));
                    }).method_46434(bx, by, 76, 15).method_46431();
            // The stored offsets (5, 2) let syncEditorWidgetsPosition move the button with its
            // node; it starts hidden and is shown by setFieldsVisible.
            buttonOffsetX.put(modeBtn, bx - editorX);
            buttonOffsetY.put(modeBtn, by - editorY);
            modeBtn.field_22764 = false;
            method_37063(modeBtn);
            buttons.add(modeBtn);
        }
        // 移动坐标
        else if (item.task instanceof MoveToPosTask t) {
            putDouble(fields, editorX, editorY, 2, t.speed, 1.2, v -> t.speed = v);
            putDouble(fields, editorX, editorY, 24,  t.arrivalRadius, 1.5, v -> t.arrivalRadius = v);
            putInt(fields, editorX, editorY, 46, t.maxTicks, 400, v -> t.maxTicks = v);
        }
        else if (item.task instanceof SearchTargetTask t) {
            // 搜索半径
            putDouble(fields, editorX, editorY, 2,    t.radius, 16.0, v -> t.radius = v);
            // 筛选模式
            int bx = editorX + 5;
            int by = editorY + 24;
            class_4185 filterBtn = class_4185.method_46430(class_2561.method_43471("creature_task.search_target.filter." + t.filter), b -> {
                        // "all" wraps to "hostile", since (4 + 1) % 5 = 0.
                        String[] order = {"hostile", "passive", "players", "items", "all"};
                        int idx = (Arrays.asList(order).indexOf(t.filter) + 1) % order.length;
                        t.filter = order[idx];
                        b.method_25355(class_2561.method_43471("creature_task.search_target.filter." + t.filter));
                    }).method_46434(bx, by, 76, 15).method_46431();
            buttonOffsetX.put(filterBtn, bx - editorX);
            buttonOffsetY.put(filterBtn, by - editorY);
            filterBtn.field_22764 = false;
            method_37063(filterBtn);
            buttons.add(filterBtn);
            // 序号选择
            putInt(fields, editorX, editorY, 46, t.selectionIndex, 1, v -> t.selectionIndex = v);
            // The field putInt has just appended; its method_1888 flag is kept equal to the
            // inverse of selectionRandom, both here and in the random toggle below.
            class_342 indexField = fields.get(fields.size() - 1);
            indexField.method_1888(!t.selectionRandom);
            // 随机选择
            int rx = editorX + 5;
            int ry = editorY + 68;
            class_4185 randomBtn = class_4185.method_46430(
                            class_2561.method_43471("creature_task.search_target.random." + (t.selectionRandom ? "on" : "off")),
                            b -> {
                                t.selectionRandom = !t.selectionRandom;
                                b.method_25355(class_2561.method_43471("creature_task.search_target.random." + (t.selectionRandom ? "on" : "off")));
                                indexField.method_1888(!t.selectionRandom);
                            })
                    .method_46434(rx, ry, 76, 15)
                    .method_46431();
            buttonOffsetX.put(randomBtn, rx - editorX);
            buttonOffsetY.put(randomBtn, ry - editorY);
            randomBtn.field_22764 = false;
            method_37063(randomBtn);
            buttons.add(randomBtn);
            // 白名单和黑名单
            putTokenString(fields, editorX, editorY, 90, t.whitelist, v -> t.whitelist = v);
            putTokenString(fields, editorX, editorY, 112, t.blacklist, v -> t.blacklist = v);
        }
        // 最大攻击Tick
        else if (item.task instanceof AttackTargetTask t) {
            putInt(fields, editorX, editorY, 2, t.maxTicks, 200, v -> t.maxTicks = v);
        }
        else if (item.task instanceof UseHeldItemTask) {
            // 无参数
        }
        // 取物
        else if (item.task instanceof TakeFromInventoryTask t) {
            putString(fields, editorX, editorY, 2, t.item, v -> t.item = v);
            putInt(fields, editorX, editorY, 24, t.maxCount, 64, v -> t.maxCount = v);
        }
        // 放物
        else if (item.task instanceof PutIntoInventoryTask t) {
            // These rows start at offset 46 so they line up with the labels drawn at 52 and 74,
            // below the two description lines.
            putString(fields, editorX, editorY, 46, t.item, v -> t.item = v);
            putInt(fields, editorX, editorY, 68, t.maxCount, 64, v -> t.maxCount = v);
        }
        // 拾取
        else if (item.task instanceof PickUpItemsTask t) {
            putDouble(fields, editorX, editorY, 2, t.radius, 8.0, v -> t.radius = v);
            putString(fields, editorX, editorY, 24, t.tag, v -> t.tag = v);
        }
        // 放置
        else if (item.task instanceof PlaceBlockTask t) {
            // 无参数
        }
        else if (item.task instanceof BreakBlockTask t) {
            putInt(fields, editorX, editorY, 2, t.miningTime, 200, v -> t.miningTime = v);
            putDouble(fields, editorX, editorY, 24, t.reach, 2.5, v -> t.reach = v);
        }
        // 等待
        else if (item.task instanceof WaitTask t) {
            putInt(fields, editorX, editorY, 2, t.waitTicks, 40, v -> t.waitTicks = v);
        }
        else if (item.task instanceof BranchTask nested) {
            // 复杂参数进二级界面
            int bx = editorX + 40;
            int by = editorY + 85;
            class_4185 branchBtn = class_4185.method_46430(
                            class_2561.method_43470("编辑支链"),
                            b -> openChainEditor(item, nested)
                    )
                    .method_46434(bx, by, 76, 15)
                    .method_46431();
            buttonOffsetX.put(branchBtn, bx - editorX);
            buttonOffsetY.put(branchBtn, by - editorY);
            branchBtn.field_22764 = false;
            method_37063(branchBtn);
            buttons.add(branchBtn);
        }
        else if (item.task instanceof LoopStartTask t) {
        }
        else if (item.task instanceof LoopEndTask t) {
        }

        // Stored even when empty, so the right-click path treats tasks without parameters as
        // initialized.
        fieldCache.put(item, fields);
        buttonCache.put(item, buttons);
    }

    // 整数字段
    private void putInt(List<class_342> fields, int editorX, int editorY,
                        int offY, int value, int def, IntConsumer setter) {
        // Each numeric field sits 70 pixels right of the panel's left edge at its row offset; the
        // same values go into the offset maps for later repositioning.
        class_342 field = createIntField(editorX, editorY + offY, value, def, setter);
        fieldOffsetX.put(field, 70); // X相对偏移
        fieldOffsetY.put(field, offY); // Y相对偏移
        fields.add(field);
    }
    // 小数字段
    private void putDouble(List<class_342> fields, int editorX, int editorY,
                           int offY, double value, double def, DoubleConsumer setter) {
        class_342 field = createDoubleField(editorX, editorY + offY, value, def, setter);
        fieldOffsetX.put(field, 70);
        fieldOffsetY.put(field, offY);
        fields.add(field);
    }
    // 字符串字段
    private void putString(List<class_342> fields, int editorX, int editorY,
                           int offY, String value, Consumer<String> setter) {
        // A 45-wide field holding up to 128 characters; a null value shows as empty. The predicate
        // given to method_1890 allows only lowercase letters, digits and _ : . / -, and
        // method_1863 passes each new text to the setter unchanged, including an empty string.
        class_342 field = new class_342(field_22793, editorX + 70, editorY + offY, 45, 20, class_2561.method_43470(value == null ? "" : value));
        field.method_1880(128);
        field.method_1852(value == null ? "" : value);
        field.method_1890(s -> s.matches("[a-z0-9_:./\\-]*")); // 合法字符
        field.method_1863(setter);
        field.field_22764 = false;
        method_37063(field);

        fieldOffsetX.put(field, 70);
        fieldOffsetY.put(field, offY);
        fields.add(field);
    }
    // 缩短长文本
    private static String cutText(String text, int max) {
        // Truncates to max characters and appends ".."; for example, cutText("abcdefgh", 5) gives
        // "abcde..". Null or empty text gives "", and text of exactly max characters is kept
        // whole.
        if (text == null || text.isEmpty()) return "";
        if (text.length() <= max) return text;
        return text.substring(0, max) + "..";
    }
    // 多词组字符串字段
    private void putTokenString(List<class_342> fields, int editorX, int editorY,
                                int offY, String value, Consumer<String> setter) {
        // Works like putString, but the field is 85 wide and also accepts commas and spaces.
        class_342 field = new class_342(field_22793, editorX + 70, editorY + offY, 85, 20, class_2561.method_43470(value == null ? "" : value));
        field.method_1880(128);
        field.method_1852(value == null ? "" : value);
        field.method_1890(s -> s.matches("[a-z0-9_:.,/\\- ]*")); // 合法字符
        field.method_1863(setter);
        field.field_22764 = false;
        method_37063(field);

        fieldOffsetX.put(field, 70);
        fieldOffsetY.put(field, offY);
        fields.add(field);
    }

    // 整数框
    private class_342 createIntField(int editorX, int editorY, int value, int def, IntConsumer setter) {
        // Limited to 10 characters. The predicate "-?\d*" admits partial input such as "-", which
        // fails to parse and is ignored, so the task keeps its last value. Overflow is handled the
        // same way: "9999999999" passes the filter but exceeds the int range, so parseInt throws
        // and the value is kept. Empty text writes the default.
        class_342 field = new class_342(field_22793, editorX + 70, editorY, 45, 20, class_2561.method_43470(String.valueOf(value)));
        field.method_1880(10);
        field.method_1852(String.valueOf(value));
        field.method_1890(s -> s.matches("-?\\d*"));
        field.method_1863(newValue -> {
            try {
                int v = newValue.isEmpty() ? def : Integer.parseInt(newValue);
                setter.accept(v);
            } catch (NumberFormatException ignored) {
            }
        });
        field.field_22764 = false;
        method_37063(field);
        return field;
    }
    // 实数框
    private class_342 createDoubleField(int editorX, int editorY, double value, double def, DoubleConsumer setter) {
        // The predicate "-?\d*\.?\d*" allows intermediate text such as "-" or ".", which throws on
        // parsing and is skipped; "1." parses to 1.0 and is written at once. Empty text writes the
        // default, for example 3.0 for a front-coordinate distance.
        class_342 field = new class_342(field_22793, editorX + 70, editorY, 45, 20, class_2561.method_43470(String.valueOf(value)));
        field.method_1880(10);
        field.method_1852(String.valueOf(value));
        field.method_1890(s -> s.matches("-?\\d*\\.?\\d*"));
        field.method_1863(newValue -> {
            try {
                double v = newValue.isEmpty() ? def : Double.parseDouble(newValue);
                setter.accept(v);
            } catch (NumberFormatException ignored) {
            }
        });
        field.field_22764 = false;
        method_37063(field);
        return field;
    }

    /**
     * Shows or hides one item's widgets and records the item in editingItem, or clears it on hide.
     * When shown, fields are removed with method_37066 and added again with method_37063, while
     * buttons are only added again. An item without caches is handled as empty lists.
     */
    private void setFieldsVisible(YulingScreen.TaskItem item, boolean visible) {
        if (item == null) return;

        List<class_342> fields = fieldCache.getOrDefault(item, Collections.emptyList());
        List<class_4185> buttons = buttonCache.getOrDefault(item, Collections.emptyList());

        for (class_342 field : fields) {
            field.field_22764 = visible;
            if (visible) {
                method_37066(field);
                method_37063(field);
            }
        }
        for (class_4185 button : buttons) {
            button.field_22764 = visible;
            if (visible) {
                method_37063(button);
            }
        }

        // Hiding any item clears editingItem, even if a different item was the one being edited.
        editingItem = visible ? item : null;
    }

    // 参数编辑界面绘制
    private void drawParameterEditor(class_332 context, YulingScreen.TaskItem item) {
        // Draws the panel backdrop, border, close mark and per-task labels. The geometry must
        // match the hit test in the press handler and the widget offsets; labels sit at row offset
        // plus 6 (8, 30, 52, ...) beside widgets at 2, 24 and 46.
        int editorX = item.x - 80;
        int editorY = item.y - 50;
        int editorWidth = 160;

        // 参数编辑界面底板
        context.method_25294(editorX, editorY, editorX + editorWidth, editorY + EDITOR_H, 0x80000000);

        // 参数编辑界面边框
        context.method_25292(editorX, editorX + editorWidth, editorY, 0xFFFFFFFF);
        context.method_25292(editorX, editorX + editorWidth, editorY + EDITOR_H, 0xFFFFFFFF);
        context.method_25301(editorX, editorY, editorY + EDITOR_H, 0xFFFFFFFF);
        context.method_25301(editorX + editorWidth, editorY, editorY + EDITOR_H, 0xFFFFFFFF);

        // 关闭按钮"×"
        context.method_51433(field_22793, "×", editorX + editorWidth - 8, editorY + 4, 0xFFFFFFFF, false);

        // X,Y,Z坐标
        if (item.task instanceof SelectCoordinateTask t) {
            context.method_51433(field_22793, "X:" + t.x, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(field_22793, "Y:" + t.y, editorX + 5, editorY + 30, 0xFFFFFF, false);
            context.method_51433(field_22793, "Z:" + t.z, editorX + 5, editorY + 52, 0xFFFFFF, false);
            context.method_51433(field_22793, "坐标写入上下文", editorX + 5, editorY + 74, 0x00FFFF, false);
        }
        else if (item.task instanceof SelectFrontCoordinateTask t) {
            context.method_51433(field_22793, "距离:" + t.distance, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(field_22793, "传入生物水平前方坐标", editorX + 5, editorY + 30, 0x00FFFF, false);
        }
        else if (item.task instanceof SelectEyeCoordinateTask t) {
            context.method_51433(field_22793, "距离:" + t.distance, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(field_22793, "传入生物眼前视线坐标", editorX + 5, editorY + 30, 0x00FFFF, false);
        }
        else if (item.task instanceof SelectTargetCoordinateTask t) {
            context.method_51433(field_22793, "取目标实体坐标写入上下文", editorX + 5, editorY + 30, 0x00FFFF, false);
            context.method_51433(field_22793, "模式:" + t.mode, editorX + 5, editorY + 52, 0xFFFFFF, false);
        }
        // 移动坐标
        else if (item.task instanceof MoveToPosTask t) {
            context.method_51433(field_22793, "速度:" + t.speed, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(field_22793, "到达半径:" + t.arrivalRadius, editorX + 5, editorY + 30, 0xFFFFFF, false);
            context.method_51433(field_22793, "最大刻数:" + t.maxTicks, editorX + 5, editorY + 52, 0xFFFFFF, false);
            context.method_51433(field_22793, "移动至上下文中的坐标", editorX + 5, editorY + 74, 0x00FFFF, false);
        }
        // 搜索合格目标
        else if (item.task instanceof SearchTargetTask t) {
            // 搜索半径
            context.method_51433(field_22793, "半径:" + t.radius, editorX + 5, editorY + 8, 0xFFFFFF, false);
            // 序号
            context.method_51433(field_22793, "序号:" + t.selectionIndex, editorX + 5, editorY + 52, 0xFFFFFF, false);
            // 白名单
            context.method_51433(field_22793, "白名单:" + cutText(t.whitelist, 5), editorX + 5, editorY + 96, 0xFFFFFF, false);
            // 黑名单
            context.method_51433(field_22793, "黑名单:" + cutText(t.blacklist, 5), editorX + 5, editorY + 118, 0xFFFFFF, false);
        }
        // 最大攻击Tick
        else if (item.task instanceof AttackTargetTask t) {
            context.method_51433(field_22793, "最大刻数:" + t.maxTicks, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(field_22793, "攻击上下文中的目标", editorX + 5, editorY + 30, 0x00FFFF, false);
        }
        // 使用手持物品
        else if (item.task instanceof UseHeldItemTask) {
            context.method_51433(field_22793, "让生物使用手持物品", editorX + 5, editorY + 8, 0x00FFFF, false);
        }
        // 取物
        else if (item.task instanceof TakeFromInventoryTask t) {
            context.method_51433(field_22793, "物品ID:", editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(field_22793, "数量:", editorX + 5, editorY + 30, 0xFFFFFF, false);
            context.method_51433(field_22793, "从上下文坐标的容器中取出", editorX + 5, editorY + 52, 0x00FFFF, false);
            context.method_51433(field_22793, "并入绑定生物主手", editorX + 5, editorY + 74, 0x00FFFF, false);
        }
        // 放物
        else if (item.task instanceof PutIntoInventoryTask t) {
            context.method_51433(field_22793, "将手持物品放入上下文坐标", editorX + 5, editorY + 8, 0x00FFFF, false);
            context.method_51433(field_22793, "的容器中或放在地上", editorX + 5, editorY + 30, 0x00FFFF, false);
            context.method_51433(field_22793, "物品ID:" + t.item, editorX + 5, editorY + 52, 0xFFFFFF, false);
            context.method_51433(field_22793, "数量:" + t.maxCount, editorX + 5, editorY + 74, 0xFFFFFF, false);
        }
        // 拾取
        else if (item.task instanceof PickUpItemsTask t) {
            context.method_51433(field_22793, "半径:" + t.radius, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(field_22793, "标签:" + t.tag, editorX + 5, editorY + 30, 0xFFFFFF, false);
            context.method_51433(field_22793, "拾取周围掉落物并装备到主手", editorX + 5, editorY + 52, 0x00FFFF, false);
        }
        // 放置
        else if (item.task instanceof PlaceBlockTask t) {
            context.method_51433(field_22793, "在上下文坐标的方块上放置", editorX + 5, editorY + 8, 0x00FFFF, false);
            context.method_51433(field_22793, "手持的方块（距离需小于2格）", editorX + 5, editorY + 30, 0x00FFFF, false);
        }
        else if (item.task instanceof BreakBlockTask t) {
            context.method_51433(field_22793, "挖掘时间(刻):" + t.miningTime, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(field_22793, "触及距离:" + t.reach, editorX + 5, editorY + 30, 0xFFFFFF, false);
            context.method_51433(field_22793, "挖掘上下文坐标的方块", editorX + 5, editorY + 52, 0x00FFFF, false);
        }
        // 等待
        else if (item.task instanceof WaitTask t) {
            context.method_51433(field_22793, "等待刻数:" + t.waitTicks, editorX + 5, editorY + 8, 0xFFFFFF, false);
        }
        else if (item.task instanceof BranchTask t) {
            context.method_51433(field_22793, "支链中的任务会累加所需灵力", editorX + 12, editorY + 20, 0x00FFFF, false);
            context.method_51433(field_22793, "子任务数:" + t.subTasks.size(), editorX + 12, editorY + 40, 0xFFFFFF, false);
        }
        // 循环任务
        // 循环起点
        else if (item.task instanceof LoopStartTask t) {
            context.method_51433(field_22793, "循环起点", editorX + 5, editorY + 8, 0x00FFFF, false);
            context.method_51433(field_22793, "与循环终点配对使用", editorX + 5, editorY + 30, 0x00FFFF, false);
        }
        // 循环终点
        else if (item.task instanceof LoopEndTask t) {
            context.method_51433(field_22793, "循环终点", editorX + 5, editorY + 8, 0x00FFFF, false);
            context.method_51433(field_22793, "到达时从起点重新生成并行链", editorX + 5, editorY + 30, 0x00FFFF, false);
        }
    }

    // 打开二级界面
    public void openChainEditor(YulingScreen.TaskItem item, BranchTask nested) {
        // 先关闭当前编辑框
        setFieldsVisible(item, false);
        // The nested editor is given this screen, so finishing or escaping it comes back here
        // with this editor's unsaved graph intact.
        item.isEditing = false;
        connectionSource = null;

        // The nested editor's finish writes the nested task's subTasks, then returns here.
        YulingChainEditorScreen editorScreen = new YulingChainEditorScreen(this, item, nested);
        class_310.method_1551().method_1507(editorScreen);
    }

    // 计算支链的总灵力消耗
    private TalismanAction.ManaRequirement calculateCurrentChainMana() {
        // Sums getManaRequirement over the sorted chain, starting from ZERO. Any exception from
        // sorting or summing yields ZERO, so the header shows zeros instead of failing while the
        // graph cannot be ordered. Called once per frame by the render pass.
        try {
            List<CreatureTask> chain = YulingScreen.topologicalSort(taskGraph);
            return chain.stream()
                    .map(CreatureTask::getManaRequirement)
                    .reduce(TalismanAction.ManaRequirement.ZERO, TalismanAction.ManaRequirement::add);
        } catch (Exception e) {
            // 排序异常时返回零需求
            return TalismanAction.ManaRequirement.ZERO;
        }
    }


    /**
     * Writes the chain back only after the sort succeeds: subTasks is cleared and refilled in
     * sorted order, and then the parent screen is shown. If sorting throws IllegalStateException,
     * the list is left untouched, the editor stays open, and the message is sent to field_1724
     * when that is present.
     */
    private void handleFinish() {
        try {
            List<CreatureTask> sorted = YulingScreen.topologicalSort(taskGraph);

            // Modifies the list in place, so anything holding branchTask.subTasks sees the new
            // order.
            branchTask.subTasks.clear();
            branchTask.subTasks.addAll(sorted);

            // 返回上一级
            class_310.method_1551().method_1507(parentScreen);
        } catch (IllegalStateException e) {
            if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7353(class_2561.method_43470(e.getMessage()), true);
            }
        }
    }
}
