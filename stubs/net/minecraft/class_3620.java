// Stand-in for Minecraft's MapColor (class_3620); see README.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16008 = new class_3620(0, 0);        // clear
    public static final class_3620 field_16023 = new class_3620(11, 7368816); // stone gray

    public final int field_16021; // id
    public final int field_16011; // color

    private class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}
