// Stand-in for Minecraft's StringIdentifiable (class_3542): something with a fixed string name; see README.
package net.minecraft;

public interface class_3542 {
    /** asString */
    String method_15434();
}
