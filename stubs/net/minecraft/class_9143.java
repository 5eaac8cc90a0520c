// Stand-in for Minecraft's ValueFirstEncoder (class_9143): writes a value into a buffer, value first; see README.
package net.minecraft;

@FunctionalInterface
public interface class_9143<O, T> {
    void encode(T value, O buf);
}
