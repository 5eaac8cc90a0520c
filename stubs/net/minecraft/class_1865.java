// Stand-in for Minecraft's RecipeSerializer (class_1865); see README.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** How a recipe type is read from data (codec) and sent over the network (packet codec). */
public interface class_1865<T> {
    /** codec */
    MapCodec<T> method_53736();

    /** packetCodec */
    class_9139<class_9129, T> method_56104();
}
