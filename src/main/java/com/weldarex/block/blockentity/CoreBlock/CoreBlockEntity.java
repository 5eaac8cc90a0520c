/*
 * Holds the state of one multiblock core. assembleStructure flood-fills up to MAX_BLOCKS accepted
 * blocks within range 5 of the core. It snapshots each one as a BlockData with an optional NBT
 * copy of its block entity, spawns a MultiblockEntity from these and remembers that entity's UUID.
 * disassembleStructure looks the UUID up, calls method_31472 on the entity and clears the list.
 * assembleAsEntity builds the same snapshot from the current connectedBlocks, spawns the entity
 * and replaces each listed position with class_2246.field_10124's default state. isActivated,
 * structureId and connectedBlocks are saved by method_11007 and read back by method_11014, but
 * isAssembled is kept only in memory.
 */
package com.weldarex.block.blockentity.CoreBlock;

import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.entity.MultiblockEntity;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public class CoreBlockEntity extends BaseBlockEntity {
    /**
     * findConnectedBlocks checks this limit only before each poll, so one last poll can push the
     * list past it: at 63 entries, several neighbours may still be added.
     */
    public static final int MAX_BLOCKS = 64;
    /**
     * Absolute positions found by the last scan. The list is public and is replaced as a whole on
     * load.
     */
    public List<class_2338> connectedBlocks = new ArrayList<>();
    private boolean isActivated = false;
    /**
     * Makes assembleStructure and disassembleStructure alternate: each returns early unless this
     * flag has the value the other one leaves behind.
     */
    private boolean isAssembled = false;
    /**
     * UUID of the spawned MultiblockEntity; this is disassembleStructure's only link to it.
     */
    private UUID structureId;

    public CoreBlockEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.CORE_BLOCK_ENTITY, pos, state);
    }

