// Stand-in for Minecraft's ParticleFactory (class_707); see README.
package net.minecraft;

/** Makes a particle of one type at a position with a velocity (or null for none). */
@FunctionalInterface
public interface class_707<T extends class_2394> {
    /** createParticle */
    class_703 method_3090(T parameters, class_638 world, double x, double y, double z,
                          double velocityX, double velocityY, double velocityZ);
}
