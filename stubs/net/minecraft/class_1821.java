// Stand-in for Minecraft's ShovelItem (class_1821); see README.
package net.minecraft;

/** A mining tool for blocks in the "minecraft:mineable/shovel" tag. */
public class class_1821 extends class_1766 {
    public class_1821(class_1832 material, class_1792.class_1793 settings) {
        super(material, mineable("shovel"), settings);
    }
}
