/*
 * Talisman action that grants the selected living entity an earth protection effect lasting tick
 * ticks, together with a following particle entity and a sound, then continues the chain.
 * Protection only acts when the effect is absent, so a second cast on a protected entity neither
 * refreshes nor stacks it. tick defaults to 1 in the codec and sets both the effect length and the
 * earth and metal cost.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.particleEntity.EarthProtecionParticle;
import com.weldarex.entity.tmwEntity;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;

public final class EarthProtectionTali implements TalismanAction {
    public int tick;

    public int tick() {
        return tick;
    }

    public void setTick(int tick) {
        this.tick = tick;
    }

    public static final MapCodec<EarthProtectionTali> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.INT.optionalFieldOf("tick", 1).forGetter(EarthProtectionTali::tick))
            .apply(instance, EarthProtectionTali::new));
    public static final Codec<EarthProtectionTali> CODEC = MAP_CODEC.codec();

    public EarthProtectionTali(int tick) {
        this.tick = tick;
    }

    public void Protection(class_1309 livingEntity, int tick) {
        // An existing effect is left as it is, and no new particle entity or sound is produced
        // either.
        if (!livingEntity.method_6059(tmwEffect.EARTHPROTECTION)) {
            livingEntity.method_6092(
                    new class_1293(tmwEffect.EARTHPROTECTION, tick, 0, true, true));

            // The particle entity gets the same tick count and the protected entity, and it is
            // placed at that entity's position before spawning.
            EarthProtecionParticle particleEntity = new EarthProtecionParticle(
                    tmwEntity.EARTHPROTECTIONPARTICLE, livingEntity.method_37908(), livingEntity, tick);
            particleEntity.method_33574(livingEntity.method_19538());
            livingEntity.method_37908().method_8649(particleEntity);
            livingEntity.method_56078(class_3417.field_28601);
        }
    }

    @Override
    public void execute(ActionContext context) {
        // A missing or non-living selection leaves the context unchanged, and the chain still
        // continues.
        class_1297 entity = context.selectEntity();
        ActionContext newCtx = context;
        if (entity != null && entity instanceof class_1309 livingEntity) {
            Protection(livingEntity, tick);
            newCtx = context.withSelectedEntity(livingEntity);
        }
        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // tick is charged once to each of two slots: tick 100 costs 100 earth and 100 metal.
        int baseEarth = tick(); // 基础土元素消耗
        int baseMetal = tick(); // 基础金属消耗
        ManaRequirement base = new ManaRequirement(0, 0, baseEarth, baseMetal, 0);
        return base;
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/earthprotection_tali.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.earthprotection_tali");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_53002(tick);
    }

    public static EarthProtectionTali read(class_2540 buf) {
        return new EarthProtectionTali(buf.readInt());
    }
}
