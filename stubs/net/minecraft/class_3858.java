// Stand-in for Minecraft's FurnaceScreenHandler (class_3858); see README.
package net.minecraft;

/**
 * A furnace screen handler over a three-slot inventory and four furnace properties (burn time
 * left, fuel time, cook time, total cook time).
 */
public class class_3858 extends class_1703 {
    protected final class_1263 inventory;
    protected final class_3913 propertyDelegate;

    public class_3858(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(3), new class_3919(4));
    }

    public class_3858(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(null, syncId);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
    }

    /** getCookProgress: the arrow width, 0 to 24, from cook time (2) over total cook time (3) */
    public int method_17363() {
        int cookTime = propertyDelegate.method_17390(2);
        int total = propertyDelegate.method_17390(3);
        return total != 0 && cookTime != 0 ? cookTime * 24 / total : 0;
    }

    /** getFuelProgress: the flame height, 0 to 13, from burn time left (0) over fuel time (1) */
    public int method_17364() {
        int fuelTime = propertyDelegate.method_17390(1);
        if (fuelTime == 0) fuelTime = 200;
        return propertyDelegate.method_17390(0) * 13 / fuelTime;
    }

    /** isBurning */
    public boolean method_17365() {
        return propertyDelegate.method_17390(0) > 0;
    }
}
