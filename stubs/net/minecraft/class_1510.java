// Stand-in for Minecraft's EnderDragonEntity (class_1510); see README.
package net.minecraft;

/** The ender dragon: a mob made of parts. */
public class class_1510 extends class_1308 implements class_1569 {
    public class_1510(class_1299<? extends class_1510> type, class_1937 world) { super(type, world); }
}
