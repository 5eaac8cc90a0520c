// Stand-in for Minecraft's BarrelBlock (class_3708); see README.
package net.minecraft;

/** The barrel block (only its type is used by the mod). */
public class class_3708 extends class_2248 {
    public class_3708(class_4970.class_2251 settings) { super(settings); }
}
