/*
 * Contract for diagram items run from an array eye: execute gets the world, eye position, optional
 * caster and stacks, the eye entity and a carried value x, which AddAccessory reads as its
 * previous result, and returns the next value.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

public interface ArraryDiagramItem {
	Optional<Object>  execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity,@Nullable class_1799 graph, @Nullable Optional<Object> x);
}
