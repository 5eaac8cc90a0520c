// Stand-in for Minecraft's YOffset, a y coordinate for placement (class_5843); see README.
package net.minecraft;

public class class_5843 {
    private final int y;

    private class_5843(int y) {
        this.y = y;
    }

    /** A fixed y. */
    public static class_5843 method_33841(int y) {
        return new class_5843(y);
    }

    public int getY() {
        return y;
    }
}
