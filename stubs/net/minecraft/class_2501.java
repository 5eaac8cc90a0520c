// Stand-in for Minecraft's NbtLongArray (class_2501); see README.
package net.minecraft;

import java.util.Arrays;

public final class class_2501 implements class_2520 {
    private final long[] values;

    /**
     * The array is copied here and again in the getter, so later writes to either array leave this
     * tag unchanged; Minecraft's keeps and returns the same array.
     */
    public class_2501(long[] values) { this.values = values.clone(); }

    /** getLongArray */
    public long[] method_10615() { return values.clone(); }

    @Override public byte method_10711() { return field_33262; }
    @Override public class_2520 method_10707() { return new class_2501(values); }
    @Override public boolean equals(Object o) { return o instanceof class_2501 a && Arrays.equals(a.values, values); }
    @Override public int hashCode() { return Arrays.hashCode(values); }
    @Override public String toString() { return Arrays.toString(values); }
}
