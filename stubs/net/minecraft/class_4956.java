// Stand-in for Minecraft's SoulParticle (class_4956); see README.
package net.minecraft;

/** The soul particle. Particles do nothing in the stand-in host. */
public class class_4956 {
    /** Factory of soul particles: makes none (nothing is rendered). */
    public static class class_4957 implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public class_4957(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z,
                                     double velocityX, double velocityY, double velocityZ) {
            return null;
        }
    }
}
