/*
 * Keeps an immutable list of id strings that is encoded as a bare string list. Membership and
 * edits compare against the string form of an entity type's id from class_7923.field_41177.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_7923;

/**
 * 实体列表数据组件，存储实体 ID 列表
 */
public record EntityListData(List<String> entityIds) {
    public static final Codec<EntityListData> CODEC = Codec.STRING.listOf()
            .xmap(EntityListData::new, EntityListData::entityIds);
    
    public EntityListData {
        // List.copyOf makes the list immutable and throws on null elements.
        entityIds = List.copyOf(entityIds);
    }
    
    public boolean isEmpty() {
        return entityIds.isEmpty();
    }
    
    public boolean contains(class_1299<?> type) {
        return entityIds.contains(class_7923.field_41177.method_10221(type).toString());
    }
    
    public EntityListData withAdded(class_1299<?> type) {
        List<String> newList = new ArrayList<>(entityIds);
        String id = class_7923.field_41177.method_10221(type).toString();
        // The id is appended only when absent, so repeated adds through this method never create
        // duplicates.
        if (!newList.contains(id)) {
            newList.add(id);
        }
        return new EntityListData(newList);
    }
    
    public EntityListData withRemoved(class_1299<?> type) {
        List<String> newList = new ArrayList<>(entityIds);
        // Removes only the first matching string; when the id is missing, an unchanged copy is
        // returned.
        newList.remove(class_7923.field_41177.method_10221(type).toString());
        return new EntityListData(newList);
    }
}
