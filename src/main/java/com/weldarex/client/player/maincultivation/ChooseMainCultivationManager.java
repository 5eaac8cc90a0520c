/*
 * Keeps client-side selection state for choosing one equipped main cultivation method, backed by
 * the data attached to the local player. beginSelection snapshots the equipped method as both the
 * baseline (openedEquipped) and the editable preview (pendingEquipped). select and attemptEquip
 * change only that preview. sendEquippedToServer sends the baseline and the preview to the server
 * and makes the preview the new baseline. Reads of the preview load it lazily from the attached
 * data if beginSelection has not run, and queries fall back to empty, zero or null when there is
 * no player or data.
 */
package com.weldarex.client.player.maincultivation;

import com.weldarex.Cast.mainCultivation.MainCultivationList;
import com.weldarex.component.PlayerMainCultivationData;
import com.weldarex.component.tmwComponent;
import com.weldarex.network.packets.PlayerMainCultivationEquipPacketC2S;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

public class ChooseMainCultivationManager {
    private class_2960 selected = null;
    private class_2960 openedEquipped = null;
    private class_2960 pendingEquipped = null;
    /**
     * Once true, the preview is no longer refreshed from the attached data until beginSelection
     * runs again, and sendEquippedToServer leaves it set.
     */
    private boolean pendingInitialized = false;

    private static final ChooseMainCultivationManager INSTANCE = new ChooseMainCultivationManager();

    public static ChooseMainCultivationManager getInstance() {
        return INSTANCE;
    }

    public void beginSelection() {
        PlayerMainCultivationData data = getData();
        openedEquipped = data == null ? null : data.getEquipped();
        pendingEquipped = openedEquipped;
        pendingInitialized = true;
    }

    public void select(class_2960 methodId) {
        if (!isValidMethod(methodId)) {
            return;
        }
        // Clicking the selected method again clears the selection, while invalid ids (null, not
        // unlocked, or not registered) leave it unchanged.
        selected = selected != null && selected.equals(methodId) ? null : methodId;
    }

    public void attemptEquip() {
        class_2960 equipped = currentEquipped();
        if (selected == null) {
            pendingEquipped = null;
            pendingInitialized = true;
            return;
        }
        // Equipping the method that is already equipped toggles it off: with A equipped, selecting
        // A gives null, while selecting B gives B.
        pendingEquipped = selected.equals(equipped) ? null : selected;
        pendingInitialized = true;
    }

    public void sendEquippedToServer() {
        // The selection is cleared so nothing stays chosen after the submit.
        selected = null;
        class_2960 submitted = currentEquipped();
        ClientPlayNetworking.send(new PlayerMainCultivationEquipPacketC2S(openedEquipped, submitted));
        this.openedEquipped = submitted;
    }

    @Nullable
    public class_2960 getOpenedEquipped() {
        return openedEquipped;
    }

    @Nullable
    public class_2960 getSelected() {
        return selected;
    }

    public boolean isSelected(class_2960 methodId) {
        return selected != null && selected.equals(methodId);
    }

    public List<class_2960> getUnlockedMethods() {
        PlayerMainCultivationData data = getData();
        return data == null ? List.of() : data.getUnlockedMethods();
    }

    public Map<class_2960, Integer> getUnlockedLevels() {
        PlayerMainCultivationData data = getData();
        return data == null ? Map.of() : data.getAllMethodLevels();
    }

    public long getProgress(class_2960 methodId) {
        PlayerMainCultivationData data = getData();
        return data == null ? 0L : data.getProgress(methodId);
    }

    public long getProgressCap(class_2960 methodId) {
        PlayerMainCultivationData data = getData();
        if (data == null || methodId == null) {
            return PlayerMainCultivationData.getProgressCap(1);
        }
        int level = data.getLevel(methodId);
        // A level of zero or below falls back to the level-1 cap, the same cap used when there is
        // no data or the id is null.
        return PlayerMainCultivationData.getProgressCap(level > 0 ? level : 1);
    }

    @Nullable
    public class_2960 getEquipped() {
        return currentEquipped();
    }

    private class_2960 currentEquipped() {
        if (!pendingInitialized) {
            PlayerMainCultivationData data = getData();
            pendingEquipped = data == null ? null : data.getEquipped();
            pendingInitialized = true;
        }
        return pendingEquipped;
    }

    private boolean isValidMethod(class_2960 methodId) {
        PlayerMainCultivationData data = getData();
        return methodId != null && data != null && data.hasMethod(methodId) && MainCultivationList.isRegistered(methodId);
    }

    @Nullable
    private static PlayerMainCultivationData getData() {
        class_310 client = class_310.method_1551();
        return client.field_1724 == null ? null : client.field_1724.getAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA);
    }
}
