// Stand-in for Minecraft's Packet (class_2596): a network message for listener type T; see README.
package net.minecraft;

public interface class_2596<T> {
}
