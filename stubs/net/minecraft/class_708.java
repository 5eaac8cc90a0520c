// Stand-in for Minecraft's AnimatedParticle (class_708); see README.
package net.minecraft;

/** A sprite particle that takes its frames from a sprite provider and rises or falls. */
public class class_708 extends class_4003 {
    protected final class_4002 spriteProvider;

    protected class_708(class_638 world, double x, double y, double z, class_4002 spriteProvider, float upwardsAcceleration) {
        super(world, x, y, z);
        this.spriteProvider = spriteProvider;
        this.field_3844 = -upwardsAcceleration;
    }

    /** getType */
    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }
}
