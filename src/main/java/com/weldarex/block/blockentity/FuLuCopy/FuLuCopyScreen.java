/*
 * Client screen for the copier: draws the slots and background through the BlockScreen helpers,
 * then writes five lines of current and target mana. The values come from the synced property
 * delegate, read at indices 0-4 for current amounts and 5-9 for targets, the order the block
 * entity's delegate uses.
 */
package com.weldarex.block.blockentity.FuLuCopy;

import com.weldarex.client.Screen.BlockScreen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3913;
import net.minecraft.class_465;

public class FuLuCopyScreen extends class_465<FuLuCopyScreenHandler> implements BlockScreen {
    private FuLuCopyScreenHandler screenHandler;

    class_3913 propertyDelegate;

    public FuLuCopyScreen(FuLuCopyScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.screenHandler = handler;
        this.propertyDelegate = screenHandler.propertyDelegate;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int guiLeft = (this.field_22789 - this.field_2792) / 2;
        int guiTop = (this.field_22790 - this.field_2779) / 2;

        this.renderSlot(screenHandler, context, guiLeft, guiTop);
        this.renderBackGround(context, guiLeft, guiTop);

        int wooden = propertyDelegate.method_17390(0);
        int fire = propertyDelegate.method_17390(1);
        int earth = propertyDelegate.method_17390(2);
        int metal = propertyDelegate.method_17390(3);
        int water = propertyDelegate.method_17390(4);
        int maxWooden = propertyDelegate.method_17390(5);
        int maxFire = propertyDelegate.method_17390(6);
        int maxEarth = propertyDelegate.method_17390(7);
        int maxMetal = propertyDelegate.method_17390(8);
        int maxWater = propertyDelegate.method_17390(9);

        // The labels are wood, fire, earth, metal and water, each shown as current/target, e.g.
        // "木: 30/100".
        var Swooden = "木: " + wooden + "/" + maxWooden;
        var Sfire = "火: " + fire + "/" + maxFire;
        var Searth = "土: " + earth + "/" + maxEarth;
        var Smetal = "金: " + metal + "/" + maxMetal;
        var Swater = "水: " + water + "/" + maxWater;
        String[] text = {Swooden, Sfire, Searth, Smetal, Swater};
        for (int i = 0; i < text.length; i++) {
            var s = text[i];
            // Lines are placed relative to the window centre and 10 pixels apart, so the fourth
            // line (i = 3) sits at height/2 - 39, drawn in white with a shadow.
            context.method_51433(this.field_22793, s, this.field_22789 / 2 - 15, this.field_22790 / 2 - 69 + i * 10, 0xFFFFFF, true);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Tooltips are drawn after the full render so they appear over the slots and text.
        this.method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Moves the title to the left edge and 25 pixels above the panel's top edge.
        this.field_25267 = 0;
        this.field_25268 = -25;

    }
}
