// Stand-in for Minecraft's crop-like plant block class_2195 (a growing plant the mod counts as a crop); see README.
package net.minecraft;

public class class_2195 extends class_2248 {
    public class_2195(class_4970.class_2251 settings) {
        super(settings);
    }
}
