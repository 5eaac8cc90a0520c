/*
 * Item that collects up to four block positions and, when placed in an array eye, runs a periodic
 * mana harvest among them. Right-clicking on the server adds the block the player looks at to a
 * position list stored on the stack, and sneaking clears that list. The tooltip labels the first
 * three entries as inputs and the fourth as output. The eye calls execute repeatedly: the first
 * call while the eye is idle checks the positions and marks it running, and later calls act only
 * on ticks divisible by 10 or by 41.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.Array.ManaHarvester;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.component.PosListData;
import com.weldarex.component.tmwComponent;
import com.weldarex.network.packets.RenderPosPacketS2C;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class ManaHarvesterDiagram extends BaseDiagram {

    public ManaHarvesterDiagram(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        tooltip.add(class_2561.method_43471("tmw.item.diagram.manaharvester.usage1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.manaharvester.usage2").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.manaharvester.usage3").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.manaharvester.usage4").method_27692(class_124.field_1080));

        PosListData data = stack.method_57824(tmwComponent.POSLIST_DATA);
        if (data == null) {
            return;
        }
        // Indices 0 to 2 get the input label and every later index gets the output label. With the
        // cap of four kept by right-click, only index 3 reaches the output label.
        for (int i = 0; i < data.posList().size(); i++) {
            if (i < 3)
                tooltip.add(class_2561.method_43469("tmw.item.diagram.manaharvester.pos_input", String.valueOf(data.getBlockPos(i))).method_27692(class_124.field_1075));
            else
                tooltip.add(class_2561.method_43469("tmw.item.diagram.manaharvester.pos_output", String.valueOf(data.getBlockPos(i))).method_27692(class_124.field_1060));
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Editing happens only for a server player on the logical server. Every path ends in the
        // base use result, so this method never reports an outcome of its own.
        if (user instanceof class_3222 player) {
            if (!world.method_8608()) {
                Optional<class_2338> Op = getTargetBlock(player, 4.0); // 获取玩家视线前方的方块

                if (Op.isPresent()) {

                    class_1799 stack = player.method_5998(hand);
                    if (stack != null || !stack.method_7960()) {
                        PosListData data = stack.method_57824(tmwComponent.POSLIST_DATA);
                        if (data == null) {
                            // A missing component is treated as an empty list, so the first pick
                            // creates it.
                            data = new PosListData(new ArrayList<>());
                        }
                        // Sneaking stores a fresh empty list instead of picking a position, so a
                        // clear never records the targeted block.
                        if (player.method_5715()) {
                            stack.method_57379(tmwComponent.POSLIST_DATA, new PosListData(new ArrayList<>()));
                        } else {

                            class_2338 p = Op.get();
                            if (p == null) {
                                return super.method_7836(world, user, hand);
                            } else {

                                // Below four entries a plain append is used. Once four exist, the
                                // capped variant with limit 4 decides which four remain, the same
                                // four slots the tooltip and the harvest read.
                                if (data.posList().size() < 4) {
                                    data = data.withAdded(p);
                                } else {
                                    data = data.withAddedAndLimit(p, 4); // 限制坐标数量不超过4个
                                }
                                // The result of withAdded is reassigned to data, so it has to be
                                // written back onto the stack for the pick to persist.
                                stack.method_57379(tmwComponent.POSLIST_DATA, data);
                            }
                        }
                    }
                }
            }
        }
        return super.method_7836(world, user, hand);
    }

    @Override
    public void onRemoveStack(class_3218 world, BaseArrayEyeBlockEntity entity) {
        // Particle requests go to the eye with code 6, the three inputs with code 5 and the output
        // with code 4.
        RenderPosPacketS2C.processParticlePos(world, entity.method_11016(), 6, 0);
        if (entity.data != null) {
            Object data = entity.data.get();
            // Only a PosListData that execute's start step put on the entity triggers the four
            // position particles.
            if (data instanceof PosListData d) {
                RenderPosPacketS2C.processParticlePos(world, d.getBlockPos(0), 5, 0);
                RenderPosPacketS2C.processParticlePos(world, d.getBlockPos(1), 5, 0);
                RenderPosPacketS2C.processParticlePos(world, d.getBlockPos(2), 5, 0);
                RenderPosPacketS2C.processParticlePos(world, d.getBlockPos(3), 4, 0);
            }
        }
    }

    @Override
    public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity, @Nullable class_1799 graph, @Nullable Optional<Object> x) {
        // A missing or empty diagram stack, or a client-side call, returns empty before the eye
        // entity is touched.
        if (graph == null || graph.method_7960()) {
            return Optional.empty();
        }
        if (world.method_8608()) {
            return Optional.empty();
        }
        // Start step, taken while the eye is idle. A missing list returns x unchanged and the eye
        // stays idle. Passing the checks sets isRunning and returns Optional.of(true).
        if (!entity.isRunning) {
            //获取posListData
            PosListData data = graph.method_57824(tmwComponent.POSLIST_DATA);
            if (data == null) {
                return x;
            }
            for (int i = 0; i < data.posList().size(); i++) {
                class_2338 p = data.getBlockPos(i);
                // Every stored position must lie within 16 blocks of the eye. The first one out of
                // range sends the caster an action-bar message naming the eye position and aborts,
                // so a single far pick blocks the whole start.
                if (!p.method_19771(entity.method_11016(), 16.0)) {
                    //给予提示
                    if (caster instanceof class_1657 player) {
                        player.method_7353(class_2561.method_43469("tmw.item.diagram.manaharvester.out_of_range", String.valueOf(entity.method_11016())), true);
                    }
                    return x;
                }
            }
            // A filled entity.data is kept as it is; only a null or empty slot receives the
            // diagram's list.
            if (entity.data != null) {
                if (entity.data.isEmpty()) {
                    entity.data = Optional.of(data);
                }
            } else {
                entity.data = Optional.of(data);
            }
            entity.isRunning = true;
            return Optional.of(true);
        }

        // Harvest step, every 10 ticks. The list is reread from the diagram, so positions changed
        // while the array runs take effect at the next step. At time 410, which is divisible by
        // both 10 and 41, this branch returns first and the refresh below is skipped.
        if (entity.method_10997().method_8510() % 10L == 0L && entity.isRunning) {

            RenderPosPacketS2C.processParticlePos((class_3218) world, pos, 3, 16);
            //执行矩阵
            PosListData data = graph.method_57824(tmwComponent.POSLIST_DATA);
            if (data == null) {
                return Optional.of(false);
            }

            class_2338 input_1 = data.getBlockPos(0);
            class_2338 input_2 = data.getBlockPos(1);
            class_2338 input_3 = data.getBlockPos(2);
            class_2338 output_4 = data.getBlockPos(3);

            // x carries the previous three-value state. A null x runs the ritual starting from
            // zeros. A value in x that is not an int[] leaves the zero array as the result without
            // running the ritual.
            int[] lastTimeMana = new int[]{0, 0, 0}; // 记录上一次的魔力
            if (x != null) {
                Object value = x.get();
                if (value != null) {
                    if (value.getClass() == int[].class) {
                        int[] arr = (int[]) value;
                        lastTimeMana = ManaHarvester.executeRitual(arr, (class_3218) world, input_1, input_2, input_3, output_4); // 执行采集逻辑
                    }
                }
            } else {
                lastTimeMana = ManaHarvester.executeRitual(new int[]{0, 0, 0}, (class_3218) world, input_1, input_2, input_3, output_4); // 执行采集逻辑
            }

            return Optional.of(lastTimeMana);
        }
        // 重新更新pos列表
        if (entity.method_10997().method_8510() % 41L == 0L && entity.isRunning) {
            PosListData data = graph.method_57824(tmwComponent.POSLIST_DATA);
            if (data == null) {
                return x;
            }
            entity.data = Optional.of(data);
            return Optional.of(new int[]{Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE});
        }

        // On all other ticks the incoming x is passed back unchanged.
        return x;
    }

    private static Optional<class_2338> getTargetBlock(class_1657 player, double range) {
        // 获取玩家视线方向的碰撞
        class_239 hitResult = player.method_5745(range, 1.0f, false);
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHitResult = (class_3965) hitResult;
            class_2338 pos = blockHitResult.method_17777();
            // 检查方块是否在指定范围内
            if (player.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) <= range * range) {
                return Optional.of(pos);
            }
        }
        return Optional.empty();
    }

}
