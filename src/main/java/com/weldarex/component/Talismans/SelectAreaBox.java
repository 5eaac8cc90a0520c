/*
 * Turns the context's current position into an axis-aligned cube and stores it as the selected box
 * for the next action. The cube extends radius in every direction, so each edge is 2 × radius.
 * There is no client check: execute runs and continues the chain on either side, and it leaves the
 * position itself unchanged.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class SelectAreaBox implements TalismanAction {
    public double radius; // 基础半径
    public static final MapCodec<SelectAreaBox> MAP_CODEC = RecordCodecBuilder.mapCodec(inst ->
            inst.group(
                    Codec.DOUBLE.optionalFieldOf("radius", 3.0D).forGetter(SelectAreaBox::radius)
            ).apply(inst, SelectAreaBox::new));

    public static final Codec<SelectAreaBox> CODEC = MAP_CODEC.codec();

    public SelectAreaBox(double radius) { this.radius = radius; }

    public double radius() { return radius; }
    public void setRadius(double r) { this.radius = r; }

    @Override public class_2960 getIcon(){ return class_2960.method_60655("tmw","textures/gui/select_areabox.png"); }
    @Override public class_2561 getName(){ return class_2561.method_43471("talisman.action.select_areabox"); }

    private class_238 computeBox(class_243 c) {
        double r = radius;
        // With radius 3 around (10, 64, -2), the box spans (7, 61, -5) to (13, 67, 1).
        return new class_238(c.field_1352 - r, c.field_1351 - r, c.field_1350 - r, c.field_1352 + r, c.field_1351 + r, c.field_1350 + r);
    }

    @Override
    public void execute(ActionContext context) {
        class_238 box = computeBox(context.pos());
        ActionContext nextCtx = context.withSelectedBox(box);
        TalismanAction.DoNextAction(nextCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // The cast truncates toward zero: radius 2.5 costs 7, and radius 0.3 costs 0.
        int baseMetal = (int)(3 * radius());
        ManaRequirement base = new ManaRequirement(0, 0, 0, baseMetal, 0);
        return base;
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_52940(radius());
    }
    /**
     * Reads the radius double; the type key must already have been consumed.
     */
    public static SelectAreaBox read(class_2540 buf) {
        return new SelectAreaBox(buf.readDouble());
    }
}
