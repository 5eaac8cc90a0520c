/*
 * Client screen for building a creature task chain for a block. Task templates from
 * getAvailableTasks sit as buttons on the left, and dropping one into the central area makes a
 * fresh copy that becomes both a TaskItem (position and edit flag) in selectedTasks and a node in
 * the directed taskGraph. Clicking two nodes in turn toggles an edge between them, and
 * right-clicking a node opens a parameter panel whose fields and buttons are built once per item,
 * cached with their offsets, and write edits straight into the task object. Each frame the
 * background pass draws the mana lines, nodes, edges with arrowheads and branch previews, summing
 * mana over a topological sort of the graph. The finish button sorts the graph into one list and
 * sends it with the mana totals to the server, and the sort rejects graphs with more than one
 * start node or with a cycle.
 */
package com.weldarex.block.blockentity.YulingBlock;

import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;
import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.BlockScreen;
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
import com.weldarex.network.packets.YulingListPacketC2S;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_757;
import net.minecraft.class_9801;
import org.lwjgl.glfw.GLFW;

public class YulingScreen extends class_465<YulingScreenHandler> implements BlockScreen {
    private YulingScreenHandler screenHandler;
    private class_1657 player;
    /**
     * Static, so the list from the latest handleFinish whose sort did not throw is shared by every
     * instance of this screen and outlives it; it holds the sorted tasks that were sent.
     */
    public static List<CreatureTask> chain;

    /**
     * Grid used by the constructor to place restored tasks: each cell is the 16 px icon plus the
     * margin, 26 px, five per row starting at (100, 20). method_2389 and method_25406 repeat 100
     * and 20 as locals rather than reading these fields.
     */
    int areaX = 100;
    int areaY = 20;
    int margin = 10;
    int tasksPerRow = 5;

    /**
     * Height of the parameter panel; the lowest rows placed by initializeEditorWidgets start at
     * offset 112 and are 20 px tall, so 136 leaves a few pixels under them.
     */
    private static final int EDITOR_H = 136;

    /**
     * The incoming title is replaced by an empty literal. Field initializers declared further down
     * still run before this body, so selectedTasks and taskGraph already exist here.
     */
    public YulingScreen(YulingScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, class_2561.method_43470(""));
        this.screenHandler = handler;
        this.player = inventory.field_7546;
        // Each task in the handler's chain gets a TaskItem at (0, 0); the loop below moves it into
        // the grid.
        this.selectedTasks = screenHandler.chain.stream().map(task -> new TaskItem(task, 0, 0)).collect(Collectors.toList());

        // Worked example: index 7 gives row 1, column 2, so x = 100 + 2·26 = 152 and y = 20 + 1·26
        // = 46.
        for (int i = 0; i < selectedTasks.size(); i++) {
            int row = i / tasksPerRow;
            int col = i % tasksPerRow;

            int x = areaX + col * (16 + margin);
            int y = areaY + row * (16 + margin);

            selectedTasks.get(i).setX(x);
            selectedTasks.get(i).setY(y);
        }

