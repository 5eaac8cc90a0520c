// Stand-in for Minecraft's WaterCreatureEntity (class_1480); see README.
package net.minecraft;

/** A mob that lives in water. */
public class class_1480 extends class_1314 {
    public class_1480(class_1299<? extends class_1480> type, class_1937 world) { super(type, world); }
}
