/*
 * Client screen for editing a recipe: each of the 18 recipe slots gets a minus and a plus button
 * that change that ingredient's count in the handler's shared map and rebuild the display slots.
 * Closing the screen, or pressing the select button, sends the current map to the server as a
 * DanFangPacket. The select button then opens DanFangSubScreen on the same handler to pick a pill.
 */
package com.weldarex.item.tool.HerbRecipe;

import com.weldarex.client.Screen.ItemScreen;
import com.weldarex.network.packets.DanFangPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

public class DanFangScreen extends class_465<DanFangScreenHandler> implements ItemScreen {

    DanFangScreenHandler handler;
    public DanFangScreen(DanFangScreenHandler screenHandler, class_1661 inventory, class_2561 title) {
        super(screenHandler, inventory, title);
        this.handler = screenHandler;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The 2 by 9 grid matches the order of getDanFangSlots. For example, y=1, x=3 gives
        // slotIndex 12, with the minus button at left+59, top+60 and the plus button 10 pixels to
        // its right.
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 9; x++) {
                int slotIndex = y * 9 + x;
                int buttonX = this.field_2776 + 2 + x * 19;
                int buttonY = this.field_2800 + 35 + y * 25;
                this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("+"),
                        button -> {
                            class_1799 stack = handler.getDanFangSlots().get(slotIndex).method_7677();
                            if (!stack.method_7960()){
                                String key = stack.method_7922();
                                // merge adds a new key with count 1, or adds 1 to an existing
                                // count.
                                handler.getDanFangRecipe().merge(key,1,Integer::sum);
                                handler.initDanFangDisplaySlots();
                            }
                        }
                    ).method_46434(buttonX+10, buttonY, 8, 8)
                    .method_46431());
                this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("-"),
                        button -> {
                            class_1799 stack = handler.getDanFangSlots().get(slotIndex).method_7677();
                            if (!stack.method_7960()){
                                String key = stack.method_7922();
                                // Returning null from computeIfPresent removes the key, so a count
                                // of 1 drops the ingredient, while a count of 3 becomes 2.
                                handler.getDanFangRecipe().computeIfPresent(key, (k, v) -> v > 1 ? v - 1 : null);
                                handler.initDanFangDisplaySlots();
                            }
                        }
                    ).method_46434(buttonX, buttonY, 8, 8)
                    .method_46431());
            }
        }
        this.method_37063(class_4185.method_46430(class_2561.method_43470("选择成丹"),
                button ->{
                    ClientPlayNetworking.send(new DanFangPacket( handler.getDanFangRecipe()));
                    // The sub screen reads its rates from this client handler's recipe map, not
                    // from the packet.
                    field_22787.method_1507(new DanFangSubScreen(handler,handler.getInventory(),this.field_22785));})
                .method_46434(field_2776+180,field_2800,60,20)
                .method_46431());
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        int k = this.field_2792;
        int l = this.field_2779;
        renderBackGround(context, x, y, k, l);
        renderSlot(handler, context, x, y);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        super.method_2388(context, mouseX, mouseY);
        // Each item is drawn at its own slot's coordinates; empty slots are skipped.
        for (int i = 0; i < handler.getDanFangSlots().size(); ++i) {
            class_1735 slot2 = handler.getDanFangSlots().get(i);
            if (!slot2.method_7681()) continue;
            class_1799 stack = slot2.method_7677();
            context.method_51427(stack, slot2.field_7873, slot2.field_7872);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The tooltip is drawn after super so it appears over the rest of the screen.
        this.method_2380(context,mouseX,mouseY);
    }

    @Override
    public void method_25419() {
        super.method_25419();
        // Closing sends the map as well, so edits reach the server even when the select button is
        // never pressed.
        ClientPlayNetworking.send(new DanFangPacket( handler.getDanFangRecipe()));
    }
}
