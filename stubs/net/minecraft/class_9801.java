// Stand-in for Minecraft's BuiltBuffer (class_9801); see README.
package net.minecraft;

/** The result of a finished buffer builder: its mode, format and vertex count. */
public class class_9801 implements AutoCloseable {
    private final class_293.class_5596 drawMode;
    private final class_293 format;
    private final int vertexCount;

    public class_9801(class_293.class_5596 drawMode, class_293 format, int vertexCount) {
        this.drawMode = drawMode;
        this.format = format;
        this.vertexCount = vertexCount;
    }

    public class_293.class_5596 getDrawMode() {
        return drawMode;
    }

    public class_293 getFormat() {
        return format;
    }

    public int getVertexCount() {
        return vertexCount;
    }

    @Override
    public void close() {
    }
}
