// Stand-in for Minecraft's PersistentProjectileEntity (class_1665); see README.
package net.minecraft;

/**
 * An arrow-like projectile: flies with drag and gravity, hits entities for its damage, sticks in
 * blocks (inGround) and may be picked up again depending on its pickup permission.
 */
public class class_1665 extends class_1676 {
    /** pickupType */
    public class_1666 field_7572 = class_1666.field_7592;
    /** inGround */
    protected boolean field_7588;
    private double damage = 2.0;
    private boolean noClip;
    private boolean critical;
    private class_1799 stack = class_1799.field_8037;
    private int life;

    public class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }

    public void method_7438(double damage) { this.damage = damage; }
    public double method_7448() { return damage; }
    /** setNoClip */
    public void method_7433(boolean noClip) {
        this.noClip = noClip;
        this.field_5960 = noClip;
    }
    public boolean method_7441() { return noClip; }
    public void method_7439(boolean critical) { this.critical = critical; }
    public boolean method_7443() { return critical; }

    /** getHitSound: none in the stand-in host. */
    protected class_3414 method_7440() { return null; }
    /** getGravity: 0.05 a tick */
    protected double method_7490() { return 0.05; }
    /** getDefaultItemStack */
    protected class_1799 method_57314() { return class_1799.field_8037; }
    /** getItemStack: the stack this projectile was made from (or the default). */
    public class_1799 method_54759() { return stack.method_7960() ? method_57314() : stack; }
    public void setStack(class_1799 stack) { this.stack = stack.method_7972(); }
    /** asItemStack */
    protected class_1799 method_7445() { return method_54759().method_7972(); }
    /** tryPickup: allowed pickups go into the player's inventory. */
    protected boolean method_34713(class_1657 player) {
        return switch (field_7572) {
            case field_7593 -> player.method_31548().method_7394(method_7445());
            case field_7594 -> player.method_7337();
            default -> false;
        };
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7588) {
            if (++life >= 1200) method_31472();
            return;
        }
        if (noClip) {
            method_33574(method_19538().method_1019(method_18798()));
            return;
        }
        flyAndCollide(method_5799() ? 0.6 : 0.99, method_7490());
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 target = entityHitResult.method_17782();
        double speed = Math.sqrt(method_18798().method_1027());
        int amount = (int) Math.ceil(Math.max(speed * damage, 0.0));
        class_1297 owner = method_24921();
        class_1282 source = method_48923().method_48797(class_8111.field_42321, this, owner != null ? owner : this);
        if (target.method_5643(source, amount)) {
            method_31472();
        } else {
            method_18799(method_18798().method_1021(-0.1));
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        class_243 at = blockHitResult.method_17784();
        method_33574(at);
        method_18799(class_243.field_1353);
        field_7588 = true;
    }

    /** Who may pick the projectile up again. */
    public enum class_1666 {
        field_7592, // DISALLOWED
        field_7593, // ALLOWED
        field_7594  // CREATIVE_ONLY
    }
}
