/*
 * Effect that, every 40 ticks, recasts VitalisScripture for a server player and shows them a green
 * activation message. The cast gets that player's entries from the two static maps. Other entities
 * get only the parent behavior.
 */
package com.weldarex.effect;

import com.weldarex.Cast.cultivationArt.VitalisScripture;

import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4081;

public class VitalisScriptureEffect extends class_1291 {
    protected VitalisScriptureEffect() {
        super(class_4081.field_18271,32767, class_2398.field_11215);
    }

    public boolean method_5552(int duration, int amplifier) {
        return duration % 40 == 0; // 每40 tick检查一次
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (entity instanceof class_3222 player) {
            // Both maps are looked up with the player object as key, so the values stored for this
            // player feed each cast.
            VitalisScripture.Cast(player, VitalisScripture.vitalisScriptureAdds.get(player), VitalisScripture.vitalisScriptureBools.get(player));
            player.method_7353(class_2561.method_43470("已激活长生诀").method_27692(class_124.field_1060),true);
        }
        return super.method_5572(entity, amplifier);
    }
}
