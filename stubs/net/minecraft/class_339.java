// Stand-in for Minecraft's ClickableWidget (class_339); see README.
package net.minecraft;

/**
 * A widget with a position, a size, a message and active/visible flags. Clicks inside an active,
 * visible widget reach {@link #method_25348}; drawing does nothing.
 */
public abstract class class_339 {
    /** width */
    protected int field_22758;
    /** height */
    protected int field_22759;
    /** active */
    public boolean field_22763 = true;
    /** visible */
    public boolean field_22764 = true;
    /** alpha */
    protected float field_22765 = 1.0f;
    /** hovered */
    protected boolean field_22762;

    private int x;
    private int y;
    private class_2561 message;
    private class_7919 tooltip;
    private boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    /** getX */
    public int method_46426() {
        return x;
    }

    /** getY */
    public int method_46427() {
        return y;
    }

    /** setX */
    public void method_46421(int x) {
        this.x = x;
    }

    /** setY */
    public void method_46419(int y) {
        this.y = y;
    }

    /** getWidth */
    public int method_25368() {
        return field_22758;
    }

    /** getHeight */
    public int method_25364() {
        return field_22759;
    }

    /** getMessage */
    public class_2561 method_25369() {
        return message;
    }

    /** setMessage */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** getTooltip */
    public class_7919 method_51254() {
        return tooltip;
    }

    /** setTooltip */
    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /** isFocused */
    public boolean method_25370() {
        return focused;
    }

    /** setFocused */
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    /** isHovered */
    public boolean method_49606() {
        return field_22762;
    }

    private boolean inside(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    /** isMouseOver */
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && inside(mouseX, mouseY);
    }

    /** render: tracks hovering, then draws the widget (if visible) */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        this.field_22762 = inside(mouseX, mouseY);
        // Unlike Minecraft, whose widgets also show the tooltip set with setTooltip while hovered
        // or focused, this stub only stores the tooltip and never shows it.
        this.method_48579(context, mouseX, mouseY, delta);
    }

    /** renderWidget */
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /** appendClickableNarrations */
    protected void method_47399(class_6382 builder) {
    }

    /** appendDefaultNarrations */
    protected void method_37021(class_6382 builder) {
    }

    /** playDownSound: no sound in the stand-in host */
    public void method_25354(class_1144 soundManager) {
    }

    /** onClick */
    public void method_25348(double mouseX, double mouseY) {
    }

    /** onRelease */
    public void method_25357(double mouseX, double mouseY) {
    }

    /** onDrag */
    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
    }

    /** mouseClicked: a left click inside an active, visible widget */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (field_22763 && field_22764 && button == 0 && inside(mouseX, mouseY)) {
            this.method_25354(class_310.method_1551().method_1483());
            this.method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    /** mouseReleased */
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0) {
            this.method_25357(mouseX, mouseY);
            return true;
        }
        return false;
    }

    /** mouseDragged */
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (button == 0) {
            this.method_25349(mouseX, mouseY, deltaX, deltaY);
            return true;
        }
        return false;
    }

    /** mouseScrolled */
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /** keyPressed */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /** charTyped */
    public boolean method_25400(char chr, int modifiers) {
        return false;
    }
}
