// Stand-in for Minecraft's ClientPlayPacketListener (class_2602): what handles packets on the client; see README.
package net.minecraft;

public interface class_2602 {
}
