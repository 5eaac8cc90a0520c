/*
 * Client-side container screen for the forge. It draws the panel, a red progress bar, fire-mana
 * text and success-rate text from the handler's synced property values, and it adds two buttons
 * beside the panel. The weapon button opens WeaponSelectionScreen for the forge kind read from
 * property index 5. That screen calls back selectWeapon, which updates the button's item and sends
 * the chosen stack with the block position to the server. The start button sends only the block
 * position.
 */
package com.weldarex.block.blockentity.Forge;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.client.Screen.BlockScreen;
import com.weldarex.network.packets.ItemStackAndPosPacket;
import com.weldarex.network.packets.PosPacketC2S;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3913;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class BasicForgeScreen extends class_465<BasicForgeScreenHandler> implements BlockScreen {
    private final class_1657 player;
    private class_4185 weaponButton;
    private class_4185 startButton;
    private class_1799 selectedWeapon;
    public final BasicForgeScreenHandler screenHandler;
    private final class_3913 propertyDelegate;
    private static final int PROCESS_WIDTH = 90; // 进度条宽度（像素）
    private static final int PROCESS_HEIGHT = 12; // 进度条高度（像素）

    public BasicForgeScreen(BasicForgeScreenHandler handler, class_1661 inventory, class_2561 title) {
        // The given title is replaced with empty text; every label is drawn by hand in the
        // background pass instead.
        super(handler, inventory, class_2561.method_43470(""));
        this.player = inventory.field_7546;
        // Fixed 176x166 panel size; each position is centred with (screen size - panel size) / 2,
        // so a 400-wide screen gives x = 112.
        this.field_2792 = 176;
        this.field_2779 = 166;
        // The screen starts from the handler's current weapon stack, so the weapon button shows
        // the existing choice when the screen is reopened.
        this.selectedWeapon = handler.weapon;
        this.screenHandler = handler;
        this.propertyDelegate = handler.propertyDelegate;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Both buttons sit 60 px left of the panel, outside it, and the start button is 40 px
        // below the weapon button.
        int zeroX = (this.field_22789 - this.field_2792) / 2;
        int zeroY = (this.field_22790 - this.field_2779) / 2;

        // 武器选择按钮
        this.weaponButton = new WeaponButton(zeroX - 60, zeroY, 50, 20, selectedWeapon, this::openWeaponSelection);

        // 启动按钮
        this.startButton = class_4185.method_46430(class_2561.method_43470("启动"), button -> {
            sendStartPacket();
        }).method_46434(zeroX - 60, zeroY + 40, 50, 20).method_46431();


        // weaponButton is reassigned on every init, so selectWeapon must run after the latest init
        // to update the button that is actually on screen.
        this.method_37063(weaponButton);
        this.method_37063(startButton);
    }

    private WeaponSelectionData.ForgeKind getForgeKind() {
        try {
            // Falls back to FORGE when the delegate exposes five or fewer values (index 5 is
            // absent) or when any read throws.
            if (propertyDelegate.method_17389() <= 5) {
                return WeaponSelectionData.ForgeKind.FORGE;
            }
            int ordinal = propertyDelegate.method_17390(5);
            // 防御性编程：处理可能的负数或无效值
            WeaponSelectionData.ForgeKind[] values = WeaponSelectionData.ForgeKind.values();
            // floorMod wraps any int into the enum's range: with two kinds, -1 gives index 1
            // (FACTORY) and 2 gives index 0 (FORGE).
            return values[Math.floorMod(ordinal, values.length)];
        } catch (RuntimeException ignored) {
            return WeaponSelectionData.ForgeKind.FORGE;
        }
    }

    private void openWeaponSelection(class_4185 button) {
        // The client reference is null before the screen is initialised; in that case the click
        // does nothing.
        if (this.field_22787 != null) {
            WeaponSelectionData.ForgeKind kind = getForgeKind();
            this.field_22787.method_1507(new WeaponSelectionScreen(this, player, kind));
        }
    }

    /**
     * Left empty so the default title and inventory labels are not drawn over the hand-placed
     * labels.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {

    }


    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        renderSlot(screenHandler, context, x, y);
        renderBackGround(context, x, y);

        // 属性值获取
        float progress = (float) propertyDelegate.method_17390(0) / propertyDelegate.method_17390(1);
        // The progress above divides index 0 by index 1 as floats, so 30/120 gives 0.25. If index
        // 1 is 0, the division yields NaN or Infinity rather than throwing. The bar sits at panel
        // offset (75, 70).
        int processX = x + 75;
        int processY = y + 70;
        //进度条
        renderProcessBar(PROCESS_WIDTH, PROCESS_HEIGHT, progress, processX, processY, 1.0f, 0.1f, 0.1f, 1.0f, context);
        // 火灵力显示
        class_327 textRenderer = class_310.method_1551().field_1772;
        // Indices 2 and 3 are shown as current/max, in red, just above the progress bar.
        int firemana = propertyDelegate.method_17390(2);
        int fireMaxmana = propertyDelegate.method_17390(3);
        String fireManaText = "火灵力" + firemana + "/" + fireMaxmana;
        context.method_51433(textRenderer, fireManaText, x + 75, y + 60, 0xFF0000, false);
        //概率显示
        String RateText = "成功率" + propertyDelegate.method_17390(4) + "%";
        // Index 4 is printed unchanged with a percent sign, between the weapon and start buttons.
        context.method_51433(textRenderer, RateText, x - 60, y + 30, 0xFFFFFF, false);

        // 标签文本
        context.method_51439(textRenderer, class_2561.method_43470("主材"), x + 21, y - 6, 0xFFFFFF, false);
        context.method_51439(textRenderer, class_2561.method_43470("辅材"), x + 79, y - 6, 0xFFFFFF, false);
        context.method_51439(textRenderer, class_2561.method_43470("产出"), x + 139, y - 6, 0xFFFFFF, false);
        context.method_51439(textRenderer, class_2561.method_43470("火灵原料"), x + 13, y + 67, 0xFFFFFF, false);

    }
    //渲染tooltip
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The tooltip is drawn after super has rendered everything else, so it ends up on top.
        super.method_25394(context, mouseX, mouseY, delta);

        this.method_2380(context, mouseX, mouseY);
    }

    public void selectWeapon(class_1792 weapon) {
        // A one-item stack is built from the chosen item. The button is relabelled with the item's
        // translated name, and a copy of the stack plus the block position goes to the server, so
        // the server-side selection follows the click.
        this.selectedWeapon = new class_1799(weapon);
        this.weaponButton.method_25355(class_2561.method_43471(weapon.method_7876()));
        ((WeaponButton) weaponButton).setItemStack(this.selectedWeapon);
        class_2338 pos = ((BasicForgeScreenHandler) this.field_2797).getPos();
        // 使用Fabric网络套件发送选择信息到服务器
        ClientPlayNetworking.send(new ItemStackAndPosPacket(selectedWeapon.method_7972(), pos));
    }

    /**
     * Only the position is sent; the weapon choice travels separately in selectWeapon's packet.
     */
    private void sendStartPacket() {
        // 获取方块位置
        class_2338 pos = ((BasicForgeScreenHandler) this.field_2797).getPos();

        // 使用Fabric网络套件发送启动信号到服务器
        ClientPlayNetworking.send(new PosPacketC2S(pos));

    }

}
