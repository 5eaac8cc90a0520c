// Stand-in for Minecraft's NetherWartBlock (class_2421); see README.
package net.minecraft;

/**
 * No random-tick growth is defined here, unlike Minecraft's nether wart.
 */
public class class_2421 extends class_2261 {
    public static final class_2758 field_11306 = class_2758.method_11867("age", 0, 3);

    public class_2421(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11306);
    }
}
