/*
 * Renders the sword cultivator entity through an inherited renderer. Its model is built from a
 * layer that the context bakes, and every instance gets one fixed texture.
 */
package com.weldarex.client.entity.LivingEntity.SwordCultivatorEntity;

import com.weldarex.entity.LivingEntity.SwordCultivator.SwordCultivatorEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

public class SwordCultivatorEntityRenderer extends class_909<SwordCultivatorEntity, class_572<SwordCultivatorEntity>>
{
    /**
     * Resolved once for the class. The identifier is built from a path string alone, unlike the
     * two-argument namespace-and-path calls used by the other models here.
     */
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/player/wide/steve.png");

    public SwordCultivatorEntityRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(class_5602.field_27577)), 0.5f);
    }

    @Override
    public class_2960 method_3931(SwordCultivatorEntity entity) {
        return TEXTURE;
    }
}
