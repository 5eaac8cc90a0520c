/*
 * Keeps an immutable, ordered list of item stacks encoded as a plain list.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1799;

/**
 * 物品数据列表，用于存储多个物品栈
 */
public record ItemListData(List<class_1799> slots) {

    public static final Codec<ItemListData> CODEC = class_1799.field_24671.listOf()
            .xmap(ItemListData::new, ItemListData::slots);

    public ItemListData {
        slots = List.copyOf(slots);
    }

    public class_1799 getSlotStack(int slot){
        // Indices out of range give class_1799.field_8037, so slot 5 of a three-element list is
        // field_8037.
        return slot >= 0 && slot < slots.size() ? slots.get(slot) : class_1799.field_8037;
    }

    public Set<class_1799> getStackSet(){
        // Stacks that are equal under class_1799's equals collapse into one entry.
        return new HashSet<>(slots);
    }
}
