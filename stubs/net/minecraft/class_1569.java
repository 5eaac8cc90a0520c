// Stand-in for Minecraft's Monster marker interface (class_1569); see README.
package net.minecraft;

/** Marks hostile mobs. */
public interface class_1569 {
}
