/*
 * Boots with CORE1 and PLATE1 slots, base fall and magic reductions and a durability of 450.
 * calculateResistances scales reductions, durability and attribute bonuses by how far the material
 * counts lie above or below the presets. The same presets serve as the isValidCrafting targets.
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

public class DefenseBootsItem extends AbstractArmorItem {

    /**
     * Preset counts for LING_STEEL, LING_STONE and field_8745, used both for the excess counts and
     * as crafting presets.
     */
    private static final int PRESET_STEEL = 25;
    private static final int PRESET_STONE = 8;
    private static final int PIGE = 5;

    public DefenseBootsItem() {
        super(LingSteelMaterial.ARMOR,
            class_1738.class_8051.field_41937,
            new ArmorSlotType[]{ArmorSlotType.CORE1, ArmorSlotType.PLATE1});
    }

    @Override
    protected float getBaseGenericReduction() {
        return 0.02f;
    }

    @Override
    protected Map<AttackType, Float> getBaseTypeReductions() {
        Map<AttackType, Float> reductions = new EnumMap<>(AttackType.class);
        reductions.put(AttackType.FALL, 0.20f);
        reductions.put(AttackType.MAGIC, 0.15f);
        return reductions;
    }

    @Override
    protected float getBaseDurability() {
        // Used in base data and in calculateResistances; the max damage set in the constructor is
        // computed separately.
        return 450;
    }

    @Override
    protected ArmorData calculateResistances(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        int exceedSteel = countExcess(mainStacks, tmwItems.LING_STEEL, PRESET_STEEL);
        int exceedStone = countExcess(otherStacks, tmwItems.LING_STONE, PRESET_STONE);
        // Each excess is negative when the input falls short of the preset.
        int exceedLeather = countExcess(otherStacks, class_1802.field_8745, PIGE);

        // Steel at 30 (excess 5) with field_8745 at its preset gives 0.02+0.04=0.06. Each
        // field_8745 item over the preset takes off 0.001.
        float generic = getBaseGenericReduction()
                + exceedSteel * 0.008f
                - exceedLeather * 0.001f;
        // Clamped to [0, 0.5], so a steel shortfall cannot go negative.
        generic = Math.min(Math.max(generic, 0f), 0.5f);

        Map<AttackType, Float> typeReductions = new EnumMap<>(getBaseTypeReductions());
        // Stone at 12 (excess 4) adds 0.02, giving FALL 0.22 and MAGIC 0.17. Only the 0.8 upper
        // cap applies, so a shortfall can drop these values.
        float typeBonus = exceedStone * 0.005f;
        for (Map.Entry<AttackType, Float> entry : typeReductions.entrySet()) {
            entry.setValue(Math.min(entry.getValue() + typeBonus, 0.8f));
        }

        // Steel excess 5 gives 450+250=700. Extra field_8745 raises durability while it lowers the
        // generic reduction.
        float durability = getBaseDurability() + exceedSteel * 50 + exceedLeather * 5;

        Map<class_6880<class_1320>, Float> materialBase = getMaterialBaseAttributes();
        // Steel excess 5 and stone excess 4 add 0.125+0.04=0.165 to field_23725, on top of any
        // material value.
        materialBase.merge(class_5134.field_23725,
                exceedSteel * 0.025f + exceedStone * 0.010f, Float::sum);

        // Steel excess 5 adds 0.015 to field_23718.
        materialBase.merge(class_5134.field_23718, exceedSteel * 0.003f, Float::sum);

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
                new class_1799(class_1802.field_8745, PIGE)
        );
    }

}
