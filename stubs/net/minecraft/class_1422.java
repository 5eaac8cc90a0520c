// Stand-in for Minecraft's FishEntity (class_1422); see README.
package net.minecraft;

/** A water creature kind (only its type is used by the mod). */
public class class_1422 extends class_1480 {
    public class_1422(class_1299<? extends class_1422> type, class_1937 world) { super(type, world); }
}
