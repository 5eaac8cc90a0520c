// Stand-in for Minecraft's WaterAnimal (class_1481); see README.
package net.minecraft;

/** A water creature kind (only its type is used by the mod). */
public class class_1481 extends class_1480 {
    public class_1481(class_1299<? extends class_1481> type, class_1937 world) { super(type, world); }
}
