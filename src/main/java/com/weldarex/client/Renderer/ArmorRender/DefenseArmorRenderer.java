/*
 * Draws the defense armor through Fabric's ArmorRenderer. Each of the four slots in LAYERS and
 * TEXTURES has its own model layer and texture. On every render call, getModel returns that slot's
 * DefenseArmorModel, building it once per renderer and reusing it after that. The model is passed
 * to contextModel.method_2818, then drawn with the slot's texture.
 */
package com.weldarex.client.Renderer.ArmorRender;

import com.weldarex.client.model.DefenseArmorModel;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5601;
import net.minecraft.class_572;

/**
 * 防御阵甲客户端渲染器（基于 Fabric ArmorRenderer API）。
 */
public class DefenseArmorRenderer implements ArmorRenderer {
    /** 各护甲槽位对应的模型子层 */
    private static final Map<class_1304, class_5601> LAYERS = Map.of(
            class_1304.field_6169, DefenseArmorModel.HELMET_LAYER,
            class_1304.field_6174, DefenseArmorModel.CHESTPLATE_LAYER,
            class_1304.field_6172, DefenseArmorModel.LEGGINGS_LAYER,
            class_1304.field_6166, DefenseArmorModel.BOOTS_LAYER
    );

    /** 各护甲槽位对应的贴图 */
    private static final Map<class_1304, class_2960> TEXTURES = Map.of(
            class_1304.field_6169, class_2960.method_60655("tmw", "textures/models/armor/defense_helmet.png"),
            class_1304.field_6174, class_2960.method_60655("tmw", "textures/models/armor/defense_chestplate.png"),
            class_1304.field_6172, class_2960.method_60655("tmw", "textures/models/armor/defense_leggings.png"),
            class_1304.field_6166, class_2960.method_60655("tmw", "textures/models/armor/defense_boots.png")
    );

    /** 护甲模型缓存 */
    private final Map<class_1304, DefenseArmorModel> models = new EnumMap<>(class_1304.class);

    /**
     * 获取并缓存指定护甲槽位的模型实例。
     */
    public DefenseArmorModel getModel(class_1304 slot) {
        // computeIfAbsent builds the model only on the first request for a slot and caches it in
        // the EnumMap after that. Only the four slots in LAYERS have a layer, so any other slot
        // would pass null to method_32072.
        return models.computeIfAbsent(slot, key -> new DefenseArmorModel(class_310.method_1551()
                .method_31974()
                .method_32072(LAYERS.get(key))));
    }

    @Override
    public void render(class_4587 matrices, class_4597 vertexConsumers, class_1799 stack, class_1309 entity,
                       class_1304 slot, int light, class_572<class_1309> contextModel) {
        DefenseArmorModel model = getModel(slot);
        // The cached model is reused across calls, so this step must come before every renderPart
        // call for it to act on this entity's draw.
        contextModel.method_2818(model);
        // TEXTURES.get(slot) gives null for any slot outside the four mapped ones.
        ArmorRenderer.renderPart(matrices, vertexConsumers, light, stack, model, TEXTURES.get(slot));
    }
}
