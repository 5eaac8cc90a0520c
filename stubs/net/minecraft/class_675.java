// Stand-in for a vanilla sprite particle and its factory (class_675); see README.
package net.minecraft;

/** A vanilla sprite particle with a factory that takes a sprite provider. */
public class class_675 extends class_4003 {
    protected class_675(class_638 world, double x, double y, double z, double velocityX, double velocityY,
                        double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.method_18142(spriteProvider);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    /** Factory */
    public static class class_676 implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public class_676(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z,
                                     double velocityX, double velocityY, double velocityZ) {
            return new class_675(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }
}
