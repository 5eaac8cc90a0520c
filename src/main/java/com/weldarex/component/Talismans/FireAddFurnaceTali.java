/*
 * Applies FireAddFurnaceArt.applySpell to the selected living entity on the server and keeps that
 * entity selected for the next chained action. Its one setting, range, defaults to 5.0 in
 * MAP_CODEC and is carried by write/read. The cost is a fixed 6 in the second mana slot.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.Cast.cultivationArt.FireAddFurnaceArt;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class FireAddFurnaceTali implements TalismanAction {
    public double range; // 范围 (默认 5.0)

    /**
     * Decoding data that has no "range" key gives 5.0 instead of an error.
     */
    public static final MapCodec<FireAddFurnaceTali> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.DOUBLE.optionalFieldOf("range", 5.0).forGetter(FireAddFurnaceTali::range)
    ).apply(instance, FireAddFurnaceTali::new));

    public static final Codec<FireAddFurnaceTali> CODEC = MAP_CODEC.codec();

    public FireAddFurnaceTali(double range) {
        this.range = range;
    }

    public double range() { return range; }
    public void setRange(double r) { this.range = r; }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/cast/fireaddfurnace_art.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.fireaddfurnace_tali");
    }

    @Override
    public void execute(ActionContext ctx) {
        if (ctx.world().method_8608()) return;

        class_1297 entity = ctx.selectEntity();
        ActionContext newCtx;
        // A null or non-living selection skips the spell and passes the context on unchanged,
        // because the pattern test also fails on null.
        if (entity instanceof class_1309 livingEntity) {
            FireAddFurnaceArt.applySpell(livingEntity);
            newCtx = ctx.withSelectedEntity(livingEntity);
        } else { newCtx = ctx; }

        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        return new ManaRequirement(0, 6, 0, 0, 0);
    }

    @Override
    public void write(class_2540 buf) {
        // This writes the type key first and then range. read takes only the double, so the key
        // must already have been read to choose this class.
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_52940(range());
    }

    public static FireAddFurnaceTali read(class_2540 buf) {
        return new FireAddFurnaceTali(buf.readDouble());
    }
}
