// Stand-in for Minecraft's RandomPatchFeatureConfig (class_4638); see README.
package net.minecraft;

/** A random patch: how many tries, the horizontal and vertical spread, and the feature placed. */
public record class_4638(int tries, int xzSpread, int ySpread, class_6880<class_6796> feature) {
}
