// Stand-in for Minecraft's RenderTickCounter (class_9779); see README.
package net.minecraft;

/** The partial tick of the frame being drawn. */
public interface class_9779 {
    /** getTickDelta(ignoreFreeze) */
    float method_60637(boolean ignoreFreeze);
}
