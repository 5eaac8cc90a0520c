// Stand-in for Minecraft's BakedModel (class_1087); see README.
package net.minecraft;

/** A baked model. The stand-in host bakes none: the item renderer hands out one empty model. */
public interface class_1087 {
}
