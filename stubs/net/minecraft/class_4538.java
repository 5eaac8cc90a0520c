// Stand-in for Minecraft's WorldView (class_4538); see README.
package net.minecraft;

public interface class_4538 extends class_1922 {
    default boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    /** Light at pos: the larger of block light (luminance at pos) and sky light (15 less ambient darkness, if the sky is open). */
    int method_22335(class_2338 pos, int ambientDarkness);

    default boolean method_8393(int chunkX, int chunkZ) {
        return true;
    }

    class_5455 method_30349();

    class_6880<class_1959> method_23753(class_2338 pos);
}
