// Stand-in for Minecraft's RegistryByteBuf (class_9129): a PacketByteBuf that also knows the registries; see README.
package net.minecraft;

public class class_9129 extends class_2540 {
    private final class_5455 registryManager;

    public class_9129(class_5455 registryManager) {
        super();
        this.registryManager = registryManager;
    }

    /** Wraps an existing buffer (shares its bytes). */
    public class_9129(class_2540 buf, class_5455 registryManager) {
        super(buf);
        this.registryManager = registryManager;
    }

    /** getRegistryManager */
    public class_5455 method_56349() {
        return registryManager;
    }
}
