/*
 * Builds the stats of a lingsteel armor piece from the materials loaded into it:
 * calculateResistances counts lingsteel in the main stacks and lingstone and leather in the other
 * stacks against the preset amounts. It then turns those counts into a clamped generic reduction,
 * capped per-type reductions, durability and added vanilla attribute values.
 */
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
import net.minecraft.class_1802;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

/**
 * Defense Leggings Item
 * <p>
 * A defensive-focused leggings piece for players who want pure defense without healing.
 * Lacks the ability to regenerate health and focuses on type-specific damage reduction.
 * </p>
 */
public class DefenseLeggingsItem extends AbstractArmorItem {

    /**
     * Each preset is both the stack size the preset getters load and the baseline passed to
     * countExcess, so changing one shifts both.
     */
    private static final int PRESET_STEEL = 70;
    private static final int PRESET_STONE = 12;
    private static final int PRESET_LEATHER = 5;

    public DefenseLeggingsItem() {
        super(
                LingSteelMaterial.ARMOR,
                class_1738.class_8051.field_41936,
                new ArmorSlotType[]{
                        ArmorSlotType.CORE1,
                        ArmorSlotType.PLATE1,
                        ArmorSlotType.PLATE2
                }
        );
    }

    @Override
    protected float getBaseGenericReduction() {
        return 0.03F; // Higher base than helmet (3% vs 2%)
    }

    /**
     * Physical and magical defense
     */
    @Override
    protected Map<AttackType, Float> getBaseTypeReductions() {
        Map<AttackType, Float> reductions = new EnumMap<>(AttackType.class);
        reductions.put(AttackType.PHYSICAL, 0.10f);
        reductions.put(AttackType.MAGIC, 0.05f);
        return reductions;
    }

    @Override
    protected float getBaseDurability() {
        return 600.0f; // Higher than helmet
    }

    @Override
    protected ArmorData calculateResistances(
            Set<class_1799> mainStacks,
            Set<class_1799> otherStacks
    ) {
        int steel = countExcess(mainStacks, tmwItems.LING_STEEL, PRESET_STEEL);
        int stone = countExcess(otherStacks, tmwItems.LING_STONE, PRESET_STONE);
        int leather = countExcess(otherStacks, class_1802.field_8745, PRESET_LEATHER);

        // Leather lowers generic reduction; with steel 10 and leather 20 this gives 0.03 + 0.08 -
        // 0.02 = 0.09.
        float generic = getBaseGenericReduction()
                + (steel * 0.008F)
                - (leather * 0.001F);

        // The clamp keeps the result between 0 and 0.5 even when leather outweighs the base and
        // steel.
        generic = Math.min(Math.max(generic, 0F), 0.5F);

        Map<AttackType, Float> types = new EnumMap<>(getBaseTypeReductions());
        // One bonus is added to every type and each is capped at 0.8; with stone 10, physical
        // becomes 0.13 and magic 0.08.
        float typeBonus = stone * 0.003F;

        for (var entry : types.entrySet()) {
            entry.setValue(Math.min(entry.getValue() + typeBonus, 0.8F));
        }

        // Durability has no cap and grows linearly with the steel and leather counts.
        float durability =
                getBaseDurability()
                        + (steel * 50F)
                        + (leather * 5F);

        // merge adds each bonus to the material's value when the attribute is present and inserts
        // it otherwise.
        Map<class_6880<class_1320>, Float> vanilla = getMaterialBaseAttributes();
        vanilla.merge(class_5134.field_23725, steel * 0.03f + stone * 0.01f, Float::sum);
        vanilla.merge(class_5134.field_23718, steel * 0.004f, Float::sum);

        return new ArmorData(
                generic,
                types,
                durability,
                Map.of(), // no custom attributes
                vanilla
        );
    }

    @Override
    public Set<class_1799> getPreSetMainStack() {
        return Set.of(
                new class_1799(tmwItems.LING_STEEL, PRESET_STEEL)
        );
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of(
                new class_1799(tmwItems.LING_STONE, PRESET_STONE),
                new class_1799(class_1802.field_8745, PRESET_LEATHER)
        );
    }
}
