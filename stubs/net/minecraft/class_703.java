// Stand-in for Minecraft's Particle (class_703); see README.
package net.minecraft;

/**
 * A client particle: position (and last tick's position), velocity, colour, alpha, age and maximum
 * age. Its tick ages it, applies gravity and moves it by its velocity, which then decays; it dies
 * when its age reaches the maximum. Drawing does nothing.
 */
public abstract class class_703 {
    private static final java.util.Random RANDOM = new java.util.Random();

    protected final class_638 field_3851;
    /** prevPosX, prevPosY, prevPosZ */
    protected double field_3858, field_3838, field_3856;
    /** x, y, z */
    protected double field_3874, field_3854, field_3871;
    /** velocityX, velocityY, velocityZ */
    protected double field_3852, field_3869, field_3850;
    /** onGround */
    protected boolean field_3845;
    /** collidesWithWorld */
    protected boolean field_3862 = true;
    /** dead */
    protected boolean field_3843;
    /** age */
    protected int field_3866;
    /** maxAge */
    protected int field_3847;
    /** gravityStrength */
    protected float field_3844;
    /** red, green, blue */
    protected float field_3861 = 1.0f, field_3842 = 1.0f, field_3859 = 1.0f;
    /** alpha */
    protected float field_3841 = 1.0f;
    /** angle, prevAngle */
    protected float field_3839, field_3857;
    /** velocityMultiplier */
    protected float field_3867 = 0.98f;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
        this.field_3847 = (int) (4.0f / (RANDOM.nextFloat() * 0.9f + 0.1f));
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    /** tick */
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }
        this.field_3869 -= 0.04 * this.field_3844;
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        this.field_3852 *= this.field_3867;
        this.field_3869 *= this.field_3867;
        this.field_3850 *= this.field_3867;
    }

    /** move */
    public void method_3069(double dx, double dy, double dz) {
        this.field_3874 += dx;
        this.field_3854 += dy;
        this.field_3871 += dz;
    }

    /** buildGeometry */
    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    /** getType */
    public abstract class_3999 method_18122();

    /** getBrightness: full block and sky light */
    protected int method_3068(float tickDelta) {
        return 0xF000F0;
    }

    /** setColor */
    public void method_3084(float red, float green, float blue) {
        this.field_3861 = red;
        this.field_3842 = green;
        this.field_3859 = blue;
    }

    /** setAlpha */
    protected void method_3083(float alpha) {
        this.field_3841 = alpha;
    }

    /** setMaxAge */
    public void method_3077(int maxAge) {
        this.field_3847 = maxAge;
    }

    /** getMaxAge */
    public int method_3082() {
        return field_3847;
    }

    /** markDead */
    public void method_3085() {
        this.field_3843 = true;
    }

    /** isAlive */
    public boolean method_3086() {
        return !field_3843;
    }

    /** setPos */
    public void method_3063(double x, double y, double z) {
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
    }
}
