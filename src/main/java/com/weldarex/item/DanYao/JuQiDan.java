/*
 * Builds an always-edible snack component from the effects BaseData returns for "聚气丹", each at
 * chance 1.0, and gives it to the base constructor.
 */
package com.weldarex.item.DanYao;

import com.weldarex.HerbRecipesSystem.BaseData;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1792;
import net.minecraft.class_4174;

public class JuQiDan extends BaseDanYao {
    /**
     * Filled once during class initialization, so the "聚气丹" entry in BaseData must exist before
     * JuQiDan first loads.
     */
    public static final class_4174 JUQI_DAN_FOOD = createFoodComponent();

    private static class_4174 createFoodComponent() {
        List<class_1293> effects = BaseData.getEffectsByDanYaoName("聚气丹");

        class_4174.class_4175 builder = new class_4174.class_4175()
                .method_19240() // 可以在任何时候食用
                .method_19241(); // 视为零食

        for (class_1293 effect : effects) {
            builder.method_19239(effect, 1.0F); // 添加效果，100% 触发概率
        }

        return builder.method_19242();
    }
    public JuQiDan() {
        super(new class_1792.class_1793().method_7889(1),JUQI_DAN_FOOD);
    }
}
