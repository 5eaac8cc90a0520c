// Stand-in for Minecraft's InventoryScreen (class_490); see README.
package net.minecraft;

public class class_490 extends class_465<class_1703> {
    public class_490(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
