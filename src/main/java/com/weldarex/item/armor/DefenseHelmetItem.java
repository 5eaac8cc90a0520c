package com.weldarex.item.armor;

import com.weldarex.component.ArmorData;
import com.weldarex.item.armor.material.LingSteelMaterial;
import com.weldarex.item.tmwItems;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1320;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

/**
 * Defense Helmet Item
 * <p>
 * A defensive-focused helmet for players who want pure defense without healing.
 * Lacks the ability to regenerate health.
 * </p>
 */
public class DefenseHelmetItem extends AbstractArmorItem {

    // Preset loading values
    private static final int PRESET_STEEL = 40;
    private static final int PRESET_STONE = 80;
    private static final int PRESET_HIGH = 20;

    /**
     * The preset constants also size the stacks returned by the two preset getters, so
     * calculateResistances measures counts against the same amounts the presets load.
     */
    public DefenseHelmetItem() {
        super(
                LingSteelMaterial.ARMOR,
                class_1738.class_8051.field_41934,
                new ArmorSlotType[]{
                        ArmorSlotType.CORE1,
                        ArmorSlotType.PLATE1
                }
        );
    }

    /**
     * Generic base reduction for defense helmets
     */
    @Override
    protected float getBaseGenericReduction() {
        return 0.02f; // 2% base defense reduction
    }

    /**
     * Physical and magical defense base reduction
     */
    @Override
    protected Map<AttackType, Float> getBaseTypeReductions() {
        // An EnumMap is required here because calculateResistances copies it with new
        // EnumMap<>(...), which throws on an empty map that is not itself an EnumMap.
        Map<AttackType, Float> reductions = new EnumMap<>(AttackType.class);
        reductions.put(AttackType.PHYSICAL, 0.1f); // 10% base physical reduction
        reductions.put(AttackType.MAGIC, 0.1f);  // 10% base magical reduction
        return reductions;
    }


    @Override
    protected float getBaseDurability() {
        return 400.0f; // Less durable than leggings
    }

    /**
     * Calculate defense helmet resistances
     * <p>
     * Defense helmets provide pure defensive scaling without healing:
     * - Each additional lingsteel reduces generic damage (max 50%)
     * - Each additional lingstone provides +0.2% type-specific reduction (max 80%)
     * - Each highpowerling adds +0.6% to both types
     * - Does NOT provide healing
     * - Increases armor toughness and knockback resistance for additional survivability
     * </p>
     */
    @Override
    protected ArmorData calculateResistances(
            Set<class_1799> mainStacks,
            Set<class_1799> otherStacks
    ) {
        int steel = countExcess(mainStacks, tmwItems.LING_STEEL, PRESET_STEEL);
        int stone = countExcess(otherStacks, tmwItems.LING_STONE, PRESET_STONE);
        int high = countExcess(otherStacks, tmwItems.HIGHPOWERLING, PRESET_HIGH);

        // Generic reduction scales with lingsteel (primary), highpowerling (secondary)
        float generic = getBaseGenericReduction()
                + (steel * 0.008f)
                + (high * 0.004f);

        // The clamp is applied only after summing. Example: steel 10, high 5 gives 0.02 + 0.08 +
        // 0.02 = 0.12. With no highpowerling, 60 steel alone reaches the 0.5 cap.
        generic = Math.min(Math.max(generic, 0f), 0.5f); // 0% to 50%

        // Type reductions scale with lingstone (primary), highpowerling (secondary)
        Map<AttackType, Float> types = new EnumMap<>(getBaseTypeReductions());

        // The same bonus goes to every type. Example: stone 50, high 10 gives 0.1 + 0.06 = 0.16,
        // so physical and magic each become 0.26.
        float typeBonus = (stone * 0.002f) + (high * 0.006f);

        for (var entry : types.entrySet()) {
            // Only an upper cap of 0.8 applies here. PHYSICAL at 0.1 reaches it once typeBonus is
            // 0.7, for example with 350 stone alone.
            entry.setValue(Math.min(entry.getValue() + typeBonus, 0.8f));
        }

        // Durability scales with material investment
        float durability = getBaseDurability()
                + (steel * 50f)   // +50 durability per lingsteel
                + (high * 30f);   // +30 durability per highpowerling

        // Defense helmets DO NOT provide custom attribute bonuses
        // Extra toughness and knockback resistance are added to the material's vanilla attributes
        Map<class_6880<class_1320>, Float> vanilla = getMaterialBaseAttributes();
        // merge adds to any existing entry for that key or inserts it, so the map from
        // getMaterialBaseAttributes must accept writes. Example: steel 10, stone 20, high 5 adds
        // 0.3 + 0.2 + 0.1 = 0.6.
        vanilla.merge(class_5134.field_23725, steel * 0.03f + stone * 0.01f + high * 0.02f, Float::sum);
        vanilla.merge(class_5134.field_23718, high * 0.01f, Float::sum);

        // Durability is not capped. Example: steel 10, high 5 gives 400 + 500 + 150 = 1050.
        return new ArmorData(
                generic,
                types,
                durability,
                Map.of(), // No custom attribute bonuses
                vanilla
        );
    }

    /**
     * Preset loading - Main slot materials
     */
    @Override
    public Set<class_1799> getPreSetMainStack() {
        // Set.of rejects duplicate and null elements and returns an unmodifiable set.
        return Set.of(
                new class_1799(tmwItems.LING_STEEL, PRESET_STEEL)
        );
    }

    /**
     * Preset loading - Other slot materials
     */
    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of(
                new class_1799(tmwItems.LING_STONE, PRESET_STONE),
                new class_1799(tmwItems.HIGHPOWERLING, PRESET_HIGH)
        );
    }
}
