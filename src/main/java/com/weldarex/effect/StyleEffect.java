/*
 * Marker effect with no behavior: it asks to tick every tick, does nothing, and always returns
 * true.
 */
package com.weldarex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class StyleEffect extends class_1291 {
    protected StyleEffect(class_4081 category, int color) {
        super(category, color);
    }
    @Override
    public boolean method_5572(class_1309 entity, int amplifier){
        return true;
    }
    public boolean method_5552(int duration, int amplifier){
        return true;
    }
}
