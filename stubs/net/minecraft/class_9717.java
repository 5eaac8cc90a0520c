// Stand-in for Minecraft's DamageEntityEnchantmentEffect (class_9717); see README.
package net.minecraft;

/** Damages the affected entity by an amount between the level-based min and max, of a damage type. */
public record class_9717(class_9704 minDamage, class_9704 maxDamage, class_6880<class_8110> damageType)
        implements class_9721 {
    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
        float min = minDamage.method_60188(level);
        float max = maxDamage.method_60188(level);
        float amount = min + user.method_59922().method_43057() * Math.max(0, max - min);
        user.method_5643(new class_1282(damageType, context.owner()), amount);
    }
}
