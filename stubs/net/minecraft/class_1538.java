// Stand-in for Minecraft's LightningEntity (class_1538); see README.
package net.minecraft;

/**
 * A lightning bolt: on its first tick a non-cosmetic bolt deals 5 lightning damage to the living
 * entities within 3 blocks and sets them on fire for 8 seconds; it disappears after 10 ticks.
 */
public class class_1538 extends class_1297 {
    private boolean cosmetic;
    private boolean struck;
    private int life;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }

    /** setCosmetic */
    public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; }
    public boolean isCosmetic() { return cosmetic; }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = method_37908();
        if (!struck) {
            struck = true;
            if (!cosmetic && world != null && !world.method_8608()) {
                for (class_1297 e : world.method_8335(this, method_5829().method_1014(3.0))) {
                    if (e instanceof class_1309 living && living.method_5805()) {
                        living.method_5639(8.0F);
                        living.method_5643(method_48923().method_48817(), 5.0F);
                    }
                }
            }
        }
        if (++life >= 10) method_31472();
    }
}
