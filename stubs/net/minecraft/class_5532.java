// Stand-in for Minecraft's FuzzyTargeting (class_5532); see README.
package net.minecraft;

/** Picks a random position around a mob for it to wander to. */
public class class_5532 {
    /**
     * find(mob, horizontalRange, verticalRange): a random block position within the ranges around
     * the mob (bottom centre of the block), or null when the mob has no world.
     */
    public static class_243 method_31510(class_1314 mob, int horizontalRange, int verticalRange) {
        if (mob.method_37908() == null) {
            return null;
        }
        class_5819 random = mob.method_59922();
        int dx = random.method_43048(2 * horizontalRange + 1) - horizontalRange;
        int dy = random.method_43048(2 * verticalRange + 1) - verticalRange;
        int dz = random.method_43048(2 * horizontalRange + 1) - horizontalRange;
        return new class_243(Math.floor(mob.method_23317()) + dx + 0.5, Math.floor(mob.method_23318()) + dy,
                Math.floor(mob.method_23321()) + dz + 0.5);
    }
}
