// Stand-in for Minecraft's TwoLayersFeatureSize (class_5204): how much room a tree needs, below and above a height; see README.
package net.minecraft;

public final class class_5204 {
    private final int limit;
    private final int lowerSize;
    private final int upperSize;

    public class_5204(int limit, int lowerSize, int upperSize) {
        this.limit = limit;
        this.lowerSize = lowerSize;
        this.upperSize = upperSize;
    }

    /** getRadius(height, y): the free radius needed at layer y */
    public int method_27378(int height, int y) {
        return y < limit ? lowerSize : upperSize;
    }

    public int limit() { return limit; }
    public int lowerSize() { return lowerSize; }
    public int upperSize() { return upperSize; }
}
