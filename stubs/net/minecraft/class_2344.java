// Stand-in for Minecraft's FarmlandBlock (class_2344); see README.
package net.minecraft;

/**
 * Only the moisture property is modelled; Minecraft's farmland also dries, hydrates and turns back
 * to dirt.
 */
public class class_2344 extends class_2248 {
    public static final class_2758 field_11009 = class_2758.method_11867("moisture", 0, 7);

    public class_2344(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11009);
    }
}
