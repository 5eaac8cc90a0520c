/*
 * Defines the geometry for a four-piece armor set as separate layer definitions on a class_572
 * model. Each static create method builds a new class_5609 and adds the parts that carry cuboids
 * under its root. It fills the remaining part names with empty parts through addEmptyParts, then
 * wraps the result with class_5607.method_32110 at a fixed size. The four class_5601 constants
 * name one layer per piece. The constructor only passes the given class_630 root to class_572, and
 * method_2819 is overridden to do nothing.
 */
package com.weldarex.client.model;

import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;
import net.minecraft.class_630;

public class DefenseArmorModel extends class_572<class_1309> {
    public static final class_5601 HELMET_LAYER =
            new class_5601(class_2960.method_60655("tmw", "defense_helmet"), "main");
    public static final class_5601 CHESTPLATE_LAYER =
            new class_5601(class_2960.method_60655("tmw", "defense_chestplate"), "main");
    public static final class_5601 LEGGINGS_LAYER =
            new class_5601(class_2960.method_60655("tmw", "defense_leggings"), "main");
    public static final class_5601 BOOTS_LAYER =
            new class_5601(class_2960.method_60655("tmw", "defense_boots"), "main");

    public DefenseArmorModel(class_630 root) {
        super(root);
    }

    /**
     * All eleven helmet boxes belong to the single "head" part at class_5603.field_27701, so they
     * move together as that one part.
     */
    public static class_5607 createHelmetModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        root.method_32117("head", class_5606.method_32108()
                .method_32101(0, 28).method_32098(-5.0F, -9.0F, 4.0F, 10.0F, 9.0F, 1.0F, class_5605.field_27715)
                .method_32101(0, 10).method_32098(-5.0F, -9.0F, -5.0F, 1.0F, 9.0F, 9.0F, class_5605.field_27715)
                .method_32101(20, 10).method_32098(4.0F, -9.0F, -5.0F, 1.0F, 9.0F, 9.0F, class_5605.field_27715)
                .method_32101(0, 0).method_32098(-4.0F, -9.0F, -5.0F, 8.0F, 1.0F, 9.0F, class_5605.field_27715)
                .method_32101(22, 37).method_32098(-5.0F, -6.0F, -6.1F, 10.0F, 3.0F, 1.0F, class_5605.field_27715)
                .method_32101(22, 28).method_32098(-6.0F, -6.0F, -1.0F, 1.0F, 1.0F, 8.0F, class_5605.field_27715)
                .method_32101(0, 38).method_32098(-6.0F, -4.0F, -1.0F, 1.0F, 1.0F, 7.0F, class_5605.field_27715)
                .method_32101(40, 17).method_32098(-6.0F, -2.0F, -1.0F, 1.0F, 1.0F, 6.0F, class_5605.field_27715)
                .method_32101(40, 9).method_32098(5.0F, -4.0F, -1.0F, 1.0F, 1.0F, 7.0F, class_5605.field_27715)
                .method_32101(34, 0).method_32098(5.0F, -6.0F, -1.0F, 1.0F, 1.0F, 8.0F, class_5605.field_27715)
                .method_32101(40, 24).method_32098(5.0F, -2.0F, -1.0F, 1.0F, 1.0F, 6.0F, class_5605.field_27715),
                class_5603.field_27701);

        // With "head" this covers all seven names the builders use: head, hat, body, right_arm,
        // left_arm, right_leg and left_leg. Each of the four builders ends with these same seven
        // children, only some of which carry cuboids, so keep that set in step when adding a part.
        addEmptyParts(root, "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg");

