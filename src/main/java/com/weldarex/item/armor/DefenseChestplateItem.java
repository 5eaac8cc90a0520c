/*
 * Chestplate with CORE1, PLATE1, PLATE2 and INLAY slots, base physical, explosion and magic
 * reductions and a durability of 700. calculateResistances scales values by the material counted
 * above or below the presets, as the boots do but with its own factors. The same presets serve as
 * the isValidCrafting targets.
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

public class DefenseChestplateItem extends AbstractArmorItem {

    /**
     * Preset counts for LING_STEEL, LING_STONE and field_8477; they feed both the excess counts
     * and the crafting presets.
     */
    private static final int PRESET_STEEL = 80;
    private static final int PRESET_STONE = 16;
    private static final int PRESET_DIAMOND = 2;

    public DefenseChestplateItem() {
        super(LingSteelMaterial.ARMOR,
            class_1738.class_8051.field_41935,
            new ArmorSlotType[]{ArmorSlotType.CORE1, ArmorSlotType.PLATE1, ArmorSlotType.PLATE2, ArmorSlotType.INLAY});
    }

    @Override
    protected float getBaseGenericReduction() {
        return 0.04f;
    }

    @Override
    protected Map<AttackType, Float> getBaseTypeReductions() {
        Map<AttackType, Float> reductions = new EnumMap<>(AttackType.class);
        reductions.put(AttackType.PHYSICAL, 0.10f);
        reductions.put(AttackType.EXPLOSION, 0.10f);
        reductions.put(AttackType.MAGIC, 0.10f);
        return reductions;
    }

    @Override
    protected float getBaseDurability() {
        return 700;
    }

    @Override
    protected ArmorData calculateResistances(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        int exceedSteel = countExcess(mainStacks, tmwItems.LING_STEEL, PRESET_STEEL);
        int exceedStone = countExcess(otherStacks, tmwItems.LING_STONE, PRESET_STONE);
        // Each excess is negative when the input falls short of the preset.
        int exceedIron = countExcess(otherStacks, class_1802.field_8477, PRESET_DIAMOND);

        // Steel at 90 (excess 10) and field_8477 at 4 (excess 2) give 0.04+0.08+0.004=0.124.
        float generic = getBaseGenericReduction()
                + exceedSteel * 0.008f
                + exceedIron * 0.002f;
        // Clamped to [0, 0.5].
        generic = Math.min(Math.max(generic, 0f), 0.5f);

        Map<AttackType, Float> typeReductions = new EnumMap<>(getBaseTypeReductions());
        // Stone excess 5 and field_8477 excess 2 give 0.010+0.002=0.012, so each of the three
        // types reaches 0.112, capped at 0.8.
        float typeBonus = exceedStone * 0.002f + exceedIron * 0.001f;
        for (Map.Entry<AttackType, Float> entry : typeReductions.entrySet()) {
            entry.setValue(Math.min(entry.getValue() + typeBonus, 0.8f));
        }

        // Steel excess 10 and field_8477 excess 2 give 700+500+20=1220.
        float durability = getBaseDurability() + exceedSteel * 50 + exceedIron * 10;

        Map<class_6880<class_1320>, Float> materialBase = getMaterialBaseAttributes();
        // Steel excess 10 and stone excess 5 add 0.3+0.05=0.35 to field_23725.
        materialBase.merge(class_5134.field_23725,
                exceedSteel * 0.03f + exceedStone * 0.01f, Float::sum);

        // Steel excess 10 adds 0.04 to field_23718.
        materialBase.merge(class_5134.field_23718, exceedSteel * 0.004f, Float::sum);

        return new ArmorData(
                generic,
                typeReductions,
                durability,
                Map.of(),
                materialBase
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
                new class_1799(class_1802.field_8477, PRESET_DIAMOND)
        );
    }

}
