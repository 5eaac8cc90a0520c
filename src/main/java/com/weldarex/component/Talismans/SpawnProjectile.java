package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.entity.CustomProjectileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class SpawnProjectile extends ChainAction implements TalismanAction {
    public int count;
    public double speed;
    public int tickRate;

    // Constructor taking separate lists for each chained branch.
    public SpawnProjectile(int count, double speed, int tickRate,
                           List<TalismanAction> onHitBlock,
                           List<TalismanAction> onHitEntity,
                           List<TalismanAction> onTick) {
        this.count = count;
        this.speed = speed;
        this.tickRate = tickRate;
        if (!onHitBlock.isEmpty()) {
            setListFromIndex(1, onHitBlock);
        }
        if (!onHitEntity.isEmpty()) {
            setListFromIndex(2, onHitEntity);
        }
        if (!onTick.isEmpty()) {
            setListFromIndex(3, onTick);
        }
    }

    public int count() { return count; }
    public double speed() { return speed; }
    public int tickRate() { return tickRate; }

    // Mutator methods:
    public void setCount(int count) {
        this.count = count;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setTickRate(int tickRate) {
        this.tickRate = tickRate;
    }

    /**
     * Custom MAP_CODEC that serializes each chained branch as a list.
     */
    public static final MapCodec<SpawnProjectile> MAP_CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.INT.optionalFieldOf("count", 1).forGetter(SpawnProjectile::count),
                    Codec.DOUBLE.optionalFieldOf("speed", 1.0).forGetter(SpawnProjectile::speed),
                    Codec.INT.optionalFieldOf("tickrate", 1).forGetter(SpawnProjectile::tickRate),
                    TalismanAction.CODEC.listOf().optionalFieldOf("on_hit_block", List.of())
                            .forGetter(l -> l.getListFromIndex(1)),
                    TalismanAction.CODEC.listOf().optionalFieldOf("on_hit_entity", List.of())
                            .forGetter(l -> l.getListFromIndex(2)),
                    TalismanAction.CODEC.listOf().optionalFieldOf("on_tick", List.of())
                            .forGetter(l -> l.getListFromIndex(3))
            ).apply(instance, SpawnProjectile::new)
    );

    public static final Codec<SpawnProjectile> CODEC = MAP_CODEC.codec();

    @Override
    public void execute(ActionContext ctx) {
        if (ctx.world().method_8608()) return;
        if (ctx.selectEntity() == null) return;

        // Determine a base initial direction.
        class_243 baseDirection = ctx.getDirectionOrDefault(new class_243(0, -0.5, 0));

        for (int i = 0; i < count(); i++) {
            // Create the projectile entity.
            CustomProjectileEntity projectile = new CustomProjectileEntity(
                    ctx.world(),
                    ctx.selectEntity(), // shooter
                    ctx.pos(),
                    baseDirection,
                    speed(),
                    tickRate() == 0 ? 1 : tickRate(), // 0 runs like 1, as its water cost assumes
                    this.getListFromIndex(1), // onHitBlock chain
                    this.getListFromIndex(2), // onHitEntity chain
                    this.getListFromIndex(3), // onTick chain
                    ctx.restActions()
            );
            ctx.world().method_8649(projectile);

            // Create a new ActionContext that selects the projectile for subsequent actions.
            ActionContext newCtx = ctx.withSelectedEntity(projectile);

            // Continue processing the chain.
            TalismanAction.DoNextAction(newCtx);
        }
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // Calculate base cost.
        int baseWooden = (int)(1.0 * speed());
        int baseFire   = (int)(1.0 * speed());
        int baseEarth  = 2 * count();
        // Calculate water cost based on tickRate: min 1, max 20 uses (lower tickRate => more uses => higher water cost)
        int baseWater  = tickRate() == 0 ? 20 : Math.max(20 / tickRate(), 1);
        ManaRequirement base = new ManaRequirement(baseWooden, baseFire, baseEarth, 0, baseWater);

        // For each chained branch, sum the mana requirements of its actions.
        ManaRequirement rawChainTotal = ManaRequirement.ZERO;
        for (int i = 1; i <= 3; i++) {
            List<TalismanAction> chain = getListFromIndex(i);
            ManaRequirement chainReq = chain.stream()
                    .filter(Objects::nonNull)
                    .map(TalismanAction::getManaRequirement)
                    .reduce(ManaRequirement.ZERO, ManaRequirement::add);
            rawChainTotal = rawChainTotal.add(chainReq);
        }
        // Multiply the chain's total cost by the number of allowed uses.
        ManaRequirement scaledChain = rawChainTotal.scale(baseWater);
        // Combine the base cost with the scaled chain cost.
        return base.add(scaledChain);
    }

    @Override
    public void write(class_2540 buf) {
        // Write the action type first.
        buf.method_10814(TalismanAction.getTypeKey(this));
        // Write the base fields.
        buf.method_53002(count);
        buf.method_52940(speed);
        buf.method_53002(tickRate);
        // Write the chained branches.
        buf.method_34062(getListFromIndex(1), (b, action) -> action.write(b));
        buf.method_34062(getListFromIndex(2), (b, action) -> action.write(b));
        buf.method_34062(getListFromIndex(3), (b, action) -> action.write(b));
    }

    /**
     * Reconstructs a SpawnProjectile instance from the buffer.
     */
    public static SpawnProjectile read(class_2540 buf) {
        int count = buf.readInt();
        double speed = buf.readDouble();
        int tickRate = buf.readInt();
        List<TalismanAction> onHitBlock = buf.method_34068(ArrayList::new, TalismanAction::read);
        List<TalismanAction> onHitEntity = buf.method_34068(ArrayList::new, TalismanAction::read);
        List<TalismanAction> onTick = buf.method_34068(ArrayList::new, TalismanAction::read);
        return new SpawnProjectile(count, speed, tickRate, onHitBlock, onHitEntity, onTick);
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/spawn_projectile.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.spawn_projectile");
    }
}
