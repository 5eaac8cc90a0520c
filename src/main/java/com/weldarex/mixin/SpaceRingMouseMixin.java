/*
 * Client-side mouse hooks that take over scroll and button input while a SpaceRingItem is in the
 * main hand. When method_5715() holds, scrolling cycles the ring's selected entry on the local
 * stack and sends the step in a SpaceRingScrollPacketC2S. When it does not, a qualifying button
 * press on a nearby block face swings the hand and sends a SpaceRingPlacePacketC2S. Both handlers
 * read ring state through SpaceRingItem.getData.
 */
package com.weldarex.mixin;

import com.weldarex.component.SpaceRingData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tool.SpaceRing.SpaceRingItem;
import com.weldarex.network.packets.SpaceRingPlacePacketC2S;
import com.weldarex.network.packets.SpaceRingScrollPacketC2S;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 禁用滚轮切换物品，并接管滚轮/右键操作
 */
@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class SpaceRingMouseMixin {

    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void tmw$onMouseScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // Both handlers share this guard: with no world, no player, or a screen held in
        // field_1755, the input passes through untouched.
        if (client.field_1687 == null || player == null || client.field_1755 != null) return;
        if (!player.method_5715()) return;
        class_1799 stack = player.method_6047();
        if (!(stack.method_7909() instanceof SpaceRingItem)) return;

        // The scroll is cancelled before the zero-delta and empty-ring checks, so none reaches the
        // original handler in this state, even a scroll that changes nothing.
        ci.cancel();

        if (vertical == 0) return;
        SpaceRingData data = SpaceRingItem.getData(stack);
        if (data.blocks().isEmpty()) return;

        int dir = vertical > 0 ? 1 : -1;
        // floorMod wraps in both directions. With 3 blocks, selected 0 plus a negative scroll
        // gives 2, and selected 2 plus a positive scroll gives 0.
        int next = Math.floorMod(data.selected() + dir, data.blocks().size());

        stack.method_57379(tmwComponent.SPACE_RING_DATA, data.withSelected(next));

        // The packet carries only the step, +1 or -1, not the new index.
        ClientPlayNetworking.send(new SpaceRingScrollPacketC2S(dir));
    }

    @Inject(method = "method_1601", at = @At("HEAD"), cancellable = true)
    private void tmw$onMouseButton(long window, int button, int action, int mods, CallbackInfo ci) {
        if (button != 1 || action != 1) return;

        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (client.field_1687 == null || player == null || client.field_1755 != null) return;
        // Placing requires method_5715() to be false, the opposite of the scroll condition, so
        // that one flag decides which action the ring performs.
        if (player.method_5715()) return;

        class_1799 stack = player.method_6047();
        if (!(stack.method_7909() instanceof SpaceRingItem)) return;

        SpaceRingData data = SpaceRingItem.getData(stack);
        if (data.blocks().isEmpty()) return;

        if (!(client.field_1765 instanceof class_3965 hit)) return;
        if (hit.method_17783() != class_239.class_240.field_1332) return;
        if (player.method_33571().method_1025(hit.method_17784()) > 16.0) return;

        class_2338 look = hit.method_17777();
        if (!client.field_1687.method_8320(look.method_10093(hit.method_17780())).method_45474()) return;

        player.method_6104(class_1268.field_5808);
        ClientPlayNetworking.send(new SpaceRingPlacePacketC2S(hit.method_17777(), hit.method_17780()));
        // The press is cancelled only after every check passes and the packet is sent, so any
        // failed check leaves it to the original handler.
        ci.cancel();
    }
}
