/*
 * Item that stores two corner positions and, when placed in an array eye, runs a mining array
 * between them. Right-clicking on the server adds the targeted block within 5 blocks, keeping at
 * most two entries, and sneaking clears the list. The tooltip shows the start and end once both
 * exist. The first execute call hands both corners to MiningArray.Start and marks the eye running.
 * Later calls, while the eye's shouldStart flag is set, advance the mining at entity.currentPos at
 * a rate that depends on mana.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.Array.ManaProcessor;
import com.weldarex.Array.MiningArray;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.component.PosListData;
import com.weldarex.component.tmwComponent;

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

public class Mining extends BaseDiagram {
    public Mining(class_1792.class_1793 settings) {
        super(settings);
        this.needTickRun = true;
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

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        tooltip.add(class_2561.method_43471("tmw.item.diagram.mining.usage1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.mining.usage2").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.mining.usage3").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.mining.usage4").method_27692(class_124.field_1080));
        PosListData data = stack.method_57824(tmwComponent.POSLIST_DATA);
        // With fewer than two positions both coordinate lines are left out, so a single pick shows
        // no coordinates.
        if (data == null || data.posList().size() < 2) {
            return;
        } else {
            tooltip.add(class_2561.method_43469("tmw.item.diagram.mining.pos_start", String.valueOf(data.getBlockPos(0))).method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43469("tmw.item.diagram.mining.pos_end", String.valueOf(data.getBlockPos(1))).method_27692(class_124.field_1075));
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (user instanceof class_3222) {
            class_3222 player = (class_3222) user;
            {
                class_1799 stack = player.method_5998(hand);
                if (stack == null || stack.method_7960()) {
                    return super.method_7836(world, user, hand);
                }
                PosListData data = player.method_5998(hand).method_57824(tmwComponent.POSLIST_DATA);
                // A missing list is treated as empty so the first pick creates it.
                if (data == null) {
                    data = new PosListData(new ArrayList<>());
                }
                if (player.method_5715()) {
                    stack.method_57379(tmwComponent.POSLIST_DATA, new PosListData(new ArrayList<>()));
                } else {
                    // When nothing is targeted the list stays as it was, but it is still written
                    // back. On a stack that had no list, this stores an empty one.
                    Optional<class_2338> p = getTargetBlock(player, 5);
                    if (p.isPresent()) {
                        // The limit of 2 keeps only the start and end corners that execute reads.
                        data = data.withAddedAndLimit(p.get(), 2);
                    }
                    stack.method_57379(tmwComponent.POSLIST_DATA, data);
                }
            }
        }
        return super.method_7836(world, user, hand);
    }

    @Override
    public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity, @Nullable class_1799 graph, @Nullable Optional<Object> x) {
        if (graph == null || graph.method_7960()) {
            return Optional.empty();
        }
        // Without an eye entity or a position list, the call returns empty. Fewer than two corners
        // also returns empty.
        if (graph.method_57826(tmwComponent.POSLIST_DATA) && entity != null) {
            PosListData data = graph.method_57824(tmwComponent.POSLIST_DATA);
            if (data == null || data.posList().size() < 2) {
                return Optional.empty();
            }
            if (!entity.isRunning) {
                // MiningArray.Start receives the eye and both corners before isRunning is set, and
                // this first call returns Optional.of(false).
                MiningArray.Start(entity, data.getBlockPos(0), data.getBlockPos(1));
                entity.isRunning = true;
                return Optional.of(false);
            }
            if (entity.shouldStart && entity.isRunning) {

                // Mana is only drawn on ticks divisible by 3, because the tick check
                // short-circuits first. If the draw succeeds, a step runs; otherwise a step still
                // runs on ticks divisible by 10. Tick 9 steps only with mana, tick 20 always
                // steps, and tick 30 steps once either way.
                if (entity.method_10997().method_8510() % 3 == 0 && ManaProcessor.processTotalMana((class_3218) world, pos, 1, 5, false, false)) {
                    MiningArray.doArrayTick(world, entity.currentPos, entity);
                } else if (entity.method_10997().method_8510() % 10 == 0) {
                    MiningArray.doArrayTick(world, entity.currentPos, entity);
                }

                // Returns true while mining is active, even on ticks where no step ran. Returns
                // false when shouldStart is off.
                return Optional.of(true);
            }
            return Optional.of(false);
        }
        return Optional.empty();
    }
}
