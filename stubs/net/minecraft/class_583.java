// Stand-in for Minecraft's EntityModel (class_583); see README.
package net.minecraft;

/** A model posed from an entity each frame. */
public abstract class class_583<T extends class_1297> {
    /** setAngles */
    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress,
                                     float headYaw, float headPitch);

    /** render: drawing does nothing in the stand-in host */
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
    }
}
