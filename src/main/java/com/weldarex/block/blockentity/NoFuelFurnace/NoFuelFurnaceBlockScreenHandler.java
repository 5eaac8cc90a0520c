package com.weldarex.block.blockentity.NoFuelFurnace;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_3858;
import net.minecraft.class_3913;

public class NoFuelFurnaceBlockScreenHandler extends class_3858 {
    /**
     * Server side, wrapping the block entity inventory and its synced furnace values.
     */
    public NoFuelFurnaceBlockScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(syncId, playerInventory, inventory, propertyDelegate);
    }
    /**
     * Client side, the parent fills its own local storage by sync.
     */
    public NoFuelFurnaceBlockScreenHandler(int syncId, class_1661 playerInventory) {
        super(syncId, playerInventory);
    }
}
