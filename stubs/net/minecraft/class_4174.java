// Stand-in for Minecraft's FoodComponent (class_4174); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * What eating an item gives: nutrition, saturation, whether it can always be eaten, how long
 * eating takes, and status effects applied with a probability each.
 */
public record class_4174(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds,
                         List<class_9423> effects) {

    /** One status effect given by the food, with the chance that it is applied. */
    public record class_9423(class_1293 effect, float probability) {
    }

    /** Builder of a food component. */
    public static class class_4175 {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private float eatSeconds = 1.6f;
        private final List<class_9423> effects = new ArrayList<>();

        /** nutrition */
        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** saturationModifier */
        public class_4175 method_19237(float modifier) {
            this.saturationModifier = modifier;
            return this;
        }

        /** alwaysEdible */
        public class_4175 method_19240() {
            this.canAlwaysEat = true;
            return this;
        }

        /** snack: eaten in half the time */
        public class_4175 method_19241() {
            this.eatSeconds = 0.8f;
            return this;
        }

        /** statusEffect(effect, probability) */
        public class_4175 method_19239(class_1293 effect, float probability) {
            effects.add(new class_9423(effect, probability));
            return this;
        }

        /** build */
        public class_4174 method_19242() {
            return new class_4174(nutrition, nutrition * saturationModifier * 2.0f, canAlwaysEat, eatSeconds,
                    List.copyOf(effects));
        }
    }
}
