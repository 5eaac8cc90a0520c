// Stand-in for Minecraft's TooltipData (class_5632): extra data an item shows in its tooltip; see README.
package net.minecraft;

public interface class_5632 {
}
