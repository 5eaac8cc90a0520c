/*
 * Polls keys once per client tick to either cast a bound spell at once or drive the spell wheel.
 * The tick handler stops early while any screen other than SpellWheelScreen is open, resetting the
 * alt state. Otherwise it reads the key bound to CTRL_Key through isAltPressed. When that key is
 * up, R, C and V go to castBoundSpell, which sends a StartCastPacketC2S for the slot's bound
 * spell. When it is held, handleAltKeyInput asks ChooseCastManager to prepare a wheel selection
 * for the pressed slot, and the static lastAltState is shared by both paths.
 */
package com.weldarex.client.player.KeyBinding;

import com.weldarex.client.Renderer.Shader.CastStartHud;
import com.weldarex.client.player.EntityRaycastHelper;
import com.weldarex.client.player.cast.ChooseCastManager;
import com.weldarex.client.player.cast.SpellWheelScreen;
import com.weldarex.component.PlayerCastData;
import com.weldarex.network.packets.StartCastPacketC2S;
import com.weldarex.tmw;

import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3675;

/**
 * 按键输入处理
 */
public class KeyInputHandle {

    public static void registerKeyInputEvents() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Nothing runs before a player exists, because every later step passes this player on.
            if (client.field_1724 == null) return;
            
            // 获取法术选择管理器实例
            ChooseCastManager manager = ChooseCastManager.getInstance();
            
            // 如果正在显示GUI界面（但不是法术轮盘界面），关闭法术轮盘
            if (client.field_1755 != null && !(client.field_1755 instanceof SpellWheelScreen)) {
                // 只有当alt键状态为true时才需要关闭法术轮盘
                if (manager.isAltPressed) {
                    manager.updateAltState(false);
                }
                lastAltState = false; // 重置状态
                return;
            }

            // Read once per tick so the three quick-cast checks and the branch below all act on
            // the same key state.
            boolean altPressed = isAltPressed();

            // 快速施法处理（未按alt时）
            // 当alt未按下时，R/C/V立即使用绑定器所绑定的法术
            // 先判断alt，避免在按住alt时提前消耗按键事件
            if (!altPressed && KeyBindings.R_Key.method_1436()) {
                castBoundSpell(client.field_1724, PlayerCastData.KeyBindSlot.PRIMARY);
            }
            // R, C and V are checked separately, so several slots can cast in one tick. The &&
            // short-circuit leaves a press unread while alt is held, so handleAltKeyInput can
            // still read it.
            if (!altPressed && KeyBindings.C_Key.method_1436()) {
                castBoundSpell(client.field_1724, PlayerCastData.KeyBindSlot.SECONDARY);
            }
            if (!altPressed && KeyBindings.V_Key.method_1436()) {
                castBoundSpell(client.field_1724, PlayerCastData.KeyBindSlot.UTILITY);
            }

            // Alt键处理逻辑
            if (altPressed) {
                // 当alt被按下时，开始处理法术轮选功能
                handleAltKeyInput();
            } else {
                // 当alt未被按下时，关闭法术轮盘
                // 如果之前是打开的，则确认选择并关闭
                manager.closeScreen();
                lastAltState = false; // 重置状态
            }
        });
    }

    private static boolean isAltPressed() {
        // Queries the key's state on the game window directly, so this reports whether the key is
        // held right now rather than a queued press.
        long window = class_310.method_1551().method_22683().method_4490();
        return class_3675.method_15987(
                window,
                KeyBindingHelper.getBoundKeyOf(KeyBindings.CTRL_Key).method_1444()
        );
    }

    private static void castBoundSpell(class_1657 player, PlayerCastData.KeyBindSlot slot) {
        // Proceeds only when the player's world is client side.
        if (!player.method_37908().method_8608()) return;

        Map<PlayerCastData.KeyBindSlot, class_2960> binding = ChooseCastManager.getInstance().getCurrentBinds();
        // With no bind map yet there is nothing to cast, so the event is only logged.
        if (binding == null) {

            tmw.LOGGER.info("KeyInputHandle:null");
            return;
        }

        class_2960 cast = binding.get(slot);
        // A slot with no bound spell is ignored without logging.
        if(cast == null){
            return;
        }

        // A target within 50.0 is optional; with none, the packet carries a null target id.
        class_1309 target = EntityRaycastHelper.getTargetedEntity(player, 50.0d);
        UUID targetId = null;
        if (target != null) {
            targetId = target.method_5667();
        }

        ClientPlayNetworking.send(new StartCastPacketC2S(cast, targetId));
        // The HUD effect starts right after sending, without waiting for any reply.
        CastStartHud.startTeleport();
    }

    // 用于跟踪alt键的状态
    private static boolean lastAltState = false;
    
    // 处理alt键和法术轮选的输入
    private static void handleAltKeyInput() {
        ChooseCastManager manager = ChooseCastManager.getInstance();
        // Re-read here rather than passed in. Since this is only called after the key was seen
        // held, it is normally true, and the release branch below runs only if the key is let go
        // between the two reads.
        boolean currentAltState = isAltPressed();
        
        // 始终更新alt状态为true，因为我们已经确认了alt键被按下
        manager.updateAltState(true);
        
        // 检测alt键状态转换
        if (currentAltState != lastAltState) {
            // 当alt键状态从按下变为释放时，自动确认并关闭法术轮盘
            if (!currentAltState) {
                // Closes only when the wheel is open, unlike the non-alt path, which calls
                // closeScreen every tick.
                if (manager.wheelScreenOpen) {
                    manager.closeScreen();
                }
            }
            // Storing the new state means the next call reports the change only once.
            lastAltState = currentAltState;
        }
        
        // 处理R/C/V键的输入，仅当alt被按下时
        if (currentAltState) {
            // Because of the else-if chain, at most one slot is prepared per tick, with R taking
            // precedence over C, and C over V.
            if (KeyBindings.R_Key.method_1436()) {
                manager.prepareWheelSelection(PlayerCastData.KeyBindSlot.PRIMARY);
            } else if (KeyBindings.C_Key.method_1436()) {
                manager.prepareWheelSelection(PlayerCastData.KeyBindSlot.SECONDARY);
            } else if (KeyBindings.V_Key.method_1436()) {
                manager.prepareWheelSelection(PlayerCastData.KeyBindSlot.UTILITY);
            }
        }
    }
}
