// Stand-in for Minecraft's VertexConsumer (class_4588); see README.
package net.minecraft;

import org.joml.Matrix4f;

/** Vertex sink. Drawing does nothing in the stand-in host: each call returns this for chaining. */
public interface class_4588 {
    /** vertex(x, y, z) */
    default class_4588 method_22912(float x, float y, float z) {
        return this;
    }

    /** vertex(matrix, x, y, z) */
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    /** vertex(entry, x, y, z) */
    default class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        return this;
    }

    /** color(r, g, b, a) ints */
    default class_4588 method_1336(int red, int green, int blue, int alpha) {
        return this;
    }

    /** color(r, g, b, a) floats */
    default class_4588 method_22915(float red, float green, float blue, float alpha) {
        return this;
    }

    /** color(argb) */
    default class_4588 method_39415(int argb) {
        return this;
    }

    /** texture(u, v) */
    default class_4588 method_22913(float u, float v) {
        return this;
    }

    /** overlay(packed) */
    default class_4588 method_22922(int overlay) {
        return this;
    }

    /** light(packed) */
    default class_4588 method_60803(int light) {
        return this;
    }

    /** normal(entry, x, y, z) */
    default class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        return this;
    }

    /** normal(x, y, z) */
    default class_4588 method_22914(float x, float y, float z) {
        return this;
    }
}
