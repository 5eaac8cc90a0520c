/*
 * Lets the player build a talisman action chain as a directed graph on a canvas and send it with
 * the handler's pos. The constructor seeds selectedTasks and taskGraph from the handler's chain,
 * laid out in a grid and linked in order. Palette buttons built in method_25426 arm dragSource.
 * The mouse handlers turn a drop into a new node, two clicks into an edge toggle, and a
 * right-click into a cached parameter editor. Each background pass re-sorts the graph for the mana
 * totals. Finish sorts topologically, rejecting several start nodes or a cycle, and sends the
 * result in a FuluListPacketC2S.
 */
package com.weldarex.block.blockentity.FuLuBlock;

import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;
import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.BlockScreen;
import com.weldarex.component.Talismans.ApplySpeedEffect;
import com.weldarex.component.Talismans.BlinkTali;
import com.weldarex.component.Talismans.BranchAction;
import com.weldarex.component.Talismans.BreakBlocksInBox;
import com.weldarex.component.Talismans.CaptureEntity;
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
import com.weldarex.component.Talismans.LoopEndTali;
import com.weldarex.component.Talismans.LoopStartTali;
import com.weldarex.component.Talismans.MetalProtectionTali;
import com.weldarex.component.Talismans.MixManaTali;
import com.weldarex.component.Talismans.OreVisionTali;
import com.weldarex.component.Talismans.SelectAreaBox;
import com.weldarex.component.Talismans.SelectBlockPosition;
import com.weldarex.component.Talismans.SelectCasterLookDirection;
import com.weldarex.component.Talismans.SelectCasterRayCastHitandPos;
import com.weldarex.component.Talismans.SelectEntitiesInBox;
import com.weldarex.component.Talismans.SelectEntityPosition;
import com.weldarex.component.Talismans.SelectRandomDirection;
import com.weldarex.component.Talismans.ShouYinTali;
import com.weldarex.component.Talismans.SpawnProjectile;
import com.weldarex.component.Talismans.SpiritBurstTali;
import com.weldarex.component.Talismans.SpringBreezeTali;
import com.weldarex.component.Talismans.SwiftWindTali;
import com.weldarex.component.Talismans.TalismanAction;
import com.weldarex.component.Talismans.VineWhipTali;
import com.weldarex.component.Talismans.VitalisScriptureTali;
import com.weldarex.network.packets.FuluListPacketC2S;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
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

public class FuLuScreen extends class_465<FuLuScreenHandler> implements BlockScreen {

    /**
     * Source of three things used here: chain seeds the canvas in the constructor,
     * propertyDelegate slots 0 to 4 supply the remaining-mana line, and pos goes into the finish
     * packet.
     */
    private FuLuScreenHandler screenHandler;
    private class_1657 player;
    /**
     * Static, so shared by every instance; handleFinish overwrites it with the last successfully
     * sorted list just before sending it.
     */
    public static List<TalismanAction> chain;

    public FuLuScreen(FuLuScreenHandler handler, class_1661 inventory, class_2561 title) {
        // The title argument is not used; the base class receives an empty text instead.
        super(handler, inventory, class_2561.method_43470(""));
        screenHandler = handler;
        player = inventory.field_7546;
        // The field initializers declared below this constructor still run before this body, so
        // selectedTasks, taskGraph and the layout numbers already hold their starting values here.
        // Every action of the handler's chain becomes a TaskItem placed at 0,0 first and
        // positioned by the loop that follows.
        selectedTasks = screenHandler.chain.stream()
                .map(action -> new TaskItem(action, 0, 0))
                .collect(Collectors.toList());
        // Lays items out in rows of tasksPerRow, each cell a 16 px icon plus margin. With areaX
        // 100, areaY 20, margin 10 and tasksPerRow 5, item 7 lands in row 1, column 2, at x = 100
        // + 2*26 = 152 and y = 20 + 26 = 46.
        for (int i = 0; i < selectedTasks.size(); i++) {
            int row = i / tasksPerRow;
            int col = i % tasksPerRow;
            int x = areaX + col * (16 + margin);
            int y = areaY + row * (16 + margin);
            selectedTasks.get(i).setX(x);
            selectedTasks.get(i).setY(y);
        }
        // A new set of prototypes for the palette; method_25426 turns each into a button, and
        // drops create new instances from them instead of placing these objects.
        availableActions = getAvailableActions();
        // A lone action needs addNode because no edge exists to create it; with zero actions
        // neither branch adds anything, since the loop bound becomes -1, and the graph starts
        // empty.
        if (selectedTasks.size() == 1) {
            // 添加单个节点，不创建边
            taskGraph.addNode(selectedTasks.getFirst().action);
        } else {
            // putEdge adds missing endpoints itself, so the pairs 0→1, 1→2 and so on rebuild the
            // saved order as one path that topologicalSort reads back in the same order when the
            // actions are distinct. Nodes are keyed by TalismanAction equality, so two equal
            // actions would share one node.
            for (int i = 0; i < selectedTasks.size() - 1; i++) {
                TalismanAction source = selectedTasks.get(i).action;
                TalismanAction target = selectedTasks.get(i + 1).action;
                taskGraph.putEdge(source, target); // 线性连接各个行为
            }
        }
    }

    // 行为定义
    private List<TalismanAction> availableActions = new ArrayList<>();

    // 选中任务
    private List<TaskItem> selectedTasks = new ArrayList<>();

    // 当前任务关系图
    private MutableGraph<TalismanAction> taskGraph = GraphBuilder.directed().build();

    // 拖拽状态
    private TalismanAction dragSource = null;
    private int dragStartX;
    private int dragStartY;

    // 其他UI参数
    int areaX = 100;
    /**
     * These layout numbers feed only the constructor's initial grid; method_2389 and method_25406
     * declare their own locals with the same values for the canvas rectangle, so changing these
     * fields does not move the drawn area or the drop zone.
     */
    int areaY = 20;
    int margin = 10;
    int tasksPerRow = 5;

    // 完成按钮
    private class_4185 finishButton;

    /**
     * A placed node on the canvas: the action it edits plus the top-left corner of its 16x16 icon,
     * which is also the anchor of its editor box at x - 80, y - 50. Several items can have
     * isEditing set at once, because opening one editor does not close the others.
     */
    public static class TaskItem {
        TalismanAction action;
        int x;
        int y;
        boolean isEditing = false;

        public TaskItem(TalismanAction action, int x, int y) {
            this.action = action;
            this.x = x;
            this.y = y;
        }

        /**
         * Edges in taskGraph are keyed by the action object, so swapping the action here leaves
         * the old object's edges and node in the graph.
         */
        public void setAction(TalismanAction newAction) {
            action = newAction;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }
    }

    /**
     * Builds the palette column by column and the finish button, then sets field_2776 and
     * field_2800, which drawInventoryPanel uses as its panel corner and method_2388 subtracts from
     * the title positions.
     */
    @Override
    protected void method_25426() {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // 允许渲染标题
        this.field_25267 = 0;
        this.field_25268 = -10; // 显示在左侧顶部
        // 初始化行为块
        int actionX = 10;
        // Palette buttons start at 10,20 and step 20 px down; actionSpacing is also the step to
        // the next column when one fills up.
        int actionY = 20;
        int actionSpacing = 20;

        for (TalismanAction action : availableActions) {
            // Fixed copies for the lambda, because actionX and actionY change after each button
            // and a lambda can only capture effectively final locals.
            int finalActionY = actionY;
            int finalActionX = actionX;
            // The button callback only records the prototype in dragSource; nothing is placed
            // until method_25406 sees the left button released inside the canvas.
            ActionIconButton button = new ActionIconButton(
                    actionX, actionY, action,
                    b -> {
                        dragSource = action; // 记录拖拽源
                        dragStartX = finalActionX;
                        dragStartY = finalActionY;
                    });
            method_37063(button);

            // Wraps to a new column when the next button would pass field_22790 - 40. With
            // field_22790 at 240 the limit is 200, so a column holds y = 20, 40, ..., 200, ten
            // buttons, and the 33 prototypes fill four columns at x = 10, 30, 50 and 70, left of
            // the canvas at x = 100.
            if (actionY + actionSpacing > field_22790 - 2 * actionSpacing) {
                actionY = 20;
                actionX += actionSpacing;
            } else {
                actionY += actionSpacing;
            }
        }

        // 完成按钮
        finishButton = class_4185.method_46430(class_2561.method_43470("完成"), button1 -> handleFinish())
                .method_46434(field_22789 / 2 - 20, field_22790 - 18, 40, 15)
                .method_46431();
        // The finish button is 40x15, centred on field_22789 and 18 px above field_22790; it runs
        // handleFinish, which sends the chain but does not close this screen.
        method_37063(finishButton);
        // 移动 inventory 到右侧区域
        this.field_2776 = field_22789 - 92;
        // With field_22789 at 400 the origin x is 308, right of the canvas, whose border ends at
        // field_22789 - 100 = 300.
        this.field_2800 = 34;
    }

