// Stand-in for Minecraft's StraightTrunkPlacer (class_5140): a tree trunk of base height plus two random parts; see README.
package net.minecraft;

public final class class_5140 {
    private final int baseHeight;
    private final int firstRandomHeight;
    private final int secondRandomHeight;

    public class_5140(int baseHeight, int firstRandomHeight, int secondRandomHeight) {
        this.baseHeight = baseHeight;
        this.firstRandomHeight = firstRandomHeight;
        this.secondRandomHeight = secondRandomHeight;
    }

    /** getHeight: base + random(0..first) + random(0..second) */
    public int method_26993(class_5819 random) {
        return baseHeight + random.method_43048(firstRandomHeight + 1) + random.method_43048(secondRandomHeight + 1);
    }

    public int baseHeight() { return baseHeight; }
    public int firstRandomHeight() { return firstRandomHeight; }
    public int secondRandomHeight() { return secondRandomHeight; }
}
