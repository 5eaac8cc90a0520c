/*
 * Draws a see-through preview of the block selected in a held ring at the spot where it would be
 * placed. On each frame's last world-render event it checks the main-hand stack, the selected
 * stored block and the crosshair's block hit. It then renders the block state at the position next
 * to the hit face, plus, for states drawn by a block entity renderer, a block entity rebuilt from
 * the stored NBT. The shader colour and render state it changes are restored, and the matrix stack
 * popped, before it returns.
 */
package com.weldarex.client.SpaceRing;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.component.SpaceRingData;
import com.weldarex.item.tool.SpaceRing.SpaceRingItem;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_746;
import net.minecraft.class_761;
import net.minecraft.class_827;

public final class SpaceRingGhostRenderer {
    private SpaceRingGhostRenderer() {
    }

    public static void register() {
        WorldRenderEvents.LAST.register(SpaceRingGhostRenderer::render);
    }

    private static void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // No preview without a world or player, while a screen is open, or while the player
        // sneaks.
        if (client.field_1687 == null || player == null || client.field_1755 != null || player.method_5715()) {
            return;
        }

        class_1799 stack = player.method_6047();
        if (!(stack.method_7909() instanceof SpaceRingItem)) {
            return;
        }
        SpaceRingData data = SpaceRingItem.getData(stack);
        SpaceRingData.StoredBlock selected = data.selectedBlock();
        if (selected == null) {
            return;
        }

        class_239 hit = client.field_1765;
        // Only block hits within 4 blocks of the eyes count; 16.0 is that distance squared.
        if (!(hit instanceof class_3965 blockHit) || blockHit.method_17783() != class_239.class_240.field_1332
            || player.method_33571().method_1025(blockHit.method_17784()) > 16.0) {
            return;
        }

        class_2338 placePos = blockHit.method_17777().method_10093(blockHit.method_17780());
        // The preview shows only where the adjacent position is replaceable, e.g. air.
        if (!client.field_1687.method_8320(placePos).method_45474()) {
            return;
        }

        class_2680 state = selected.state();
        class_4587 matrices = context.matrixStack();
        class_243 cameraPos = context.camera().method_19326();
        // Light is sampled at the target position so the ghost matches the surrounding brightness.
        int light = class_761.method_23794(client.field_1687, placePos);
        int overlay = class_4608.field_21444;

        matrices.method_22903();
        // Moves to the block's corner expressed relative to the camera position.
        matrices.method_22904(placePos.method_10263() - cameraPos.field_1352, placePos.method_10264() - cameraPos.field_1351, placePos.method_10260() - cameraPos.field_1350);
        RenderSystem.enableBlend();
        RenderSystem.blendFuncSeparate(770, 771, 1, 0);
        RenderSystem.disableCull();
        RenderSystem.depthMask(false);
        // Alpha 0.45 multiplies everything drawn until it is reset below.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.45F);

        class_4597 consumers = context.consumers();
        // Force every block layer onto the translucent layer so the ghost alpha applies
        class_4597 translucentConsumers = layer -> consumers.getBuffer(class_1921.method_23583());
        client.method_1541().method_3353(state, matrices, translucentConsumers, light, overlay);

        // Block entities are rebuilt only for states drawn by their renderer and only when NBT was
        // stored; a copy of the NBT is passed, so the stored compound itself is not handed over.
        if (state.method_26217() == class_2464.field_11456 && !selected.nbt().method_33133()) {
            class_2586 blockEntity = class_2586.method_11005(placePos, state, selected.nbt().method_10553(), client.field_1687.method_30349());
            if (blockEntity != null) {
                blockEntity.method_31662(client.field_1687);
                class_827<class_2586> renderer = client.method_31975().method_3550(blockEntity);
                if (renderer != null) {
                    // Rendered with the unwrapped consumers, so block entity geometry keeps its
                    // own layers and depends on the shader colour alone for transparency.
                    renderer.method_3569(blockEntity, 0.0F, matrices, consumers, light, overlay);
                }
            }
        }

        // Flushes buffered geometry now, while the alpha and blend state are still set; drawn
        // later, it would appear with the restored state.
        if (consumers instanceof class_4597.class_4598 immediate) {
            immediate.method_22993();
        }

        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
        matrices.method_22909();
    }
}
