/*
 * Holds an immutable whitelist of entity type ids and entity UUIDs, both as strings, and matches
 * entities against it by type or UUID. Changes go through the with* methods, which copy a list,
 * edit it and build a new instance. toEntries and fromEntries convert to and from one flat list in
 * which "e:" marks a type id and "u:" a UUID, and toEntry, stripPrefix and isUuidEntry handle
 * single entries.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_7923;

public record WhitelistData(List<String> entityIds, List<String> uuids) {
    public static final String TYPE_PREFIX = "e:";
    public static final String UUID_PREFIX = "u:";

    public static final Codec<WhitelistData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.listOf().fieldOf("entityIds").forGetter(WhitelistData::entityIds),
            Codec.STRING.listOf().fieldOf("uuids").forGetter(WhitelistData::uuids)
    ).apply(instance, WhitelistData::new));

    /**
     * Copying into unmodifiable lists keeps the record immutable even if the caller keeps and
     * edits its own list; List.copyOf throws NullPointerException on a null list or a null
     * element.
     */
    public WhitelistData {
        entityIds = List.copyOf(entityIds);
        uuids = List.copyOf(uuids);
    }

    public static WhitelistData empty() {
        return new WhitelistData(List.of(), List.of());
    }

    public boolean isEmpty() {
        return entityIds.isEmpty() && uuids.isEmpty();
    }

    public boolean containsType(class_1299<?> type) {
        // Compares the identifier string that class_7923.field_41177.method_10221 returns for the
        // type with the stored ids.
        return entityIds.contains(class_7923.field_41177.method_10221(type).toString());
    }

    public boolean containsUuid(UUID uuid) {
        return uuids.contains(uuid.toString());
    }

    public boolean contains(class_1297 entity) {
        return containsType(entity.method_5864()) || containsUuid(entity.method_5667());
    }

    public WhitelistData withAddedType(class_1299<?> type) {
        List<String> newList = new ArrayList<>(entityIds);
        String id = class_7923.field_41177.method_10221(type).toString();
        // Skips duplicates, so adding the same type twice returns an equal whitelist.
        if (!newList.contains(id)) newList.add(id);
        return new WhitelistData(newList, uuids);
    }

    public WhitelistData withAddedUuid(UUID uuid) {
        List<String> newList = new ArrayList<>(uuids);
        String s = uuid.toString();
        if (!newList.contains(s)) newList.add(s);
        return new WhitelistData(entityIds, newList);
    }

    /**
     * Takes the raw id string, removes only its first match and leaves the list unchanged if the
     * id is absent.
     */
    public WhitelistData withRemovedType(String id) {
        List<String> newList = new ArrayList<>(entityIds);
        newList.remove(id);
        return new WhitelistData(newList, uuids);
    }

    public WhitelistData withRemovedUuid(UUID uuid) {
        List<String> newList = new ArrayList<>(uuids);
        newList.remove(uuid.toString());
        return new WhitelistData(entityIds, newList);
    }

    public List<String> toEntries() {
        List<String> entries = new ArrayList<>();
        for (String id : entityIds) {
            entries.add(TYPE_PREFIX + id);
        }
        for (String u : uuids) {
            entries.add(UUID_PREFIX + u);
        }
        return entries;
    }

    public static WhitelistData fromEntries(List<String> entries) {
        List<String> types = new ArrayList<>();
        List<String> uuidList = new ArrayList<>();
        for (String entry : entries) {
            // The "u:" prefix is tested first, and an entry with neither prefix is kept whole as a
            // type id, so "minecraft:pig" and "e:minecraft:pig" load the same.
            if (entry.startsWith(UUID_PREFIX)) {
                uuidList.add(entry.substring(UUID_PREFIX.length()));
            } else if (entry.startsWith(TYPE_PREFIX)) {
                types.add(entry.substring(TYPE_PREFIX.length()));
            } else {
                types.add(entry);
            }
        }
        return new WhitelistData(types, uuidList);
    }

    public static String toEntry(String raw) {
        // A string that UUID.fromString parses gets "u:", and any other string gets "e:".
        return isUuid(raw) ? UUID_PREFIX + raw : TYPE_PREFIX + raw;
    }

    public static String stripPrefix(String entry) {
        if (entry.startsWith(UUID_PREFIX)) return entry.substring(UUID_PREFIX.length());
        if (entry.startsWith(TYPE_PREFIX)) return entry.substring(TYPE_PREFIX.length());
        return entry;
    }

    public static boolean isUuidEntry(String entry) {
        return entry.startsWith(UUID_PREFIX);
    }

    public static boolean isUuid(String s) {
        try {
            UUID.fromString(s);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
