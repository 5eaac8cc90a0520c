// Stand-in for Minecraft's MobEntityRenderer (class_909); see README.
package net.minecraft;

/** Draws a mob with a model; drawing does nothing in the stand-in host. */
public abstract class class_909<T extends class_1308, M extends class_583<T>> extends class_897<T> {
    /** model */
    protected M field_4737;

    protected class_909(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    /** getModel */
    public M method_4038() {
        return field_4737;
    }
}
