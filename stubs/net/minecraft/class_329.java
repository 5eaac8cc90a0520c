// Stand-in for Minecraft's InGameHud (class_329); see README.
package net.minecraft;

/** The in-game HUD; only a mixin target here (nothing is drawn in the stand-in host). */
public class class_329 {
}
