// Stand-in for Minecraft's SwordItem (class_1829); see README.
package net.minecraft;

/** A sword made of a tool material. */
public class class_1829 extends class_1831 {
    public class_1829(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    /**
     * createAttributeModifiers(material, baseAttackDamage, attackSpeed): main-hand attack damage
     * of baseAttackDamage plus the material's damage, and attack speed of attackSpeed.
     */
    public static class_9285 method_57394(class_1832 material, int baseAttackDamage, float attackSpeed) {
        return class_1766.method_57346(material, baseAttackDamage, attackSpeed);
    }

    /** postHit */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return true;
    }

    /** canMine: players in creative do not break blocks with a sword. */
    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        return !miner.method_31549().field_7477;
    }
}
