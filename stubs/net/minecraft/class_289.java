// Stand-in for Minecraft's Tessellator (class_289); see README.
package net.minecraft;

/** Hands out buffer builders. Nothing is drawn in the stand-in host. */
public class class_289 {
    private static final class_289 INSTANCE = new class_289();

    /** getInstance */
    public static class_289 method_1348() {
        return INSTANCE;
    }

    /** begin(drawMode, format) */
    public class_287 method_60827(class_293.class_5596 drawMode, class_293 format) {
        return new class_287(drawMode, format);
    }

    /** clear */
    public void method_60828() {
    }
}
