/*
 * Keeps one item slot for a block, saves and syncs it, and exposes it to automation by side. The
 * same slot list is used by the NBT methods, the sided checks and ArraySitEntityRenderer, which
 * draws slot 0. Writes through method_5447 run method_5431, which pushes a method_8413 update on
 * worlds whose field_9236 is false.
 */
package com.weldarex.block.blockentity.ArraySit;

import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.blockentity.ImplementedInventory;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.tmw;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class ArraySitEntity extends BaseBlockEntity implements ImplementedInventory, class_1278 {
    /**
     * Holds exactly one slot, filled with class_1799.field_8037 at construction, and every index
     * check below allows only slot 0.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);

    public ArraySitEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.ARRAYSIT_ENTITY, pos, state);
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return (class_2596<class_2602>) class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        class_2487 nbt = super.method_16887(registryLookup);
        // Adds the slot to the compound built by super, so this data carries the item along with
        // the base data.
        class_1262.method_5426(nbt, inventory, registryLookup);
        return nbt;
    }

    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Cleared first so that a slot the compound leaves out does not keep its previous stack.
        inventory.clear();
        class_1262.method_5429(nbt, inventory, registryLookup);
    }

    @Override
    public void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5427(nbt, inventory, false, registryLookup);
    }

    @Override
    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    @Override
    public void method_5431() {
        super.method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            // Repeats the update that method_5431 just made, then calls method_14128 for this
            // position. The cast needs every world with field_9236 false to be a class_3218.
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
            ((class_3218) field_11863).method_14178().method_14128(field_11867);
        }
    }

    @Override
    public int[] method_5494(class_2350 side) {
        return new int[]{0};
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Any direction except class_2350.field_11033 may insert, including a null direction,
        // since null differs from it. Extraction below is the mirror case.
        return dir != class_2350.field_11033 && slot == 0;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return dir == class_2350.field_11033 && slot == 0;
    }

    public static void init() {
        tmw.LOGGER.info("注册法阵基座方块实体");
    }
}
