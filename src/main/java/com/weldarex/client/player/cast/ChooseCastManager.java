/*
 * Holds the client-side state for picking a spell on the radial wheel and binding it to a key
 * slot, through one shared instance. prepareWheelSelection records the slot and opens
 * SpellWheelScreen; updateAltState tracks the held key, and either closeScreen or a click in the
 * wheel passes the hovered spell to confirmWheelSelection. That method checks the spell against
 * the unlocked list and, through attemptBindSpell, sends a PlayerCastSetC2SPacket. Spell lists,
 * bindings and proficiencies are read on each call from data attached to the client player, so
 * nothing is cached here.
 */
package com.weldarex.client.player.cast;

import com.weldarex.component.PlayerCastData;
import com.weldarex.component.PlayerCastProfData;
import com.weldarex.component.tmwComponent;
import com.weldarex.network.packets.PlayerCastSetC2SPacket;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

public class ChooseCastManager {

    // slots from KeyBindings
    private PlayerCastData.KeyBindSlot selectedSlot = null;
    /**
     * Read every tick by SpellWheelScreen, which closes itself once this turns false.
     */
    public boolean isAltPressed = false;
    private PlayerCastData.KeyBindSlot pendingWheelSelection = null;
    public boolean wheelScreenOpen = false;

    private static final ChooseCastManager INSTANCE = new ChooseCastManager();

    public static ChooseCastManager getInstance() {
        return INSTANCE;
    }

    //SpellWheelOpen
    public void updateAltState(boolean isPressed) {
        this.isAltPressed = isPressed;
        // Releasing the key drops any pending slot, so a later confirmWheelSelection does nothing
        // until the wheel is opened again.
        if (!isPressed && pendingWheelSelection != null) {
            // 关闭alt且没有完成买真元素选择
            this.pendingWheelSelection = null;
        }
    }

    /**
     * Sets both pendingWheelSelection and selectedSlot, since confirmWheelSelection needs the
     * first and attemptBindSpell needs the second.
     */
    public void prepareWheelSelection(PlayerCastData.KeyBindSlot slot) {
        this.pendingWheelSelection = slot;
        this.selectedSlot = slot;
        this.wheelScreenOpen = true; // 标记转轮界面已打开
        class_310.method_1551().method_1507(new SpellWheelScreen());
    }

    public void closeScreen() {
        // Does nothing unless isAltPressed is true, and it resets that flag, so a second call in a
        // row confirms nothing.
        if (isAltPressed) {
            if (class_310.method_1551().field_1755 instanceof SpellWheelScreen) {
                class_310.method_1551().method_1507(null);
            }
            // 确保状态同步
            this.isAltPressed = false;
            // The flag is saved before clearing so the check below still knows whether the wheel
            // had been open.
            boolean hadWheelOpen = this.wheelScreenOpen;
            this.wheelScreenOpen = false;

            // 只有打开过转轮且有悬停法术时需要确认
            if (hadWheelOpen && SpellWheelScreen.getCastId() != null) {
                // 传给confirmWheelSelection
                confirmWheelSelection(SpellWheelScreen.getCastId());
            }
        }
    }

    public Optional<PlayerCastData.KeyBindSlot> getPendingWheelSelection() {
        return Optional.ofNullable(pendingWheelSelection);
    }

    /**
     * 法术选择
     */
    public void confirmWheelSelection(class_2960 spellId) {
        // pendingWheelSelection is cleared only when binding is attempted; an invalid spell leaves
        // it set.
        if (pendingWheelSelection != null && isValidSpell(spellId)) {
            attemptBindSpell(spellId);
            pendingWheelSelection = null;
        }
    }

    /**
     * 选择槽位
     */
    public void selectSlot(PlayerCastData.KeyBindSlot slot) {
        // Selecting the already selected slot toggles it off; e.g. PRIMARY then PRIMARY leaves
        // null.
        this.selectedSlot = (this.selectedSlot == slot) ? null : slot;
    }

    /**
     * 尝试绑定法术
     */
    public void attemptBindSpell(class_2960 spellId) {
        if (selectedSlot != null && isValidSpell(spellId)) {
            ClientPlayNetworking.send(new PlayerCastSetC2SPacket(selectedSlot, spellId));
            selectedSlot = null; // 绑定后自动取消选择
        }
    }

    // 数据获取 ------------------------------------------------------------------

    @Nullable
    public PlayerCastData.KeyBindSlot getSelectedSlot() {
        return selectedSlot;
    }

    public List<class_2960> getAvailableSpells() {
        PlayerCastData data = getCastData();
        // With no client player these getters return empty immutable collections rather than null.
        return data == null ? List.of() : data.getUnlockedSpells();
    }
    //spells map
    public Map<PlayerCastData.KeyBindSlot, class_2960> getCurrentBinds() {
        PlayerCastData data = getCastData();
        return data == null ? Map.of() : data.getAllBindings();
    }

    public Map<class_2960, Float> getSpellProficiencies() {
        PlayerCastProfData data = getCastProfData();
        return data == null ? Map.of() : data.getSpellProficiencies();
    }

    /**
     * 旧的同步包入口。法术列表、绑定与熟练度都从同步附件读取，这里无需保存任何东西。
     */
    public void handleServerUpdate(List<class_2960> availableSpells, Map<PlayerCastData.KeyBindSlot, class_2960> currentBinds) {
    }

    public void handleServerProfUpdate(Map<class_2960, Float> proficiencies) {
    }

    private boolean isValidSpell(class_2960 spellId) {
        // Validity means membership in the current unlocked list, so a spell outside it is never
        // sent to the server.
        return getAvailableSpells().contains(spellId);
    }

    @Nullable
    private static PlayerCastData getCastData() {
        class_310 client = class_310.method_1551();
        return client.field_1724 == null ? null :
                client.field_1724.getAttached(tmwComponent.PLAYER_CAST_DATA);
    }

    @Nullable
    private static PlayerCastProfData getCastProfData() {
        class_310 client = class_310.method_1551();
        return client.field_1724 == null ? null :
                client.field_1724.getAttached(tmwComponent.PLAYER_CASTPROF_DATA);
    }

}
