/*
 * Moves the context position to the selected entity's method_33571 point, the same point
 * IceSpikeTali spawns from, and then continues the chain. With no selected entity, the position is
 * left as it was. execute has no client-side guard, so it runs on either side.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class SelectEntityPosition implements TalismanAction {
    public static final MapCodec<SelectEntityPosition> MAP_CODEC = MapCodec.unit(new SelectEntityPosition());
    public static final Codec<SelectEntityPosition> CODEC = MAP_CODEC.codec();
    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/select_entity_position.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.select_entity_position");
    }

    @Override
    public void execute(ActionContext ctx) {
        ActionContext newCtx = ctx;
        try{
            class_1297 selectEntity = ctx.selectEntity();
            if (selectEntity != null) {
                class_243 entityPos = selectEntity.method_33571();
                newCtx = ctx.withPos(entityPos);
            }
        }
        finally{
            // The finally block makes the next action run even if reading the entity throws; that
            // exception still propagates afterwards.
            TalismanAction.DoNextAction(newCtx);
        }
    }

    @Override
    public ManaRequirement getManaRequirement() {
        int baseEarth = 5;
        ManaRequirement base = new ManaRequirement(0,0, baseEarth, 0, 0);
        return base;
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
    }
    public static SelectEntityPosition read(class_2540 buf) {
        return new SelectEntityPosition();
    }

}