public void assembleStructure() {
    // Returns early when there is no world, when field_9236 is true, or when the core is already
    // assembled, so repeated use never spawns a second entity.
    if (field_11863 == null || field_11863.field_9236 || isAssembled) return;
    connectedBlocks.clear();
    connectedBlocks.addAll(findConnectedBlocks(field_11863, field_11867, 5));
    
    // If no block qualifies, no entity is spawned and isAssembled stays false, so a later use
    // simply rescans.
    if (!connectedBlocks.isEmpty()) {
        List<MultiblockEntity.BlockData> blocks = new ArrayList<>();
        for (class_2338 p : connectedBlocks) {
            class_2680 state = field_11863.method_8320(p);
            // Only states whose method_31709 is true get an NBT copy, taken through method_38244
            // with the world's registries; all others get null.
            class_2487 entityData = state.method_31709()
                ? field_11863.method_8321(p).method_38244(field_11863.method_30349())
                : null;
            
            blocks.add(new MultiblockEntity.BlockData(p.method_10059(field_11867), state, entityData));
        }
        
        MultiblockEntity entity = new MultiblockEntity(field_11863, field_11867, blocks);
        // The UUID is read before the spawn call and kept so that disassembleStructure can find
        // this exact entity later.
        this.structureId = entity.method_5667();
        field_11863.method_8649(entity);
        
        this.isAssembled = true;
        method_5431();
    }
}

    public void disassembleStructure() {
        if (field_11863 == null || field_11863.field_9236 || !isAssembled) return;
        
        if (structureId != null) {
            // The world is cast to class_3218 for the UUID lookup method_14190. The field_9236
            // guard above has already returned early when that flag is true.
            class_1297 entity = ((class_3218)field_11863).method_14190(structureId);
            // Only a MultiblockEntity is removed; if the UUID resolves to anything else or to
            // nothing, the state below is still reset.
            if (entity instanceof MultiblockEntity) {
                entity.method_31472();
            }
        }
        // The state is cleared even when no entity was found, so the core can always be assembled
        // again afterwards.
        connectedBlocks.clear();
        this.isAssembled = false;
        this.structureId = null;
        method_5431();
    }
    /**
     * Writes the controlled value into tmw.CONTROLLED on each listed block whose state has that
     * property; all other blocks are left untouched.
     */
    private void updateBlockStates(boolean controlled) {
        for (class_2338 pos : connectedBlocks) {
            class_2680 state = field_11863.method_8320(pos);
            if (state.method_28498(tmw.CONTROLLED)) {
                field_11863.method_8501(pos, state.method_11657(tmw.CONTROLLED, controlled));
            }
        }
    }

    /**
     * Same breadth-first fill as the copy in CoreBlock, but it stops polling at MAX_BLOCKS results
     * and uses a stricter isValidBlock. The core position is pre-marked as visited and so is never
     * included.
     */
    private List<class_2338> findConnectedBlocks(class_1937 world, class_2338 start, int range) {
        List<class_2338> result = new ArrayList<>();
        Queue<class_2338> queue = new LinkedList<>();
        Set<class_2338> visited = new HashSet<>();
        
        queue.add(start);
        visited.add(start);
        
        while (!queue.isEmpty() && result.size() < MAX_BLOCKS) {
            class_2338 current = queue.poll();
            
            for (class_2350 dir : class_2350.values()) {
                class_2338 neighbor = current.method_10093(dir);
                
                if (neighbor.method_19455(start) <= range && 
                    !visited.contains(neighbor) && 
                    isValidBlock(world.method_8320(neighbor))) {
                    
                    visited.add(neighbor);
                    queue.add(neighbor);
                    result.add(neighbor);
                }
            }
        }
        return result;
    }

    private boolean isValidBlock(class_2680 state) {
        // Besides method_26215 being false, the state's method_26227 must pass method_15769, so
        // states are also filtered by their fluid state.
        return !state.method_26215() && state.method_26227().method_15769();
    }
    public void assembleAsEntity() {
        // Uses the existing connectedBlocks without rescanning, so the list must already be filled
        // by a scan or a load. With an empty list, it spawns an entity that holds no blocks.
        if (field_11863.field_9236) return;
        
        List<MultiblockEntity.BlockData> blocks = new ArrayList<>();
        class_7225.class_7874 registries = field_11863.method_30349();
        
        for (class_2338 pos : connectedBlocks) {
            class_2680 state = field_11863.method_8320(pos);             
            class_2487 entityData = null;
            // Unlike assembleStructure, a null block entity is tolerated here and simply leaves
            // entityData null.
            if (state.method_31709()) {
                class_2586 be = field_11863.method_8321(pos);
                if (be != null) {
                    entityData = be.method_38244(registries);
                }
            }
            
            blocks.add(new MultiblockEntity.BlockData(
                pos.method_10059(field_11867),
                state,
                entityData
            ));
        }
        
        MultiblockEntity entity = new MultiblockEntity(field_11863, field_11867, blocks);
        field_11863.method_8649(entity);
        
        // Every snapshot is taken before any position is cleared, so NBT is read while the block
        // entities still exist. method_8544 runs before each position is replaced with
        // field_10124's default state.
        connectedBlocks.forEach(p -> {
            field_11863.method_8544(p);
            field_11863.method_8501(p, class_2246.field_10124.method_9564());
        });
        // Only isActivated is set; isAssembled and structureId keep their previous values.
        isActivated = true;
        method_5431();
    }
    
    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10556("IsActivated", isActivated);
        // StructureId is optional, and method_11014 falls back to null when the key is absent.
        if (structureId != null) {
            nbt.method_25927("StructureId", structureId);
        }
        // Each position is packed into a long with method_10063; method_11014 turns these back
        // into positions with method_10092.
        nbt.method_10538("ConnectedBlocks",
             connectedBlocks.stream().map(class_2338::method_10063).toList()
        );
    }
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        isActivated = nbt.method_10577("IsActivated");
        structureId = nbt.method_25928("StructureId") ? nbt.method_25926("StructureId") : null;
  // The values are collected into a mutable list because assembleStructure later calls clear and
  // addAll on it, and Stream.toList alone would give an unmodifiable list.
  connectedBlocks = Arrays.stream(nbt.method_10565("ConnectedBlocks"))
        .mapToObj(class_2338::method_10092)
        .toList().stream()
        .collect(Collectors.toList());
}
    @Override
    public class_2371<class_1799> getInventory() {
        // Returns null, so this entity exposes no inventory through getInventory.
        return null;
    }
}
