// Stand-in for Minecraft's MobEntity (class_1308); see README.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/**
 * A mob: goal and target selectors (initGoals runs in the constructor on the server side),
 * navigation, move and look controls, a target, equipment drop chances and pathfinding penalties.
 * Its AI ticks in tickMovement on the server: target selector, goal selector, navigation, move
 * and look controls, then the move itself.
 */
public class class_1308 extends class_1309 {
    /** goalSelector */
    public final class_1355 field_6201 = new class_1355();
    /** targetSelector */
    public final class_1355 field_6185 = new class_1355();
    /** moveControl */
    public class_1335 field_6207;
    /** lookControl */
    public class_1330 field_6206;
    /** navigation */
    public class_1408 field_6189;
    /** experiencePoints */
    public int field_6194;

    private class_1309 target;
    private boolean persistent;
    private boolean aiDisabled;
    private boolean attackingFlag;
    private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    private final Map<class_7, Float> pathfindingPenalties = new EnumMap<>(class_7.class);

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        this.field_6206 = new class_1330(this);
        this.field_6189 = this.method_5965(world);
        if (world != null && !world.method_8608()) this.method_5959();
    }

    /** createMobAttributes */
    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0).method_26867(class_5134.field_23722);
    }

    /** initGoals: subclasses add their goals here. */
    protected void method_5959() {}
    /** createNavigation */
    protected class_1408 method_5965(class_1937 world) { return new class_1409(this, world); }

    public class_1408 method_5942() { return field_6189; }
    public class_1335 method_5962() { return field_6207; }
    public class_1330 method_5988() { return field_6206; }

    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }

    /** lookAtEntity: turns toward the entity by at most the given yaw/pitch change. */
    public void method_5951(class_1297 entity, float maxYawChange, float maxPitchChange) {
        double dx = entity.method_23317() - method_23317();
        double dz = entity.method_23321() - method_23321();
        double dy = entity.method_23320() - method_23320();
        double h = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, h));
        method_36456(class_1330.step(method_36454(), yaw, maxYawChange));
        method_36457(class_1330.step(method_36455(), pitch, maxPitchChange));
    }

    /** setAttacking */
    public void method_19540(boolean attacking) { this.attackingFlag = attacking; }
    /** isAttacking */
    public boolean method_6510() { return attackingFlag; }

    public void method_5971() { this.persistent = true; }
    public boolean method_5947() { return persistent; }
    /** canImmediatelyDespawn */
    public boolean method_5974(double distanceSquared) { return true; }
    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }
    public boolean method_5987() { return aiDisabled; }

    /** initialize: called when the mob is spawned; returns the shared spawn data. */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }
    /** canSpawn(world, reason) */
    public boolean method_5979(class_1936 world, class_3730 spawnReason) { return true; }
    /** canSpawn(world) */
    public boolean method_5957(class_4538 world) { return true; }

    /** interactMob: nothing by default. */
    protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (!method_5805()) return class_1269.field_5811;
        return method_5992(player, hand);
    }

    public void method_5946(class_1304 slot, float chance) { dropChances.put(slot, chance); }
    /** dropEquipment: each equipped stack drops when a roll is under its drop chance. */
    @Override
    protected void method_16077(class_1282 damageSource, boolean causedByPlayer) {
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot);
            float chance = dropChances.getOrDefault(slot, 0.085F);
            if (!stack.method_7960() && field_5974.method_43057() < chance) {
                method_5775(stack);
                method_5673(slot, class_1799.field_8037);
            }
        }
    }

    public float method_5944(class_7 nodeType) { return pathfindingPenalties.getOrDefault(nodeType, nodeType.method_11()); }
    public void method_5941(class_7 nodeType, float penalty) { pathfindingPenalties.put(nodeType, penalty); }

    @Override
    public void method_6007() {
        if (!aiDisabled && method_37908() != null && !method_37908().method_8608() && method_5805()) {
            field_6185.method_6275();
            field_6201.method_6275();
            field_6189.method_6360();
            field_6207.method_6240();
            field_6206.method_6231();
        }
        super.method_6007();
    }
}
