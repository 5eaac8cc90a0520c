/*
 * Client-side cache of five mana pools, each with a current and a maximum value, plus a level, all
 * overwritten together by setEnergy. A ready flag turns on the first time the maxima sum is
 * positive and gates whether the HUD may show. updateAnimation eases animatedEnergy 10% per call
 * toward the smallest positive current pool. The setter and the other getters lock on the class,
 * so a reader never sees half an update, but animatedEnergy, level and the ready check are read
 * without that lock.
 */
package com.weldarex.client.player.mana;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;

public class ClientPlayerManaData {
    // 是否已初始化服务端数据
    private static boolean serverDataInitialized = false;
    /**
     * Current and maximum value per element; a maximum of 0 marks that element as absent for
     * getminMaxEnergy and the type map.
     */
    private static int wooden_mana = 0;
    private static int maxwooden_mana = 0;

    private static int fire_mana = 0;
    private static int maxfire_mana = 0;

    private static int earth_mana = 0;

    private static int maxearth_mana = 0;

    private static int metal_mana = 0;

    private static int maxmetal_mana = 0;

    private static int water_mana = 0;

    private static int maxwater_mana = 0;

    /**
     * Moved toward getminEnergyAndType by updateAnimation and starting at 0, so the first frames
     * ramp up.
     */
    public static float animatedEnergy = 0;

    public static int level = 1;

    public static void updateAnimation(class_310 minecraftClient) {
        // Example: pools 30, 0 and 50 give a target of 30; from 0, one call yields 3 and the next
        // yields 5.7.
        float targetEnergy = getminEnergyAndType();
        float speed = 0.1f;

        animatedEnergy += (targetEnergy - animatedEnergy)
                * speed;
    }

    public static synchronized void setEnergy(int wooden_mana, int maxwooden_mana, int fire_mana, int maxfire_mana, int earth_mana, int maxearth_mana, int metal_mana, int maxmetal_mana, int water_mana, int maxwater_mana, int level) {
        // 检查服务端是否发送了有效数据（非全零）
        if (!serverDataInitialized && (maxwooden_mana + maxfire_mana + maxearth_mana + maxmetal_mana + maxwater_mana) > 0) {
            // Nothing clears the flag, so a later all-zero update still leaves the HUD ready.
            serverDataInitialized = true;
        }

        ClientPlayerManaData.wooden_mana = wooden_mana;
        ClientPlayerManaData.maxwooden_mana = maxwooden_mana;
        ClientPlayerManaData.fire_mana = fire_mana;
        ClientPlayerManaData.maxfire_mana = maxfire_mana;
        ClientPlayerManaData.earth_mana = earth_mana;
        ClientPlayerManaData.maxearth_mana = maxearth_mana;
        ClientPlayerManaData.metal_mana = metal_mana;
        ClientPlayerManaData.maxmetal_mana = maxmetal_mana;
        ClientPlayerManaData.water_mana = water_mana;
        ClientPlayerManaData.maxwater_mana = maxwater_mana;
        ClientPlayerManaData.level = level;
    }

    /**
     * 检查是否可以显示HUD
     */
    public static boolean isServerDataReady() {
        return serverDataInitialized;
    }

    public static synchronized int getminEnergyAndType() {
        int[] energies = {wooden_mana,fire_mana,earth_mana,metal_mana,water_mana};
        // Pools at or below 0 are skipped so an empty element does not pin the minimum at 0; pools
        // 0, 20, 5, 0, 0 give 5, and all zero gives 0.
        return (int) Arrays.stream(energies)
                .filter(e -> e > 0)
                .min()
                .orElse(0);
    }

    public static synchronized int getWooden_mana() {
        return wooden_mana;
    }

    public static synchronized int getFire_mana() {
        return fire_mana;
    }

    public static synchronized int getEarth_mana() {
        return earth_mana;
    }

    public static synchronized int getMetal_mana() {
        return metal_mana;
    }

    public static synchronized int getWater_mana() {
        return water_mana;
    }

    public static synchronized int getLevel() {return level;}

    public static synchronized int getminMaxEnergy() {
        int[] maxEnergies = {maxwooden_mana, maxfire_mana, maxearth_mana, maxmetal_mana, maxwater_mana};
        // The same rule applied to the maxima: maxima 100, 0 and 80 give 80.
        return Arrays.stream(maxEnergies)
                .filter(e -> e > 0)
                .min()
                .orElse(0);
    }

    public static synchronized Map<String, Boolean> getEnergyTypesWithMaxGreaterThanZero() {
        // Builds a new map on each call, one key per element, true when that maximum is positive,
        // so callers can change it without touching the stored values.
        Map<String, Boolean> energyTypes = new HashMap<>();
        energyTypes.put("wooden", maxwooden_mana > 0);
        energyTypes.put("fire", maxfire_mana > 0);
        energyTypes.put("earth", maxearth_mana > 0);
        energyTypes.put("metal", maxmetal_mana > 0);
        energyTypes.put("water", maxwater_mana > 0);
        return energyTypes;
    }

    public static synchronized int getMaxwooden_mana() {
        return maxwooden_mana;
    }

    public static synchronized int getMaxfire_mana() {
        return maxfire_mana;
    }

    public static synchronized int getMaxearth_mana() {
        return maxearth_mana;
    }

    public static synchronized int getMaxmetal_mana() {
        return maxmetal_mana;
    }

    public static synchronized int getMaxwater_mana() {
        return maxwater_mana;
    }
}
