/*
 * Picks a point a fixed distance along the bound creature's line of sight. It stores that point in
 * the context as the target point, and the block containing it as the target block. The point is
 * the eye position plus the look direction scaled by distance, worked out fresh on each tick. The
 * task always finishes in one tick. distance defaults to 5 and is the only setting carried by the
 * codec and the buffer.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class SelectEyeCoordinateTask implements CreatureTask {
    /**
     * Measured from the eyes, not the feet. There is no collision check, so the point may lie
     * inside a block or in open air.
     */
    public double distance;

    public static final MapCodec<SelectEyeCoordinateTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(Codec.DOUBLE.optionalFieldOf("distance", 5.0D).forGetter(t -> t.distance))
            .apply(instance, SelectEyeCoordinateTask::new));
    public static final Codec<SelectEyeCoordinateTask> CODEC = MAP_CODEC.codec();

    public SelectEyeCoordinateTask(double distance) {
        this.distance = distance;
    }

    @Override
    public TaskResult tick(CreatureTaskContext ctx) {
        class_1309 bound = ctx.bound();
        class_243 eye = bound.method_33571();
        // Direction taken from the creature's rotation at tick delta 1.0, then scaled by distance
        // below.
        class_243 look = bound.method_5828(1.0F);
        // For example, an eye at (0, 65.6, 0) looking along +x with distance 5 gives (5, 65.6, 0).
        class_243 pos = eye.method_1019(look.method_1021(distance));
        // The block floors each coordinate, so (5, 65.6, -0.2) becomes block (5, 65, -1).
        ctx.withTargetPos(pos).withTargetBlock(class_2338.method_49638(pos));
        return TaskResult.SUCCESS;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        return new TalismanAction.ManaRequirement(0, 0, 1, 0, 0);
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/select_eye_coordinate.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.select_eye_coordinate");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(CreatureTask.getTypeKey(this));
        buf.method_52940(distance);
    }

    /**
     * Reads distance, which follows the type key in write's layout.
     */
    public static SelectEyeCoordinateTask read(class_2540 buf) {
        return new SelectEyeCoordinateTask(buf.readDouble());
    }
}
