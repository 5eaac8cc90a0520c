// Stand-in for Minecraft's ModelPartData (class_5610); see README.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A named tree of part data: cuboids, a transform and children. */
public class class_5610 {
    private final List<class_5606.Cuboid> cuboids;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    public class_5610(List<class_5606.Cuboid> cuboids, class_5603 transform) {
        this.cuboids = cuboids;
        this.transform = transform;
    }

    /** addChild: replaces a child of the same name */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(builder.method_32106(), transform);
        children.put(name, child);
        return child;
    }

    /** getChild */
    public class_5610 method_32116(String name) {
        return children.get(name);
    }

    /** createPart(textureWidth, textureHeight) */
    public class_630 method_32112(int textureWidth, int textureHeight) {
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, data) -> parts.put(name, data.method_32112(textureWidth, textureHeight)));
        class_630 part = new class_630(cuboids, parts);
        part.method_33425(transform);
        return part;
    }
}
