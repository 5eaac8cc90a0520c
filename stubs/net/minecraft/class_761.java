// Stand-in for Minecraft's WorldRenderer (class_761); see README.
package net.minecraft;

public class class_761 {
    /** getLightmapCoordinates: the stand-in host has no light engine, so full block and sky light */
    public static int method_23794(class_1937 world, class_2338 pos) {
        return 0xF000F0;
    }
}
