/*
 * Tracks multiblock structures on the client, keyed by core position, through one shared instance.
 * updateMultiblock creates or refreshes an entry with its block list and timestamp. tick drops
 * entries that have not been refreshed recently. Renderers read the live collection and
 * interpolate each entry's rotation between its previous and current angle.
 */
package com.weldarex.client.entity.MultiBlock;

import com.weldarex.entity.MultiblockEntity;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2338;
import net.minecraft.class_3532;

public class ClientMultiblockManager {
    private static final ClientMultiblockManager INSTANCE = new ClientMultiblockManager();
    /**
     * The iterators of a ConcurrentHashMap do not throw when the map changes during iteration. The
     * values view returned by getActiveMultiblocks also reflects later additions and removals.
     */
    private final Map<class_2338, TrackedMultiblock> multiblocks = new ConcurrentHashMap<>();
    private long lastCleanupTime = 0;

    public static ClientMultiblockManager getInstance()
    {
        return INSTANCE;
    }
    
    public void updateMultiblock(class_2338 corePos, List<MultiblockEntity.BlockData> blocks) {
        // The first update for a core creates its entry. Later updates reuse that entry, so its
        // previous angle carries over.
        TrackedMultiblock data = multiblocks.computeIfAbsent(corePos, k -> new TrackedMultiblock(corePos));
        data.update(blocks);
    }
    
    public Collection<TrackedMultiblock> getActiveMultiblocks() {
        return multiblocks.values();
    }
    
    public void tick() {
        long currentTime = System.currentTimeMillis();
        // With lastCleanupTime starting at 0, the first tick always prunes. After that, pruning
        // runs only once more than 10,000 ms have passed since the last run.
        if (currentTime - lastCleanupTime > 10000) { // 每10秒清理一次
            // Drops entries whose lastUpdateTime is more than 30,000 ms old. For example, an entry
            // updated at t=100,000 is removed by a cleanup at t=130,001 but kept at t=130,000.
            multiblocks.entrySet().removeIf(entry -> 
                currentTime - entry.getValue().lastUpdateTime > 30000); // 30秒无更新则移除
            lastCleanupTime = currentTime;
        }
    }
    
    public static class TrackedMultiblock {
        public final class_2338 corePos;
        public List<MultiblockEntity.BlockData> blocks = Collections.emptyList();
        public float serverRotationAngle;
        public float prevServerRotationAngle;
        public long lastUpdateTime;
        
        public TrackedMultiblock(class_2338 corePos) {
            this.corePos = corePos;
        }
        
        public void update(List<MultiblockEntity.BlockData> newBlocks) {
            // The old angle is saved before any change, so interpolation runs from it to whatever
            // angle follows.
            this.prevServerRotationAngle = this.serverRotationAngle;
            
            // List equality compares element by element, so an unchanged block list leaves the
            // current angle as it is.
            if (!newBlocks.equals(this.blocks)) {
                this.serverRotationAngle = calculateNewRotation(newBlocks);
            }
            
            this.blocks = newBlocks;
            this.lastUpdateTime = System.currentTimeMillis();
        }
        
        private float calculateNewRotation(List<MultiblockEntity.BlockData> blocks) {
            // 目前保持当前角度不变
            return serverRotationAngle;
        }
        
        public float getInterpolatedRotation(float tickDelta) {
            // Interpolation uses wall-clock time since the last update, not tickDelta. The factor
            // is 0 at the update and 1 after 50 ms, and it is clamped to 1 beyond that. For
            // example, 25 ms after an update from 0 to 90 degrees gives 45 degrees.
            long timeSince = System.currentTimeMillis() - lastUpdateTime;
            float factor = timeSince / 50.0f; // 50ms/tick
            return prevServerRotationAngle + 
                   (serverRotationAngle - prevServerRotationAngle) * 
                   class_3532.method_15363(factor, 0, 1);
        }
    }
}