        // Helmet, chestplate and leggings use 64 by 64 here; boots use 32 by 32.
        return class_5607.method_32110(modelData, 64, 64);
    }

    public static class_5607 createChestplateModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        root.method_32117("body", class_5606.method_32108()
                .method_32101(0, 0).method_32098(-4.0F, -1.0F, -3.5F, 8.0F, 6.0F, 7.0F, class_5605.field_27715)
                .method_32101(0, 13).method_32098(-4.0F, 5.0F, -3.0F, 8.0F, 6.0F, 6.0F, class_5605.field_27715)
                .method_32101(28, 13).method_32098(-3.0F, 11.0F, -3.0F, 6.0F, 3.0F, 6.0F, class_5605.field_27715),
                class_5603.field_27701);

        // The arms are placed by method_32090 at (5, 2, 0) and (-5, 2, 0), mirrored on the first
        // axis, and their boxes share the same last three floats.
        class_5610 leftArm = root.method_32117("left_arm", class_5606.method_32108()
                .method_32101(22, 25).method_32098(-1.0F, -3.0F, -3.0F, 5.0F, 6.0F, 6.0F, class_5605.field_27715)
                .method_32101(0, 37).method_32098(-1.0F, 4.0F, -3.0F, 5.0F, 5.0F, 6.0F, class_5605.field_27715),
                class_5603.method_32090(5.0F, 2.0F, 0.0F));
        // cube_r1 hangs off leftArm rather than root, so it follows the arm; its method_32091 call
        // ends in 0.7854, while cube_r2 on rightArm ends in -0.7854, equal and opposite.
        leftArm.method_32117("cube_r1", class_5606.method_32108()
                .method_32101(40, 37).method_32098(-1.0F, -3.0F, -3.0F, 2.0F, 1.0F, 7.0F, class_5605.field_27715),
                class_5603.method_32091(2.0F, -1.0F, -0.5F, 0.0F, 0.0F, 0.7854F));

        class_5610 rightArm = root.method_32117("right_arm", class_5606.method_32108()
                .method_32101(0, 25).method_32098(-4.0F, -3.0F, -3.0F, 5.0F, 6.0F, 6.0F, class_5605.field_27715)
                .method_32101(30, 0).method_32098(-4.0F, 4.0F, -3.0F, 5.0F, 5.0F, 6.0F, class_5605.field_27715),
                class_5603.method_32090(-5.0F, 2.0F, 0.0F));
        rightArm.method_32117("cube_r2", class_5606.method_32108()
                .method_32101(22, 37).method_32098(-1.0F, -0.5F, -3.5F, 2.0F, 1.0F, 7.0F, class_5605.field_27715),
                class_5603.method_32091(-3.7678F, -2.7678F, 0.0F, 0.0F, 0.0F, -0.7854F));

        addEmptyParts(root, "head", "hat", "right_leg", "left_leg");

        return class_5607.method_32110(modelData, 64, 64);
    }

    public static class_5607 createLeggingsModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        // The legs sit at (-1.9, 12, 0) and (1.9, 12, 0); createBootsModelData reuses the same two
        // placements, so leggings and boots share leg positions.
        root.method_32117("right_leg", class_5606.method_32108()
                .method_32101(0, 0).method_32098(-3.0F, -0.1F, -3.0F, 5.0F, 9.0F, 6.0F, class_5605.field_27715)
                .method_32101(22, 26).method_32098(-3.0F, 3.0F, -4.0F, 4.0F, 3.0F, 1.0F, class_5605.field_27715)
                .method_32101(22, 16).method_32098(-4.0F, 0.0F, -1.0F, 2.0F, 2.0F, 3.0F, class_5605.field_27715)
                .method_32101(22, 0).method_32098(0.0F, 0.0F, -4.0F, 2.0F, 3.0F, 5.0F, class_5605.field_27715),
                class_5603.method_32090(-1.9F, 12.0F, 0.0F));

        root.method_32117("left_leg", class_5606.method_32108()
                .method_32101(22, 21).method_32098(2.2F, 0.0F, -1.0F, 2.0F, 2.0F, 3.0F, class_5605.field_27715)
                .method_32101(0, 15).method_32098(-1.8F, -0.1F, -3.0F, 5.0F, 9.0F, 6.0F, class_5605.field_27715)
                .method_32101(0, 30).method_32098(-0.8F, 3.0F, -4.0F, 4.0F, 3.0F, 1.0F, class_5605.field_27715)
                .method_32101(22, 8).method_32098(-1.8F, 0.0F, -4.0F, 2.0F, 3.0F, 5.0F, class_5605.field_27715),
                class_5603.method_32090(1.9F, 12.0F, 0.0F));

        addEmptyParts(root, "head", "hat", "body", "right_arm", "left_arm");

        return class_5607.method_32110(modelData, 64, 64);
    }

    /**
     * Boots reuse the right_leg and left_leg names like the leggings, but every boot cuboid has a
     * second float of 9 or 11, and the definition is sized 32 by 32.
     */
    public static class_5607 createBootsModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        root.method_32117("right_leg", class_5606.method_32108()
                .method_32101(0, 0).method_32098(-3.0F, 9.0F, -3.0F, 5.0F, 3.0F, 6.0F, class_5605.field_27715)
                .method_32101(0, 18).method_32098(-4.0F, 9.0F, -1.0F, 1.0F, 1.0F, 4.0F, class_5605.field_27715)
                .method_32101(20, 18).method_32098(-4.0F, 11.0F, -1.0F, 1.0F, 1.0F, 2.0F, class_5605.field_27715),
                class_5603.method_32090(-1.9F, 12.0F, 0.0F));

        root.method_32117("left_leg", class_5606.method_32108()
                .method_32101(0, 9).method_32098(-1.8F, 9.0F, -3.0F, 5.0F, 3.0F, 6.0F, class_5605.field_27715)
                .method_32101(10, 18).method_32098(3.2F, 9.0F, -1.0F, 1.0F, 1.0F, 4.0F, class_5605.field_27715)
                .method_32101(20, 21).method_32098(3.2F, 11.0F, -1.0F, 1.0F, 1.0F, 2.0F, class_5605.field_27715),
                class_5603.method_32090(1.9F, 12.0F, 0.0F));

        addEmptyParts(root, "head", "hat", "body", "right_arm", "left_arm");

        return class_5607.method_32110(modelData, 32, 32);
    }

    /**
     * With an empty body, a call to method_2819 on this model runs none of class_572's own
     * method_2819 logic, so nothing here moves the parts from their defined placement.
     */
    @Override
    public void method_2819(class_1309 entity, float limbAngle, float limbDistance,
                          float animationProgress, float headYaw, float headPitch) {
    }

    /**
     * Each name gets a part with an empty builder at class_5603.field_27701, the same placement
     * the helmet head and chestplate body use.
     */
    private static void addEmptyParts(class_5610 root, String... names) {
        for (String name : names) {
            root.method_32117(name, class_5606.method_32108(), class_5603.field_27701);
        }
    }
}
