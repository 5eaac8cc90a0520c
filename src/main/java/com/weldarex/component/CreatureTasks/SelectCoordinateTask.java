/*
 * Stores a fixed block position, built from x, y and z, in the task context as the target block
 * and as a target point at that block's centre. It does this in one tick and always returns
 * SUCCESS. When missing from saved data, the coordinates default to 0, 64, 0. In the buffer they
 * are three ints after the type key.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class SelectCoordinateTask implements CreatureTask {
    /**
     * Absolute world coordinates, not offsets from the creature.
     */
    public int x;
    public int y;
    public int z;

    public static final MapCodec<SelectCoordinateTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(Codec.INT.optionalFieldOf("x", 0).forGetter(t -> t.x),
                    Codec.INT.optionalFieldOf("y", 64).forGetter(t -> t.y),
                    Codec.INT.optionalFieldOf("z", 0).forGetter(t -> t.z))
            .apply(instance, SelectCoordinateTask::new));
    public static final Codec<SelectCoordinateTask> CODEC = MAP_CODEC.codec();

    public SelectCoordinateTask(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public TaskResult tick(CreatureTaskContext ctx) {
        // One position feeds both targets. For example, (10, 64, -3) gives the target point (10.5,
        // 64.5, -2.5).
        class_2338 pos = new class_2338(x, y, z);
        ctx.withTargetBlock(pos).withTargetPos(class_243.method_24953(pos));
        return TaskResult.SUCCESS;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        return new TalismanAction.ManaRequirement(0, 0, 1, 0, 0);
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/select_coordinate.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.select_coordinate");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(CreatureTask.getTypeKey(this));
        buf.method_53002(x);
        buf.method_53002(y);
        buf.method_53002(z);
    }

    /**
     * Reads x, y and z in write's order, after the type key has been consumed.
     */
    public static SelectCoordinateTask read(class_2540 buf) {
        return new SelectCoordinateTask(buf.readInt(), buf.readInt(), buf.readInt());
    }
}
