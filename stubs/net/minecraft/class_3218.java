// Stand-in for Minecraft's ServerWorld (class_3218); see README.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

/**
 * The server side world: a World with its server and registry key. Its tick runs random block
 * ticks (each random-ticking block has a 3 in 4096 chance per tick), then block entities and
 * entities.
 */
public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final LongSet forcedChunks = new LongOpenHashSet();
    private final class_3215 chunkManager = new class_3215(this);
    private boolean raining;
    private boolean thundering;
    private int clearWeatherTime;
    private int rainTime;

    public class_3218(MinecraftServer server, class_5321<class_1937> registryKey) {
        super(false, registryKey);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    @Override
    public class_5455 method_30349() {
        return server.method_30611();
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    /** One world tick. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        for (Map.Entry<class_2338, class_2680> e : new ArrayList<>(getBlockStates().entrySet())) {
            class_2680 state = e.getValue();
            if (state.method_26204().method_9542(state) && field_9229.method_43048(4096) < 3
                    && method_8320(e.getKey()) == state) {
                state.method_26204().method_9514(state, this, e.getKey(), field_9229);
            }
        }
        tickBlockEntitiesAndEntities();
    }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : getEntities()) if (e instanceof class_3222 p) out.add(p);
        return out;
    }

    /** Entities the type filter accepts, inside the box, passing the predicate. */
    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, java.util.function.Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : getEntities()) {
            T t = filter.method_31796(e);
            if (t != null && e.method_5829().method_994(box) && predicate.test(t)) out.add(t);
        }
        return out;
    }

    /** Sends particles to the players here; returns how many players were sent them. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return method_18456().size();
    }

    public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return viewer != null && viewer.method_37908() == this;
    }

    public LongSet method_17984() {
        return forcedChunks;
    }

    /** Marks a chunk forced-loaded (or not); returns whether that changed anything. */
    public boolean method_17988(int x, int z, boolean forced) {
        long key = class_1923.method_8331(x, z);
        return forced ? forcedChunks.add(key) : forcedChunks.remove(key);
    }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearDuration;
        this.rainTime = rainDuration;
        this.raining = raining;
        this.thundering = thundering;
    }

    public boolean method_8419() {
        return raining;
    }

    public boolean method_8546() {
        return thundering;
    }
}
