/*
 * Holds client-side learn-cast progress pushed in through setPlayerData, and eases displayed
 * copies toward it on each updateAnimation call. The displayed getters divide by 100, so a stored
 * 50 reads as 0.5, while getProgress returns the raw target. The thresholds read 70 and 90 until
 * the first update arrives.
 */
package com.weldarex.client.player.learnCast;

import net.minecraft.class_310;
import net.minecraft.class_3532;

public class ClientLearnCastData {
    private static float progress = 0;
    private static float displayedProgress = 0;
    private static float learnProgress = 0;
    private static float displayedLearnProgress = 0;
    private static float lowThreshold = 70;
    private static float highThreshold = 90;
    private static String stack = "";

    public static void updateAnimation(class_310 minecraftClient) {
        // Each call closes 10% of the remaining gap for progress and 5% for learn progress; going
        // from 0 toward 100, the first call gives 10 and 5.
        displayedProgress = lerp(displayedProgress, progress, 0.1f);
        displayedLearnProgress = lerp(displayedLearnProgress, learnProgress, 0.05f);
    }

    private static float lerp(float a, float b, float t) {
        // Linear interpolation: t of 0 keeps a and t of 1 returns b, with t first passed through
        // method_15363 with bounds 0 and 1.
        return a + (b - a) * class_3532.method_15363(t, 0f, 1f);
    }

    public static float getDisplayedProgress() {
        return displayedProgress / 100;
    }

    public static float getDisplayedLearnProgress() {
        return displayedLearnProgress / 100;
    }

    public static float getProgress() {
        return progress;
    }

    public static float getLowThreshold() {return  lowThreshold;}

    public static float getHighThreshold() {return  highThreshold;}

    public static synchronized void setPlayerData(String stack,float Progress,float LearnProgress, float low, float high) {
        progress = Progress;
        learnProgress = LearnProgress;
        lowThreshold = low;
        highThreshold = high;
        ClientLearnCastData.stack = stack;
        // A zero target snaps the displayed value straight to 0 instead of easing down, so a reset
        // shows no draining bar.
        if (Progress == 0) displayedProgress = 0f;
        if (LearnProgress == 0) displayedLearnProgress = 0f;
    }

}
