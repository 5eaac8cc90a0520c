// Stand-in for Minecraft's SoundManager (class_1144); see README.
package net.minecraft;

/** Plays sounds; there is no sound in the stand-in host. */
public class class_1144 {
}
