// Stand-in for Minecraft's SquidEntity (class_1477); see README.
package net.minecraft;

/** A water creature kind (only its type is used by the mod). */
public class class_1477 extends class_1480 {
    public class_1477(class_1299<? extends class_1477> type, class_1937 world) { super(type, world); }
}
