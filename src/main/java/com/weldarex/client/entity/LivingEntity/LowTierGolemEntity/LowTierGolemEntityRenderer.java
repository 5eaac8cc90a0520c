/*
 * Draws LowTierGolemEntity with a class_572 model instead of a GeckoLib one, building it from the
 * part the context returns for class_5602.field_27577, and always returns one tmw texture.
 */
package com.weldarex.client.entity.LivingEntity.LowTierGolemEntity;

import com.weldarex.entity.LivingEntity.LowTierGolem.LowTierGolemEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

public class LowTierGolemEntityRenderer extends class_909<LowTierGolemEntity, class_572<LowTierGolemEntity>> {
    /**
     * Built once as a static constant, so method_3931 hands back the same instance for every
     * entity.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("tmw", "textures/entity/lowtiergolementity.png");

    public LowTierGolemEntityRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(class_5602.field_27577)), 0.5f);
    }

    @Override
    public class_2960 method_3931(LowTierGolemEntity entity) {
        return TEXTURE;
    }
}
