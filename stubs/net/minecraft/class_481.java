// Stand-in for Minecraft's CreativeInventoryScreen (class_481); see README.
package net.minecraft;

public class class_481 extends class_465<class_1703> {
    public class_481(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
