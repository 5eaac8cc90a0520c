// Stand-in for Minecraft's Mouse (class_312); see README.
package net.minecraft;

/** The client's mouse handler; only a mixin target here (no mouse in the stand-in host). */
public class class_312 {
}
