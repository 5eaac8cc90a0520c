/*
 * Stores item stacks sparsely by slot index and can expand them into a fixed-size list filled with
 * class_1799.field_8037.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_1799;
import net.minecraft.class_2371;

/**
 * 物品栈数据，按槽位存储物品栈
 */
public record ItemInventoryData(Map<Integer, class_1799> slotToStack) {
    /**
     * Map keys are written as decimal strings; a key that is not an integer makes Integer.parseInt
     * throw during decode.
     */
    public static final Codec<ItemInventoryData> CODEC = Codec.unboundedMap(
            Codec.STRING.xmap(Integer::parseInt, String::valueOf),
            class_1799.field_24671
    ).xmap(
            ItemInventoryData::new,
            component -> component.slotToStack().entrySet().stream()
                    .collect(Collectors.toMap(e -> e.getKey(), Map.Entry::getValue))
    );

    public ItemInventoryData(Map<Integer, class_1799> slotToStack) {
        // The map is copied into a mutable HashMap, so the caller's map stays independent of the
        // record.
        this.slotToStack = new HashMap<>(slotToStack);
    }

    public class_2371<class_1799> toInventory(int size) {
        // Empty slots stay class_1799.field_8037, and each stored entry overwrites its index, so
        // every key must be below size.
        class_2371<class_1799> inventory = class_2371.method_10213(size, class_1799.field_8037);
        slotToStack.forEach(inventory::set);
        return inventory;
    }

    public class_1799 getSlotStack(int slot){
        // Unlike toInventory, this returns null for a slot with no entry.
        return slotToStack.get(slot);
    }
}
