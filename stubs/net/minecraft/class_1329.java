// Stand-in for Minecraft's ClampedEntityAttribute (class_1329); see README.
package net.minecraft;

/** An attribute whose values are clamped to [min, max]. */
public class class_1329 extends class_1320 {
    private final double minValue;
    private final double maxValue;

    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback);
        if (min > max) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        if (fallback < min) throw new IllegalArgumentException("Default value cannot be lower than minimum value!");
        if (fallback > max) throw new IllegalArgumentException("Default value cannot be bigger than maximum value!");
        this.minValue = min;
        this.maxValue = max;
    }

    public double method_20012() { return minValue; }
    public double method_20013() { return maxValue; }

    @Override
    public double method_6165(double value) {
        return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value));
    }
}
