/*
 * Talisman action that picks an entity for the actions after it and passes the chain on with that
 * entity selected. It holds no data, so its codec is a unit codec and its wire form is only the
 * type key, and it costs 3 in the fourth mana slot.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class CaptureEntity implements TalismanAction {
    public static final MapCodec<CaptureEntity> MAP_CODEC = MapCodec.unit(new CaptureEntity());
    public static final Codec<CaptureEntity> CODEC = MAP_CODEC.codec();

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/capture_entity.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.capture_entity");
    }

    @Override
    public void execute(ActionContext ctx) {
        if (ctx.world().method_8608())
            return;

        class_1297 target = null;
        // An entity hit by the cast takes precedence over the caster, and if neither exists the
        // selected entity is set to null.
        if (ctx.entityHit() != null) {
            target = ctx.entityHit().method_17782();
        } else if (ctx.source() != null) {
            target = ctx.source();
        }
        ActionContext newCtx = ctx.withSelectedEntity(target);
        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        int baseMetal = 3; // 基础金属消耗
        ManaRequirement base = new ManaRequirement(0, 0, 0, baseMetal, 0);
        return base;

    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
    }

    public static CaptureEntity read(class_2540 buf) {
        return new CaptureEntity();
    }
}
