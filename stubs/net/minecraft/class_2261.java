// Stand-in for Minecraft's PlantBlock (class_2261); see README.
package net.minecraft;

/** A plant: it can stand only on blocks that canPlantOnTop accepts. */
public abstract class class_2261 extends class_2248 {
    protected class_2261(class_4970.class_2251 settings) {
        super(settings);
    }

    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_27852(class_2246.field_10219) || floor.method_27852(class_2246.field_10566)
                || floor.method_27852(class_2246.field_10253) || floor.method_27852(class_2246.field_10520)
                || floor.method_27852(class_2246.field_10362);
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        return method_9695(world.method_8320(below), world, below);
    }
}
