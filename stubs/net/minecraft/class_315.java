// Stand-in for Minecraft's GameOptions (class_315); see README.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** The client options the mod reads: the HUD-hidden flag and the vanilla key bindings. */
public class class_315 {
    /** hudHidden */
    public boolean field_1842;
    /** inventoryKey */
    public final class_304 field_1822 = new class_304("key.inventory", class_3675.class_307.field_1668, GLFW.GLFW_KEY_E, "key.categories.inventory");
    /** useKey */
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
    /** hotbarKeys: 1 to 9 */
    public final class_304[] field_1852 = new class_304[9];

    public class_315() {
        for (int i = 0; i < 9; i++) {
            field_1852[i] = new class_304("key.hotbar." + (i + 1), class_3675.class_307.field_1668, GLFW.GLFW_KEY_1 + i, "key.categories.inventory");
        }
    }
}
