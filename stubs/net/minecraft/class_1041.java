// Stand-in for Minecraft's Window (class_1041); see README.
package net.minecraft;

/** The game window: a handle and a scaled (GUI) size. The stand-in host opens no window. */
public class class_1041 {
    private final long handle;
    private int scaledWidth;
    private int scaledHeight;

    public class_1041(long handle, int scaledWidth, int scaledHeight) {
        this.handle = handle;
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    /** getHandle */
    public long method_4490() {
        return handle;
    }

    /** getScaledWidth */
    public int method_4486() {
        return scaledWidth;
    }

    /** getScaledHeight */
    public int method_4502() {
        return scaledHeight;
    }

    /** Resizes the scaled window. */
    public void setScaledSize(int width, int height) {
        this.scaledWidth = width;
        this.scaledHeight = height;
    }
}
