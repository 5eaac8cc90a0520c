// Stand-in for Minecraft's SimpleBlockFeatureConfig (class_3175); see README.
package net.minecraft;

/** Configuration of the "simple block" feature: the block state provider to place. */
public record class_3175(class_4651 toPlace) {
}
