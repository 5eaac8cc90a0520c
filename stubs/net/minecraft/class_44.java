// Stand-in for Minecraft's ConstantLootNumberProvider (class_44); see README.
package net.minecraft;

/** A loot number that is always the same value. */
public record class_44(float value) implements class_5658 {
    /** create */
    public static class_44 method_32448(float value) {
        return new class_44(value);
    }

    @Override
    public float method_366(class_47 context) {
        return value;
    }
}
