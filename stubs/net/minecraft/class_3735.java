// Stand-in for Minecraft's EntityEquipmentPredicate (class_3735); see README.
package net.minecraft;

import java.util.Optional;

/** Conditions on an entity's equipment; the stand-in keeps the main-hand item condition. */
public class class_3735 {
    private final Optional<class_2073.class_2074> mainhand;

    private class_3735(Optional<class_2073.class_2074> mainhand) {
        this.mainhand = mainhand;
    }

    /** Whether the entity's main-hand stack matches the main-hand condition (if any). */
    public boolean method_16226(class_1297 entity) {
        if (mainhand.isEmpty()) return true;
        if (!(entity instanceof class_1309 living)) return false;
        return mainhand.get().method_8976().method_8970(living.method_6047());
    }

    public Optional<class_2073.class_2074> mainhand() {
        return mainhand;
    }

    public static class class_5278 {
        private Optional<class_2073.class_2074> mainhand = Optional.empty();

        public static class_5278 method_27965() {
            return new class_5278();
        }

        public class_5278 method_35195(class_2073.class_2074 item) {
            this.mainhand = Optional.of(item);
            return this;
        }

        public class_3735 method_27967() {
            return new class_3735(mainhand);
        }
    }
}
