// Stand-in for Minecraft's HungerManager (class_1702); see README.
package net.minecraft;

/** A player's food level (0..20), saturation and exhaustion. */
public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustion;

    public int method_7586() { return foodLevel; }
    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }
    public float method_7589() { return saturationLevel; }
    public void method_7581(float saturation) { this.saturationLevel = saturation; }
    public float method_35219() { return exhaustion; }
    public void method_35208(float exhaustion) { this.exhaustion = exhaustion; }
    /** isNotFull */
    public boolean method_7587() { return foodLevel < 20; }

    /** add(food, saturationModifier) */
    public void method_7585(int food, float saturationModifier) {
        foodLevel = Math.max(0, Math.min(foodLevel + food, 20));
        saturationLevel = Math.max(0.0F, Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel));
    }

    /** addExhaustion: 4 exhaustion costs one saturation point, or one food point without saturation. */
    public void method_7583(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40.0F);
        while (exhaustion >= 4.0F) {
            exhaustion -= 4.0F;
            if (saturationLevel > 0.0F) saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
    }
}
