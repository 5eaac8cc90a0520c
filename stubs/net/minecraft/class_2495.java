// Stand-in for Minecraft's NbtIntArray (class_2495); see README.
package net.minecraft;

import java.util.Arrays;

public final class class_2495 implements class_2520 {
    private final int[] values;

    /**
     * The array is copied here and again in the getter, so later writes to either array leave this
     * tag unchanged; Minecraft's keeps and returns the same array.
     */
    public class_2495(int[] values) { this.values = values.clone(); }

    /** getIntArray */
    public int[] method_10588() { return values.clone(); }

    @Override public byte method_10711() { return field_33261; }
    @Override public class_2520 method_10707() { return new class_2495(values); }
    @Override public boolean equals(Object o) { return o instanceof class_2495 a && Arrays.equals(a.values, values); }
    @Override public int hashCode() { return Arrays.hashCode(values); }
    @Override public String toString() { return Arrays.toString(values); }
}
