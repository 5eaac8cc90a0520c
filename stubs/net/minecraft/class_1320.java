// Stand-in for Minecraft's EntityAttribute (class_1320); see README.
package net.minecraft;

/** An attribute kind: its translation key, default value and whether it is synced to clients. */
public class class_1320 {
    private final String translationKey;
    private final double fallback;
    private boolean tracked;

    public class_1320(String translationKey, double fallback) {
        this.translationKey = translationKey;
        this.fallback = fallback;
    }

    /** getDefaultValue */
    public double method_6169() { return fallback; }
    /** isTracked */
    public boolean method_26834() { return tracked; }
    /** setTracked */
    public class_1320 method_26829(boolean tracked) {
        this.tracked = tracked;
        return this;
    }
    /** clamp: unbounded by default. */
    public double method_6165(double value) { return value; }
    /** getTranslationKey */
    public String method_26830() { return translationKey; }
}
