// Stand-in for Minecraft's UniformLootNumberProvider (class_5662); see README.
package net.minecraft;

/** A loot number chosen uniformly between min and max (for whole numbers both are included). */
public record class_5662(float min, float max) implements class_5658 {

    /** Uniform between min and max. */
    public static class_5662 method_32462(float min, float max) {
        return new class_5662(min, max);
    }

    @Override
    public float method_366(class_47 context) {
        return min + context.method_294().method_43057() * (max - min);
    }

    @Override
    public int method_365(class_47 context) {
        int low = Math.round(min);
        int high = Math.round(max);
        return high <= low ? low : low + context.method_294().method_43048(high - low + 1);
    }
}
