// Stand-in for Minecraft's KeyBinding (class_304); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A named key binding: its input type and key code, a pressed flag and a count of presses not yet
 * consumed. Each press of the bound key (see {@link #method_1420}) adds one; {@link #method_1436}
 * takes one.
 */
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /** getTranslationKey */
    public String method_1431() {
        return translationKey;
    }

    /** getCategory */
    public String method_1423() {
        return category;
    }

    /** The key this binding is bound to (what Fabric's KeyBindingHelper.getBoundKeyOf gives). */
    public class_3675.class_306 boundKey() {
        return type.method_1447(code);
    }

    /** wasPressed: consumes one press, false when none is left */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** isPressed */
    public boolean method_1434() {
        return pressed;
    }

    /** setPressed */
    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    /** matchesKey(keyCode, scanCode): a keyboard binding matches its key code */
    public boolean method_1417(int keyCode, int scanCode) {
        return type == class_3675.class_307.field_1668 && keyCode == code;
    }

    /** getBoundKeyLocalizedText */
    public class_2561 method_16007() {
        if ((code >= 'A' && code <= 'Z') || (code >= '0' && code <= '9')) {
            return class_2561.method_43470(String.valueOf((char) code));
        }
        return class_2561.method_43471("key.keyboard." + code);
    }

    /** onKeyPressed: every binding bound to the key counts one press */
    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : snapshot()) {
            if (binding.boundKey().equals(key)) binding.timesPressed++;
        }
    }

    /** setKeyPressed: the keyboard holds (or lets go of) the key; every binding bound to it takes the pressed state */
    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        if (pressed && key.method_1442() == class_3675.class_307.field_1668) class_3675.HELD.add(key.method_1444());
        else if (!pressed) class_3675.HELD.remove(key.method_1444());
        for (class_304 binding : snapshot()) {
            if (binding.boundKey().equals(key)) binding.pressed = pressed;
        }
    }

    private static List<class_304> snapshot() {
        synchronized (ALL) {
            return List.copyOf(ALL);
        }
    }
}
