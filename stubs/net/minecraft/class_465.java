// Stand-in for Minecraft's HandledScreen (class_465); see README.
package net.minecraft;

import java.util.List;

/** A screen over a screen handler, with a centred background of a given size. */
public class class_465<T extends class_1703> extends class_437 {
    /** backgroundWidth */
    protected int field_2792 = 176;
    /** backgroundHeight */
    protected int field_2779 = 166;
    /** titleX */
    protected int field_25267;
    /** titleY */
    protected int field_25268;
    /** playerInventoryTitleX */
    protected int field_25269;
    /** playerInventoryTitleY */
    protected int field_25270;
    /** x (left of the background) */
    protected int field_2776;
    /** y (top of the background) */
    protected int field_2800;
    /** handler */
    protected final T field_2797;
    /** playerInventoryTitle */
    protected final class_2561 field_29347;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = this.field_2779 - 94;
    }

    /** getScreenHandler */
    public T method_17577() {
        return field_2797;
    }

    /** init: centres the background */
    @Override
    protected void method_25426() {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    /** render: background, widgets, then the foreground */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        this.method_2389(context, delta, mouseX, mouseY);
        for (class_339 child : List.copyOf(this.method_25396())) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
        this.method_2388(context, mouseX, mouseY);
    }

    /** drawBackground */
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }

    /** drawForeground: the two titles */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    /** drawMouseoverTooltip */
    protected void method_2380(class_332 context, int x, int y) {
    }

    /** shouldPause: handled screens do not pause */
    @Override
    public boolean method_25421() {
        return false;
    }
}
