// Stand-in for Minecraft's TooltipType (class_1836); see README.
package net.minecraft;

/** How a tooltip is shown: basic or advanced (F3+H), and whether in creative. */
public interface class_1836 {
    /** BASIC */
    class_1836 field_41070 = new Default(false, false);
    /** ADVANCED */
    class_1836 field_41071 = new Default(true, false);

    /** isAdvanced */
    boolean method_8035();

    /** isCreative */
    boolean method_47370();

    record Default(boolean advanced, boolean creative) implements class_1836 {
        @Override
        public boolean method_8035() {
            return advanced;
        }

        @Override
        public boolean method_47370() {
            return creative;
        }
    }
}
