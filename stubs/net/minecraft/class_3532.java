// Stand-in for Minecraft's MathHelper (class_3532); see README.
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static int method_15340(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float method_15363(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
    public static double method_15350(double v, double min, double max) { return Math.min(Math.max(v, min), max); }
    public static int method_15357(double v) { return (int) Math.floor(v); }
    public static int method_15384(double v) { return (int) Math.ceil(v); }
    /**
     * Exact Math.sin here, and Math.cos on the next line; Minecraft's MathHelper reads both from a
     * precomputed sine table, so results differ slightly.
     */
    public static float method_15374(float rad) { return (float) Math.sin(rad); }
    public static float method_15362(float rad) { return (float) Math.cos(rad); }

    /** Wraps an angle in degrees into [-180, 180). */
    public static float method_15393(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static double method_15349(double y, double x) { return Math.atan2(y, x); }
    public static double method_15366(class_5819 random, double min, double max) { return min >= max ? min : random.method_43058() * (max - min) + min; }

    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }
}
