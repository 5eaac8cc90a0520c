package com.weldarex.component.CreatureTasks;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;

/**
 * Vanilla-AI Goal adapter that drives a bound creature through its
 * CreatureTaskRunner.
 * Treat the goal as a wrapper: canStart/continue/tick map directly to
 * runner lifecycle. By declaring no Goal.Control flags, this goal does NOT
 * block other vanilla goals - composition with attack/wander goals still works.
 */
public final class CreatureTaskGoal extends class_1352 {
    private final class_1308 mob;
    private CreatureTaskRunner runner;

    public CreatureTaskGoal(class_1308 mob) {
        this.mob = mob;
        this.method_6265(EnumSet.noneOf(class_1352.class_4134.class));
    }

    @Override
    public boolean method_6264() {
        // Looked up again on each start, so a runner attached or replaced later is picked up. A
        // null or inactive runner keeps the goal from starting.
        runner = CreatureTaskRunner.get(mob);
        return runner != null && runner.isActive();
    }

    @Override
    public boolean method_6266() {
        return runner != null && runner.isActive();
    }

    @Override
    public void method_6268() {
        if (runner != null) runner.tick();
    }

    @Override
    public void method_6270() {
        // The runner is stopped only when the mob fails method_5805. Otherwise it stays as it is
        // and is found again on the next start.
        if (runner != null && !mob.method_5805()) runner.stop();
        runner = null;
    }
}
