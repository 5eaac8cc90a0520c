/*
 * Keeps a bound creature aimed at the context's target entity until either of them stops being
 * alive or the tick limit is reached. tick only does work when the bound creature implements
 * tmwTrackedTarget: it hands the target over on each tick and reports RUNNING, while any other
 * creature finishes at once with SUCCESS. maxTicks serves as both the timeout and the basis of the
 * mana cost, and write and read send it over the network after the type key.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;
import com.weldarex.entity.LivingEntity.tmwTrackedTarget;

import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class AttackTargetTask implements CreatureTask {
    /**
     * Tick limit compared against ctx.currentTick(); the codec uses 200 when max_ticks is absent.
     */
    public int maxTicks;

    public static final MapCodec<AttackTargetTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.optionalFieldOf("max_ticks", 200).forGetter(t -> t.maxTicks)
    ).apply(instance, AttackTargetTask::new));

    public static final Codec<AttackTargetTask> CODEC = MAP_CODEC.codec();

    public AttackTargetTask(int maxTicks) {
        this.maxTicks = maxTicks;
    }

    @Override
    public CreatureTask.TaskResult tick(CreatureTaskContext ctx) {
        if (!(ctx.targetEntity() instanceof class_1309 target) || !target.method_5805()) {
            // No living target left, so there is nothing to attack.
            return CreatureTask.TaskResult.SUCCESS;
        }

        class_1309 bound = ctx.bound();
        if (!bound.method_5805()) return CreatureTask.TaskResult.SUCCESS;

        if (bound instanceof tmwTrackedTarget tracked) {
            tracked.setTrackedTarget(target);
            // The target is refreshed before the timeout test, so it is still set on the final
            // tick that returns FAILURE.
            if (ctx.currentTick() >= maxTicks) {
                return CreatureTask.TaskResult.FAILURE;
            }
            return CreatureTask.TaskResult.RUNNING;
        }

        return CreatureTask.TaskResult.SUCCESS;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        // One unit per 20 ticks, at least 1: maxTicks 200 gives 10, so 30 in the second and fourth
        // slots; maxTicks 10 gives 0.5, which is cast to 0 and raised to 1, so 3.
        int multi = Math.max((int)(maxTicks * 0.05), 1);
        return new TalismanAction.ManaRequirement(0, 3 * multi, 0, 3 * multi, 0);
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/attack_target.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.attack_target");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(CreatureTask.getTypeKey(this));
        buf.method_53002(maxTicks);
    }

    public static AttackTargetTask read(class_2540 buf) {
        // Reads only the int, because CreatureTask.read has already consumed the type key that
        // write put first.
        return new AttackTargetTask(buf.readInt());
    }
}
