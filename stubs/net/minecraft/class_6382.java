// Stand-in for Minecraft's NarrationMessageBuilder (class_6382); see README.
package net.minecraft;

/** Collects narration; there is no narrator in the stand-in host. */
public interface class_6382 {
}
