/*
 * Launches a HuaRouZhangEntity from the selected living entity on the server and makes it the
 * selection for the next chained action. minRatio defaults to 1.0. It is passed to the entity as a
 * float and also sets the cost: the smaller it is, the more fourth-slot mana a cast needs.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.entity.CastEntity.HuaRouZhangEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class HuaRouZhangTali implements TalismanAction {
    public double minRatio;

    public static final MapCodec<HuaRouZhangTali> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.DOUBLE.optionalFieldOf("minRatio", 1.0).forGetter(HuaRouZhangTali::minRatio)
    ).apply(instance, HuaRouZhangTali::new));

    public static final Codec<HuaRouZhangTali> CODEC = MAP_CODEC.codec();

    public HuaRouZhangTali(double minRatio) {
        this.minRatio = minRatio;
    }

    public double minRatio() { return minRatio; }
    public void setMinRatio(double r) { this.minRatio = r; }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/cast/huarouzhang_art.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.huarouzhang_tali");
    }

    @Override
    public void execute(ActionContext ctx) {
        if (ctx.world().method_8608()) return;

        class_1297 entity = ctx.selectEntity();
        ActionContext newCtx;

        // A missing, dead or non-living selection spawns nothing and passes the context on
        // unchanged.
        if (entity != null && entity.method_5805() && entity instanceof class_1309 livingEntity) {
            // 创建投射物
            HuaRouZhangEntity huarouzhangEntity = new HuaRouZhangEntity(ctx.world(), livingEntity, (float) minRatio());

            // 获取发射位置和方向
            class_243 look = livingEntity.method_5828(1.0F);
            // The spawn point is half a block above the feet, plus one unit along the look vector.
            class_243 spawnPos = livingEntity.method_19538().method_1031(0, 0.5, 0).method_1019(look);

            huarouzhangEntity.method_33574(spawnPos);
            // Velocity is the look direction at scale 1.0 and does not depend on any field.
            huarouzhangEntity.method_18799(look.method_1021(1.0));

            ctx.world().method_8649(huarouzhangEntity);

            newCtx = ctx.withSelectedEntity(huarouzhangEntity);
        } else {
            newCtx = ctx;
        }

        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // The cost is 4 divided by minRatio, rounded up and never below 1. Ratio 1.0 costs 4, 0.5
        // costs 8, 3.0 gives 1.33 and costs 2, and 8.0 costs 1. A zero or negative ratio is
        // clamped to 0.01, so the cost stays finite, near 400.
        return new ManaRequirement(0, 0, 0, Math.max(1, (int) Math.ceil(4.0 / Math.max(minRatio(), 0.01))), 0);
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_52940(minRatio());
    }

    public static HuaRouZhangTali read(class_2540 buf) {
        return new HuaRouZhangTali(buf.readDouble());
    }
}
