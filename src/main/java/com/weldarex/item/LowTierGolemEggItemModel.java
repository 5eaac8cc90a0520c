/*
 * Tells GeckoLib where the geo model and texture for LowTierGolemEggItem are under the tmw
 * namespace, giving explicit paths in place of the defaulted ones. The render type is chosen from
 * the texture through class_1921.method_29379.
 */
package com.weldarex.item;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class LowTierGolemEggItemModel extends DefaultedItemGeoModel<LowTierGolemEggItem> {
    public LowTierGolemEggItemModel() {
        super(class_2960.method_60655("tmw", "lowtiergolemegg"));
    }

    @Override
    public class_2960 getModelResource(LowTierGolemEggItem animatable) {
        // The animatable argument is ignored, so every instance gets the same model file.
        return class_2960.method_60655("tmw", "geo/item/lowtiergolemegg.geo.json");
    }

    @Override
    public class_2960 getTextureResource(LowTierGolemEggItem animatable) {
        // 注意路径: item/ 文件夹 (区别于生物的 entity/)
        return class_2960.method_60655("tmw", "textures/item/lowtiergolemegg.png");
    }

    @Override
    public @Nullable class_1921 getRenderType(LowTierGolemEggItem animatable, class_2960 texture) {
        // 物品通常需要透明背景支持
        return class_1921.method_29379(texture);
    }
}
