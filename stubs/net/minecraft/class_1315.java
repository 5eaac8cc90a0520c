// Stand-in for Minecraft's EntityData (class_1315); see README.
package net.minecraft;

/** Data shared by the mobs of one spawn group during initialize. */
public interface class_1315 {
}
