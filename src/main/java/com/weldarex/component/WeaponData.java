/*
 * Maps weapon slot types to AttributeInfo, with lookups for slot presence and accessory ids.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.item.Weapon.SlotType;

import java.util.Map;

import net.minecraft.class_2960;

public record WeaponData(Map<SlotType, AttributeInfo> slots) {

    public static final Codec<WeaponData> CODEC = RecordCodecBuilder.create(instance -> {
        return instance.group(
        Codec.unboundedMap(Codec.STRING.xmap(SlotType::valueOf, Enum::name), AttributeInfo.CODEC)
            .fieldOf("slots").forGetter(WeaponData::slots)
        ).apply(instance, WeaponData::new);
    });


    /**
     * Null means either the slot is absent or its accessoryId is null.
     */
    public class_2960 getAccessoryId(SlotType slot) {
        AttributeInfo info = this.slots.get(slot);
        return info != null ? info.accessoryId() : null;
    }

    public boolean hasSlot(SlotType slot) {
        return this.slots.containsKey(slot);
    }

    public boolean hasAccessory(SlotType slot) {
        return hasSlot(slot) && getAccessoryId(slot) != null;
    }

}
