// Stand-in for Minecraft's SaplingBlock (class_2473); see README.
package net.minecraft;

/**
 * Keeps the generator but defines no growing, unlike Minecraft's sapling.
 */
public class class_2473 extends class_2261 {
    public static final class_2758 field_11476 = class_2758.method_11867("stage", 0, 1);
    protected final class_8813 field_11477; // generator

    public class_2473(class_8813 generator, class_4970.class_2251 settings) {
        super(settings);
        this.field_11477 = generator;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11476);
    }
}
