/*
 * Client screen for the second array-eye menu. It centers the panel, draws slots and background
 * through the BlockScreen helpers, and adds a Start button that sends the menu's block position to
 * the server in a PosPacketC2S.
 */
package com.weldarex.block.blockentity.ArrayEye.second;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.BlockScreen;
import com.weldarex.network.packets.PosPacketC2S;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class SecondArrayEyeScreen extends class_465<SecondArrayEyeScreenHandler> implements BlockScreen{

    public SecondArrayEyeScreen(SecondArrayEyeScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.screenHandler = handler;
    }
    SecondArrayEyeScreenHandler screenHandler;

    private static final class_2960 TEXTURE = class_2960.method_60655("tmw","textures/gui/primary_array_eye_gui.png");

    @Override
    public void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1,1,1,1);
        // Centers the panel; a 427-wide window with a 176-wide panel gives x = 125.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        renderSlot(screenHandler,context, x, y);
        renderBackGround(context,x,y);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Tooltips are drawn last so they sit above the slots and widgets.
        method_2380(context, mouseX, mouseY);
    }
    private void onStartButtonClicked(){
        class_2338 pos = field_2797.getPos();
        // Nothing is sent when the handler holds no position.
        if (pos != null){
            ClientPlayNetworking.send(new PosPacketC2S(pos));
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        this.field_25267 = 0;
        // The title sits 25 pixels above the top edge of the panel.
        this.field_25268 = -25;


        this.method_37063(class_4185.method_46430(class_2561.method_30163("Start"), button -> {
            onStartButtonClicked();
        }).method_46433(field_22789 / 2 - 50, field_22790 / 2 - 25).method_46437(100, 20).method_46431());
    }
}
