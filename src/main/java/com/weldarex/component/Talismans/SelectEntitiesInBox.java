package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Collects all entities inside the current {@link ActionContext#selectedBox()} and stores them
 * in {@link ActionContext#entityList()}.
 *
 * <p>If no {@code selectedBox} is present, or the world is client-side,
 * this action is a no-op (pass-through).
 */
public final class SelectEntitiesInBox implements TalismanAction {
    public static final MapCodec<SelectEntitiesInBox> MAP_CODEC = MapCodec.unit(new SelectEntitiesInBox());
    public static final Codec<SelectEntitiesInBox> CODEC = MAP_CODEC.codec();

    @Override
    public void execute(ActionContext ctx) {
        class_238 box = ctx.selectedBox();
        // On either early return, entityList keeps whatever an earlier action stored there. A
        // later SpiritBurstTali therefore still acts on that list.
        if (box == null || ctx.world().method_8608()) {
            TalismanAction.DoNextAction(ctx);
            return;
        }

        List<class_1297> entities = ctx.world().method_8335(null, box);
        // The result replaces entityList rather than adding to it.
        TalismanAction.DoNextAction(ctx.withEntityList(entities));
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/select_areabox.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.select_entities_in_box");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
    }

    public static SelectEntitiesInBox read(class_2540 buf) {
        return new SelectEntitiesInBox();
    }
}
