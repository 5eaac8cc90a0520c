// Stand-in for Minecraft's ActionResult (class_1269); see README.
package net.minecraft;

/** Result of an interaction: whether it was accepted, and whether the hand swings. */
public enum class_1269 {
    /** SUCCESS */
    field_5812,
    /** CONSUME */
    field_21466,
    /** PASS */
    field_5811,
    /** FAIL */
    field_5814;

    /** isAccepted: SUCCESS and CONSUME were accepted. */
    public boolean method_23665() {
        return this == field_5812 || this == field_21466;
    }

    /** shouldSwingHand: only SUCCESS swings. */
    public boolean method_23666() {
        return this == field_5812;
    }

    /** success(swingHand): SUCCESS when the hand swings (client side), otherwise CONSUME. */
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }
}
