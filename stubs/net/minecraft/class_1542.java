// Stand-in for Minecraft's ItemEntity (class_1542); see README.
package net.minecraft;

import java.util.UUID;

/**
 * An item stack lying in the world. After its pickup delay a player touching it takes it into the
 * inventory; it despawns after 6000 ticks.
 */
public class class_1542 extends class_1297 {
    private static final int INFINITE_PICKUP_DELAY = 32767;

    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;
    private int itemAge;
    private UUID throwerUuid;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(world, x, y, z, stack, 0.0, 0.0, 0.0);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) {
        this(class_1299.field_6052, world);
        this.method_5814(x, y, z);
        this.method_18800(vx, vy, vz);
        this.method_6979(stack);
    }

    public class_1799 method_6983() { return stack; }
    public void method_6979(class_1799 stack) { this.stack = stack; }
    public void method_6982(int ticks) { this.pickupDelay = ticks; }
    public void method_6988() { this.pickupDelay = 10; }
    public void method_6975() { this.pickupDelay = 0; }
    public void method_6989() { this.pickupDelay = INFINITE_PICKUP_DELAY; }
    public boolean method_6977() { return pickupDelay > 0; }
    public int method_6985() { return itemAge; }
    public void method_48349(class_1297 thrower) { this.throwerUuid = thrower == null ? null : thrower.method_5667(); }
    public UUID throwerUuid() { return throwerUuid; }

    @Override
    public void method_5773() {
        if (stack.method_7960()) {
            method_31472();
            return;
        }
        super.method_5773();
        if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) pickupDelay--;
        // Unlike Minecraft, no gravity, ground friction, water or lava motion or merging with
        // nearby items happen here; the item only moves by its velocity, which shrinks by 2% each
        // tick.
        class_243 v = method_18798();
        if (v.method_1027() > 1.0E-7) {
            method_5784(class_1313.field_6308, v);
            method_18800(v.field_1352 * 0.98, v.field_1351 * 0.98, v.field_1350 * 0.98);
        }
        if (itemAge != -32768) itemAge++;
        class_1937 world = method_37908();
        if (world != null && !world.method_8608()) {
            if (itemAge >= 6000) {
                method_31472();
                return;
            }
            if (pickupDelay == 0) {
                for (class_1657 player : world.method_8390(class_1657.class, method_5829().method_1009(1.0, 0.5, 1.0), p -> p.method_5805())) {
                    method_5694(player);
                    if (method_31481()) break;
                }
            }
        }
    }

    /** onPlayerCollision: the player takes what fits into the inventory. */
    public void method_5694(class_1657 player) {
        // Unlike Minecraft, this stub has no owner check, so any player may take the item.
        if (pickupDelay != 0 || method_31481()) return;
        player.method_31548().method_7394(stack);
        if (stack.method_7960()) method_31472();
    }

    @Override public boolean method_5732() { return false; }
}
