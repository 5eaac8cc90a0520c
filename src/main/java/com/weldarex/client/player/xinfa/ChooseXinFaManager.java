/*
 * Keeps client-side state for assigning XinFa to numbered equip slots, backed by the data attached
 * to the local player. beginSelection copies the equipped slot map into a baseline and an editable
 * preview. selectXinFa and attemptEquip change only the preview. sendEquippedToServer sends
 * baseline and preview together and adopts the preview as the new baseline. The preview is built
 * lazily if beginSelection has not run, and queries return empty or null when there is no player
 * or data.
 */
package com.weldarex.client.player.xinfa;

import com.weldarex.component.PlayerXinFaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.network.packets.PlayerXinFaEquipPacketC2S;
import com.weldarex.xinfa.XinFaList;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

public class ChooseXinFaManager {

    /**
     * 当前选中的功法（用于装备）
     */
    private class_2960 selectedXinFa = null;

    /**
     * 打开 choose_XinFa 时锁定的装备状态
     */
    private Map<Integer, class_2960> openedEquipped = Collections.emptyMap();

    /**
     * 本次界面内的预装备状态，只在关闭界面时批量提交服务端
     */
    private Map<Integer, class_2960> pendingEquipped = null;

    private static final ChooseXinFaManager INSTANCE = new ChooseXinFaManager();

    public static ChooseXinFaManager getInstance() {
        return INSTANCE;
    }

    // ======================== 选择界面生命周期 ========================

    /**
     * 在当前帧读取并锁定装备状态，供 choose_XinFa 渲染使用
     */
    public void beginSelection() {
        Map<Integer, class_2960> equipped = getServerEquipped();
        // Two separate copies are made, so preview edits never alter the baseline or the map read
        // from the attached data.
        this.openedEquipped = new LinkedHashMap<>(equipped);
        this.pendingEquipped = new LinkedHashMap<>(equipped);
    }

    // ======================== 选择交互 ========================

    /**
     * 点击功法，取消或切换选中状态
     */
    public void selectXinFa(class_2960 xinFaId) {
        if (!isValidXinFa(xinFaId)) {
            return;
        }
        this.selectedXinFa = isSelected(xinFaId) ? null : xinFaId;
    }

    /**
     * 点击装备位，将当前选中功法写入本地装备预览；不直接写本地存档属性。
     */
    public void attemptEquip(int slot) {
        if (slot < 0) {
            return;
        }
        // This edits the preview map in place, and it stays mutable because currentEquipped always
        // builds it as a LinkedHashMap.
        Map<Integer, class_2960> pending = currentEquipped();
        if (selectedXinFa == null) {
            pending.remove(slot);
            return;
        }

        // Removing the selected id from every slot first leaves it only in the target slot: with
        // {0=A, 1=B} and A selected, attemptEquip(1) yields {1=A}, replacing B.
        pending.entrySet().removeIf(entry -> entry.getValue().equals(selectedXinFa));
        pending.put(slot, selectedXinFa);
    }

    /**
     * 关闭 choose_XinFa 时调用：批量提交服务端。
     */
    public void sendEquippedToServer() {
        this.selectedXinFa = null;
        // A fresh copy is sent and kept as the baseline, so later preview edits do not change what
        // was submitted.
        Map<Integer, class_2960> submitted = new LinkedHashMap<>(currentEquipped());
        ClientPlayNetworking.send(new PlayerXinFaEquipPacketC2S(openedEquipped, submitted));
        this.openedEquipped = submitted;
    }

    public Map<Integer, class_2960> getOpenedEquipped() {
        // Returns a read-only copy, so callers can neither edit the baseline nor see later changes
        // to it.
        return Collections.unmodifiableMap(new LinkedHashMap<>(openedEquipped));
    }

    // ======================== 查询方法（供渲染使用）========================

    public @Nullable class_2960 getSelectedXinFa() {
        return selectedXinFa;
    }

    public boolean isSelected(class_2960 xinFaId) {
        return selectedXinFa != null && selectedXinFa.equals(xinFaId);
    }

    public List<class_2960> getUnlockedXinFas() {
        PlayerXinFaData data = getXinFaData();
        return data == null ? List.of() : data.getUnlockedXinFas();
    }

    public Map<class_2960, Integer> getUnlockedXinFaLevels() {
        PlayerXinFaData data = getXinFaData();
        return data == null ? Map.of() : data.getAllXinFaLevels();
    }

    public Map<Integer, class_2960> getCurrentEquipped() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(currentEquipped()));
    }

    public @Nullable class_2960 getEquipped(int slot) {
        return currentEquipped().get(slot);
    }

    /**
     * 旧的同步包入口。心法数据从同步附件读取，这里无需保存任何东西。
     */
    public void handleServerUpdate(Map<class_2960, Integer> unlockedXinFas, Map<Integer, class_2960> equippedXinFas) {
    }

    private Map<Integer, class_2960> currentEquipped() {
        if (pendingEquipped == null) {
            // The result is copied because getServerEquipped can return the immutable Map.of(),
            // which attemptEquip could not remove from or put into.
            pendingEquipped = new LinkedHashMap<>(getServerEquipped());
        }
        return pendingEquipped;
    }

    private Map<Integer, class_2960> getServerEquipped() {
        PlayerXinFaData data = getXinFaData();
        return data == null ? Map.of() : data.getAllEquippedXinFas();
    }

    // ======================== 私有工具 ========================

    private boolean isValidXinFa(class_2960 xinFaId) {
        PlayerXinFaData data = getXinFaData();
        // Only a XinFa that the player has and that XinFaList reports as registered can be
        // selected; otherwise selectXinFa ignores the click.
        return data != null && data.hasXinFa(xinFaId) && XinFaList.isRegistered(xinFaId);
    }

    private static @Nullable PlayerXinFaData getXinFaData() {
        class_310 client = class_310.method_1551();
        return client.field_1724 == null ? null : client.field_1724.getAttached(tmwComponent.PLAYER_XINFA_DATA);
    }
}
