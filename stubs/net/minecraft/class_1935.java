// Stand-in for Minecraft's ItemConvertible (class_1935); see README.
package net.minecraft;

/** Anything that has an item form: items themselves and blocks. */
public interface class_1935 {
    /** asItem */
    class_1792 method_8389();
}
