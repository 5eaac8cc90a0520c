/*
 * Sets the context direction to a normalized look vector and continues the chain. The selected
 * entity is preferred, and only when none is selected does it fall back to source(). There is no
 * client check, so it runs on either side, and the next action runs in both branches. It carries
 * no data, so the codec yields a shared instance and read a fresh one.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class SelectCasterLookDirection implements TalismanAction {
    public static final MapCodec<SelectCasterLookDirection> MAP_CODEC = MapCodec.unit(new SelectCasterLookDirection());
    public static final Codec<SelectCasterLookDirection> CODEC = MAP_CODEC.codec();

    @Override public class_2960 getIcon(){ return class_2960.method_60655("tmw","textures/gui/select_caster_look_direction.png"); }
    @Override public class_2561 getName(){ return class_2561.method_43471("talisman.action.select_caster_look_direction"); }

    @Override
    public void execute(ActionContext ctx) {
        class_1297 selectEntity = ctx.selectEntity();
        if(selectEntity == null) {
            // 取施法者朝向
            class_243 forward = ctx.source().method_5828(1f).method_1029();
            ActionContext newCtx = ctx.withDirection(forward);
            TalismanAction.DoNextAction(newCtx);
        }
        else {
            // 取目标朝向
            class_243 forward = selectEntity.method_5828(1f).method_1029();
            ActionContext newCtx = ctx.withDirection(forward);
            TalismanAction.DoNextAction(newCtx);
        }
    }

    @Override
    public ManaRequirement getManaRequirement() {
        int baseMetal = 3;
        ManaRequirement base = new ManaRequirement(0,0, 0, baseMetal, 0);
        return base;
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
    }

    public static SelectCasterLookDirection read(class_2540 buf) {
        return new SelectCasterLookDirection();
    }
}
