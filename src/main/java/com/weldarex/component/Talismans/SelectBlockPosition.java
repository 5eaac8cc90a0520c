/*
 * Moves the context position to the centre of the block stored in the context's block hit, then
 * continues the chain. It holds no settings, so the codec wraps one shared instance and read
 * consumes nothing from the buffer.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3965;

public final class SelectBlockPosition implements TalismanAction {
    public static final MapCodec<SelectBlockPosition> MAP_CODEC = MapCodec.unit(new SelectBlockPosition());
    public static final Codec<SelectBlockPosition> CODEC = MAP_CODEC.codec();

    @Override public class_2960 getIcon(){ return class_2960.method_60655("tmw","textures/gui/select_block_position.png"); }
    @Override public class_2561 getName(){ return class_2561.method_43471("talisman.action.select_block_position"); }

    @Override
    public void execute(ActionContext ctx) {
        class_3965 hit = ctx.blockHit();
        // Without a block hit the chain ends here, and later actions do not run.
        if (hit == null) return;

        class_2338 hitPos = hit.method_17777();
        // For example, block (4, 70, -3) yields (4.5, 70.5, -2.5).
        class_243 center = class_243.method_24953(hitPos);

        ActionContext newCtx = ctx.withPos(center);
        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        int baseEarth = 2;
        ManaRequirement base = new ManaRequirement(0,0, baseEarth, 0, 0);
        return base;
    }

    @Override
    public void write(class_2540 buf) {
        // Only the type key is written, which matches read consuming nothing.
        buf.method_10814(TalismanAction.getTypeKey(this));
    }

    public static SelectBlockPosition read(class_2540 buf) {
        return new SelectBlockPosition();
    }

}
