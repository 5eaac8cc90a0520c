/*
 * Draws each rain needle with one shared model built once in the constructor, oriented along the
 * entity's flight direction. It uses a single texture layer and a fixed full-brightness light
 * instead of the light value passed in.
 */
package com.weldarex.client.entity.CastEntity.RainNeedle;

import com.weldarex.entity.CastEntity.RainNeedleEntity;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class RainNeedleEntityRenderer extends class_897<RainNeedleEntity> {
    private static final class_2960 TEXTURE = class_2960.method_60655("tmw", "textures/entity/rain_needle.png");
    private final RainNeedleEntityModel model;

    public RainNeedleEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.model = new RainNeedleEntityModel();
    }

    @Override
    public void method_3936(RainNeedleEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23580(TEXTURE));
        class_243 direction = entity.getFlightDirection();
        // 满亮度，针体自发光
        int emissiveLight = 15728880;
        // The centre height is half of method_17682's value; for example, 0.5 puts the needle's
        // middle 0.25 above the origin the model draws from.
        model.render(matrices, consumer, emissiveLight, direction, entity.method_17682() * 0.5F);
    }

    @Override
    public class_2960 method_3931(RainNeedleEntity entity) {
        return TEXTURE;
    }
}
