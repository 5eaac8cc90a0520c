// Stand-in for GeckoLib's Color (a packed ARGB colour); see README.
package software.bernie.geckolib.util;

public record Color(int argbInt) {
    public static final Color WHITE = new Color(0xFFFFFFFF);

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    public static Color ofARGB(float alpha, float red, float green, float blue) {
        return new Color(channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue));
    }

    public int getAlpha() {
        return argbInt >>> 24;
    }

    public int getRed() {
        return argbInt >> 16 & 0xFF;
    }

    public int getGreen() {
        return argbInt >> 8 & 0xFF;
    }

    public int getBlue() {
        return argbInt & 0xFF;
    }
}
