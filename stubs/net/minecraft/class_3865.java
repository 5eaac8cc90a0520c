// Stand-in for Minecraft's AbstractFurnaceBlock (class_3865); see README.
package net.minecraft;

/** A furnace-like block; its state has the horizontal FACING and the LIT properties (unlit by default). Use opens its screen. */
public abstract class class_3865 extends class_2237 {
    /** FACING */
    public static final class_2754<class_2350> field_11104 = class_2754.method_11850("facing", class_2350.class);
    /** LIT */
    public static final class_2746 field_11105 = class_2746.method_11825("lit");

    protected class_3865(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(field_11105, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11104, field_11105);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            this.method_17025(world, pos, player);
        }
        return class_1269.field_5812;
    }

    /** openScreen */
    protected abstract void method_17025(class_1937 world, class_2338 pos, class_1657 player);
}
