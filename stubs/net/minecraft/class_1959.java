// Stand-in for Minecraft's Biome (class_1959); see README.
package net.minecraft;

/** A biome; the stand-in host generates no terrain, so a biome is only a value registries and tags refer to. */
public final class class_1959 {
    public class_1959() {
    }
}
