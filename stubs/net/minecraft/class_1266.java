// Stand-in for Minecraft's LocalDifficulty (class_1266); see README.
package net.minecraft;

/** The difficulty at a place: the world difficulty plus a local factor. */
public class class_1266 {
    private final class_1267 globalDifficulty;
    private final float localDifficulty;

    public class_1266(class_1267 difficulty, float localDifficulty) {
        this.globalDifficulty = difficulty;
        this.localDifficulty = localDifficulty;
    }

    /** A local difficulty equal to the difficulty's id (0..3). */
    public class_1266(class_1267 difficulty) {
        this(difficulty, difficulty.method_5461());
    }

    public class_1267 method_5454() { return globalDifficulty; }
    public float method_5457() { return localDifficulty; }
    /** isHarderThan */
    public boolean method_5455(float difficulty) { return localDifficulty > difficulty; }
}
