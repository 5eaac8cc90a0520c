// Stand-in for Minecraft's MiningToolItem (class_1766); see README.
package net.minecraft;

/** A tool that mines one kind of block faster (its TOOL component is built from the material). */
public class class_1766 extends class_1831 {
    public class_1766(class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(material, settings.method_57349(class_9334.field_50077, material.method_58418(effectiveBlocks)));
    }

    /**
     * createAttributeModifiers(material, attackDamage, attackSpeed): main-hand attack damage of
     * attackDamage plus the material's damage, and attack speed of attackSpeed.
     */
    public static class_9285 method_57346(class_1832 material, float attackDamage, float attackSpeed) {
        return class_9285.method_57480()
                .method_57487(class_5134.field_23721,
                        new class_1322(field_8006, attackDamage + material.method_8028(), class_1322.class_1323.field_6328),
                        class_9274.field_49216)
                .method_57487(class_5134.field_23723,
                        new class_1322(field_8001, attackSpeed, class_1322.class_1323.field_6328),
                        class_9274.field_49216)
                .method_57486();
    }

    /** The block tag "minecraft:mineable/<kind>". */
    static class_6862<class_2248> mineable(String kind) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", "mineable/" + kind));
    }

    /** postHit: the hit counts as a weapon use. */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return true;
    }
}
