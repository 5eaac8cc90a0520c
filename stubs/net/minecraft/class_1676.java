// Stand-in for Minecraft's ProjectileEntity (class_1676); see README.
package net.minecraft;

import java.util.UUID;

/**
 * A projectile: it has an owner and turns a hit result into onEntityHit / onBlockHit.
 * Movement is left to subclasses.
 */
public class class_1676 extends class_1297 {
    private UUID ownerUuid;
    private class_1297 owner;
    private boolean leftOwner;

    public class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    /** setOwner */
    public void method_7432(class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    /** getOwner: the owner while it is still in a world, found again by its UUID after a load. */
    public class_1297 method_24921() {
        if (owner == null && ownerUuid != null && method_37908() instanceof class_3218 world) owner = world.method_14190(ownerUuid);
        if (owner != null && !owner.method_31481()) return owner;
        return null;
    }

    /** writeCustomDataToNbt: the owner's UUID and whether the projectile has left it. */
    @Override
    protected void method_5652(class_2487 nbt) {
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
        if (leftOwner) nbt.method_10556("LeftOwner", true);
    }

    /** readCustomDataFromNbt */
    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner")) ownerUuid = nbt.method_25926("Owner");
        leftOwner = nbt.method_10577("LeftOwner");
    }

    public UUID ownerUuid() { return ownerUuid; }

    /** canHit: living, hittable, non-spectator entities; not the owner until the projectile has left it. */
    protected boolean method_26958(class_1297 entity) {
        if (!entity.method_5805() || !entity.method_5863() || entity.method_7325()) return false;
        class_1297 o = method_24921();
        return leftOwner || o == null || (entity != o && !o.method_5626(entity) && !entity.method_5626(o));
    }

    /** hitOrDeflect: handles the hit (no deflection in the stand-in host). */
    protected void method_59860(class_239 hitResult) { method_7488(hitResult); }

    /** onCollision: dispatches to the entity- or block-hit hook. */
    protected void method_7488(class_239 hitResult) {
        class_239.class_240 type = hitResult.method_17783();
        if (type == class_239.class_240.field_1331) method_7454((class_3966) hitResult);
        else if (type == class_239.class_240.field_1332) method_24920((class_3965) hitResult);
    }

    /** onEntityHit */
    protected void method_7454(class_3966 entityHitResult) {}
    /** onBlockHit */
    protected void method_24920(class_3965 blockHitResult) {}

    /** updateRotation: faces along the velocity. */
    protected void method_26962() {
        class_243 v = method_18798();
        double h = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        method_36457((float) Math.toDegrees(Math.atan2(v.field_1351, h)));
        method_36456((float) Math.toDegrees(Math.atan2(v.field_1352, v.field_1350)));
    }

    /** setVelocity(x, y, z, speed, divergence): the direction normalized, times speed, with random spread. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 dir = new class_243(x, y, z).method_1029();
        class_5819 r = field_5974;
        dir = dir.method_1031(r.method_43059() * 0.0075 * divergence, r.method_43059() * 0.0075 * divergence,
                r.method_43059() * 0.0075 * divergence).method_1021(speed);
        method_18799(dir);
        method_26962();
        field_5982 = method_36454();
        field_6004 = method_36455();
    }

    /** setVelocity(shooter, pitch, yaw, roll, speed, divergence) */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw), rr = Math.toRadians(pitch + roll);
        method_7485(-Math.sin(w) * Math.cos(p), -Math.sin(rr), Math.cos(w) * Math.cos(p), speed, divergence);
        class_243 sv = shooter.method_18798();
        method_18799(method_18798().method_1031(sv.field_1352, shooter.method_24828() ? 0.0 : sv.field_1351, sv.field_1350));
    }

    @Override
    public void method_5773() {
        if (!leftOwner) leftOwner = shouldLeaveOwner();
        super.method_5773();
    }

    /** The projectile has left its owner once it is more than a block outside the owner's box. */
    private boolean shouldLeaveOwner() {
        class_1297 o = method_24921();
        if (o == null) return true;
        return !o.method_5829().method_1014(1.0).method_994(method_5829());
    }

    /** Moves one tick: hit test along the velocity, then the move itself. Used by subclasses. */
    protected void flyAndCollide(double drag, double gravity) {
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) method_59860(hit);
        if (method_31481()) return;
        class_243 v = method_18798();
        method_33574(method_19538().method_1019(v));
        method_26962();
        v = v.method_1021(drag);
        if (!method_5740()) v = v.method_1031(0.0, -gravity, 0.0);
        method_18799(v);
    }
}
