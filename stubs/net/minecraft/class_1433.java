// Stand-in for Minecraft's DolphinEntity (class_1433); see README.
package net.minecraft;

/** A water creature kind (only its type is used by the mod). */
public class class_1433 extends class_1480 {
    public class_1433(class_1299<? extends class_1433> type, class_1937 world) { super(type, world); }
}
