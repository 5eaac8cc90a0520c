// Stand-in for Minecraft's EntityModelLayers (class_5602); see README.
package net.minecraft;

/** The vanilla model layers the mod uses. */
public class class_5602 {
    /** the biped (zombie-shaped) layer */
    public static final class_5601 field_27577 = new class_5601(class_2960.method_60655("minecraft", "zombie"), "main");
}
