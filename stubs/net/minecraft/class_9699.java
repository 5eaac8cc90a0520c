// Stand-in for Minecraft's EnchantmentEffectContext (class_9699); see README.
package net.minecraft;

/** The enchanted stack an effect comes from, its slot and the entity holding it. */
public record class_9699(class_1799 stack, class_1304 slot, class_1309 owner) {
}
