// Stand-in for Minecraft's ClientPlayerEntity (class_746); see README.
package net.minecraft;

/** The client's own player in the client world. */
public class class_746 extends class_1657 {
    public class_746(class_638 world, String name) {
        super(world, name);
    }

    /** isRiding: true while the player has a vehicle */
    public boolean method_3144() {
        return this.method_5854() != null;
    }
}
