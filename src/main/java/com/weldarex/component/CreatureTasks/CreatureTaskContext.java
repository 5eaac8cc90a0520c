/*
 * Holds what tasks need on each tick for one bound creature: the world, the creature, its optional
 * owner, the runner that drives it, and mutable targets. currentTick delegates to the runner. The
 * with* setters change this same object, so a target set through them is seen by every later task
 * that reads this context.
 */
package com.weldarex.component.CreatureTasks;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * Per-bound context passed to CreatureTasks and the runner.
 */
public final class CreatureTaskContext {
    private final class_1937 world;
    private final class_1309 bound;
    @Nullable private final class_3222 owner;
    /**
     * Stays null until setRunner is called; BranchTask then has no runner to push frames onto.
     */
    @Nullable private CreatureTaskRunner runner;

    /* Transient targets used by movement/interaction tasks. */
    @Nullable private class_1297 targetEntity;
    @Nullable private class_243 targetPos;
    @Nullable private class_2338 targetBlock;

    public CreatureTaskContext(class_1937 world, class_1309 bound, @Nullable class_3222 owner) {
        this.world = world;
        this.bound = bound;
        this.owner = owner;
    }

    public class_1937 world() {
        return world;
    }

    public class_1309 bound() {
        return bound;
    }

    @Nullable
    public class_3222 owner() {
        return owner;
    }

    @Nullable
    public CreatureTaskRunner runner() {
        return runner;
    }

    @Nullable
    public class_1297 targetEntity() {
        return targetEntity;
    }

    @Nullable
    public class_243 targetPos() {
        return targetPos;
    }

    @Nullable
    public class_2338 targetBlock() {
        return targetBlock;
    }

    public int currentTick() {
        // With no runner the count is 0, so a tick limit above 0 is never reached.
        return runner == null ? 0 : runner.currentTick();
    }

    /* Setters used by runner / tasks. */

    void setRunner(CreatureTaskRunner runner) {
        this.runner = runner;
    }

    /**
     * Changes this context and returns it rather than a copy, so calls can be chained.
     */
    public CreatureTaskContext withTargetEntity(@Nullable class_1297 entity) {
        this.targetEntity = entity;
        return this;
    }

    public CreatureTaskContext withTargetPos(@Nullable class_243 pos) {
        this.targetPos = pos;
        return this;
    }

    public CreatureTaskContext withTargetBlock(@Nullable class_2338 pos) {
        this.targetBlock = pos;
        return this;
    }
}
