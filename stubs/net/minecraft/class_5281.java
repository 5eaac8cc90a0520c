// Stand-in for Minecraft's StructureWorldAccess, the world view features generate into (class_5281); see README.
package net.minecraft;

public interface class_5281 extends class_5425 {
    /** Whether a feature may set a block here: inside the height limits. */
    default boolean method_37368(class_2338 pos) {
        return !method_31601(pos.method_10264());
    }
}
