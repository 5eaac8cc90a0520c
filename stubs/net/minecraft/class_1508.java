// Stand-in for Minecraft's EnderDragonPart (class_1508); see README.
package net.minecraft;

/** One part of the ender dragon; damage to it goes to the owner. */
public class class_1508 extends class_1297 {
    /** owner */
    public final class_1510 field_7007;
    /** name */
    public final String field_7006;

    public class_1508(class_1510 owner, String name, float width, float height) {
        super(owner.method_5864(), owner.method_37908());
        this.field_7007 = owner;
        this.field_7006 = name;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return !method_5679(source) && field_7007.method_5643(source, amount);
    }

    @Override public boolean method_5863() { return true; }
}
