/*
 * Diagram whose execute heals a non-null caster by 8 health and spawns one particle above the eye
 * block; it returns Optional of false in every case, including when there is no caster.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;

import org.jetbrains.annotations.Nullable;

public class HealingDiagramItem extends BaseDiagram {
	public HealingDiagramItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack,
									@Nullable BaseArrayEyeBlockEntity entity, @Nullable class_1799 graph, @Nullable Optional<Object> x) {
		if (caster != null) {
			caster.method_6025(8.0f);
			// Offsets 0.5, 1 and 0.5 put the particle at the top centre of the eye block, with an
			// upward speed of 0.5.
			world.method_8406(class_2398.field_11201,
					pos.method_10263() + 0.5,
					pos.method_10264() + 1,
					pos.method_10260() + 0.5,
					0.0, 0.5, 0.0);
		}
		return Optional.of(false);
	}
}
