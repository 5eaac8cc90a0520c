/*
 * Base for the pill items: the constructor forces method_7889(1) on the given settings and
 * attaches the supplied food component.
 */
package com.weldarex.item.DanYao;

import net.minecraft.class_1792;
import net.minecraft.class_4174;

public abstract class BaseDanYao extends class_1792 {
    public BaseDanYao(class_1792.class_1793 settings,class_4174 foodcomponent) {
        super(settings.method_7889(1).method_19265(foodcomponent));
    }
}
