/*
 * Picks a random unit direction from the world's random source and stores it in the context before
 * continuing the chain. It carries no data, so the codec wraps a shared instance and read ignores
 * the buffer.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5819;

public final class SelectRandomDirection implements TalismanAction {

    public static final MapCodec<SelectRandomDirection> MAP_CODEC = MapCodec.unit(new SelectRandomDirection());
    public static final Codec<SelectRandomDirection> CODEC = MAP_CODEC.codec();

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw","textures/gui/select_random_direction.png");
    }
    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.select_random_direction");
    }
    @Override
    public void execute(ActionContext ctx) {
        class_5819 rand = ctx.world().field_9229;
        double x = rand.method_43059();
        double y = rand.method_43059();
        double z = rand.method_43059();
        // Normalizing three independent Gaussian samples spreads directions evenly over the
        // sphere, whereas uniform samples from a cube would favour the corners; for example, (0.3,
        // -1.2, 0.4) has length 1.3 and becomes about (0.23, -0.92, 0.31).
        class_243 dir = new class_243(x, y, z).method_1029();
        ActionContext newCtx = ctx.withDirection(dir);
        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        int baseWater = 1; // 水灵（Water）消耗1
        ManaRequirement base = new ManaRequirement(0,0,0, 0, baseWater);
        return base;
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
    }

    public static SelectRandomDirection read(class_2540 buf) {
        return new SelectRandomDirection();
    }
}
