// Stand-in for Minecraft's BufferBuilder (class_287); see README.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/** Counts the vertices it receives; ending it gives a built buffer (or null when empty). */
public class class_287 implements class_4588 {
    private final class_293.class_5596 drawMode;
    private final class_293 format;
    private int vertexCount;

    public class_287(class_293.class_5596 drawMode, class_293 format) {
        this.drawMode = drawMode;
        this.format = format;
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        vertexCount++;
        return this;
    }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector4f v = matrix.transform(new Vector4f(x, y, z, 1.0f));
        return method_22912(v.x, v.y, v.z);
    }

    @Override
    public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        return method_22918(entry.method_23761(), x, y, z);
    }

    /** end: throws when nothing was added */
    public class_9801 method_60800() {
        class_9801 built = method_60794();
        if (built == null) throw new IllegalStateException("BufferBuilder was empty");
        return built;
    }

    /** endNullable: null when nothing was added */
    public class_9801 method_60794() {
        if (vertexCount == 0) return null;
        return new class_9801(drawMode, format, vertexCount);
    }
}
