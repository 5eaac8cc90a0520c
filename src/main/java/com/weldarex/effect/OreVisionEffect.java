/*
 * Status effect that, for a server player, runs OreVisionSpell.Cast on a fixed schedule. Each run
 * also shows the player a coloured notice.
 */
package com.weldarex.effect;

import com.weldarex.Cast.cultivationArt.OreVisionSpell;

import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4081;

public class OreVisionEffect extends class_1291 {
    protected OreVisionEffect() {
        super(class_4081.field_18271, 32767, class_2398.field_11215);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Runs every 200 ticks of remaining duration, so a 600-tick effect fires at 600, 400 and
        // 200.
        return duration % 200 == 0;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        // Other entities skip the spell but still reach the base call.
        if (entity instanceof class_3222 player) {
            OreVisionSpell.Cast(player);
            player.method_7353(class_2561.method_43470("已激活寻龙诀").method_27692(class_124.field_1054),true);
        }
        return super.method_5572(entity, amplifier);
    }
}
