// Stand-in for Minecraft's BipedEntityModel (class_572); see README.
package net.minecraft;

/** A biped model: head, hat, body, two arms and two legs taken from the root part. */
public class class_572<T extends class_1309> extends class_583<T> {
    /** head */
    public final class_630 field_3398;
    /** hat */
    public final class_630 field_3394;
    /** body */
    public final class_630 field_3391;
    /** rightArm */
    public final class_630 field_3401;
    /** leftArm */
    public final class_630 field_27433;
    /** rightLeg */
    public final class_630 field_3392;
    /** leftLeg */
    public final class_630 field_3397;

    public class_572(class_630 root) {
        this.field_3398 = root.method_32086("head");
        this.field_3394 = root.method_32086("hat");
        this.field_3391 = root.method_32086("body");
        this.field_3401 = root.method_32086("right_arm");
        this.field_27433 = root.method_32086("left_arm");
        this.field_3392 = root.method_32086("right_leg");
        this.field_3397 = root.method_32086("left_leg");
    }

    /** setAngles: the stand-in keeps the parts' poses as they are */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress,
                            float headYaw, float headPitch) {
    }

    /** copyBipedStateTo: the other model takes this model's part poses */
    public void method_2818(class_572<T> model) {
        model.field_3398.method_17138(this.field_3398);
        model.field_3394.method_17138(this.field_3394);
        model.field_3391.method_17138(this.field_3391);
        model.field_3401.method_17138(this.field_3401);
        model.field_27433.method_17138(this.field_27433);
        model.field_3392.method_17138(this.field_3392);
        model.field_3397.method_17138(this.field_3397);
    }
}
