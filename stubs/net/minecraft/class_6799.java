// Stand-in for Minecraft's RarityFilterPlacementModifier (class_6799); see README.
package net.minecraft;

import java.util.stream.Stream;

/** Keeps the position with chance 1 in chance. */
public class class_6799 extends class_6797 {
    private final int chance;

    private class_6799(int chance) {
        this.chance = chance;
    }

    public static class_6799 method_39659(int chance) {
        return new class_6799(chance);
    }

    public int chance() {
        return chance;
    }

    @Override
    public Stream<class_2338> method_14452(class_5281 world, class_5819 random, class_2338 pos) {
        return random.method_43048(chance) == 0 ? Stream.of(pos) : Stream.empty();
    }
}
