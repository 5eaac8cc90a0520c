/*
 * Holds a multiblock core position in a static field shared by every instance. Each instance also
 * keeps its own block list and update timestamp.
 */
package com.weldarex.client.entity.MultiBlock;

import com.weldarex.entity.MultiblockEntity;

import java.util.List;

import net.minecraft.class_2338;

public class ClientMultiblockData {

    private static class_2338 corePos = null;
    /**
     * The field is final and initialised to null, so getBlocks always returns null.
     */
    private final List<MultiblockEntity.BlockData> blocks = null;
    /**
     * Stays at 50 until markUpdated replaces it with the current wall-clock time in milliseconds.
     */
    private long lastUpdateTime = 50L;

    public static void setCorePos(class_2338 core) {
        corePos = core;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public static class_2338 getCorePos() {
        return corePos;
    }

    public List<MultiblockEntity.BlockData> getBlocks() {
        return blocks;
    }

    public void markUpdated() {
        this.lastUpdateTime = System.currentTimeMillis();
    }
}
