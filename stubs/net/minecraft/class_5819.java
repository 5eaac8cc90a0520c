// Stand-in for Minecraft's Random interface (class_5819); see README. Backed by java.util.Random.
package net.minecraft;

/**
 * Offers only a few of the game's Random methods; setSeed, split and nextBoolean are absent here.
 */
public interface class_5819 {
    static class_5819 method_43047() {
        return new Impl(new java.util.Random());
    }

    int method_43048(int bound);
    long method_43055();
    float method_43057();
    double method_43058();
    double method_43059();

    /** The java.util.Random-backed implementation. */
    final class Impl implements class_5819 {
        private final java.util.Random random;

        public Impl(java.util.Random random) { this.random = random; }

        @Override public int method_43048(int bound) { return random.nextInt(bound); }
        @Override public long method_43055() { return random.nextLong(); }
        @Override public float method_43057() { return random.nextFloat(); }
        @Override public double method_43058() { return random.nextDouble(); }
        @Override public double method_43059() { return random.nextGaussian(); }
    }
}