    /**
     * Draws from the origin fields: a translucent backdrop reaching 6 px left and 15 px above the
     * origin, a label inside it, and three 18x18 SLOT images 20 px apart. With the origin at
     * 308,34 the images start at x = 307, 327 and 347, y = 33.
     */
    private void drawInventoryPanel(class_332 context) {
        int panelX = field_2776; // 明确X偏移量
        int panelY = field_2800;
        // 绘制面板背景
        context.method_25294(panelX - 6, panelY - 15,
                panelX + 62, panelY + 24,
                0x90000000);
        // 绘制标题
        context.method_27535(field_22793, class_2561.method_43470("库存"),
                panelX - 2, panelY - 12,
                0xFFFFFF);
        // 绘制库存槽
        for (int i = 0; i < 3; ++i) {
            context.method_25290(SLOT, panelX + i * 20 - 1, panelY - 1,
                    0.0F, 0.0F, 18, 18, 18, 18);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    /**
     * The origin fields are subtracted so the stored title positions count from the screen's
     * corner rather than from the origin moved in method_25426; with the origin at 308,34 the
     * title's x argument is 0 - 308 = -308.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // 绘制标题
        context.method_51439(this.field_22793, this.field_22785,
                this.field_25267 - this.field_2776, this.field_25268 - this.field_2800,
                0x404040, false);

        // 绘制玩家物品栏标题
        context.method_51439(this.field_22793, this.field_29347,
                this.field_25269 - this.field_2776, this.field_25270 - this.field_2800,
                0x404040, false);
    }

    /**
     * Draws the canvas every frame: two mana lines above it, its border, each item with label,
     * icon, open editor and sub-chain previews, then all graph edges as one line batch, and last
     * the inventory panel.
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // 绘制背景区域
        int areaX = 100;
        int areaY = 20;
        int areaWidth = field_22789 - 200;
        int areaHeight = field_22790 - 40;
        // The graph is sorted again on every frame; while it has several start nodes or a cycle
        // the sort fails and this line shows all zeros.
        TalismanAction.ManaRequirement req = calculateCurrentChainMana();
        // 显示总需求
        String tip = String.format("灵力需求: 木%d 火%d 土%d 金%d 水%d",
                req.wooden(), req.fire(),
                req.earth(), req.metal(), req.water());
        // areaY - 19 and areaY - 10 put the required and remaining lines at y = 1 and y = 10,
        // above the top border at y = 20.
        context.method_25303(field_22793, tip, areaX, areaY - 19, 0xFFFFFF);

        // Remaining mana comes from property slots 0 to 4 in the same wood, fire, earth, metal,
        // water order as the requirement line, so the two lines compare column by column.
        String tips = String.format("剩余: 木%d 火%d 土%d 金%d 水%d",
                screenHandler.propertyDelegate.method_17390(0), screenHandler.propertyDelegate.method_17390(1),
                screenHandler.propertyDelegate.method_17390(2), screenHandler.propertyDelegate.method_17390(3), screenHandler.propertyDelegate.method_17390(4));
        context.method_25303(field_22793, tips, areaX, areaY - 10, 0xFFFFFF);

        // The border spans x 100 to field_22789 - 100 and y 20 to field_22790 - 20; method_25406
        // accepts drops inside the same rectangle, so the two must change together.
        context.method_25292(areaX, areaX + areaWidth, areaY, 0xFFFFFFFF);
        context.method_25292(areaX, areaX + areaWidth, areaY + areaHeight, 0xFFFFFFFF);
        context.method_25301(areaX, areaY, areaY + areaHeight, 0xFFFFFFFF);
        context.method_25301(areaX + areaWidth, areaY, areaY + areaHeight, 0xFFFFFFFF);
        // 绘制任务项
        for (TaskItem item : selectedTasks) {
            // Items are drawn only while their action is still a graph node.
            if (!taskGraph.nodes().contains(item.action)) continue;
            // Colour rule: the pending edge source is green even if its editor is open, an item
            // being edited is otherwise yellow, and the rest are white.
            int color = 0xFFFFFF; // 默认白色
            if (item == connectionSource) {
                color = 0x00FF00; // 连接源绿色
            } else if (item.isEditing) {
                color = 0xFFFF00; // 编辑中黄色
            }

            context.method_51439(field_22793, item.action.getName(), item.x + 25, item.y, color, false);

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // 绘制行为图标
            drawActionIcon(context, item.x, item.y, item.action);
            // 绘制参数编辑界面
            if (item.isEditing) {
                // The editor is drawn inside the item loop, so a box is painted over items earlier
                // in selectedTasks and under the icons of later ones.
                drawParameterEditor(context, item);
            }
            // Any ChainAction, which includes SpawnProjectile and BranchAction since both are
            // handed to openChainEditor, shows each non-empty sub-list as a faded column below its
            // icon.
            if (item.action instanceof ChainAction chainAction) {
                // 收集非空子链索引
                List<Integer> nonEmptyIndices = new ArrayList<>();
                // Sub-lists are read with getListFromIndex from 1 through the size of
                // getActionLists, so index 0 is never asked for.
                for (int i = 1; i <= chainAction.getActionLists().size(); i++) {
                    if (!chainAction.getListFromIndex(i).isEmpty()) {
                        nonEmptyIndices.add(i);
                    }
                }
                // 居中计算逻辑
                int size = nonEmptyIndices.size();
                if (size > 0) {
                    // For three sub-lists and item.x = 150, startX = 150 - 16 = 134 and the
                    // columns sit at 134, 150 and 166, centred on the item.
                    int startX = item.x - (size - 1) * 8; // 16px间距 → 8px半间距
                    for (int i = 0; i < size; i++) {
                        int index = nonEmptyIndices.get(i);
                        int x = startX + i * 16; // 16px间距
                        // item.x is passed as the start of each column's first connector, so every
                        // column links back to the parent icon even when shifted sideways.
                        drawSubChainPreview(context, x, item.x, item.y, chainAction, index);
                    }
                }
            }
        }
        // 绘制主任务连接线
        class_289 tessellator = class_289.method_1348();
        // One buffer collects every edge; each consecutive pair of vertices forms a segment, with
        // a position and a colour per vertex.
        class_287 buffer = tessellator.method_60827(class_293.class_5596.field_29344, class_290.field_1576);

        RenderSystem.enableDepthTest();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.lineWidth(2.0f);

        // The buffer is built and drawn only when at least one segment was written, so a graph
        // with no edges skips the build entirely.
        boolean verticesAdded = false;
        // Each edge finds both items by identity with a linear scan, so this costs edges times
        // items per frame.
        for (TalismanAction source : taskGraph.nodes()) {
            for (TalismanAction target : taskGraph.successors(source)) {
                TaskItem sourceItem = selectedTasks.stream()
                        .filter(t -> t.action == source).findFirst().orElse(null);
                TaskItem targetItem = selectedTasks.stream()
                        .filter(t -> t.action == target).findFirst().orElse(null);

                // Skips edges whose action has no item and any item paired with itself, which the
                // directed graph rejects anyway since self-loops are off by default.
                if (sourceItem != null && targetItem != null && sourceItem != targetItem) {
                    // Endpoints are icon centres, 16 / 2F = 8 px into each icon.
                    float x1 = sourceItem.x + 16 / 2F;
                    float y1 = sourceItem.y + 16 / 2F;
                    float x2 = targetItem.x + 16 / 2F;
                    float y2 = targetItem.y + 16 / 2F;

                    // 添加顶点数据
                    buffer.method_22912(x1, y1, 0).method_22915(1f, 1f, 1f, 1f);
                    buffer.method_22912(x2, y2, 0).method_22915(1f, 1f, 1f, 1f);
                    verticesAdded = true; // 标记已添加顶点
                    // addArrow appends exactly two more segments, so the vertex pairing stays
                    // aligned for the next edge.
                    addArrow(buffer, x1, y1, x2, y2);
                }
            }
        }

        // 仅在有顶点时绘制
        if (verticesAdded) {
            class_9801 builtBuffer = buffer.method_60800();
            class_286.method_43433(builtBuffer);
            tessellator.method_60828();
        }
        // Line width is global render state, so it goes back to 1 before the panel and any later
        // drawing.
        RenderSystem.lineWidth(1.0f);
        // Drawn last in this pass so the panel is painted over the canvas contents.
        drawInventoryPanel(context);
    }

    /**
     * Appends a V-shaped head at x2, y2 as two segments. Both sides start from a base point 8 px
     * back along the edge, moved 4 px either way along the perpendicular (uy, -ux). For an edge
     * from 0,0 to 10,0 the unit vector is (1,0), the base is 2,0, and the segments run from 2,-4
     * and 2,4 to 10,0.
     */
    public static void addArrow(class_287 buffer, float x1, float y1, float x2, float y2) {
        // 计算方向向量
        float dx = x2 - x1;
        float dy = y2 - y1;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        // Coincident endpoints give no direction and would divide by zero, so no head is added and
        // the buffer keeps an even vertex count.
        if (length == 0) return;

        float ux = dx / length;
        float uy = dy / length;

        float arrowLength = 8f; // 箭头长度（像素）
        float arrowWidth = 4f;   // 箭头宽度（像素）

        // 计算箭头基点
        float arrowBaseX = x2 - ux * arrowLength;
        float arrowBaseY = y2 - uy * arrowLength;

        // 计算侧向偏移（垂直于方向向量）
        float vx = uy;   // 正交向量
        float vy = -ux;

        // 绘制箭头两条边
        buffer.method_22912(arrowBaseX + vx * arrowWidth, arrowBaseY + vy * arrowWidth, 0)
                .method_22915(1f, 1f, 1f, 1f);
        buffer.method_22912(x2, y2, 0).method_22915(1f, 1f, 1f, 1f);
        buffer.method_22912(arrowBaseX - vx * arrowWidth, arrowBaseY - vy * arrowWidth, 0)
                .method_22915(1f, 1f, 1f, 1f);
        // The second head segment needs its own copy of the tip because vertices are used two per
        // segment; without it the next edge's first vertex would pair with this side point.
        buffer.method_22912(x2, y2, 0).method_22915(1f, 1f, 1f, 1f); // 重复顶点闭合
    }

    /**
     * Draws the whole icon texture scaled to 16x16; the hit tests and edge centres assume this
     * same 16 px size.
     */
    public static void drawActionIcon(class_332 context, int x, int y, TalismanAction action) {
        context.method_25290(action.getIcon(), x, y, 0, 0, 16, 16, 16, 16);
    }

    /**
     * Draws one sub-list as a column of faded icons at baseX, starting 25 px below the parent at
     * baseY and stepping 20 px, joined by gray segments. The first segment starts at startX, the
     * parent's x, so a column shifted sideways still links back to the parent.
     */
    private void drawSubChainPreview(class_332 context, int baseX, int startX, int baseY, ChainAction chainAction, int index) {
        List<TalismanAction> subChain = chainAction.getListFromIndex(index);
        // The early return also guarantees the line buffer below gets at least one segment before
        // it is built, since this method has no verticesAdded check.
        if (subChain.isEmpty()) return;

        int startY = baseY + 25; // 初始Y偏移
        int spacing = 20;        // 垂直间距

        // 绘制子链动作
        for (int i = 0; i < subChain.size(); i++) {
            TalismanAction subAction = subChain.get(i);
            int x = baseX;
            int y = startY + i * spacing;
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // Alpha 0.7 fades sub-chain icons; the colour goes back to opaque after each icon so
            // later drawing is not faded too.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 0.7f);
            drawActionIcon(context, x, y, subAction);
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        }

        // 绘制连接线
        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_60827(class_293.class_5596.field_29344, class_290.field_1576);
        RenderSystem.enableDepthTest();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.lineWidth(1.5f);
        for (int i = 0; i < subChain.size(); i++) {
            int prevX = baseX;
            if (i == 0) {
                prevX = startX;
            }
            // For i = 0 this is startY - 20 = baseY + 5, so the first segment runs from 8 px into
            // the parent at its own x down to the first sub-icon's centre; with baseY = 40 that is
            // y = 53 to y = 73. Later segments join consecutive sub-icons 20 px apart.
            int prevY = startY + (i - 1) * spacing;
            int currX = baseX;
            int currY = startY + i * spacing;

            buffer.method_22912(prevX + 8, prevY + 8, 0).method_22915(0.6f, 0.6f, 0.6f, 0.8f);
            buffer.method_22912(currX + 8, currY + 8, 0).method_22915(0.6f, 0.6f, 0.6f, 0.8f);
        }

        class_9801 builtBuffer = buffer.method_60800();
        class_286.method_43433(builtBuffer);
        tessellator.method_60828();
        RenderSystem.lineWidth(1.0f);
    }

    @Override
    public boolean method_25422() {
        return true;
    }

    /**
     * Gate read by method_25419: close requests are ignored unless the latest key press was
     * Escape.
     */
    private boolean closeAllowed = false;

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Recomputed on every key press, so any other key clears an earlier Escape.
        closeAllowed = keyCode == GLFW.GLFW_KEY_ESCAPE;
        if (closeAllowed) {
            return super.method_25404(keyCode, scanCode, modifiers);
        }

        // The binding in field_1822 and every hotbar binding in field_1852 are swallowed by
        // returning true, so the base handler never acts on them.
        if (field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)) {
            return true;
        }

        for (class_304 hotbarKey : field_22787.field_1690.field_1852) {
            if (hotbarKey.method_1417(keyCode, scanCode)) {
                return true;
            }
        }

        // Every other key reaches the base handler with closeAllowed false, so a close it requests
        // is ignored by method_25419.
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25419() {
        if (!closeAllowed) {
            return;
        }
        // Cleared before closing so a later close request needs a new Escape press.
        closeAllowed = false;
        super.method_25419();
    }

    /**
     * Press position; method_25403 compares against it to decide when a press on an item becomes a
     * drag.
     */
    private double pressX = 0, pressY = 0;
    /**
     * Item under the last press until it turns into a drag or is resolved as a click on release.
     */
    private TaskItem pressedTask = null;
    /**
     * Item following the cursor while the left button is held; set only after the 3 px threshold
     * is crossed.
     */
    private TaskItem draggedTask = null;
    /**
     * First item of a pending edge toggle, drawn green; cleared by a second click, a left press on
     * empty space, or any editor open, close or deletion.
     */
    private TaskItem connectionSource = null;

    /**
     * Checks items in list order for the editor close box, then for the icon under the cursor;
     * only the first icon hit is handled. Left presses on an icon are consumed and resolved on
     * release; right presses delete with Shift or toggle the editor. Presses hitting no icon go to
     * the base class, where widgets and palette buttons receive them.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        pressX = mouseX;
        pressY = mouseY;
        pressedTask = null;
        for (TaskItem item : selectedTasks) {
            if (item.isEditing && button == 0) {
                int editorX = item.x - 80;
                int editorY = item.y - 50;
                int editorWidth = 160;
                // The close box is the 12x12 corner at the editor's top right, where
                // drawParameterEditor draws its × mark. For an item at 200,100 the editor starts
                // at 120,50 and the box covers x 268 to 279, y 50 to 61.
                if (mouseX >= editorX + editorWidth - 12 && mouseX < editorX + editorWidth &&
                        mouseY >= editorY && mouseY < editorY + 12) {
                    // 隐藏控件并结束编辑
                    setFieldsVisible(item, false); // 隐藏控件
                    item.isEditing = false;
                    connectionSource = null;
                    return true;
                }
            }
            // The hit area is the 16x16 icon from the item's corner, matching drawActionIcon.
            if (mouseX >= item.x && mouseX < item.x + 16 &&
                    mouseY >= item.y && mouseY < item.y + 16) {
                pressedTask = item;
                // Consumed here so a widget under the icon does not see the press; click versus
                // drag is decided later from how far the mouse moves.
                if (button == 0) return true;
                else if (button == 1) {
                    // Shift with right-click removes both the list entry and the graph node.
                    // Removing the node also drops all of its edges.
                    if (class_437.method_25442()) { // 按住 Shift 时删除技能
                        // Deletion returns right away, which also stops the loop from continuing
                        // over the list it has just changed.
                        setFieldsVisible(item, false);
                        item.isEditing = false;
                        connectionSource = null;
                        selectedTasks.remove(item);
                        taskGraph.removeNode(item.action);
                        return true;
                    }
                    // 切换编辑状态
                    if (item.isEditing) {
                        setFieldsVisible(item, false); // 隐藏现有控件
                        item.isEditing = false;
                        connectionSource = null;
                    } else {
                        // Constructor-seeded items have no widgets until their first open; dropped
                        // items already got them in method_25406. The position sync that follows
                        // matters because the item may have been dragged since its widgets were
                        // made.
                        if (!fieldCache.containsKey(item) || !buttonCache.containsKey(item)) {
                            initializeEditorWidgets(item);
                        }
                        // 打开编辑器前同步位置
                        syncEditorWidgetsPosition(item);
                        item.isEditing = true;
                        setFieldsVisible(item, true); // 显示控件
                        connectionSource = null;
                    }
                    return true;
                }
                // Other buttons stop the search with pressedTask set and go on to the base class.
                break;
            }
        }

        // A left press that hit no icon cancels a pending edge and is consumed, so that press does
        // not reach a widget.
        if (button == 0 && connectionSource != null) {
            connectionSource = null;
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // An item starts dragging only once the cursor moves more than 3 px on either axis from
        // the press, so small jitter still counts as a click; items whose editor is open do not
        // start a drag.
        if (button == 0 && pressedTask != null && !pressedTask.isEditing) {
            // 超过阈值后开始拖拽
            if (Math.abs(mouseX - pressX) > 3 || Math.abs(mouseY - pressY) > 3) {
                draggedTask = pressedTask;
                pressedTask = null;
            }
        }
        if (draggedTask != null && button == 0) {
            // The icon's corner goes 10 px up and left of the cursor, the same offset a palette
            // drop uses for a new item.
            draggedTask.x = (int) mouseX - 10;
            draggedTask.y = (int) mouseY - 10;

            // 仅当正在编辑的是被拖拽的节点时，同步控件
            if (editingItem == draggedTask) {
                syncEditorWidgetsPosition(draggedTask);
            }
            return true;
        }
        // While a palette action is held, drags are consumed so nothing else reacts to them.
        if (dragSource != null && button == 0) {
            // 更新初始位置（用于绘制拖拽预览）
            dragStartX = (int) (dragStartX + deltaX);
            dragStartY = (int) (dragStartY + deltaY);
            return true;
        }

        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Only the left button ends drags and clicks; other releases go straight to the base
        // class.
        if (button != 0) {
            return super.method_25406(mouseX, mouseY, button);
        }

        if (dragSource != null) {
            // 创建新节点
            int areaX = 100;
            int areaY = 20;
            int areaWidth = field_22789 - 200;
            int areaHeight = field_22790 - 40;
            // The drop zone is the rectangle method_2389 draws; outside it the drag ends with
            // nothing placed.
            if (mouseX >= areaX && mouseX < areaX + areaWidth &&
                    mouseY >= areaY && mouseY < areaY + areaHeight) {
                // A new instance, not the palette prototype, so each placed node has its own
                // parameters and identity.
                TalismanAction newAction = createActionInstance(dragSource);
                // addNode returns false when an equal node is already present; then no item is
                // created, so selectedTasks and the graph stay in step.
                boolean added = taskGraph.addNode(newAction);
                if (added) {
                    TaskItem item = new TaskItem(newAction, (int) mouseX - 10, (int) mouseY - 10);
                    selectedTasks.add(item);
                    // Widgets are built now but start hidden; a right-click shows them.
                    initializeEditorWidgets(item);
                }
            }
            dragSource = null;
            return true;
        }

        // Ending a drag consumes the release, so a drag never also counts as a click for edge
        // toggling.
        if (draggedTask != null) {
            // 同步正在编辑节点的控件位置
            if (editingItem == draggedTask) {
                syncEditorWidgetsPosition(draggedTask);
            }
            draggedTask = null;
            return true;
        }

        // A press on an icon that moved 3 px or less, treated as a click wherever the button is
        // released.
        if (pressedTask != null) {
            TaskItem clickedTask = pressedTask;
            pressedTask = null; // 重置按下状态
            if (clickedTask.isEditing) {
                return true; // 如果是编辑状态，不处理连接逻辑
            }
            // Two clicks toggle an edge from the first item to the second: the first click only
            // marks the source, the second adds the edge if absent or removes it if present.
            // Clicking the source again cancels, and comparing the actions first keeps putEdge
            // from being asked for a self-loop, which the graph rejects.
            if (connectionSource == null) {
                connectionSource = clickedTask;
            } else {
                if (connectionSource.action == clickedTask.action) {
                    connectionSource = null;
                } else {
                    if (taskGraph.hasEdgeConnecting(connectionSource.action, clickedTask.action)) {
                        taskGraph.removeEdge(connectionSource.action, clickedTask.action);
                    } else {
                        taskGraph.putEdge(connectionSource.action, clickedTask.action);
                    }
                    connectionSource = null;
                }
            }
            return true;
        }

        return super.method_25406(mouseX, mouseY, button);
    }

    /**
     * Maps a palette prototype to a new instance of the same type with fixed starting values,
     * chosen by the first matching instanceof test. Each of the 33 palette entries has a branch; a
     * new entry needs one too, because an unmatched type throws from the mouse release handler.
     */
    public static TalismanAction createActionInstance(TalismanAction action) {
        if (action instanceof SpawnProjectile) {
            return new SpawnProjectile(1, 0.0, 20, new ArrayList<>(),new ArrayList<>(),new ArrayList<>());
        } else if (action instanceof SelectAreaBox) {
            return new SelectAreaBox(2.0);
        } else if (action instanceof BreakBlocksInBox) {
            return new BreakBlocksInBox();
        }  else if (action instanceof SelectCasterRayCastHitandPos) {
            return new SelectCasterRayCastHitandPos();
        } else if (action instanceof SelectEntityPosition) {
            return new SelectEntityPosition();
        } else if (action instanceof SelectBlockPosition) {
            return new SelectBlockPosition();
        } else if (action instanceof SelectCasterLookDirection) {
            return new SelectCasterLookDirection();
        } else if (action instanceof SelectRandomDirection) {
            return new SelectRandomDirection();
        } else if (action instanceof CaptureEntity) {
            return new CaptureEntity();
        } else if (action instanceof EarthStarTali) {
            return new EarthStarTali(0);
        } else if (action instanceof EarthProtectionTali) {
            return new EarthProtectionTali(20);
        } else if (action instanceof BranchAction) {
            return new BranchAction(new ArrayList<>());
        } else if (action instanceof ApplySpeedEffect) {
            return new ApplySpeedEffect(0, 1);
        } else if (action instanceof SwiftWindTali) {
            return new SwiftWindTali(20);
        } else if (action instanceof BlinkTali) {
            return new BlinkTali(50);
        } else if (action instanceof VitalisScriptureTali) {
            return new VitalisScriptureTali(120);
        } else if (action instanceof ShouYinTali) {
            return new ShouYinTali(140);
        } else if (action instanceof OreVisionTali) {
            return new OreVisionTali(120);
        } else if (action instanceof MetalProtectionTali) {
            return new MetalProtectionTali(40);
        } else if (action instanceof HuaRouZhangTali) {
            return new HuaRouZhangTali(1);
        } else if (action instanceof FrostBlastTali) {
            return new FrostBlastTali(10.);
        } else if (action instanceof FlamingSoulTali) {
            return new FlamingSoulTali(400);
        } else if (action instanceof SpringBreezeTali) {
            return new SpringBreezeTali(5);
        } else if (action instanceof MixManaTali) {
            return new MixManaTali(10);
        } else if (action instanceof FireAddFurnaceTali) {
            return new FireAddFurnaceTali(5);
        } else if (action instanceof VineWhipTali) {
            return new VineWhipTali(5);
        } else if (action instanceof IceSpikeTali) {
            return new IceSpikeTali(1);
        } else if (action instanceof FireBallTali) {
            return new FireBallTali(1);
        } else if (action instanceof GiantSwordTali) {
            return new GiantSwordTali(60, 0.8, false);
        } else if (action instanceof SelectEntitiesInBox) {
            return new SelectEntitiesInBox();
        } else if (action instanceof SpiritBurstTali) {
            return new SpiritBurstTali();
        } else if (action instanceof LoopStartTali) {
            return new LoopStartTali();
        } else if (action instanceof LoopEndTali) {
            return new LoopEndTali();
        } else {
            throw new IllegalArgumentException("Unknown action type: " + action.getClass().getSimpleName());
        }
    }

    /**
     * Returns new prototypes in palette order in a fixed-size list from Arrays.asList; the
     * constructor arguments match the starting values createActionInstance uses.
     */
    public static List<TalismanAction> getAvailableActions() {
        return Arrays.asList(
                // 实体操作
                new SpawnProjectile(1,0.0,20,new ArrayList<>(),new ArrayList<>(),new ArrayList<>()),
                // 方块操作
                new SelectAreaBox(2.0),
                new BreakBlocksInBox(),
                // 位置选择
                new SelectCasterRayCastHitandPos(),
                new SelectEntityPosition(),
                new SelectBlockPosition(),
                new SelectCasterLookDirection(),
                new SelectRandomDirection(),

                // 特殊行为
                new CaptureEntity(),
                new EarthStarTali(0),
                new EarthProtectionTali(20),
                new BranchAction(new ArrayList<>()),
                new ApplySpeedEffect(0,1),
                new SwiftWindTali(20),
                new BlinkTali(50),
                new VitalisScriptureTali(120),
                new ShouYinTali(140),
                new OreVisionTali(120),
                new MetalProtectionTali(40),
                new HuaRouZhangTali(1),
                new FrostBlastTali(10),
                new FlamingSoulTali(400),
                new SpringBreezeTali(5),
                new MixManaTali(10),
                new FireAddFurnaceTali(5),
                new VineWhipTali(5),
                new IceSpikeTali(1),
                new FireBallTali(1),
                new GiantSwordTali(60, 0.8, false),
                new SelectEntitiesInBox(),
                new SpiritBurstTali(),
                new LoopStartTali(),
                new LoopEndTali());
    }

    private TaskItem editingItem = null;
    /**
     * Widgets of each item's editor, built once by initializeEditorWidgets and reused on every
     * open; both maps get an entry together, even when the list is empty.
     */
    private final Map<TaskItem, List<class_342>> fieldCache = new HashMap<>();
    private final Map<TaskItem, List<class_4185>> buttonCache = new HashMap<>();
    /**
     * Each widget's offset from its item's editor origin at item.x - 80, item.y - 50;
     * syncEditorWidgetsPosition adds these to the current origin after the item moves.
     */
    private final Map<class_342, Integer> fieldOffsetX = new HashMap<>();
    private final Map<class_342, Integer> fieldOffsetY = new HashMap<>();
    private final Map<class_4185, Integer> buttonOffsetX = new HashMap<>();
    private final Map<class_4185, Integer> buttonOffsetY = new HashMap<>();

    /**
     * Moves every cached widget of the item to its stored offset from the editor origin. For an
     * item at 200,100 the origin is 120,50, so a field with offset 70,2 goes to 190,52. Only
     * fieldCache is checked, which relies on initializeEditorWidgets filling both caches together.
     */
    private void syncEditorWidgetsPosition(TaskItem item) {
        if (item == null || !fieldCache.containsKey(item)) return;
        int editorX = item.x - 80;
        int editorY = item.y - 50;
        // 同步文本框
        for (class_342 field : fieldCache.get(item)) {
            Integer offsetX = fieldOffsetX.get(field);
            Integer offsetY = fieldOffsetY.get(field);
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

    private void initializeEditorWidgets(TaskItem item) {
        // A second call for the same item returns early, so widgets are never registered twice for
        // one item.
        if (fieldCache.containsKey(item) || buttonCache.containsKey(item)) return;
        List<class_342> fields = new ArrayList<>();
        List<class_4185> buttons = new ArrayList<>();
        // The origin comes from the item's position at creation; offsets are stored relative to it
        // so later moves can be replayed.
        int editorX = item.x - 80;
        int editorY = item.y - 50;

        // One branch per editable action type; types without a branch, such as BreakBlocksInBox,
        // get empty lists and an editor box with no controls.
        if (item.action instanceof SpawnProjectile spawn) {
            // 数量输入框
            int countFieldX = editorX + 70;
            int countFieldY = editorY + 2;
            class_342 countField = new class_342(field_22793,
                    countFieldX, countFieldY, 45, 20,
                    class_2561.method_43470(String.valueOf(spawn.count())));
            // Offsets are stored as the difference from the origin, here 70,2; the count, speed
            // and tick fields stack at y offsets 2, 25 and 48.
            fieldOffsetX.put(countField, countFieldX - editorX);
            fieldOffsetY.put(countField, countFieldY - editorY);
            countField.method_1880(10);
            countField.method_1852(String.valueOf(spawn.count()));
            // The pattern allows an optional minus and digits, including empty text and a lone
            // '-'. In the callback, empty text sets count to 1; '-' fails Integer.parseInt and the
            // count keeps its last value, as does any number past 2147483647 such as 9999999999.
            countField.method_1890(s -> s.matches("-?\\d*")); // 支持负数
            countField.method_1863(newValue -> {
                try {
                    int count = newValue.isEmpty() ? 1 : Integer.parseInt(newValue);
                    spawn.setCount(count);
                } catch (NumberFormatException ignored) {
                }
            });
            // Created with field_22764 false; setFieldsVisible sets the same flag when the editor
            // opens or closes.
            countField.field_22764 = false;
            method_37063(countField);
            fields.add(countField);
            // 速度输入框
            int speedFieldX = editorX + 70;
            int speedFieldY = editorY + 25;
            class_342 speedField = new class_342(field_22793,
                    speedFieldX, speedFieldY, 45, 20,
                    class_2561.method_43470(String.valueOf(spawn.speed())));
            fieldOffsetX.put(speedField, speedFieldX - editorX);
            fieldOffsetY.put(speedField, speedFieldY - editorY);
            speedField.method_1880(10);
            speedField.method_1852(String.valueOf(spawn.speed()));
            // The decimal pattern also lets through '.', '-' and '-.', which Double.parseDouble
            // rejects, leaving speed unchanged; '1.' parses as 1.0, '.5' as 0.5, and empty text
            // sets 1.0.
            speedField.method_1890(s -> s.matches("-?\\d*\\.?\\d*"));
            speedField.method_1863(newValue -> {
                try {
                    double speed = newValue.isEmpty() ? 1.0 : Double.parseDouble(newValue);
                    spawn.setSpeed(speed);
                } catch (NumberFormatException ignored) {
                }
            });
            speedField.field_22764 = false;
            method_37063(speedField);
            fields.add(speedField);

            int tickFieldX = editorX + 70;
            int tickFieldY = editorY + 48;
            class_342 tickField = new class_342(field_22793,
                    tickFieldX, tickFieldY, 45, 20,
                    class_2561.method_43470(String.valueOf(spawn.tickRate())));
            fieldOffsetX.put(tickField, tickFieldX - editorX);
            fieldOffsetY.put(tickField, tickFieldY - editorY);
            tickField.method_1880(10);
            tickField.method_1852(String.valueOf(spawn.tickRate()));
            tickField.method_1890(s -> s.matches("-?\\d*"));
            tickField.method_1863(newValue -> {
                try {
                    // Empty text sets a tick rate of 1; text such as '-' fails to parse, is
                    // logged, and the tick rate is kept.
                    int tick = newValue.isEmpty() ? 1 : Integer.parseInt(newValue);
                    spawn.setTickRate(tick);
                } catch (NumberFormatException ignored) {
                    tmw.LOGGER.info(ignored.getMessage());
                }
            });
            tickField.field_22764 = false;
            method_37063(tickField);
            fields.add(tickField);
            // 方块链编辑按钮
            int blockBtnX = editorX + 5;
            // The three chain buttons pass indices 1, 2 and 3 to openChainEditor; the first two
            // sit side by side at y offset 68 and the third below at 84, its bottom at 99, inside
            // the 100 px editor box.
            int blockBtnY = editorY + 68;
            class_4185 blockBtn = class_4185.method_46430(class_2561.method_43470("编辑方块触碰逻辑"),
                            b -> openChainEditor(item, spawn, "方块碰撞", 1))
                    .method_46434(blockBtnX, blockBtnY, 76, 15)
                    .method_46431();
            buttonOffsetX.put(blockBtn, blockBtnX - editorX);
            buttonOffsetY.put(blockBtn, blockBtnY - editorY);
            blockBtn.field_22764 = false;
            method_37063(blockBtn);
            buttons.add(blockBtn);
            // 实体链编辑按钮
            int entityBtnX = editorX + 81;
            int entityBtnY = editorY + 68;
            class_4185 entityBtn = class_4185.method_46430(class_2561.method_43470("编辑实体触碰逻辑"),
                            b -> openChainEditor(item, spawn, "实体碰撞", 2))
                    .method_46434(entityBtnX, entityBtnY, 76, 15)
                    .method_46431();
            buttonOffsetX.put(entityBtn, entityBtnX - editorX);
            buttonOffsetY.put(entityBtn, entityBtnY - editorY);
            entityBtn.field_22764 = false;
            method_37063(entityBtn);
            buttons.add(entityBtn);
            // tick链编辑按钮
            int tickBtnX = editorX + 43;
            int tickBtnY = editorY + 84;
            class_4185 tickBtn = class_4185.method_46430(class_2561.method_43470("编辑tick逻辑"),
                            b -> openChainEditor(item, spawn, "tick逻辑", 3))
                    .method_46434(tickBtnX, tickBtnY, 76, 15)
                    .method_46431();
            buttonOffsetX.put(tickBtn, tickBtnX - editorX);
            buttonOffsetY.put(tickBtn, tickBtnY - editorY);
            tickBtn.field_22764 = false;
            method_37063(tickBtn);
            buttons.add(tickBtn);
        } else if (item.action instanceof SelectAreaBox areaBox) {
            // A single radius field at offset 70,25; empty text sets 1.0.
            int rFieldX = editorX + 70;
            int rFieldY = editorY + 25;
            class_342 rField = new class_342(field_22793, rFieldX, rFieldY, 45, 20, class_2561.method_43470(String.valueOf(areaBox.radius())));
            fieldOffsetX.put(rField, rFieldX - editorX);
            fieldOffsetY.put(rField, rFieldY - editorY);
            rField.method_1880(10);
            rField.method_1852(String.valueOf(areaBox.radius()));
            rField.method_1890(s -> s.matches("-?\\d*\\.?\\d*"));
            rField.method_1863(newValue -> {
                try {
                    double r = newValue.isEmpty() ? 1.0 : Double.parseDouble(newValue);
                    areaBox.setRadius(r);
                } catch (NumberFormatException ignored) {
                    tmw.LOGGER.info(ignored.getMessage());
                }
            });
            method_37063(rField);
            rField.field_22764 = false;  // 初始隐藏
            fields.add(rField);
        } else if (item.action instanceof EarthStarTali earthStarTali) {
            int sFieldX = editorX + 70;
            int sFieldY = editorY + 25;
            class_342 sField = new class_342(field_22793, sFieldX, sFieldY, 45, 20, class_2561.method_43470(String.valueOf(earthStarTali.speed())));
            fieldOffsetX.put(sField, sFieldX - editorX);
            fieldOffsetY.put(sField, sFieldY - editorY);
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
            method_37063(sField);
            fields.add(sField);
            sField.field_22764 = false;
        } else if (item.action instanceof EarthProtectionTali earthprotection) {
            // Tick field at offset 70,18; empty text falls back to 20, the starting value
            // createActionInstance gives this type.
            int tickFieldX = editorX + 70;
            int tickFieldY = editorY + 18;
            class_342 tickField = new class_342(field_22793,
                    tickFieldX, tickFieldY, 45, 20,
                    class_2561.method_43470(String.valueOf(earthprotection.tick())));
            fieldOffsetX.put(tickField, tickFieldX - editorX);
            fieldOffsetY.put(tickField, tickFieldY - editorY);
            tickField.method_1880(10);
            tickField.method_1852(String.valueOf(earthprotection.tick()));
            tickField.method_1890(s -> s.matches("-?\\d*"));
            tickField.method_1863(newValue -> {
                try {
                    int tick = newValue.isEmpty() ? 20 : Integer.parseInt(newValue);
                    earthprotection.setTick(tick);
                } catch (NumberFormatException ignored) {
                }
            });
            tickField.field_22764 = false;
            method_37063(tickField);
            fields.add(tickField);
        } else if (item.action instanceof BranchAction branchAction) {
            // Branch editing is one button that opens the chain editor on sub-list 1 with an empty
            // title.
            int addBlockX = editorX + 40;
            int addBlockY = editorY + 45;
            class_4185 addBlockButton = class_4185.method_46430(class_2561.method_43470("添加支链"),
                            b -> openChainEditor(item, branchAction, "", 1))
                    .method_46434(addBlockX, addBlockY, 76, 15)
                    .method_46431();
            buttonOffsetX.put(addBlockButton, addBlockX - editorX);
            buttonOffsetY.put(addBlockButton, addBlockY - editorY);
            method_37063(addBlockButton);
            buttons.add(addBlockButton); // 将按钮加入缓存列表
            addBlockButton.field_22764 = false;
        } else if (item.action instanceof ApplySpeedEffect applySpeedEffect) {
            // 持续时间输入框
            int durationFieldX = editorX + 90;
            // Duration and amplifier fields use x offset 90 instead of the 70 used by the other
            // types.
            int durationFieldY = editorY + 2;
            class_342 durationField = new class_342(field_22793,
                    durationFieldX, durationFieldY, 45, 20,
                    class_2561.method_43470(String.valueOf(applySpeedEffect.duration())));
            fieldOffsetX.put(durationField, durationFieldX - editorX);
            fieldOffsetY.put(durationField, durationFieldY - editorY);
            durationField.method_1880(10);
            durationField.method_1852(String.valueOf(applySpeedEffect.duration()));
            durationField.method_1890(s -> s.matches("-?\\d*")); // 支持负数
            durationField.method_1863(newValue -> {
                try {
                    int duration = newValue.isEmpty() ? 1 : Integer.parseInt(newValue);
                    applySpeedEffect.setDuration(duration);
                } catch (NumberFormatException ignored) {
                }
            });
            durationField.field_22764 = false;
            method_37063(durationField);
            fields.add(durationField);
            // 效果等级输入框
            int amplifierFieldX = editorX + 90;
            int amplifierFieldY = editorY + 25;
            class_342 amplifierField = new class_342(field_22793,
                    amplifierFieldX, amplifierFieldY, 45, 20,
                    class_2561.method_43470(String.valueOf(applySpeedEffect.amplifier())));
            fieldOffsetX.put(amplifierField, amplifierFieldX - editorX);
            fieldOffsetY.put(amplifierField, amplifierFieldY - editorY);
            amplifierField.method_1880(10);
            amplifierField.method_1852(String.valueOf(applySpeedEffect.amplifier()));
            amplifierField.method_1890(s -> s.matches("-?\\d*"));
            amplifierField.method_1863(newValue -> {
                try {
                    int amplifier = newValue.isEmpty() ? 1 : Integer.parseInt(newValue);
                    applySpeedEffect.setAmplifier(amplifier);
                } catch (NumberFormatException ignored) {
                }
            });
            amplifierField.field_22764 = false;
            method_37063(amplifierField);
            fields.add(amplifierField);
        } else if (item.action instanceof SwiftWindTali swiftWindTali) {
            int sFieldX = editorX + 70;
            int sFieldY = editorY + 25;
            class_342 sField = new class_342(field_22793, sFieldX, sFieldY, 45, 20, class_2561.method_43470(String.valueOf(swiftWindTali.speed())));
            fieldOffsetX.put(sField, sFieldX - editorX);
            fieldOffsetY.put(sField, sFieldY - editorY);
            sField.method_1880(10);
            sField.method_1852(String.valueOf(swiftWindTali.speed()));
            sField.method_1890(s -> s.matches("-?\\d*\\.?\\d*"));
            sField.method_1863(newValue -> {
                try {
                    // Empty text sets 20.0, the same as this type's starting value.
                    double d = newValue.isEmpty() ? 20.0 : Double.parseDouble(newValue);
                    swiftWindTali.setSpeed(d);
                } catch (NumberFormatException ignored) {
                    tmw.LOGGER.info(ignored.getMessage());
                }
            });
            method_37063(sField);
            fields.add(sField);
            sField.field_22764 = false;
        } else if (item.action instanceof BlinkTali blinkTali) {
            int rFieldX = editorX + 70;
            int rFieldY = editorY + 25;
            class_342 rField = new class_342(field_22793, rFieldX, rFieldY, 45, 20, class_2561.method_43470(String.valueOf(blinkTali.maxRange())));
            fieldOffsetX.put(rField, rFieldX - editorX);
            fieldOffsetY.put(rField, rFieldY - editorY);
            rField.method_1880(10);
            rField.method_1852(String.valueOf(blinkTali.maxRange()));
            rField.method_1890(s -> s.matches("-?\\d*\\.?\\d*"));
            rField.method_1863(newValue -> {
                try {
                    // Empty text sets 50.0, matching the starting maxRange.
                    double r = newValue.isEmpty() ? 50.0 : Double.parseDouble(newValue);
                    blinkTali.setMaxRange(r);
                } catch (NumberFormatException ignored) {
                    tmw.LOGGER.info(ignored.getMessage());
                }
            });
            method_37063(rField);
            fields.add(rField);
            rField.field_22764 = false;
        } else if (item.action instanceof VitalisScriptureTali vitalisScriptureTali) {
            // createIntField places the field at editorX + 70 and the given y, so the recorded
            // offsets 70 and 25 must match these arguments for syncEditorWidgetsPosition to keep
            // it in place.
            class_342 tickField = createIntField(editorX, editorY + 25, vitalisScriptureTali.tick(), 120, vitalisScriptureTali::setTick);
            fieldOffsetX.put(tickField, 70);
            fieldOffsetY.put(tickField, 25);
            fields.add(tickField);
        } else if (item.action instanceof ShouYinTali shouYinTali) {
            class_342 tickField = createIntField(editorX, editorY + 25, shouYinTali.tick(), 140, shouYinTali::setTick);
            fieldOffsetX.put(tickField, 70);
            fieldOffsetY.put(tickField, 25);
            fields.add(tickField);
        } else if (item.action instanceof OreVisionTali oreVisionTali) {
            class_342 tickField = createIntField(editorX, editorY + 25, oreVisionTali.tick(), 120, oreVisionTali::setTick);
            fieldOffsetX.put(tickField, 70);
            fieldOffsetY.put(tickField, 25);
            fields.add(tickField);
        } else if (item.action instanceof MetalProtectionTali metalProtectionTali) {
            class_342 tickField = createIntField(editorX, editorY + 25, metalProtectionTali.tick(), 40, metalProtectionTali::setTick);
            fieldOffsetX.put(tickField, 70);
            fieldOffsetY.put(tickField, 25);
            fields.add(tickField);
        } else if (item.action instanceof HuaRouZhangTali huaRouZhangTali) {
            // Double-valued settings use createDoubleField the same way; the default argument is
            // what empty text sets.
            class_342 ratioField = createDoubleField(editorX, editorY + 25, huaRouZhangTali.minRatio(), 1.0, huaRouZhangTali::setMinRatio);
            fieldOffsetX.put(ratioField, 70);
            fieldOffsetY.put(ratioField, 25);
            fields.add(ratioField);
        } else if (item.action instanceof FrostBlastTali frostBlastTali) {
            class_342 radiusField = createDoubleField(editorX, editorY + 25, frostBlastTali.radius(), 10.0, frostBlastTali::setRadius);
            fieldOffsetX.put(radiusField, 70);
            fieldOffsetY.put(radiusField, 25);
            fields.add(radiusField);
        } else if (item.action instanceof FlamingSoulTali flamingSoulTali) {
            class_342 tickField = createIntField(editorX, editorY + 25, flamingSoulTali.tick(), 400, flamingSoulTali::setTick);
            fieldOffsetX.put(tickField, 70);
            fieldOffsetY.put(tickField, 25);
            fields.add(tickField);
        } else if (item.action instanceof SpringBreezeTali springBreezeTali) {
            class_342 radiusField = createIntField(editorX, editorY + 25, springBreezeTali.radius(), 5, springBreezeTali::setRadius);
            fieldOffsetX.put(radiusField, 70);
            fieldOffsetY.put(radiusField, 25);
            fields.add(radiusField);
        } else if (item.action instanceof MixManaTali mixManaTali) {
            class_342 needField = createIntField(editorX, editorY + 25, mixManaTali.needMana(), 10, mixManaTali::setNeedMana);
            fieldOffsetX.put(needField, 70);
            fieldOffsetY.put(needField, 25);
            fields.add(needField);
        } else if (item.action instanceof FireAddFurnaceTali fireAddFurnaceTali) {
            class_342 rangeField = createDoubleField(editorX, editorY + 25, fireAddFurnaceTali.range(), 5.0, fireAddFurnaceTali::setRange);
            fieldOffsetX.put(rangeField, 70);
            fieldOffsetY.put(rangeField, 25);
            fields.add(rangeField);
        } else if (item.action instanceof VineWhipTali vineWhipTali) {
            class_342 speedField = createDoubleField(editorX, editorY + 25, vineWhipTali.speed(), 5.0, vineWhipTali::setSpeed);
            fieldOffsetX.put(speedField, 70);
            fieldOffsetY.put(speedField, 25);
            fields.add(speedField);
        } else if (item.action instanceof IceSpikeTali iceSpikeTali) {
            class_342 speedField = createDoubleField(editorX, editorY + 25, iceSpikeTali.speed(), 1.0, iceSpikeTali::setSpeed);
            fieldOffsetX.put(speedField, 70);
            fieldOffsetY.put(speedField, 25);
            fields.add(speedField);
        } else if (item.action instanceof FireBallTali fireBallTali) {
            class_342 speedField = createDoubleField(editorX, editorY + 25, fireBallTali.speed(), 1.0, fireBallTali::setSpeed);
            fieldOffsetX.put(speedField, 70);
            fieldOffsetY.put(speedField, 25);
            fields.add(speedField);
        } else if (item.action instanceof GiantSwordTali giantSwordTali) {
            // 生命字段
            class_342 lifeField = createIntField(editorX, editorY + 8, giantSwordTali.life(), 60, giantSwordTali::setLife);
            // Life at y offset 8 and speed at 30, with the toggle button at 70,52 below them.
            fieldOffsetX.put(lifeField, 70);
            fieldOffsetY.put(lifeField, 8);
            fields.add(lifeField);

            // 速度字段
            class_342 speedField = createDoubleField(editorX, editorY + 30, giantSwordTali.speed(), 0.8, giantSwordTali::setSpeed);
            fieldOffsetX.put(speedField, 70);
            fieldOffsetY.put(speedField, 30);
            fields.add(speedField);

            // GiveItem 开关按钮
            class_4185 giveBtn = class_4185.method_46430(class_2561.method_43470("返回掉落物:" + giantSwordTali.giveItem()),
                    b -> {
                        // Flips the flag and replaces the button's own text, so it shows the new
                        // value without reopening the editor.
                        giantSwordTali.setGiveItem(!giantSwordTali.giveItem());
                        b.method_25355(class_2561.method_43470("返回掉落物:" + giantSwordTali.giveItem()));
                    }).method_46434(editorX + 70, editorY + 52, 76, 15).method_46431();
            buttonOffsetX.put(giveBtn, 70);
            buttonOffsetY.put(giveBtn, 52);
            giveBtn.field_22764 = false;
            method_37063(giveBtn);
            buttons.add(giveBtn);
        }
        // Stored even when empty so both cache lookups succeed for this item from now on.
        fieldCache.put(item, fields);
        buttonCache.put(item, buttons);
    }

    /**
     * Builds a hidden integer field at editorX + 70, editorY, registers it, and sends edits to
     * setter: empty text passes def, and text Integer.parseInt rejects, such as '-' or a value
     * past 2147483647, leaves the setting unchanged. The caller records the offsets.
     */
    private class_342 createIntField(int editorX, int editorY, int value, int def, IntConsumer setter) {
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

    /**
     * Double counterpart of createIntField: same placement and hiding, a pattern with one optional
     * decimal point, def on empty text, and a logged, ignored failure for texts such as '.' or
     * '-'.
     */
    private class_342 createDoubleField(int editorX, int editorY, double value, double def, DoubleConsumer setter) {
        class_342 field = new class_342(field_22793, editorX + 70, editorY, 45, 20, class_2561.method_43470(String.valueOf(value)));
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
        method_37063(field);
        return field;
    }

    /**
     * Shows or hides an item's cached widgets. An item with no cache entries, such as a
     * constructor-seeded item never opened, is left as is because both lookups fall back to empty
     * lists.
     */
    private void setFieldsVisible(TaskItem item, boolean visible) {
        if (item == null) return;
        List<class_342> fields = fieldCache.getOrDefault(item, Collections.emptyList());
        List<class_4185> buttons = buttonCache.getOrDefault(item, Collections.emptyList());
        for (class_342 field : fields) {
            field.field_22764 = visible;
            if (visible) {
                // 先移除再重新添加控件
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
    }

    /**
     * Paints the 160x100 editor box with its origin at item.x - 80, item.y - 50, a × in the corner
     * matching the close hit box in method_25402, and per-type labels. Labels sit at x 5 to 20,
     * left of the fields at x offset 70 or 90, and read the action's current values, so they
     * change as soon as a field's callback applies an edit.
     */
    private void drawParameterEditor(class_332 context, TaskItem item) {
        int editorX = item.x - 80;
        int editorY = item.y - 50;
        int editorWidth = 160;
        int editorHeight = 100;
        // 背景
        context.method_25294(editorX, editorY, editorX + editorWidth, editorY + editorHeight, 0x80000000);
        // 边框
        context.method_25292(editorX, editorX + editorWidth, editorY, 0xFFFFFFFF);
        context.method_25292(editorX, editorX + editorWidth, editorY + editorHeight, 0xFFFFFFFF);
        context.method_25301(editorX, editorY, editorY + editorHeight, 0xFFFFFFFF);
        context.method_25301(editorX + editorWidth, editorY, editorY + editorHeight, 0xFFFFFFFF);
        context.method_51433(field_22793, "×", editorX + editorWidth - 8, editorY + 4, 0xFFFFFFFF, false);
        // 参数说明
        if (item.action instanceof SpawnProjectile spawn) {
            // Labels land at y 10, 33 and 55, a few pixels below the tops of the matching fields
            // at 2, 25 and 48.
            context.method_51433(field_22793, "Count:" + spawn.count, editorX + 5, editorY + 10, 0xFFFFFF, false);
            context.method_51433(field_22793, "Speed:" + spawn.speed, editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "TickRate:" + spawn.tickRate, editorX + 5, editorY + 55, 0xFFFFFF, false);
        } else if (item.action instanceof SelectAreaBox areaBox) {
            context.method_51433(field_22793, "r:" + areaBox.radius(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "r请输入小数", editorX + 8, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof EarthStarTali earthStarTali) {
            context.method_51433(field_22793, "Speed:" + earthStarTali.speed(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "Speed请输入小数", editorX + 8, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof EarthProtectionTali earthprotection) {
            context.method_51433(field_22793, "持续时间:" + earthprotection.tick(), editorX + 8, editorY + 20, 0xFFFFFF, false);
            context.method_51433(field_22793, "(tick)", editorX + 18, editorY + 30, 0xFFFFFF, false);
        } else if (item.action instanceof BranchAction branchAction) {
            context.method_51433(field_22793, "支链中的任务会累加所需灵力", editorX + 20, editorY + 20, 0x00FFFF, false);
        } else if (item.action instanceof ApplySpeedEffect applySpeedEffect) {
            context.method_51433(field_22793, "持续时间（t）:" + applySpeedEffect.duration(), editorX + 5, editorY + 10, 0x00FFFF, false);
            context.method_51433(field_22793, "效果等级:" + applySpeedEffect.amplifier(), editorX + 5, editorY + 33, 0xFFFFFF, false);
        } else if (item.action instanceof SwiftWindTali swiftWindTali) {
            context.method_51433(field_22793, "Speed:" + swiftWindTali.speed(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "Speed请输入小数", editorX + 8, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof BlinkTali blinkTali) {
            context.method_51433(field_22793, "射程:" + blinkTali.maxRange(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "射程请输入小数", editorX + 8, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof VitalisScriptureTali vitalisScriptureTali) {
            context.method_51433(field_22793, "持续时间:" + vitalisScriptureTali.tick(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "(tick)", editorX + 18, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof ShouYinTali shouYinTali) {
            context.method_51433(field_22793, "持续时间:" + shouYinTali.tick(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "(tick)", editorX + 18, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof OreVisionTali oreVisionTali) {
            context.method_51433(field_22793, "持续时间:" + oreVisionTali.tick(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "(tick)", editorX + 18, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof MetalProtectionTali metalProtectionTali) {
            context.method_51433(field_22793, "持续时间:" + metalProtectionTali.tick(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "(tick)", editorX + 18, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof HuaRouZhangTali huaRouZhangTali) {
            context.method_51433(field_22793, "消散速度:" + huaRouZhangTali.minRatio(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "消散速度越小，消耗灵力越多", editorX + 8, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof FrostBlastTali frostBlastTali) {
            context.method_51433(field_22793, "半径:" + frostBlastTali.radius(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "请输入小数", editorX + 8, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof FlamingSoulTali flamingSoulTali) {
            context.method_51433(field_22793, "持续时间:" + flamingSoulTali.tick(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "(tick)", editorX + 18, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof SpringBreezeTali springBreezeTali) {
            context.method_51433(field_22793, "半径:" + springBreezeTali.radius(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "(整数)", editorX + 18, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof MixManaTali mixManaTali) {
            context.method_51433(field_22793, "需灵力:" + mixManaTali.needMana(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "(整数)", editorX + 18, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof FireAddFurnaceTali fireAddFurnaceTali) {
            context.method_51433(field_22793, "射程:" + fireAddFurnaceTali.range(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "请输入小数", editorX + 8, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof VineWhipTali vineWhipTali) {
            context.method_51433(field_22793, "Speed:" + vineWhipTali.speed(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "请输入小数", editorX + 8, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof IceSpikeTali iceSpikeTali) {
            context.method_51433(field_22793, "Speed:" + iceSpikeTali.speed(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "请输入小数", editorX + 8, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof FireBallTali fireBallTali) {
            context.method_51433(field_22793, "Speed:" + fireBallTali.speed(), editorX + 5, editorY + 33, 0xFFFFFF, false);
            context.method_51433(field_22793, "请输入小数", editorX + 8, editorY + 48, 0x00FFFF, false);
        } else if (item.action instanceof GiantSwordTali giantSwordTali) {
            context.method_51433(field_22793, "生命:" + giantSwordTali.life(), editorX + 5, editorY + 15, 0xFFFFFF, false);
            context.method_51433(field_22793, "速度:" + giantSwordTali.speed(), editorX + 5, editorY + 37, 0xFFFFFF, false);
            context.method_51433(field_22793, "返回掉落物:" + giantSwordTali.giveItem(), editorX + 5, editorY + 59, 0x00FFFF, false);
        }
    }

    /**
     * Closes the editor and clears a pending edge before switching screens, so nothing is left
     * half-open on return. The new ChainEditorScreen gets this screen, the item, the chain action,
     * a title and the sub-list index, and is shown through the client returned by
     * class_310.method_1551.
     */
    public void openChainEditor(TaskItem item, ChainAction action, String name, int index) {
        // 切换屏幕前强制收起编辑器
        setFieldsVisible(item, false);
        item.isEditing = false;
        connectionSource = null;
        // 打开子界面
        ChainEditorScreen editorScreen = new ChainEditorScreen(this, item, action, name, index);
        class_310.method_1551().method_1507(editorScreen);
    }

    /**
     * Sums the mana of every node in sorted order, starting from ZERO; an empty graph gives ZERO.
     * Any exception, including the structure errors from topologicalSort, also yields ZERO, so the
     * header shows zeros instead of failing the frame.
     */
    private TalismanAction.ManaRequirement calculateCurrentChainMana() {
        try {
            List<TalismanAction> chain = topologicalSort(taskGraph);
            return chain.stream()
                    .map(TalismanAction::getManaRequirement)
                    .reduce(TalismanAction.ManaRequirement.ZERO, TalismanAction.ManaRequirement::add);
        } catch (Exception e) {
            return TalismanAction.ManaRequirement.ZERO;
        }
    }

    /**
     * Sorts and totals the graph like calculateCurrentChainMana, but stores the list in the static
     * chain and sends it with the handler's pos and five totals. An empty graph sorts to an empty
     * list and is sent with all zeros.
     */
    private void handleFinish() {
        try {
            chain = topologicalSort(taskGraph);
            TalismanAction.ManaRequirement total = chain.stream()
                    .map(TalismanAction::getManaRequirement)
                    .reduce(TalismanAction.ManaRequirement.ZERO, TalismanAction.ManaRequirement::add);
            ClientPlayNetworking.send(new FuluListPacketC2S(chain, screenHandler.pos,
                    total.wooden(), total.fire(), total.earth(), total.metal(), total.water()));
        } catch (IllegalStateException e) {
            // The message goes to the player's action bar. topologicalSort wraps its exception,
            // and a wrapper built from a cause takes the cause's toString as its message, so the
            // text shown starts with java.lang.IllegalStateException: before the reason.
            if (field_22787 != null && field_22787.field_1724 != null) {
                field_22787.field_1724.method_7353(class_2561.method_43470(e.getMessage()), true); // true表示显示在动作栏
            }
        }
    }

    /**
     * Kahn's algorithm with two extra rules: a non-empty graph needs exactly one start node, and
     * every node must be reached. With edges A→B, A→C, B→D, C→D the in-degrees are 0, 1, 1, 2; A
     * is taken, B and C drop to 0 and are queued, D reaches 0 after both, giving A, B, C, D, with
     * B and C in the graph's successor order.
     */
    public static List<TalismanAction> topologicalSort(MutableGraph<TalismanAction> graph) {
        try {
            // Every node starts at 0 so nodes without predecessors are in the map and can be found
            // as starts.
            Map<TalismanAction, Integer> inDegree = new HashMap<>();
            for (TalismanAction node : graph.nodes()) {
                inDegree.put(node, 0);
            }
            for (TalismanAction node : graph.nodes()) {
                for (TalismanAction successor : graph.successors(node)) {
                    inDegree.merge(successor, 1, Integer::sum);
                }
            }
            Queue<TalismanAction> queue = new LinkedList<>();
            for (Map.Entry<TalismanAction, Integer> entry : inDegree.entrySet()) {
                if (entry.getValue() == 0) {
                    queue.add(entry.getKey());
                }
            }
            // Two or more nodes with in-degree 0, for example two separate paths, are rejected
            // before sorting.
            if (queue.size() > 1) {
                throw new IllegalStateException("只能存在一个起始点");
            }
            List<TalismanAction> result = new ArrayList<>();
            // A node is queued only once its last predecessor has been taken, so it comes after
            // all of them in the result.
            while (!queue.isEmpty()) {
                TalismanAction current = queue.poll();
                result.add(current);
                for (TalismanAction neighbor : graph.successors(current)) {
                    inDegree.merge(neighbor, -1, Integer::sum);
                    if (inDegree.get(neighbor) == 0) {
                        queue.add(neighbor);
                    }
                }
            }
            // Nodes on a cycle never reach in-degree 0 and are left out. With A→B plus C→D and
            // D→C, A is the only start, the result is A, B, and size 2 against 4 nodes reports a
            // cycle; a graph where every node lies on a cycle fails the same way with an empty
            // result.
            if (result.size() != graph.nodes().size()) {
                throw new IllegalStateException("不可形成环状结构");
            }
            return result;
        } catch (IllegalStateException e){
            // Rewraps the exception, so callers get an IllegalStateException whose cause carries
            // the reason.
            throw new IllegalStateException(e);
        }
    }
}
