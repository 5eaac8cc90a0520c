/*
 * Reuses the furnace menu unchanged except for the menu type it reports, which is this mod's
 * registered type, so its own screen opens.
 */
package com.weldarex.block.blockentity.NoFuelFurnace;

import com.weldarex.client.tmwScreens;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_3858;
import net.minecraft.class_3913;
import net.minecraft.class_3917;

public class NoFuelFurnaceBlockScreenHandler extends class_3858 {
    /**
     * Wraps the block entity's inventory and synced furnace values.
     */
    public NoFuelFurnaceBlockScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(syncId, playerInventory, inventory, propertyDelegate);
    }
    public NoFuelFurnaceBlockScreenHandler(int syncId, class_1661 playerInventory) {
        // With no block entity, the base class creates its own empty inventory and property
        // values.
        super(syncId, playerInventory);
    }

    /**
     * The type registered for this handler, so that its own screen is the one opened.
     */
    @Override
    public class_3917<?> method_17358() {
        return tmwScreens.NOFUELFURNACE_SCREENHANDLER;
    }
}
