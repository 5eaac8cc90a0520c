// Stand-in for Minecraft's IntProperty, an integer range min..max (class_2758); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2758 extends class_2769<Integer> {
    public final int field_37655; // min
    public final int field_37656; // max

    protected class_2758(String name, int min, int max) {
        super(name, Integer.class, range(min, max));
        this.field_37655 = min;
        this.field_37656 = max;
    }

    private static List<Integer> range(int min, int max) {
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max);
        List<Integer> l = new ArrayList<>();
        for (int i = min; i <= max; i++) l.add(i);
        return l;
    }

    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, min, max);
    }
}
