// Stand-in for Minecraft's SpriteProvider (class_4002); see README.
package net.minecraft;

/** Gives particles their sprites. No sprite atlas is loaded in the stand-in host. */
public interface class_4002 {
}
