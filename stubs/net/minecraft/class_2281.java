// Stand-in for Minecraft's ChestBlock (class_2281); see README.
package net.minecraft;

public class class_2281 extends class_2248 {
    public class_2281(class_4970.class_2251 settings) {
        super(settings);
    }
}
