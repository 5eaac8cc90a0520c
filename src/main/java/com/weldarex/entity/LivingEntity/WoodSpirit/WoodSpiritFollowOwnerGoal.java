/*
 * Moves the spirit toward its owner, only when method_8608 is false. It starts when the owner is
 * valid, no tracked target is set and the squared distance exceeds 225. It runs until within
 * squared 4, the owner turns invalid, or a tracked target appears, which also halts navigation.
 * Each step it looks at the owner and paths to it at speed 1.0.
 */
package com.weldarex.entity.LivingEntity.WoodSpirit;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;

/**
 * Follow the specified owner and keep within the follow distance.
 */
public class WoodSpiritFollowOwnerGoal extends class_1352 {
    private final WoodSpiritEntity woodSpirit;
    /**
     * Set to 40 on each start. The next 40 method_6264 calls decrement it and return false before
     * any owner or target check, so a restart is delayed even if the owner runs off again.
     */
    private int checkCooldown = 0;

    public WoodSpiritFollowOwnerGoal(WoodSpiritEntity woodSpirit) {
        this.woodSpirit = woodSpirit;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (woodSpirit.method_37908().method_8608()) {
            return false;
        }

        if (this.checkCooldown > 0) {
            this.checkCooldown--;
            return false;
        }

        if (!woodSpirit.isMasterValid()) {
            return false;
        }

        // Don't start following while a tracked target is set.
        if (woodSpirit.getTrackedTarget() != null) {
            return false;
        }

        double dist = woodSpirit.method_5858(woodSpirit.getOwner());
        double start = WoodSpiritEntity.FOLLOW_START_DISTANCE;
        return dist > (start * start);
    }

    @Override
    public boolean method_6266() {
        if (!woodSpirit.isMasterValid()) {
            return false;
        }
        // If a tracked target appears, stop following
        if (woodSpirit.getTrackedTarget() != null) {
            woodSpirit.method_5942().method_6340();
            return false;
        }
        double dist = woodSpirit.method_5858(woodSpirit.getOwner());
        double stop = WoodSpiritEntity.FOLLOW_STOP_DISTANCE;
        return dist > (stop * stop);
    }

    @Override
    public void method_6269() {
        this.checkCooldown = WoodSpiritEntity.FOLLOW_CHECK_INTERVAL;
    }

    @Override
    public void method_6268() {
        class_1309 owner = woodSpirit.getOwner();
        if (owner == null) {
            return;
        }

        woodSpirit.method_5988().method_6226(owner, 30.0f, 30.0f);

        woodSpirit.method_5942().method_6335(owner, 1.0);
    }
}
