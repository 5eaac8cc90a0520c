/*
 * Abstract base for array diagram items. Subclasses implement execute, which takes the world and
 * position, plus an optional caster, stack, array eye block entity, graph stack and carried value,
 * and returns an optional result. needTickRun starts false, and onRemoveStack does nothing unless
 * a subclass overrides it.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * 所有阵图物品的基类。
 */
public abstract class BaseDiagram extends class_1792 implements ArraryDiagramItem {
    // 是否需要阵眼每tick持续执行
    public boolean needTickRun = false;

    public BaseDiagram(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Redeclared abstract, so every concrete diagram must supply its own behaviour. Any of the
     * nullable arguments may be absent.
     */
    @Override
    public abstract Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity, @Nullable class_1799 graph, @Nullable Optional<Object> x);

    // 阵图被从阵眼取出时调用，默认不做任何事
    public void onRemoveStack(class_3218 world, BaseArrayEyeBlockEntity entity) {
    }
}
