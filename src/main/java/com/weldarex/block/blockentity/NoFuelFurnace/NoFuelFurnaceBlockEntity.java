/*
 * Furnace block entity that cooks ordinary smelting recipes and reports the largest burn time for
 * any fuel it accepts. Ticking, slots and synced values come from the base furnace. This class
 * supplies its own block entity type, a fixed display name and its own menu handler, which
 * receives this entity as its inventory along with the base class's property values.
 */
package com.weldarex.block.blockentity.NoFuelFurnace;

import com.weldarex.block.tmwBlockEntity;
import com.weldarex.tmw;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3956;
import net.minecraft.class_5558;

public class NoFuelFurnaceBlockEntity extends class_2609 implements class_5558 {
    public NoFuelFurnaceBlockEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.NOFUELFURNACE_BLOCK_ENTITY, pos, state, class_3956.field_17546);
    }
    @Override
    protected int method_11200(class_1799 fuel) {
        // Every accepted fuel stack burns for Short.MAX_VALUE ticks, 32767 / 20 ≈ 27 minutes
        // of game time, the most the furnace's 16-bit burn time can hold.
        return Short.MAX_VALUE; // 无限燃料
    }

    public static void init() {
        tmw.LOGGER.info("注册火灵力加持的熔炉方块实体");
    }

    @Override
    protected class_2561 method_17823() {
        return class_2561.method_43470("火灵力加持的熔炉");
    }

    @Override
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return new NoFuelFurnaceBlockScreenHandler(syncId, playerInventory, this, this.field_17374);
    }
    @Override
    public void tick(class_1937 world, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        // Casts to the base furnace type, so passing a block entity of another type throws a
        // ClassCastException.
        class_2609.method_31651(world, pos, state, (class_2609) blockEntity);
    }
}
