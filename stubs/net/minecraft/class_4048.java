// Stand-in for Minecraft's EntityDimensions (class_4048); see README.
package net.minecraft;

/** An entity's width and height; "fixed" dimensions do not scale. */
public class class_4048 {
    /** width */
    public final float field_18067;
    /** height */
    public final float field_18068;
    /** fixed */
    public final boolean field_18069;

    public class_4048(float width, float height, boolean fixed) {
        this.field_18067 = width;
        this.field_18068 = height;
        this.field_18069 = fixed;
    }

    /** changing(width, height) */
    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height, false); }
    /** fixed(width, height) */
    public static class_4048 method_18384(float width, float height) { return new class_4048(width, height, true); }

    /** scaled(ratio) */
    public class_4048 method_18383(float ratio) {
        return field_18069 || ratio == 1.0F ? this : new class_4048(field_18067 * ratio, field_18068 * ratio, false);
    }

    @Override public String toString() { return "EntityDimensions w=" + field_18067 + ", h=" + field_18068 + ", fixed=" + field_18069; }
}
