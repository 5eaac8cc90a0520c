// Stand-in for Minecraft's HoeItem (class_1794); see README.
package net.minecraft;

/** A mining tool for blocks in the "minecraft:mineable/hoe" tag. */
public class class_1794 extends class_1766 {
    public class_1794(class_1832 material, class_1792.class_1793 settings) {
        super(material, mineable("hoe"), settings);
    }
}
