// Stand-in for Minecraft's SquarePlacementModifier (class_5450); see README.
package net.minecraft;

/** Placement modifier that spreads a feature's position randomly across the chunk (x and z). */
public class class_5450 extends class_6797 {
    private static final class_5450 INSTANCE = new class_5450();

    /** of */
    public static class_5450 method_39639() {
        return INSTANCE;
    }
}
