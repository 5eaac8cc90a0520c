// Stand-in for Minecraft's OverlayTexture (class_4608); see README.
package net.minecraft;

public class class_4608 {
    /** DEFAULT_UV: packed overlay coordinates (u 0, v 10) */
    public static final int field_21444 = 10 << 16;
}
