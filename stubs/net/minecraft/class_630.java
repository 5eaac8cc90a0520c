// Stand-in for Minecraft's ModelPart (class_630); see README.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/** A model part: cuboids, named children and a pose (pivot and angles). Rendering does nothing. */
public final class class_630 {
    /** pivotX */
    public float field_3657;
    /** pivotY */
    public float field_3656;
    /** pivotZ */
    public float field_3655;
    /** pitch */
    public float field_3654;
    /** yaw */
    public float field_3675;
    /** roll */
    public float field_3674;
    /** visible */
    public boolean field_3665 = true;

    private final List<class_5606.Cuboid> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<class_5606.Cuboid> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    /** getChild */
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** hasChild */
    public boolean method_41919(String name) {
        return children.containsKey(name);
    }

    public List<class_5606.Cuboid> cuboids() {
        return cuboids;
    }

    /** setTransform */
    public void method_33425(class_5603 transform) {
        this.field_3657 = transform.pivotX;
        this.field_3656 = transform.pivotY;
        this.field_3655 = transform.pivotZ;
        this.field_3654 = transform.pitch;
        this.field_3675 = transform.yaw;
        this.field_3674 = transform.roll;
    }

    /** copyTransform */
    public void method_17138(class_630 other) {
        this.field_3657 = other.field_3657;
        this.field_3656 = other.field_3656;
        this.field_3655 = other.field_3655;
        this.field_3654 = other.field_3654;
        this.field_3675 = other.field_3675;
        this.field_3674 = other.field_3674;
    }

    /** render: drawing does nothing in the stand-in host */
    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
    }
}
