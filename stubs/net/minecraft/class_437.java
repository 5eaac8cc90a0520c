// Stand-in for Minecraft's Screen (class_437); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import org.lwjgl.glfw.GLFW;

/**
 * A screen: a title, a size, a list of child widgets and the focused one. Input is routed to the
 * children as a screen would (click focuses, drag/release/keys go to the focused child); drawing
 * does nothing.
 */
public class class_437 {
    /** client */
    public class_310 field_22787;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;
    /** textRenderer */
    protected class_327 field_22793;
    /** title */
    protected final class_2561 field_22785;

    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;
    private boolean dragging;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** getTitle */
    public class_2561 method_25440() {
        return field_22785;
    }

    /** init(client, width, height): sets the size, rebuilds the children, then fires ScreenEvents.AFTER_INIT. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        this.focused = null;
        this.children.clear();
        this.method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    /** init */
    protected void method_25426() {
    }

    /** render: background, then every child */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        for (class_339 child : List.copyOf(children)) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /** renderBackground */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** tick */
    public void method_25393() {
    }

    /** close: leaves the screen */
    public void method_25419() {
        if (field_22787 != null) field_22787.method_1507(null);
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }

    /** shouldCloseOnEsc */
    public boolean method_25422() {
        return true;
    }

    /** removed: called when the screen is replaced */
    public void method_25432() {
    }

    /** hasShiftDown: the keyboard holds left or right shift */
    public static boolean method_25442() {
        return class_3675.method_15987(0L, GLFW.GLFW_KEY_LEFT_SHIFT) || class_3675.method_15987(0L, GLFW.GLFW_KEY_RIGHT_SHIFT);
    }

    /** addDrawableChild */
    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** remove */
    protected void method_37066(class_339 child) {
        children.remove(child);
        if (focused == child) focused = null;
    }

    /** clearChildren */
    protected void method_37067() {
        children.clear();
        focused = null;
    }

    /** children */
    public List<class_339> method_25396() {
        return children;
    }

    /** The live child list (what Fabric's Screens.getButtons hands out). */
    public List<class_339> fabricButtons() {
        return children;
    }

    /** getFocused */
    public class_339 method_25399() {
        return focused;
    }

    /** setFocused */
    public void method_25395(class_339 child) {
        if (focused != null && focused != child) focused.method_25365(false);
        focused = child;
        if (child != null) child.method_25365(true);
    }

    /** mouseClicked: the topmost child that takes the click becomes focused */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        List<class_339> snapshot = List.copyOf(children);
        for (int i = snapshot.size() - 1; i >= 0; i--) {
            class_339 child = snapshot.get(i);
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                if (button == 0) dragging = true;
                return true;
            }
        }
        return false;
    }

    /** mouseReleased: goes to the focused child */
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0) dragging = false;
        return focused != null && focused.method_25406(mouseX, mouseY, button);
    }

    /** mouseDragged: goes to the focused child while the left button is held */
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return focused != null && dragging && button == 0
                && focused.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    /** mouseScrolled: goes to the first child under the mouse that takes it */
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        for (class_339 child : List.copyOf(children)) {
            if (child.method_25405(mouseX, mouseY)
                    && child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)) {
                return true;
            }
        }
        return false;
    }

    /** keyPressed: Escape closes (if allowed), other keys go to the focused child */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && this.method_25422()) {
            this.method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    /** charTyped: goes to the focused child */
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }
}
