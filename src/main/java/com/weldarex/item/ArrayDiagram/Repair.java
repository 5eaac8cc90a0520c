/*
 * Item that runs a repair array from an array eye. The first execute call only marks the eye
 * running, and every later call passes the world and the eye to RepairArray.processTick. Removing
 * the diagram clears the eye's data slot.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.Array.RepairArray;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class Repair extends BaseDiagram{
    public Repair(class_1792.class_1793 settings) {
        super(settings);
        this.needTickRun = true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        tooltip.add(class_2561.method_43471("tmw.item.diagram.repair.usage1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.repair.usage2").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.repair.usage3").method_27692(class_124.field_1080));
    }

    @Override
    public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity, @Nullable class_1799 graph, @Nullable Optional<Object> x) {
        // Without an eye entity nothing runs. A null graph is accepted because it is never read.
        if (entity == null) return Optional.empty();
        if (!entity.isRunning) {
            // The start call does no repair work; processing begins on the next call.
            entity.isRunning = true;
            return Optional.of(true);
        }
        if (entity.isRunning) {
            RepairArray.processTick(world, entity);
            return Optional.of(true);
        }
        return Optional.of(false);
    }

    // 取出阵图即结束本次运行，清除材料标志
    @Override
    public void onRemoveStack(class_3218 world, BaseArrayEyeBlockEntity entity) {
        // Stores null rather than an empty Optional. Readers in this package, such as the
        // harvester, check data for null before using it.
        entity.data = null;
    }
}
