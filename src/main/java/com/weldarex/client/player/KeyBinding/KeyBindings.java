/*
 * Registers four client key bindings (R, C, V and left Ctrl) under one category and maps each cast
 * slot to its binding. register must run before getKeyForSlot is useful, because the static fields
 * stay null until then; the Ctrl binding has no slot mapped to it.
 */
package com.weldarex.client.player.KeyBinding;

import com.weldarex.component.PlayerCastData;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    public static class_304 R_Key;
    public static class_304 C_Key;
    public static class_304 V_Key;
    public static class_304 CTRL_Key;

    /**
     * All four bindings share this category string.
     */
    public static final String KEY_CATEGORY = "key.category";

    public static void register() {
        R_Key = KeyBindingHelper.registerKeyBinding(new class_304(
                "tmw.key.r",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,  // R键
                KEY_CATEGORY
        ));

        C_Key = KeyBindingHelper.registerKeyBinding(new class_304(
                "tmw.key.c",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                KEY_CATEGORY
        ));

        V_Key = KeyBindingHelper.registerKeyBinding(new class_304(
                "tmw.key.v",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_V,
                KEY_CATEGORY
        ));

        CTRL_Key = KeyBindingHelper.registerKeyBinding(new class_304(
                "tmw.key.ctrl",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_LEFT_CONTROL,  // Ctrl键
                KEY_CATEGORY
        ));
    }

    /**
     * Returns null for a null slot or before register has run; the switch expression covers
     * PRIMARY, SECONDARY and UTILITY, and because it must be exhaustive, a new slot in the enum
     * fails to compile until a case is added here.
     */
    public static class_304 getKeyForSlot(PlayerCastData.KeyBindSlot slot) {
        if (slot == null) return null;
        return switch (slot) {
            case PRIMARY -> R_Key;
            case SECONDARY -> C_Key;
            case UTILITY -> V_Key;
        };
    }
}
