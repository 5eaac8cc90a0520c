// Stand-in for Minecraft's ClientWorld (class_638); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.server.MinecraftServer;

/**
 * The client's world. Besides what every world keeps, it keeps the particles added to it (made by
 * the factory registered for their type) and ticks them, dropping dead ones. Its blocks and block
 * entities are read from the local server's world of the same key, as the synced copy would show
 * them in singleplayer; so are its entities, the server's own player shown as this client's player.
 */
public class class_638 extends class_1937 {
    private final List<class_703> particles = new ArrayList<>();
    private final class_5321<class_1937> registryKey;
    private final class_5455 registryManager;

    public class_638(class_5321<class_1937> registryKey, class_5455 registryManager) {
        super(true);
        this.registryKey = registryKey;
        this.registryManager = registryManager;
    }

    /** getRegistryKey */
    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    /** getRegistryManager */
    @Override
    public class_5455 method_30349() {
        return registryManager;
    }

    private class_1937 serverWorld() {
        MinecraftServer server = MinecraftServer.current();
        if (server != null) {
            for (class_3218 world : server.method_3738()) {
                if (world.method_27983().equals(registryKey)) return world;
            }
        }
        return null;
    }

    /** getBlockState */
    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_1937 server = serverWorld();
        return server != null ? server.method_8320(pos) : super.method_8320(pos);
    }

    /** getBlockEntity */
    @Override
    public class_2586 method_8321(class_2338 pos) {
        class_1937 server = serverWorld();
        return server != null ? server.method_8321(pos) : super.method_8321(pos);
    }

    /** The live entities: this world's own, then the local server world's */
    @Override
    public List<class_1297> getEntities() {
        class_1937 server = serverWorld();
        List<class_1297> out = super.getEntities();
        class_746 me = class_310.method_1551().field_1724;
        if (server != null) for (class_1297 e : server.getEntities()) out.add(me != null && e.method_5667().equals(me.method_5667()) ? me : e);
        return out;
    }

    /** addParticle: made by the registered factory; types without a factory add nothing */
    public void method_8406(class_2394 parameters, double x, double y, double z,
                            double velocityX, double velocityY, double velocityZ) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        class_707<class_2394> factory = (class_707) ParticleFactoryRegistry.getInstance().getFactory((class_2396) parameters.method_10295());
        if (factory == null) return;
        class_703 particle = factory.method_3090(parameters, this, x, y, z, velocityX, velocityY, velocityZ);
        if (particle != null) particles.add(particle);
    }

    /** The live particles, in the order they were added. */
    public List<class_703> particles() {
        return Collections.unmodifiableList(particles);
    }

    /** Ticks every particle and drops the dead ones. */
    public void tickParticles() {
        for (class_703 p : List.copyOf(particles)) p.method_3070();
        particles.removeIf(p -> !p.method_3086());
    }
}
