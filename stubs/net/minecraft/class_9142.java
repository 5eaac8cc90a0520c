// Stand-in for Minecraft's PacketEncoder (class_9142): writes a value into a buffer; see README.
package net.minecraft;

@FunctionalInterface
public interface class_9142<O, T> {
    void encode(O buf, T value);
}
