// Stand-in for Minecraft's SquarePlacementModifier (class_5450); see README.
package net.minecraft;

import java.util.stream.Stream;

/** Placement modifier that spreads a feature's position randomly across the chunk (x and z). */
public class class_5450 extends class_6797 {
    private static final class_5450 INSTANCE = new class_5450();

    /** of */
    public static class_5450 method_39639() {
        return INSTANCE;
    }

    @Override
    public Stream<class_2338> method_14452(class_5281 world, class_5819 random, class_2338 pos) {
        return Stream.of(pos.method_10069(random.method_43048(16), 0, random.method_43048(16)));
    }
}
