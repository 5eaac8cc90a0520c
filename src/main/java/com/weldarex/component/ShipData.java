/*
 * Immutable ship stats: move speed, current and maximum mana, maximum health, and accessory
 * attributes keyed by slot type. The compact constructor runs for the codec and for both other
 * constructors, so it floors the speed, maxMana and maxHealth values and fills in mana when it is
 * negative. Accessory keys are saved by enum constant name.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.item.Weapon.SlotType;

import java.util.Map;

import net.minecraft.class_3532;

public record ShipData(float moveSpeed, int mana, int maxMana, float maxHealth, Map<SlotType, AttributeInfo> accessories) {
    public static final ShipData DEFAULT = new ShipData(0.8f, 1000, 1000, 30, Map.of());

    public static final Codec<ShipData> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    Codec.FLOAT.fieldOf("move_speed").forGetter(ShipData::moveSpeed),
                    Codec.INT.optionalFieldOf("mana", -1).forGetter(ShipData::mana),
                    Codec.INT.fieldOf("max_mana").forGetter(ShipData::maxMana),
                    Codec.FLOAT.fieldOf("max_health").forGetter(ShipData::maxHealth),
                    Codec.unboundedMap(Codec.STRING.xmap(SlotType::valueOf, Enum::name), AttributeInfo.CODEC)
                            .optionalFieldOf("accessories", Map.of())
                            .forGetter(ShipData::accessories)
            ).apply(instance, ShipData::new)
    );

    public ShipData(float movement, int mana, float maxHealth) {
        // Starts with full mana, since the one mana value is used as both current and maximum.
        this(movement, mana, mana, maxHealth, Map.of());
    }

    public ShipData {
        moveSpeed = Math.max(0.1f, moveSpeed);
        maxMana = Math.max(1, maxMana);
        maxHealth = Math.max(1, maxHealth);
        // maxMana is corrected first, so a negative mana becomes the corrected maximum, for
        // example maxMana 0 becomes 1 and mana -1 then becomes 1.
        if (mana < 0) {
            mana = maxMana;
        }
        mana = class_3532.method_15340(mana, 0, maxMana);
        // A null accessory map becomes empty. Map.copyOf leaves the record holding an unmodifiable
        // map.
        accessories = accessories == null ? Map.of() : Map.copyOf(accessories);
    }
}
