// Stand-in for Minecraft's EntityRenderer (class_897); see README.
package net.minecraft;

/** Draws one kind of entity; drawing does nothing in the stand-in host. */
public abstract class class_897<T extends class_1297> {
    protected final class_5617.class_5618 context;
    /** shadowRadius */
    protected float field_4673;
    /** shadowOpacity */
    protected float field_4672 = 1.0f;

    protected class_897(class_5617.class_5618 context) {
        this.context = context;
    }

    /** render */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    /** getTexture */
    public abstract class_2960 method_3931(T entity);
}
