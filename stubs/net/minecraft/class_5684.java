// Stand-in for Minecraft's TooltipComponent (class_5684): one drawn part of a tooltip (rendering does nothing here); see README.
package net.minecraft;

public interface class_5684 {
    /** getHeight */
    int method_32661();

    /** getWidth */
    int method_32664(class_327 textRenderer);

    /** drawItems */
    default void method_32666(class_327 textRenderer, int x, int y, class_332 context) {
    }
}
