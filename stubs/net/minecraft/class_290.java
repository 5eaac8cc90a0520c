// Stand-in for Minecraft's VertexFormats (class_290); see README.
package net.minecraft;

public class class_290 {
    /** POSITION_COLOR */
    public static final class_293 field_1576 = new class_293("position_color");
    /** POSITION_TEXTURE_COLOR */
    public static final class_293 field_1575 = new class_293("position_texture_color");
    /** POSITION_COLOR_TEXTURE_OVERLAY_LIGHT_NORMAL */
    public static final class_293 field_1580 = new class_293("position_color_texture_overlay_light_normal");
}
