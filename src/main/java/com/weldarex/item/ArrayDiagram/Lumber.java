/*
 * Implements a tick-driven diagram item that stores one block position on its stack. After its
 * first execute call, it passes that position to LumberArray.processTick as the mana position. On
 * a server with method_5715 true, using the item records the targeted non-air block within 5
 * blocks, or removes the stored component when nothing valid is targeted. The tooltip shows the
 * stored position, and execute reads the same first entry from the graph stack.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.Array.LumberArray;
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
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class Lumber extends BaseDiagram {
    public Lumber(class_1792.class_1793 settings) {
        super(settings);
        needTickRun = true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        tooltip.add(class_2561.method_43471("tmw.item.diagram.lumber.usage1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.lumber.usage2").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.lumber.usage3").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.lumber.usage4").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.lumber.usage5").method_27692(class_124.field_1080));

        PosListData data = stack.method_57824(tmwComponent.POSLIST_DATA);
        if (data == null) {
            return;
        }

        // Only the first entry is shown, since method_7836 here always writes a single-entry list.
        tooltip.add(class_2561.method_43469("tmw.item.diagram.lumber.pos_mana", String.valueOf(data.getBlockPos(0)))
                .method_27692(class_124.field_1075));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (user instanceof class_3222 player) {
            class_1799 stack = player.method_5998(hand);
            // An empty held stack goes to super without any component being touched.
            if (stack.method_7960()) {
                return super.method_7836(world, user, hand);
            }
            if (player.method_5715()) {
                Optional<class_2338> target = getTargetBlock(player, 5.0);

                if (target.isPresent()) {
                    // A fresh single-entry list replaces any earlier position rather than
                    // appending to it.
                    List<class_2338> list = new ArrayList<>();
                    list.add(target.get());
                    stack.method_57379(tmwComponent.POSLIST_DATA, new PosListData(list));
                } else {
                    // With no valid target the component is removed, so the tooltip skips the
                    // position line and execute gets no mana position.
                    stack.method_57381(tmwComponent.POSLIST_DATA);
                }

            }
        }
        return super.method_7836(world, user, hand);
    }

    private static Optional<class_2338> getTargetBlock(class_1657 player, double range) {
        class_239 hitResult = player.method_5745(range, 1.0f, false);
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHitResult = (class_3965) hitResult;
            class_2338 pos = blockHitResult.method_17777();
            boolean isAir = player.method_37908().method_8320(pos).method_26215();
            // The non-short-circuit & evaluates both checks. A block passes only if it is not air
            // and its squared distance is at most range squared (25 for range 5).
            if (player.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) <= range * range & !isAir) {
                return Optional.of(pos);
            }
        }
        return Optional.empty();
    }

    @Override
    public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity, @Nullable class_1799 graph, @Nullable Optional<Object> x) {
        if (entity == null) { return Optional.empty(); }
        class_2338 manaPos = null;
        // manaPos stays null when the graph is missing or empty or holds no position, and
        // processTick still receives that null.
        if (graph != null && !graph.method_7960()) {
            PosListData data = graph.method_57824(tmwComponent.POSLIST_DATA);
            if (data != null && !data.posList().isEmpty()) {
                manaPos = data.getBlockPos(0);
            }
        }
        // The first call only marks the eye as running and reports true without processing. Every
        // later call runs processTick with no spacing between ticks.
        if (!entity.isRunning) {
            entity.isRunning = true;
            return Optional.of(true);
        }
        if (entity.isRunning) {
            LumberArray.processTick(world, entity, manaPos);
            return Optional.of(true);
        }
        return Optional.of(false);
    }
}
