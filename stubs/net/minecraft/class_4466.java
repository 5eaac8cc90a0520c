// Stand-in for Minecraft's BeeEntity (class_4466); see README.
package net.minecraft;

/** A bee (only its type is used by the mod). */
public class class_4466 extends class_1429 {
    public class_4466(class_1299<? extends class_4466> type, class_1937 world) { super(type, world); }
}
