// Stand-in for Minecraft's ScreenHandlerType, the registered kind of a menu with its factory (class_3917); see README.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;
    private final class_7699 requiredFeatures;

    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
        this.requiredFeatures = requiredFeatures;
    }

    /** Makes a menu of this type (the client side of opening it). */
    public T method_17787(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
