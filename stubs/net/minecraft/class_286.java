// Stand-in for Minecraft's BufferRenderer (class_286); see README.
package net.minecraft;

public class class_286 {
    /** drawWithGlobalProgram: drawing does nothing in the stand-in host */
    public static void method_43433(class_9801 buffer) {
        buffer.close();
    }
}
