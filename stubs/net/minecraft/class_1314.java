// Stand-in for Minecraft's PathAwareEntity (class_1314); see README.
package net.minecraft;

/** A mob that walks by paths. */
public class class_1314 extends class_1308 {
    public class_1314(class_1299<? extends class_1314> type, class_1937 world) { super(type, world); }

    /** getPathfindingFavor: all positions are equal by default. */
    public float method_6144(class_2338 pos) { return 0.0F; }
}
