/*
 * Lets the entity mine nearby blocks at night, up to a nightly quota kept on the entity.
 * method_6264 first refreshes the day count with updateDailyBlockLimit, and both it and
 * method_6266 require isNightTime and blocksProcessedToday below getMaxBlocksPerNight. Each
 * method_6268 call does one of three things: it scans for the nearest candidate and navigates to
 * it, it drops a target that is out of range or unreachable, or, once the entity is close and
 * stopped, it counts down and breaks the block. A break adds one item to the entity's inventory
 * and one to the shared count.
 */
package com.weldarex.entity.LivingEntity.FlameMagma;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class FlameMagmaBreakBlockGoal extends class_1352 {
    private final FlameMagmaEntity magma;
    @Nullable
    private class_2338 targetBlock = null;
    /**
     * Remembers one unreachable block so the next scan picks another; cleared as soon as any block
     * is picked.
     */
    @Nullable
    private class_2338 lastFailedBlock = null;

    private int breakTimer = 0;
    private int scanCooldown = 0;

    public FlameMagmaBreakBlockGoal(FlameMagmaEntity magma) {
        this.magma = magma;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (magma.method_37908().method_8608()) return false;

        if (!magma.isNightTime()) return false;

        // The day index is refreshed before the quota test, so the count is reset as soon as a new
        // day starts; method_6266 does not call this.
        magma.updateDailyBlockLimit((class_3218) magma.method_37908());

        return magma.blocksProcessedToday < magma.getMaxBlocksPerNight();
    }

    @Override
    public boolean method_6266() {
        if (!magma.isNightTime()) return false;
        return magma.blocksProcessedToday < magma.getMaxBlocksPerNight();
    }

    @Override
    public void method_6269() {
        this.targetBlock = null;
        this.breakTimer = 0;
        this.scanCooldown = 0;
    }

    @Override
    public void method_6270() {
        super.method_6270();
        this.targetBlock = null;
        this.breakTimer = 0;
        this.scanCooldown = 0;
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        magma.triggerAnim("flamemagma","work");
        // With no target, a scan runs once every 11 calls: each scan sets scanCooldown to 10, and
        // the following 10 calls only decrement it.
        if (targetBlock == null) {
            if (scanCooldown > 0) {
                scanCooldown--;
            } else {
                scanForBlock();
                this.scanCooldown = 10;
            }
        }
        if (targetBlock == null) return;

        // A squared distance over 144, that is more than 12 blocks from the block center, drops
        // the target and stops navigation with method_6340.
        if (!magma.isAtPosition(targetBlock, 12)) {
            this.targetBlock = null;
            magma.method_5942().method_6340();
            return;
        }

        if (magma.isAtPosition(targetBlock, 3)) {
            // Waits until method_23966 reports false, then counts breakTimer down from 30 to 0, so
            // the break happens on the 31st such call.
            if (magma.method_5942().method_23966()) {
                return;
            }

            if (breakTimer > 0) {
                breakTimer--;
            } else {
                breakBlock();
            }
        } else {
            // Navigation stopped before reaching the block: skip it on the next scan
            if (!magma.method_5942().method_23966()) {
                this.lastFailedBlock = this.targetBlock;
                this.targetBlock = null;
                this.scanCooldown = 10;
            }
        }
    }

    /**
     * Candidates arrive nearest first, so the first one that is not lastFailedBlock wins;
     * navigation heads for the center of its column at speed 1.0.
     */
    private void scanForBlock() {
        class_3218 world = (class_3218) magma.method_37908();
        List<class_2338> targets = magma.findNearbyBreakableBlocks(world, 12);

        for (class_2338 pos : targets) {
            if (pos.equals(lastFailedBlock)) continue;
            class_2680 state = world.method_8320(pos);
            if (magma.isBreakableBlock(state)) {
                this.targetBlock = pos;
                this.breakTimer = 30;
                this.lastFailedBlock = null;
                magma.method_5942().method_6337(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 1.0);
                return;
            }
        }
        this.targetBlock = null;
    }

    /**
     * A block that has become empty is simply forgotten. A still-breakable block is removed with
     * method_22352(pos, false) and counts toward the quota. It gives one field_20412 if
     * isStoneBlock accepts it and one field_8831 otherwise.
     */
    private void breakBlock() {
        class_3218 world = (class_3218) magma.method_37908();
        if (targetBlock == null) return;
        class_2680 state = world.method_8320(targetBlock);
        if (state.method_26215()) {
            this.targetBlock = null;
            return;
        }
        if (magma.isBreakableBlock(state)) {
            world.method_22352(targetBlock, false);
            class_1792 dropItem = magma.isStoneBlock(state) ? class_1802.field_20412 : class_1802.field_8831;
            magma.addItem(dropItem, 1);
            magma.blocksProcessedToday++;
            world.method_14199(class_2398.field_11240,
                    targetBlock.method_10263() + 0.5, targetBlock.method_10264() + 0.5, targetBlock.method_10260() + 0.5,
                    8, 0.3, 0.3, 0.3, 0.05);
        }
        this.targetBlock = null;
    }
}
