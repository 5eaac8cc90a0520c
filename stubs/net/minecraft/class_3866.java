// Stand-in for Minecraft's FurnaceBlockEntity (class_3866); see README.
package net.minecraft;

/** The furnace's block entity: a furnace that smelts SMELTING recipes. */
public class class_3866 extends class_2609 {
    public class_3866(class_2338 pos, class_2680 state) {
        super(class_2591.field_11903, pos, state, class_3956.field_17546);
    }
}
