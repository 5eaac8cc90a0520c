// Stand-in for Minecraft's EntityEffectPredicate (class_2102): the entity has these status effects; see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_2102 {
    private final List<class_6880<class_1291>> effects;

    private class_2102(List<class_6880<class_1291>> effects) {
        this.effects = List.copyOf(effects);
    }

    /** test(entity): a living entity that has every listed effect */
    public boolean method_9072(class_1297 entity) {
        if (!(entity instanceof class_1309 living)) return false;
        for (class_6880<class_1291> e : effects) if (!living.method_6059(e)) return false;
        return true;
    }

    /** Builder */
    public static class class_8748 {
        private final List<class_6880<class_1291>> effects = new ArrayList<>();

        private class_8748() {
        }

        /** create */
        public static class_8748 method_53200() {
            return new class_8748();
        }

        /** addEffect */
        public class_8748 method_53201(class_6880<class_1291> effect) {
            effects.add(effect);
            return this;
        }

        /** build */
        public class_2102 method_53202() {
            return new class_2102(effects);
        }
    }
}