        availableTasks = getAvailableTasks();
        // The stored chain is a plain list, so n tasks become n − 1 edges from each task to the
        // next in list order. A lone task needs an explicit node because no edge would add it; an
        // empty list adds nothing, since the loop bound is then −1.
        if (selectedTasks.size() == 1) {
            taskGraph.addNode(selectedTasks.getFirst().task);
        } else {
            for (int i = 0; i < selectedTasks.size() - 1; i++) {
                CreatureTask source = selectedTasks.get(i).task;
                CreatureTask target = selectedTasks.get(i + 1).task;
                taskGraph.putEdge(source, target);
            }
        }
    }

    // 可拖拽任务列表，左侧区域
    private List<CreatureTask> availableTasks = new ArrayList<>();

    // 用于连线的任务节点，展示在编辑区
    private List<TaskItem> selectedTasks = new ArrayList<>();

    // 任务间的连接关系
    private MutableGraph<CreatureTask> taskGraph = GraphBuilder.directed().build();

    // 拖拽起始任务
    private CreatureTask dragSource = null;
    /**
     * Palette drag origin; the drag handler adds mouse deltas to it, but the drop position comes
     * from the release coordinates.
     */
    private int dragStartX, dragStartY;

    private class_4185 finishButton;

    /**
     * Where the last press happened and which node it hit. A left press on a node becomes a drag
     * only once the mouse moves more than 3 px from here; otherwise the release treats it as a
     * click.
     */
    private double pressX = 0, pressY = 0;
    private TaskItem pressedTask = null;
    /**
     * Node currently being moved; set by the drag handler and cleared on release.
     */
    private TaskItem draggedTask = null;

    // 添加连接状态跟踪变量（成员变量）
    private TaskItem connectionSource = null;

    /**
     * Pairs a task with its icon's top-left position in screen pixels and whether its parameter
     * panel is open. It keeps default identity equality, so the widget caches keyed by it match
     * only the same object.
     */
    public static class TaskItem {
        CreatureTask task;
        int x, y;
        boolean isEditing = false;


        public TaskItem(CreatureTask task, int x, int y) {
            this.task = task;
            this.x = x;
            this.y = y;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

    }

    /**
     * Screen setup. It runs after the constructor has filled availableTasks and adds the palette
     * buttons and the finish button as children.
     */
    @Override
    protected void method_25426() {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // 调整标题位置到顶部
        field_25267 = 0;
        // Title coordinates are absolute screen positions; method_2388 subtracts the panel origin
        // before drawing them.
        field_25268 = -10;

        // 任务库区域 - 现在放在左侧
        int actionX = 10;
        // Palette icons go down a 20 px column starting at (10, 20) and wrap to a new column when
        // the next slot would pass height − 40. With height 240 the slots run y = 20, 40, … 200
        // (ten icons), and the eleventh starts at (30, 20).
        int actionY = 20;
        int actionSpacing = 20;

        // Clicking a palette icon only records it as dragSource; the copy is created in
        // method_25406 when the left button is released inside the editing area. The final copies
        // of the coordinates exist because the lambda needs effectively final values.
        for (CreatureTask task : availableTasks) {
            int finalActionY = actionY;
            int finalActionX = actionX;
            TaskIconButton button = new TaskIconButton(actionX, actionY, task, b -> {
                // 开始拖拽
                dragSource = task;
                dragStartX = finalActionX;
                dragStartY = finalActionY;
            });
            this.method_37063(button);
            if (actionY + actionSpacing > this.field_22790 - 2 * actionSpacing) {
                actionY = 20;
                actionX += actionSpacing;
            } else {
                actionY += actionSpacing;
            }
        }

        // 完成按钮
        finishButton = class_4185.method_46430(class_2561.method_43470("完成"), button -> {
            // Sorting and sending both happen in handleFinish, which does not close the screen.
            handleFinish();
        }).method_46434(field_22789 / 2 - 20, this.field_22790 - 18, 40, 15).method_46431();
        this.method_37063(finishButton);

        // 调整玩家物品栏位置到右侧
        this.field_2776 = this.field_22789 - 92;
        // Moves the handled-screen origin to 92 px left of the right edge and 34 px down;
        // drawInventoryPanel and the foreground labels are placed relative to it.
        this.field_2800 = 34;
    }

    // 绘制右侧库存面板
    private void drawInventoryPanel(class_332 context) {
        // 库存面板背景（右侧）
        int panelX = this.field_2776;
        int panelY = this.field_2800;

        // Translucent backdrop from 6 px left and 15 px above the origin to 62 px right and 24 px
        // below, enough for the heading and three slots.
        context.method_25294(panelX - 6, panelY - 15, panelX + 62, panelY + 24, 0x90000000);

        // 库存标题
        context.method_27535(this.field_22793,
                class_2561.method_43470("库存"),
                panelX - 2, panelY - 12, 0xFFFFFF);

            // 库存槽位
        for (int i = 0; i < 3; i++) {
            // Three 18 px slot frames spaced 20 px apart and shifted one pixel up and left; with
            // the origin at (388, 34) they sit at x = 387, 407 and 427, y = 33.
            context.method_25290(SLOT,
                    panelX + i * 20-1, panelY-1,
                    0, 0, 18, 18, 18, 18);
        }
    }

    // 渲染方法
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Default rendering draws the background pass, widgets and slots; method_2380 then adds
        // the hovered-slot tooltip so it lands on top.
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    /**
     * The foreground pass is offset by the panel origin, so subtracting field_2776 and field_2800
     * puts the title and inventory label back at their absolute positions.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, this.field_22785,
                this.field_25267 - this.field_2776, this.field_25268 - this.field_2800, 0x404040, false);
        context.method_51439(this.field_22793, this.field_29347,
                this.field_25269 - this.field_2776, this.field_25270 - this.field_2800, 0x404040, false);
    }

    /**
     * Background pass, run each frame: mana lines, the editing-area frame, each node still in the
     * graph with its label, icon, open panel and branch preview, then all edges, then the
     * inventory panel. Because the parameter panel is painted here, the panel's text fields and
     * buttons, being child widgets, are drawn over it.
     */
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int areaX = 100;
        int areaY = 20;
        // The area leaves 100 px on each side and 20 px top and bottom; with width 480 and height
        // 240 it spans x 100–380, y 20–220. method_25406 repeats these numbers for the drop test,
        // so both must change together.
        int areaWidth = this.field_22789 - 200;
        int areaHeight = this.field_22790 - 40;
        // Recomputed every frame from the current graph; an unsortable graph shows zero because
        // calculateCurrentChainMana swallows the sort's exception.
        TalismanAction.ManaRequirement req = calculateCurrentChainMana();
        String tip = String.format("灵力需求: 木%d 火%d 土%d 金%d 水%d",
                req.wooden(),req.fire(),req.earth(),req.metal(),req.water());
        context.method_25303(this.field_22793, tip, areaX, areaY - 19, 0xFFFFFF); // 白色文本
        // Remaining mana is read from property slots 0–4 in the same element order as the
        // requirement line above.
        String tips = String.format("灵力剩余: 木%d 火%d 土%d 金%d 水%d",
                screenHandler.propertyDelegate.method_17390(0),screenHandler.propertyDelegate.method_17390(1),
                screenHandler.propertyDelegate.method_17390(2),screenHandler.propertyDelegate.method_17390(3),
                screenHandler.propertyDelegate.method_17390(4));
        context.method_25303(this.field_22793, tips, areaX, areaY - 10, 0xFFFFFF); // 白色文本


        // 绘制编辑区域边框
        context.method_25292(areaX, areaX + areaWidth, areaY, 0xFFFFFFFF);
        context.method_25292(areaX, areaX + areaWidth, areaY + areaHeight, 0xFFFFFFFF);
        context.method_25301(areaX, areaY, areaY + areaHeight, 0xFFFFFFFF);
        context.method_25301(areaX + areaWidth, areaY, areaY + areaHeight, 0xFFFFFFFF);

        // 绘制编辑区中的连线任务
        for (TaskItem taskItem : selectedTasks) {
            // Nodes paint in list order, so later-dropped nodes and their panels cover earlier
            // ones.
            if(!taskGraph.nodes().contains(taskItem.task)) continue; // 如果任务不在图中，则跳过渲染
            int color = 0xFFFFFF;
            if (taskItem == connectionSource) {
                color = 0x00FF00; // 绿色表示连接源节点
            } else if (taskItem.isEditing) {
                color = 0xFFFF00; // 黄色表示正在编辑
            }
            context.method_51439(this.field_22793, taskItem.task.getName(),
                    taskItem.x+25, taskItem.y , color, false);

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            drawActionIcon(context, taskItem.x, taskItem.y, taskItem.task);

            // 绘制参数输入界面
            if (taskItem.isEditing) {
                drawParameterEditor(context, taskItem);
            }

            // 分支任务：整理扩展图标预览
            if (taskItem.task instanceof BranchTask bt) {
                // Branch sub-tasks are drawn as a faded column under the node, separate from graph
                // edges.
                drawBranchPreview(context, taskItem, bt);
            }
        }

        // 绘制任务间的连接线
        class_289 tessellator = class_289.method_1348();
        // One buffer collects all edges and arrowheads. Vertices are written in pairs, one pair
        // per segment, which is why addArrow writes its two wings as two pairs; the buffer is
        // built and drawn only if some edge wrote vertices.
        class_287 buffer = tessellator.method_60827(class_293.class_5596.field_29344,class_290.field_1576);
                RenderSystem.enableDepthTest();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.lineWidth(2.0f);


        // 绘制连接线
        boolean verticesAdded = false;
        // Each edge runs from icon centre to icon centre, 8 px inside the 16 px icon; the TaskItem
        // for each end is found by a linear search on task identity.
        for (CreatureTask source : taskGraph.nodes()) {
            for (CreatureTask target : taskGraph.successors(source)) {
                // 查找对应的 TaskItem
                TaskItem sourceItem = selectedTasks.stream().filter(t -> t.task == source).findFirst().orElse(null);
                TaskItem targetItem = selectedTasks.stream().filter(t -> t.task == target).findFirst().orElse(null);
                // Edges with an end that has no TaskItem, or that start and end on the same item,
                // are skipped.
                if (sourceItem == null || targetItem == null || sourceItem == targetItem) continue;

                float x1 = sourceItem.x + 8, y1 = sourceItem.y + 8;
                float x2 = targetItem.x + 8, y2 = targetItem.y + 8;
                // 原有线条
                buffer.method_22912(x1, y1, 0).method_22915(1.0f,1.0f,1.0f,1.0f);
                buffer.method_22912(x2, y2, 0).method_22915(1.0f,1.0f,1.0f,1.0f);
                verticesAdded = true;

                addArrow(buffer, x1, y1, x2, y2);
            }
        }

        if (verticesAdded) {
            class_9801 builtBuffer = buffer.method_60800();
            class_286.method_43433(builtBuffer);
            tessellator.method_60828();
        }

        // Line width is global render state, so it is put back to 1 for whatever draws next.
        RenderSystem.lineWidth(1.0f);

        // 渲染右侧库存面板
        drawInventoryPanel(context);
    }

    // 绘制箭头线（末端三角形样式）
    public static void addArrow(class_287 buffer, float x1, float y1, float x2, float y2) {
        // Adds an open arrowhead at (x2, y2) as two segments from each wing point to the tip.
        // Worked example: from (0, 0) to (20, 0) the unit direction is (1, 0), the base centre is
        // 8 px back at (12, 0), the perpendicular is (0, −1), so the wings are at (12, −4) and
        // (12, 4).
        float dx = x2 - x1;
        float dy = y2 - y1;
        float length = (float) Math.sqrt(dx*dx + dy*dy);
        // Coincident ends have no direction; returning here keeps NaN coordinates from the
        // division out of the buffer.
        if (length == 0) return;

        float ux = dx / length;  // 单位方向向量 x
        float uy = dy / length;

        float arrowLength = 8f; // 箭头长度
        float arrowWidth = 4f;  // 箭头半宽

        // 箭头底部中心点
        float arrowBaseX = x2 - ux * arrowLength;
        float arrowBaseY = y2 - uy * arrowLength;

        // 垂直向量
        float vx = uy;
        // Rotating (ux, uy) a quarter turn gives a unit vector across the line, used to push the
        // two wings arrowWidth to each side.
        float vy = -ux;

        // 三个顶点
        float tip1x = x2;
        float tip1y = y2;
        float tip2x = arrowBaseX + vx * arrowWidth;
        float tip2y = arrowBaseY + vy * arrowWidth;
        float tip3x = arrowBaseX - vx * arrowWidth;
        float tip3y = arrowBaseY - vy * arrowWidth;

        // 箭头两翼线段（只画线，不填充）
        buffer.method_22912(tip2x, tip2y, 0).method_22915(1.0f,1.0f,1.0f,1.0f);
        buffer.method_22912(tip1x, tip1y, 0).method_22915(1.0f,1.0f,1.0f,1.0f);
        buffer.method_22912(tip3x, tip3y, 0).method_22915(1.0f,1.0f,1.0f,1.0f);
        buffer.method_22912(tip1x, tip1y, 0).method_22915(1.0f,1.0f,1.0f,1.0f);
    }
    // === 简单图标映射与绘制 ===
    public static class_2960 iconOf(CreatureTask task) {
        return task.getIcon();
    }

    /**
     * The texture size is given as 16×16, so the whole image fills the 16 px icon at (x, y).
     */
    public static void drawActionIcon(class_332 ctx, int x, int y, CreatureTask task) {
        class_2960 tex = iconOf(task);
        ctx.method_25290(tex, x, y, 0, 0, 16, 16, 16, 16);
    }

    /**
     * Previews a branch's sub-tasks: up to six icons in a column at 18 px steps starting 24 px
     * under the node, at 70 % alpha, joined by grey segments. For a node at (100, 40) the icons
     * sit at y = 64, 82, …, and the first segment runs from the node's bottom centre (108, 56) to
     * the first icon centre (108, 72).
     */
    private void drawBranchPreview(class_332 context, TaskItem item, BranchTask bt) {
        List<CreatureTask> subChain = bt.subTasks;
        if (subChain.isEmpty()) return;
        int startX = item.x;
        int startY = item.y + 24; // 位于主节点下方
        int spacing = 18; // 小图标间距
        // Longer sub-chains show only their first six tasks.
        int count = Math.min(subChain.size(), 6);
        // 绘制子节点图标
        for (int i = 0; i < count; i++) {
            int x = startX;
            int y = startY + i * spacing;
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // The alpha tint is reset right after each icon so it does not leak into later
            // drawing.
            RenderSystem.setShaderColor(1,1,1,0.7f);
            drawActionIcon(context, x, y, subChain.get(i));
            RenderSystem.setShaderColor(1,1,1,1);
        }
        // A separate buffer from the main edge pass; the early return above ensures at least one
        // segment is written before it is built.
        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_60827(class_293.class_5596.field_29344,class_290.field_1576);
        RenderSystem.enableDepthTest();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.lineWidth(1.5f);


        // 管道连接：主节点底部 -> 每个子节点
        float prevX = item.x + 8; float prevY = item.y + 16; // 主节点底部
        for (int i = 0; i < count; i++) {
            float cx = startX + 8; float cy = startY + i * spacing + 8; // 小图标中心
            // Each segment starts where the previous one ended, giving the chain node → first icon
            // → second icon and so on.
            buffer.method_22912(prevX, prevY, 0).method_22915(0.6f,0.6f,0.6f,0.8f);
            buffer.method_22912(cx, cy, 0).method_22915(0.6f,0.6f,0.6f,0.8f);
            prevX = cx; prevY = cy;
        }
        class_9801 builtBuffer = buffer.method_60800();
        class_286.method_43433(builtBuffer);
        tessellator.method_60828();

        RenderSystem.lineWidth(1.0f);
    }

    /**
     * Mouse press. Order matters: first an open panel's close box, then a hit on a node icon, then
     * clearing a pending connection; only when none of these apply does the press go to the
     * default handling for widgets and slots.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The press position and node are kept so method_25403 can tell a drag from a click.
        pressX = mouseX; pressY = mouseY; pressedTask = null;
        // 若某条任务正在编辑且点击了×按钮，关闭编辑
        for (TaskItem item : selectedTasks) {
            // The close box is the panel's top-right 12×12 corner. For a node at (200, 100) the
            // panel spans (120, 50)–(280, 186), so presses with x from 268 to under 280 and y from
            // 50 to under 62 close it.
            if (item.isEditing && button == 0) {
                int editorX = item.x - 80;
                int editorY = item.y - 50;
                int editorWidth = 160;
                if (mouseX >= editorX + editorWidth - 12 && mouseX < editorX + editorWidth &&
                    mouseY >= editorY && mouseY < editorY + 12) {
                    // 关闭编辑与隐藏控件
                    setFieldsVisible(item, false);
                    item.isEditing = false;
                    connectionSource = null;
                    return true; // 消耗本次点击，避免误创建新节点
                }
            }
            if (mouseX >= item.x && mouseX < item.x + 16 &&
                mouseY >= item.y && mouseY < item.y + 16) {
                pressedTask = item;
                // A left press on a node is only recorded; method_25406 decides on release whether
                // it was a click for connecting or the end of a drag.
                if (button == 0) return true; // 左键：推迟到 release 再区分
                if (button == 1) { // 右键
                    // Shift+right-click deletes the node: its panel is hidden, a pending
                    // connection from it is dropped, and it leaves both selectedTasks and the
                    // graph, whose node removal also drops its edges.
                    if (class_437.method_25442()) { // Shift+右键删除
                        if (item.isEditing) setFieldsVisible(item, false);
                        item.isEditing = false;
                        if (connectionSource == item) connectionSource = null;
                        selectedTasks.remove(item);
                        taskGraph.removeNode(item.task);
                        return true;
                    } else { // 右键编辑（切换）
                        // Right-click toggles the panel. Widgets are built on first open if the
                        // caches lack them, moved to the node's current position and shown; nodes
                        // dropped in this session already have them from method_25406.
                        if (item.isEditing) {
                            // 再次右键取消编辑（使用保存/关闭按钮需增IO，这里简单关闭显示）
                            setFieldsVisible(item, false);
                            item.isEditing = false;
                            connectionSource = null;
                        } else {
                            // 初次进入编辑时创建控件
                            if (!fieldCache.containsKey(item) || !buttonCache.containsKey(item)) {
                                initializeEditorWidgets(item);
                            }
                            syncEditorWidgetsPosition(item);
                            item.isEditing = true;
                            setFieldsVisible(item, true);
                            connectionSource = null; // 编辑开始时清空连接缓存
                        }
                        return true;
                    }
                }
                // Middle and other buttons on a node stop the scan here and fall through to the
                // checks below.
                break;
            }
        }
        // A left press on empty space while a source node is selected cancels the pending
        // connection and goes no further.
        if(button == 0) {
            if (connectionSource != null) {
                connectionSource = null;
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Mouse drag. A pressed node without an open panel becomes the dragged node once the cursor
     * moves more than 3 px on either axis; from then on its icon follows the cursor with a 10 px
     * offset, and if it is editingItem its widgets are moved along.
     */
    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (button == 0) {
            if (pressedTask != null && !pressedTask.isEditing) {
                if (Math.abs(mouseX - pressX) > 3 || Math.abs(mouseY - pressY) > 3) {
                    draggedTask = pressedTask;
                    pressedTask = null;
                }
            }
            if (draggedTask != null) {
                draggedTask.x = (int) mouseX - 10;
                draggedTask.y = (int) mouseY - 10;
                if (editingItem == draggedTask) syncEditorWidgetsPosition(draggedTask);
                return true;
            }
        }
        // Dragging from the palette only updates dragStartX/Y; nothing is drawn for it and the
        // drop uses the release position.
        if (dragSource != null && button == 0) {
            dragStartX += deltaX;
            dragStartY += deltaY;
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    /**
     * Mouse release. For the left button it handles, in order, a palette drop, the end of a node
     * drag and a click on a node; other buttons go straight to the default handling.
     */
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button != 0) {
            return super.method_25406(mouseX, mouseY, button);
        }
        if (dragSource != null) {
            int areaX = 100, areaY = 20;
            int areaWidth = this.field_22789 - 200;
            int areaHeight = this.field_22790 - 40;
            // Drops outside the same inset area used by method_2389 are discarded, and dragSource
            // is cleared either way.
            if (mouseX >= areaX && mouseX < areaX + areaWidth &&
                mouseY >= areaY && mouseY < areaY + areaHeight) {
                // The palette entry is a shared template, so a new instance with default
                // parameters is made and edits to it stay on this node. Its widgets are built at
                // once, hidden, at the drop position.
                CreatureTask newTask = createTaskInstance(dragSource);
                // addNode returns false if an equal node is already in the graph, and then no
                // TaskItem is made.
                boolean added = taskGraph.addNode(newTask);
                if (added) {
                    TaskItem item = new TaskItem(newTask, (int) mouseX - 10, (int) mouseY - 10);
                    selectedTasks.add(item);
                    initializeEditorWidgets(item);
                }
            }
            dragSource = null;
            return true;
        }
        if (draggedTask != null) {
            if (editingItem == draggedTask) syncEditorWidgetsPosition(draggedTask);
            draggedTask = null;
            return true;
        }
        // A press and release without a drag is a click. The first click makes a node the
        // connection source, clicking the same node again cancels, and clicking another node adds
        // the edge source → target or removes it if it exists. Example: A then B adds A → B; A
        // then B again removes it.
        if (pressedTask != null) {
            TaskItem clickedTask = pressedTask;
            pressedTask = null;
            if (clickedTask.isEditing) return true; // 编辑状态下不处理连接
            if (connectionSource == null) {
                connectionSource = clickedTask;
            } else {
                if (connectionSource.task == clickedTask.task) {
                    connectionSource = null;
                } else {
                    if (taskGraph.hasEdgeConnecting(connectionSource.task, clickedTask.task)) {
                        taskGraph.removeEdge(connectionSource.task, clickedTask.task);
                    } else {
                        taskGraph.putEdge(connectionSource.task, clickedTask.task);
                    }
                    connectionSource = null;
                }
            }
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    /**
     * Escape may request closing, but method_25419 still refuses unless the key handler set
     * closeAllowed.
     */
    @Override
    public boolean method_25422() {
        return true;
    }

    /**
     * Set on each key press and true only for Escape; method_25419 closes only while it is true
     * and then clears it, so close requests that do not come from an Escape press are ignored.
     */
    private boolean closeAllowed = false; // 全局允许关闭标志

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // 允许 ESC 直接走原逻辑
        closeAllowed = (keyCode == GLFW.GLFW_KEY_ESCAPE);
        // Escape skips the swallowing below and goes to the default handling, which closes through
        // method_25419.
        if (closeAllowed) return super.method_25404(keyCode, scanCode, modifiers);

        // 吞掉背包/快捷栏键，避免关闭
        if (this.field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)) return true;
        // The inventory key and each hotbar key are consumed before the default handling, which
        // would otherwise close the screen on the inventory key and apply hotbar keys to the
        // hovered slot.
        for (class_304 hk : this.field_22787.field_1690.field_1852) {
            if (hk.method_1417(keyCode, scanCode)) return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Any close not started by an Escape press is ignored.
     */
    @Override
    public void method_25419() {
        if (!closeAllowed) return; // 非 ESC 不关闭
        closeAllowed = false;
        super.method_25419();
    }

    // ================= 任务实例化与列表 =================
    public static CreatureTask createTaskInstance(CreatureTask task) {
        // Makes a new task of the template's type with fixed defaults, such as 400 (20 × 20) for
        // MoveToPosTask's last argument and 200 (20 × 10) for AttackTargetTask. The instanceof
        // tests run in this order and the first match wins; an unlisted type throws
        // IllegalArgumentException, which method_25406 does not catch.
        if (task instanceof SelectCoordinateTask) return new SelectCoordinateTask(0, 64, 0);
        if (task instanceof SelectFrontCoordinateTask) return new SelectFrontCoordinateTask(3.0);
        if (task instanceof SelectEyeCoordinateTask) return new SelectEyeCoordinateTask(5.0);
        if (task instanceof SelectTargetCoordinateTask) return new SelectTargetCoordinateTask("eye");
        if (task instanceof MoveToPosTask) return new MoveToPosTask(1.2, 1.5, 20 * 20);
        if (task instanceof SearchTargetTask) return new SearchTargetTask(16, "hostile");
        if (task instanceof AttackTargetTask) return new AttackTargetTask(20 * 10);
        if (task instanceof UseHeldItemTask) return new UseHeldItemTask();
        if (task instanceof TakeFromInventoryTask) return new TakeFromInventoryTask("", 64);
        if (task instanceof PutIntoInventoryTask) return new PutIntoInventoryTask("", 64);
        if (task instanceof PickUpItemsTask) return new PickUpItemsTask(8);
        if (task instanceof PlaceBlockTask) return new PlaceBlockTask();
        if (task instanceof BreakBlockTask) return new BreakBlockTask(20 * 10, 2.5);
        if (task instanceof WaitTask) return new WaitTask(20 * 2);
        if (task instanceof BranchTask) return new BranchTask(new ArrayList<>());
        if (task instanceof LoopStartTask) return new LoopStartTask();
        if (task instanceof LoopEndTask) return new LoopEndTask();
        throw new IllegalArgumentException("Unknown creature task type: " + task.getClass().getSimpleName());
    }

    public static List<CreatureTask> getAvailableTasks() {
        // The palette templates; their constructor arguments match the defaults in
        // createTaskInstance, and the list order is the order of the palette icons. Arrays.asList
        // gives a fixed-size list.
        return Arrays.asList(
                new SelectCoordinateTask(0,64,0),
                new SelectFrontCoordinateTask(3.0),
                new SelectEyeCoordinateTask(5.0),
                new SelectTargetCoordinateTask("eye"),
                new MoveToPosTask(1.2,1.5,20*20),
                new SearchTargetTask(16,"hostile"),
                new AttackTargetTask(20*10),
                new UseHeldItemTask(),
                new TakeFromInventoryTask("",64),
                new PutIntoInventoryTask("",64),
                new PickUpItemsTask(8),
                new PlaceBlockTask(),
                new BreakBlockTask(20*10,2.5),
                new WaitTask(20*2),
                new BranchTask(new ArrayList<>()),
                new LoopStartTask(),
                new LoopEndTask()
        );
    }

    // === 编辑器控件支持 ===
    private void syncEditorWidgetsPosition(TaskItem item) {
        // Moves an item's widgets to its editor origin, 80 px left of and 50 px above the icon,
        // plus each widget's stored offset. For an icon at (200, 100) a field with offset (70, 24)
        // goes to (190, 74). Items without cached widgets are ignored.
        if (item == null || !fieldCache.containsKey(item)) return;
        int editorX = item.x - 80;
        int editorY = item.y - 50;
        for (var field : fieldCache.get(item)) {
            Integer ox = fieldOffsetX.get(field); Integer oy = fieldOffsetY.get(field);
            if (ox != null && oy != null) {
                field.method_46421(editorX + ox);
                field.method_46419(editorY + oy);
            }
        }
        for (var button : buttonCache.get(item)) {
            Integer ox = buttonOffsetX.get(button); Integer oy = buttonOffsetY.get(button);
            if (ox != null && oy != null) {
                button.method_46421(editorX + ox);
                button.method_46419(editorY + oy);
            }
        }
    }
    /**
     * Item whose panel is open, as set by setFieldsVisible; the drag handlers use it to keep that
     * panel's widgets next to the node.
     */
    private TaskItem editingItem = null;
    /**
     * Per-item widget lists, filled together by initializeEditorWidgets so an item has both
     * entries or neither. The offset maps store each widget's position relative to the editor
     * origin, which syncEditorWidgetsPosition adds back when the node moves.
     */
    private final Map<TaskItem, List<class_342>> fieldCache = new HashMap<>();
    private final Map<TaskItem, List<class_4185>> buttonCache = new HashMap<>();
    private final Map<class_342, Integer> fieldOffsetX = new HashMap<>();
    private final Map<class_342, Integer> fieldOffsetY = new HashMap<>();
    private final Map<class_4185, Integer> buttonOffsetX = new HashMap<>();
    private final Map<class_4185, Integer> buttonOffsetY = new HashMap<>();

    /**
     * Builds the parameter widgets for an item: number and text fields through the put helpers,
     * and cycling buttons for options with a fixed set of values. All are added to the screen
     * hidden, placed from the item's current location, and recorded with their offsets.
     */
    private void initializeEditorWidgets(TaskItem item) {
        // An item that already has cached widgets is left alone, so repeat calls do not add
        // duplicates.
        if (fieldCache.containsKey(item) || buttonCache.containsKey(item)) return;
        List<class_342> fields = new ArrayList<>();
        List<class_4185> buttons = new ArrayList<>();
        int editorX = item.x - 80;
        int editorY = item.y - 50;

        if (item.task instanceof SelectCoordinateTask t) {
            putInt(fields, editorX, editorY, 2, t.x, 0, v -> t.x = v);
            putInt(fields, editorX, editorY, 24, t.y, 64, v -> t.y = v);
            putInt(fields, editorX, editorY, 46, t.z, 0, v -> t.z = v);
        } else if (item.task instanceof SelectFrontCoordinateTask t) {
            putDouble(fields, editorX, editorY, 2, t.distance, 3.0, v -> t.distance = v);
        } else if (item.task instanceof SelectEyeCoordinateTask t) {
            putDouble(fields, editorX, editorY, 2, t.distance, 5.0, v -> t.distance = v);
        } else if (item.task instanceof SelectTargetCoordinateTask t) {
            int bx = editorX + 5, by = editorY + 2;
            class_4185 modeBtn = class_4185.method_46430(class_2561.method_43471("creature_task.select_target_coordinate.mode." + t.mode), b -> {
                // The mode cycles eye → pos → center → eye; a value not in the list gives indexOf
                // −1, so the next press sets eye. The label is rebuilt from the translation key
                // for the new mode.
                String[] order = {"eye","pos","center"}; int idx = (Arrays.asList(order).indexOf(t.mode) + 1) % order.length; t.mode = order[idx];
                b.method_25355(class_2561.method_43471("creature_task.select_target_coordinate.mode." + t.mode));
            }).method_46434(bx, by, 76, 15).method_46431();
            buttonOffsetX.put(modeBtn, bx - editorX); buttonOffsetY.put(modeBtn, by - editorY);
            modeBtn.field_22764 = false; this.method_37063(modeBtn);
            buttons.add(modeBtn);
        } else if (item.task instanceof MoveToPosTask t) {
            putDouble(fields, editorX, editorY, 2, t.speed, 1.2, v -> t.speed = v);
            putDouble(fields, editorX, editorY, 24, t.arrivalRadius, 1.5, v -> t.arrivalRadius = v);
            putInt(fields, editorX, editorY, 46, t.maxTicks, 20 * 20, v -> t.maxTicks = v);
        } else if (item.task instanceof SearchTargetTask t) {
            putDouble(fields, editorX, editorY, 2, t.radius, 16.0, v -> t.radius = v);
            int bx = editorX + 5, by = editorY + 24;
            class_4185 filterBtn = class_4185.method_46430(class_2561.method_43471("creature_task.search_target.filter." + t.filter), b -> {
                // The filter cycles hostile → passive → players → items → all → hostile, with the
                // same −1 fallback to the first entry.
                String[] order = {"hostile","passive","players","items","all"}; int idx = (Arrays.asList(order).indexOf(t.filter) + 1) % order.length; t.filter = order[idx];
                b.method_25355(class_2561.method_43471("creature_task.search_target.filter." + t.filter));
            }).method_46434(bx, by, 76, 15).method_46431();
            buttonOffsetX.put(filterBtn, bx - editorX); buttonOffsetY.put(filterBtn, by - editorY);
            filterBtn.field_22764 = false; this.method_37063(filterBtn);
            buttons.add(filterBtn);
            // The index field is the last one added, taken right after putInt; it is read-only
            // while random selection is on, and the random button flips both the flag and that
            // state.
            putInt(fields, editorX, editorY, 46, t.selectionIndex, 1, v -> t.selectionIndex = v);
            class_342 indexField = fields.get(fields.size()-1);
            indexField.method_1888(!t.selectionRandom);
            int rx = editorX + 5, ry = editorY + 68;
            class_4185 randomBtn = class_4185.method_46430(class_2561.method_43471("creature_task.search_target.random." + (t.selectionRandom ? "on":"off")), b -> {
                t.selectionRandom = !t.selectionRandom;
                b.method_25355(class_2561.method_43471("creature_task.search_target.random." + (t.selectionRandom ? "on":"off")));
                indexField.method_1888(!t.selectionRandom);
            }).method_46434(rx, ry, 76, 15).method_46431();
            buttonOffsetX.put(randomBtn, rx - editorX); buttonOffsetY.put(randomBtn, ry - editorY);
            randomBtn.field_22764 = false; this.method_37063(randomBtn);
            buttons.add(randomBtn);
            // Whitelist and blacklist use the wider token field, which also accepts commas and
            // spaces.
            putTokenString(fields, editorX, editorY, 90, t.whitelist, v -> t.whitelist = v);
            putTokenString(fields, editorX, editorY, 112, t.blacklist, v -> t.blacklist = v);
        } else if (item.task instanceof AttackTargetTask t) {
            putInt(fields, editorX, editorY, 2, t.maxTicks, 20 * 10, v -> t.maxTicks = v);
        } else if (item.task instanceof UseHeldItemTask) {
            // no parameters
        } else if (item.task instanceof TakeFromInventoryTask t) {
            putString(fields, editorX, editorY, 2, t.item, v -> t.item = v);
            putInt(fields, editorX, editorY, 24, t.maxCount, 64, v -> t.maxCount = v);
        } else if (item.task instanceof PutIntoInventoryTask t) {
            putString(fields, editorX, editorY, 46, t.item, v -> t.item = v);
            putInt(fields, editorX, editorY, 68, t.maxCount, 64, v -> t.maxCount = v);
        } else if (item.task instanceof PickUpItemsTask t) {
            putDouble(fields, editorX, editorY, 2, t.radius, 8.0, v -> t.radius = v);
            putString(fields, editorX, editorY, 24, t.tag, v -> t.tag = v);
        } else if (item.task instanceof PlaceBlockTask) {
            // no parameters
        } else if (item.task instanceof BreakBlockTask t) {
            putInt(fields, editorX, editorY, 2, t.miningTime, 20 * 10, v -> t.miningTime = v);
            putDouble(fields, editorX, editorY, 24, t.reach, 2.5, v -> t.reach = v);
        } else if (item.task instanceof WaitTask t) {
            putInt(fields, editorX, editorY, 2, t.waitTicks, 20 * 2, v -> t.waitTicks = v);
        } else if (item.task instanceof BranchTask bt) {
            // The branch's sub-chain is edited in a separate screen reached from this button.
            int bx = editorX + 40, by = editorY + 85;
            class_4185 branchBtn = class_4185.method_46430(class_2561.method_43470("编辑支链"), b -> openChainEditor(item, bt)).method_46434(bx, by, 76, 15).method_46431();
            buttonOffsetX.put(branchBtn, bx - editorX); buttonOffsetY.put(branchBtn, by - editorY);
            branchBtn.field_22764 = false; this.method_37063(branchBtn);
            buttons.add(branchBtn);
        } else if (item.task instanceof LoopStartTask) {
            // no parameters
        } else if (item.task instanceof LoopEndTask) {
            // no parameters
        }

        // Entries are stored even for tasks with no parameters, so an empty pair still marks the
        // item as initialised.
        fieldCache.put(item, fields);
        buttonCache.put(item, buttons);
    }

    /**
     * Int and double fields share x offset 70, matching the +70 used when they are created, and
     * take the caller's y offset; def is the value written when the field is emptied.
     */
    private void putInt(List<class_342> fields, int editorX, int editorY, int offY, int value, int def, IntConsumer setter) {
        class_342 field = createIntField(editorX, editorY + offY, value, def, setter);
        fieldOffsetX.put(field, 70); fieldOffsetY.put(field, offY);
        fields.add(field);
    }
    private void putDouble(List<class_342> fields, int editorX, int editorY, int offY, double value, double def, DoubleConsumer setter) {
        class_342 field = createDoubleField(editorX, editorY + offY, value, def, setter);
        fieldOffsetX.put(field, 70); fieldOffsetY.put(field, offY);
        fields.add(field);
    }
    /**
     * Text field for an identifier, 45 px wide and up to 128 characters, accepting only lowercase
     * letters, digits and _ : . / -. The text is set before the listener is attached, so filling
     * in the current value does not call the setter; later accepted edits are passed to it.
     */
    private void putString(List<class_342> fields, int editorX, int editorY, int offY, String value, Consumer<String> setter) {
        class_342 field = new class_342(this.field_22793, editorX + 70, editorY + offY, 45, 20, class_2561.method_43470(value == null? "": value));
        field.method_1880(128);
        field.method_1852(value == null? "": value);
        field.method_1890(s -> s.matches("[a-z0-9_:./\\-]*"));
        field.method_1863(setter);
        field.field_22764 = false; this.method_37063(field);
        fieldOffsetX.put(field, 70); fieldOffsetY.put(field, offY);
        fields.add(field);
    }

    /**
     * Shortens a label: text longer than size keeps its first size characters plus "..", so with
     * size 5 "zombie" becomes "zombi..". Null or empty gives "".
     */
    private static String cutText(String string, int size){
        if(string == null||string.isEmpty())return"";
        if(string.length()>size)
            return string.substring(0,size)+"..";
        else return string;
    }

    /**
     * Like putString but 85 px wide, with commas and spaces also allowed for lists of tokens.
     */
    private void putTokenString(List<class_342> fields, int editorX, int editorY, int offY, String value, Consumer<String> setter) {
        class_342 field = new class_342(this.field_22793, editorX + 70, editorY + offY, 85, 20, class_2561.method_43470(value == null? "": value));
        field.method_1880(128);
        field.method_1852(value == null? "": value);
        field.method_1890(s -> s.matches("[a-z0-9_:.,/\\- ]*"));
        field.method_1863(setter);
        field.field_22764 = false; this.method_37063(field);
        fieldOffsetX.put(field, 70); fieldOffsetY.put(field, offY);
        fields.add(field);
    }
    private class_342 createIntField(int editorX, int editorY, int value, int def, IntConsumer setter) {
        class_342 field = new class_342(this.field_22793, editorX + 70, editorY, 45, 20, class_2561.method_43470(String.valueOf(value)));
        // Up to 10 characters of an optional minus and digits. Each accepted text goes to the
        // listener: empty writes def, while "-" or a value too large for int throws
        // NumberFormatException and leaves the task unchanged.
        field.method_1880(10); field.method_1890(s -> s.matches("-?\\d*"));
        field.method_1852(String.valueOf(value));
        field.method_1863(newValue -> { try { int v = newValue.isEmpty() ? def : Integer.parseInt(newValue); setter.accept(v);} catch (NumberFormatException ignored){} });
        field.field_22764 = false; this.method_37063(field); return field;
    }
    private class_342 createDoubleField(int editorX, int editorY, double value, double def, DoubleConsumer setter) {
        class_342 field = new class_342(this.field_22793, editorX + 70, editorY, 45, 20, class_2561.method_43470(String.valueOf(value)));
        // The filter lets through partial input such as "-", "." or "1."; "1." parses as 1.0,
        // while "-" and "." throw, are logged, and leave the task value as it was.
        field.method_1880(10); field.method_1890(s -> s.matches("-?\\d*\\.?\\d*"));
        field.method_1852(String.valueOf(value));
        field.method_1863(newValue -> { try { double v = newValue.isEmpty() ? def : Double.parseDouble(newValue); setter.accept(v);} catch (NumberFormatException e){tmw.LOGGER.info(e.getMessage());} });
        field.field_22764 = false; this.method_37063(field); return field;
    }

    /**
     * Shows or hides an item's widgets and sets editingItem to the item when showing, or clears it
     * when hiding. Missing cache entries give empty lists, so an item without widgets is handled.
     */
    private void setFieldsVisible(TaskItem item, boolean visible) {
        if (item == null) return;
        var fields = fieldCache.getOrDefault(item, Collections.emptyList());
        var buttons = buttonCache.getOrDefault(item, Collections.emptyList());
        for (var f : fields) { f.field_22764 = visible; if (visible) { this.method_37066(f); this.method_37063(f);} }
        for (var b : buttons) { b.field_22764 = visible; if (visible) this.method_37063(b); }
        editingItem = visible ? item : null;
    }
    /**
     * Draws the panel frame, the close mark and the per-type labels; the matching widgets are
     * drawn over it. Labels sit at x + 5 with y offsets 8, 30, 52 …, six pixels below the 2, 24,
     * 46 … used for fields, so each label lines up with its 20 px field, and labels that print a
     * value show the task's current value as fields are edited.
     */
    private void drawParameterEditor(class_332 context, TaskItem item) {
        int editorX = item.x - 80;
        int editorY = item.y - 50;
        int editorWidth = 160;

        // 编辑器背景（用精确尺寸常量，避免误差）
        context.method_25294(editorX, editorY, editorX + editorWidth, editorY + EDITOR_H, 0x80000000);
        context.method_25292(editorX, editorX + editorWidth, editorY, 0xFFFFFFFF);
        context.method_25292(editorX, editorX + editorWidth, editorY + EDITOR_H, 0xFFFFFFFF);
        context.method_25301(editorX, editorY, editorY + EDITOR_H, 0xFFFFFFFF);
        context.method_25301(editorX + editorWidth, editorY, editorY + EDITOR_H, 0xFFFFFFFF);

        // 关闭按钮（右上）
        context.method_51433(this.field_22793, "×", editorX + editorWidth - 8, editorY + 4, 0xFFFFFFFF, false);

        // 输入框标签与内容
        if (item.task instanceof SelectCoordinateTask t) {
            context.method_51433(this.field_22793, "X:" + t.x, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "Y:" + t.y, editorX + 5, editorY + 30, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "Z:" + t.z, editorX + 5, editorY + 52, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "坐标写入上下文", editorX + 5, editorY + 74, 0xFFFF, false);
        } else if (item.task instanceof SelectFrontCoordinateTask t) {
            context.method_51433(this.field_22793, "距离:" + t.distance, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "传入生物水平前方坐标", editorX + 5, editorY + 30, 0xFFFF, false);
        } else if (item.task instanceof SelectEyeCoordinateTask t) {
            context.method_51433(this.field_22793, "距离:" + t.distance, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "传入生物眼前视线坐标", editorX + 5, editorY + 30, 0xFFFF, false);
        } else if (item.task instanceof SelectTargetCoordinateTask t) {
            context.method_51433(this.field_22793, "取目标实体坐标写入上下文", editorX + 5, editorY + 30, 0xFFFF, false);
            context.method_51433(this.field_22793, "模式:" + t.mode, editorX + 5, editorY + 52, 0xFFFFFF, false);
        } else if (item.task instanceof MoveToPosTask t) {
            context.method_51433(this.field_22793, "速度:" + t.speed, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "到达半径:" + t.arrivalRadius, editorX + 5, editorY + 30, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "最大刻数:" + t.maxTicks, editorX + 5, editorY + 52, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "移动至上下文中的坐标", editorX + 5, editorY + 74, 0xFFFF, false);
        } else if (item.task instanceof SearchTargetTask t) {
            context.method_51433(this.field_22793, "半径:" + t.radius, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "序号:" + t.selectionIndex, editorX + 5, editorY + 52, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "白名单:" + cutText(t.whitelist,5), editorX + 5, editorY + 96, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "黑名单:" + cutText(t.blacklist,5), editorX + 5, editorY + 118, 0xFFFFFF, false);
        } else if (item.task instanceof AttackTargetTask t) {
            context.method_51433(this.field_22793, "最大刻数:" + t.maxTicks, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "攻击上下文中的目标", editorX + 5, editorY + 30, 0xFFFF, false);
        } else if (item.task instanceof UseHeldItemTask) {
            context.method_51433(this.field_22793, "让生物使用手持物品", editorX + 5, editorY + 8, 0xFFFF, false);
        } else if (item.task instanceof TakeFromInventoryTask t) {
            context.method_51433(this.field_22793, "物品ID:", editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "数量:", editorX + 5, editorY + 30, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "从上下文坐标的容器中取出", editorX + 5, editorY + 52, 0xFFFF, false);
            context.method_51433(this.field_22793, "并入绑定生物主手", editorX + 5, editorY + 74, 0xFFFF, false);
        } else if (item.task instanceof PutIntoInventoryTask t) {
            context.method_51433(this.field_22793, "将手持物品放入上下文坐标", editorX + 5, editorY + 8, 0xFFFF, false);
            context.method_51433(this.field_22793, "的容器中或放在地上", editorX + 5, editorY + 30, 0xFFFF, false);
            context.method_51433(this.field_22793, "物品ID:" + t.item, editorX + 5, editorY + 52, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "数量:" + t.maxCount, editorX + 5, editorY + 74, 0xFFFFFF, false);
        } else if (item.task instanceof PickUpItemsTask t) {
            context.method_51433(this.field_22793, "半径:" + t.radius, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "标签:" + t.tag, editorX + 5, editorY + 30, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "拾取周围掉落物并装备到主手", editorX + 5, editorY + 52, 0xFFFF, false);
        } else if (item.task instanceof PlaceBlockTask) {
            context.method_51433(this.field_22793, "在上下文坐标的方块上放置", editorX + 5, editorY + 8, 0xFFFF, false);
            context.method_51433(this.field_22793, "手持的方块（距离需小于2格）", editorX + 5, editorY + 30, 0xFFFF, false);
        } else if (item.task instanceof BreakBlockTask t) {
            context.method_51433(this.field_22793, "挖掘时间(刻):" + t.miningTime, editorX + 5, editorY + 8, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "触及距离:" + t.reach, editorX + 5, editorY + 30, 0xFFFFFF, false);
            context.method_51433(this.field_22793, "挖掘上下文坐标的方块", editorX + 5, editorY + 52, 0xFFFF, false);
        } else if (item.task instanceof WaitTask t) {
            context.method_51433(this.field_22793, "等待刻数:" + t.waitTicks, editorX + 5, editorY + 8, 0xFFFFFF, false);
        } else if (item.task instanceof BranchTask t) {
            context.method_51433(this.field_22793, "支链中的任务会累加所需灵力", editorX + 12, editorY + 20, 0xFFFF, false);
            context.method_51433(this.field_22793, "子任务数:" + t.subTasks.size(), editorX + 12, editorY + 40, 0xFFFFFF, false);
        } else if (item.task instanceof LoopStartTask) {
            context.method_51433(this.field_22793, "循环起点", editorX + 5, editorY + 8, 0xFFFF, false);
            context.method_51433(this.field_22793, "与循环终点配对使用", editorX + 5, editorY + 30, 0xFFFF, false);
        } else if (item.task instanceof LoopEndTask) {
            context.method_51433(this.field_22793, "循环终点", editorX + 5, editorY + 8, 0xFFFF, false);
            context.method_51433(this.field_22793, "到达时从起点重新生成并行链", editorX + 5, editorY + 30, 0xFFFF, false);
        }
    }

        /**
         * Leaves this screen for the sub-chain editor, first hiding the panel and clearing any
         * pending connection. The editor receives this screen, the item and the branch task.
         * Switching screens directly does not go through method_25419, so closeAllowed does not
         * block it.
         */
        public void openChainEditor(TaskItem item, BranchTask bt) {
        // 隐藏当前编辑器
        setFieldsVisible(item, false);
        item.isEditing = false;
        connectionSource = null;
        // 打开子链 GUI
        YulingChainEditorScreen editorScreen = new YulingChainEditorScreen(this, item, bt);
        class_310.method_1551().method_1507(editorScreen);
    }

        /**
         * Sums mana over the sorted tasks, starting from ZERO and combining with
         * ManaRequirement.add. Any exception, such as the sort rejecting two start nodes or a
         * cycle, yields ZERO, so the tip line shows zero for an unsortable graph.
         */
        private TalismanAction.ManaRequirement calculateCurrentChainMana() {
        try {
            List<CreatureTask> chain = topologicalSort(taskGraph);
            return chain.stream()
                    .map(CreatureTask::getManaRequirement)
                    .reduce(TalismanAction.ManaRequirement.ZERO, TalismanAction.ManaRequirement::add);
        } catch (Exception e) {
            return TalismanAction.ManaRequirement.ZERO;
        }
    }

        /**
         * Sorts the graph, stores the result in the static chain, and sends it with the block
         * position and the five mana totals in YulingListPacketC2S. A sort failure shows its
         * message to the player as an overlay and nothing is sent.
         */
        private void handleFinish() {
        try {
            chain = topologicalSort(taskGraph);

            // ==== 计算灵力需求总和 ====
            TalismanAction.ManaRequirement total = chain.stream()
                    .map(CreatureTask::getManaRequirement)
                    .reduce(TalismanAction.ManaRequirement.ZERO, TalismanAction.ManaRequirement::add);
            ClientPlayNetworking.send(
                    new YulingListPacketC2S(chain, screenHandler.pos, total.wooden(), total.fire(), total.earth(), total.metal(), total.water())
            );

        } catch (IllegalStateException e) {
            // The message is shown only when the client and its player are present.
            if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7353(class_2561.method_43470(e.getMessage()), true);
            }
        }
    }

    /**
     * Kahn's topological sort: count incoming edges per node, start from the single node with
     * none, and output each node once all its predecessors are out. Example with A→B, A→C, B→D,
     * C→D: in-degrees A 0, B 1, C 1, D 2; A is output, B and C drop to 0, and D reaches 0 only
     * after both, giving A, B, C, D with B and C in successor iteration order. An empty graph
     * returns an empty list.
     */
    public static List<CreatureTask> topologicalSort(MutableGraph<CreatureTask> graph) {
        Map<CreatureTask, Integer> inDegree = new HashMap<>();

        for (CreatureTask node : graph.nodes()) {
            inDegree.put(node, 0);
        }

        // merge adds 1 per incoming edge; each node was seeded with 0, so nodes without
        // predecessors stay at 0.
        for (CreatureTask node : graph.nodes()) {
            for (CreatureTask successor : graph.successors(node)) {
                inDegree.merge(successor, 1, Integer::sum);
            }
        }

        Queue<CreatureTask> queue = new LinkedList<>();

        for (Map.Entry<CreatureTask, Integer> entry : inDegree.entrySet()) {
            if (entry.getValue() == 0) {
                queue.add(entry.getKey());
            }
        }

        // Several nodes without predecessors mean several starting points and are rejected. A
        // graph with no such node at all, where every node lies on or after a cycle, passes here
        // and is caught by the size check below.
        if (queue.size() > 1) {
            throw new IllegalStateException("只能存在一个起始点");
        }

        List<CreatureTask> result = new ArrayList<>();

        while (!queue.isEmpty()) {
            CreatureTask current = queue.poll();
            result.add(current);

            for (CreatureTask neighbor : graph.successors(current)) {
                inDegree.merge(neighbor, -1, Integer::sum);
                if (inDegree.get(neighbor) == 0) {
                    queue.add(neighbor);
                }
            }
        }

        // Nodes on or after a cycle never reach in-degree 0 and are never output, so a short
        // result means a cycle. Example: A→B, B→C, C→B gives in-degrees A 0, B 2, C 1; only A is
        // output, 1 of 3 nodes.
        if (result.size() != graph.nodes().size()) {
            throw new IllegalStateException("不可形成环状结构");
        }

        return result;
    }
}
