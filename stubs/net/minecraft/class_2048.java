// Stand-in for Minecraft's EntityPredicate (class_2048): a test on an entity (its equipment and effects); see README.
package net.minecraft;

public final class class_2048 {
    private final class_3735 equipment;   // null: any
    private final class_2102 effects;     // null: any

    private class_2048(class_3735 equipment, class_2102 effects) {
        this.equipment = equipment;
        this.effects = effects;
    }

    /** test(world, pos, entity): false for no entity, else every given part must hold */
    public boolean method_8914(class_3218 world, class_243 pos, class_1297 entity) {
        if (entity == null) return false;
        if (equipment != null && !equipment.method_16226(entity)) return false;
        return effects == null || effects.method_9072(entity);
    }

    /** Builder */
    public static class class_2049 {
        private class_3735 equipment;
        private class_2102 effects;

        private class_2049() {
        }

        /** create */
        public static class_2049 method_8916() {
            return new class_2049();
        }

        /** equipment */
        public class_2049 method_16227(class_3735 equipment) {
            this.equipment = equipment;
            return this;
        }

        /** effects */
        public class_2049 method_8923(class_2102.class_8748 effects) {
            this.effects = effects.method_53202();
            return this;
        }

        /** build */
        public class_2048 method_8920() {
            return new class_2048(equipment, effects);
        }
    }
}
