// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The client's connection. Vanilla packets have no server-side handler in the stand-in host, so
 * the ones sent are kept in order for a caller to inspect.
 */
public class class_634 {
    private final List<class_2596<?>> sent = new ArrayList<>();

    /** sendPacket */
    public void method_52787(class_2596<?> packet) {
        sent.add(packet);
    }

    /** The vanilla packets sent so far. */
    public List<class_2596<?>> sentPackets() {
        return Collections.unmodifiableList(sent);
    }
}
