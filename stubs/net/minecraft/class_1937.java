// Stand-in for Minecraft's World (class_1937); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

/**
 * A world: block states by position (a missing position is air), block entities by position and
 * a list of entities. setBlockState keeps block entities in step with their blocks, and
 * tickBlockEntitiesAndEntities() ticks block entities (through their block's ticker) and entities.
 */
public abstract class class_1937 implements class_1936 {
    public final boolean field_9236; // isClient
    public final class_5819 field_9229 = class_5819.method_43047(); // random

    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<int[]> worldEvents = new ArrayList<>();
    private final List<class_243> explosions = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();
    private final class_1928 gameRules = new class_1928();
    private final class_1863 recipeManager = new class_1863();
    private final class_5321<class_1937> registryKey;
    private class_1267 difficulty = class_1267.field_5802;
    private class_6880<class_1959> biome = class_6880.method_40223(new class_1959());
    protected long time;
    protected long timeOfDay;

    protected class_1937(boolean isClient) {
        this(isClient, null);
    }

    protected class_1937(boolean isClient, class_5321<class_1937> registryKey) {
        this.field_9236 = isClient;
        this.registryKey = registryKey;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_1928 method_8450() {
        return gameRules;
    }

    public class_1863 method_8433() {
        return recipeManager;
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    /** The stand-in world has one biome everywhere. */
    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    /** Sets the biome the whole world reports. */
    public void setBiome(class_6880<class_1959> biome) {
        this.biome = biome;
    }

    /** Sets this world's difficulty. */
    public void setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    // ---- blocks ----

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blockStates.get(pos);
        return s != null ? s : class_2246.field_10124.method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        class_2586 be = blockEntities.get(pos);
        return be == null || be.method_11015() ? null : be;
    }

    /** Puts a block entity into the world at its position. */
    public void method_8438(class_2586 be) {
        class_2338 pos = be.method_11016();
        class_2586 old = blockEntities.put(pos, be);
        if (old != null && old != be) old.method_11012();
        be.method_31662(this);
        be.method_10996();
    }

    public void method_8544(class_2338 pos) {
        class_2586 be = blockEntities.remove(pos);
        if (be != null) be.method_11012();
    }

    /** Positions that hold a block other than air. */
    public Map<class_2338, class_2680> getBlockStates() {
        return Collections.unmodifiableMap(blockStates);
    }

    /** Block entities by position. */
    public Map<class_2338, class_2586> getBlockEntities() {
        return Collections.unmodifiableMap(blockEntities);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /**
     * Sets the state: the old block is told it was replaced (which drops its block entity when the
     * block changes), a block entity is made when the new block provides one, the new block is told
     * it was added, and with flag 1 the six neighbours get a neighbour update.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (method_31601(pos.method_10264())) return false;
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) blockStates.remove(pos);
        else blockStates.put(pos, state);

        boolean sameBlock = old.method_27852(state.method_26204());
        boolean moved = (flags & 64) != 0;
        if (!field_9236) {
            old.method_26204().method_9536(old, this, pos, state, moved);
        } else if (!sameBlock && old.method_31709()) {
            method_8544(pos);
        }
        if (method_8320(pos) != state) return true; // the replacement hook changed the block again

        if (state.method_31709()) {
            class_2586 be = method_8321(pos);
            if (be == null || !sameBlock) {
                class_2586 created = ((class_2343) state.method_26204()).method_10123(pos, state);
                if (created != null) method_8438(created);
            } else {
                be.method_31664(state);
            }
        }
        if (!field_9236) state.method_26204().method_9615(state, this, pos, old, moved);
        if ((flags & 1) != 0) method_8408(pos, old.method_26204());
        return true;
    }

    /** Tells the six neighbours that the block at pos changed. */
    public void method_8408(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 dir : class_2350.values()) {
            class_2338 n = pos.method_10093(dir);
            class_2680 s = method_8320(n);
            s.method_26204().method_9612(s, this, n, sourceBlock, pos, false);
        }
    }

    /** Tells comparators next to pos that its output changed; the stand-in has no comparator blocks. */
    public void method_8455(class_2338 pos, class_2248 block) {
    }

    /** Client sync of a block change; the stand-in has no clients to tell. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** Block event (e.g. chest lid); nothing listens in the stand-in. */
    public void method_8427(class_2338 pos, class_2248 block, int type, int data) {
    }

    /** Block breaking progress display; nothing shows it in the stand-in. */
    public void method_8517(int entityId, class_2338 pos, int progress) {
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) {
        class_3610 fluid = method_8316(pos);
        return method_8652(pos, fluid.method_15759(), 3 | (move ? 64 : 0));
    }

    /** Replaces the block by air (or its fluid), dropping its stacks when asked. */
    @Override
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        class_3610 fluid = method_8316(pos);
        if (drop) {
            class_2586 be = state.method_31709() ? method_8321(pos) : null;
            class_2248.method_9511(state, this, pos, be, breakingEntity, class_1799.field_8037);
        }
        method_8444(null, 2001, pos, 0);
        return method_8652(pos, fluid.method_15759(), 3);
    }

    /** The chunk column at chunk coordinates x, z. */
    public class_2791 method_8497(int chunkX, int chunkZ) {
        return new class_2791(this, new class_1923(chunkX, chunkZ));
    }

    public boolean method_24794(class_2338 pos) {
        return !method_31601(pos.method_10264()) && Math.abs(pos.method_10263()) < 30000000 && Math.abs(pos.method_10260()) < 30000000;
    }

    public boolean method_8505(class_1657 player, class_2338 pos) {
        return method_24794(pos);
    }

    /** One above the highest non-air block of the column (every heightmap type is treated alike). */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        for (int y = method_31600() - 1; y >= method_31607(); y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        }
        return method_31607();
    }

    /** Redstone power a neighbour sends into pos: the strongest of the six. */
    public int method_49804(class_2338 pos) {
        int max = 0;
        for (class_2350 dir : class_2350.values()) {
            class_2338 n = pos.method_10093(dir);
            max = Math.max(max, method_8320(n).method_26195(this, n, dir));
        }
        return max;
    }

    @Override
    public int method_22335(class_2338 pos, int ambientDarkness) {
        int block = method_8320(pos).method_26213();
        boolean open = true;
        for (int y = pos.method_10264() + 1; y < method_31600() && open; y++) {
            class_2680 s = method_8320(new class_2338(pos.method_10263(), y, pos.method_10260()));
            if (s.method_26225() && !s.method_26215()) open = false;
        }
        int sky = open ? Math.max(0, 15 - ambientDarkness) : 0;
        return Math.max(block, sky);
    }

    // ---- entities ----

    @Override
    public boolean method_8649(class_1297 entity) {
        if (entity == null || entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    /** Spawns the entity only if its box is free of blocks and other entities. */
    public boolean method_17892(class_1297 entity) {
        if (!method_8587(entity, entity.method_5829())) return false;
        return method_8649(entity);
    }

    /** Whether no collidable block and no other entity is inside the box. */
    public boolean method_8587(class_1297 except, class_238 box) {
        for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++)
            for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++)
                for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++) {
                    class_2338 p = new class_2338(x, y, z);
                    class_265 shape = method_8320(p).method_26220(this, p);
                    if (!shape.method_1110() && shape.intersects(box, p)) return false;
                }
        return method_8333(except, box, e -> true).isEmpty();
    }

    /** The live (not removed) entities. */
    public List<class_1297> getEntities() {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities) if (!e.method_31481()) out.add(e);
        return out;
    }

    public Iterable<class_1297> method_18112() {
        return getEntities();
    }

    public Iterable<class_1297> method_27909() {
        return getEntities();
    }

    public class_1297 method_8469(int id) {
        for (class_1297 e : getEntities()) if (e.method_5628() == id) return e;
        return null;
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : getEntities()) if (e.method_5667().equals(uuid)) return e;
        return null;
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : getEntities()) {
            if (e != except && e.method_5829().method_994(box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : getEntities()) {
            if (type.isInstance(e)) {
                T t = type.cast(e);
                if (e.method_5829().method_994(box) && predicate.test(t)) out.add(t);
            }
        }
        return out;
    }

    @Override
    public List<? extends class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : getEntities()) if (e instanceof class_1657 p) out.add(p);
        return out;
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 p : method_18456()) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    /** Closest player within maxDistance (negative = any distance) of the entity. */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 best = null;
        double bestSq = Double.MAX_VALUE;
        for (class_1657 p : method_18456()) {
            if (p == entity) continue;
            double sq = p.method_5858(entity);
            if ((maxDistance < 0 || sq < maxDistance * maxDistance) && sq < bestSq) {
                bestSq = sq;
                best = p;
            }
        }
        return best;
    }

    // ---- explosions ----

    /**
     * An explosion: recorded (see getExplosions) and every entity within twice the power takes
     * damage falling off with distance; blocks are left alone.
     */
    public void method_55117(class_1297 source, class_1282 damageSource, Object behavior, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        class_243 center = new class_243(x, y, z);
        explosions.add(center);
        if (field_9236 || damageSource == null) return;
        double radius = power * 2.0;
        class_238 box = new class_238(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        for (class_1297 e : method_8333(null, box, e -> true)) {
            double dist = Math.sqrt(e.method_5649(x, y, z)) / radius;
            if (dist <= 1.0) {
                double impact = 1.0 - dist;
                e.method_5643(damageSource, (float) ((impact * impact + impact) / 2.0 * 7.0 * radius + 1.0));
            }
        }
    }

    public void method_46407(class_1297 source, class_1282 damageSource, Object behavior, class_243 pos, float power, boolean createFire, class_7867 sourceType) {
        method_55117(source, damageSource, behavior, pos.field_1352, pos.field_1351, pos.field_1350, power, createFire, sourceType);
    }

    /** Centres of the explosions so far. */
    public List<class_243> getExplosions() {
        return Collections.unmodifiableList(explosions);
    }

    // ---- ticking ----

    /** Time advances, block entities tick through their block's ticker, entities tick, removed ones go. */
    protected void tickBlockEntitiesAndEntities() {
        time++;
        timeOfDay++;
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            class_2338 pos = be.method_11016();
            if (be.method_11015() || blockEntities.get(pos) != be) continue;
            class_2680 state = method_8320(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                @SuppressWarnings("unchecked")
                class_5558<class_2586> ticker = (class_5558<class_2586>) provider.method_31645(this, state, (class_2591<class_2586>) be.method_11017());
                if (ticker != null) ticker.tick(this, pos, state, be);
            }
        }
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) e.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    // ---- time, random, misc ----

    @Override
    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void method_29959(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    /** The server this world belongs to; null for a client world. */
    public MinecraftServer method_8503() {
        return null;
    }

    // ---- events, sounds, particles: no audience in the stand-in ----

    /** World events that were fired, as {eventId, x, y, z, data}. */
    public List<int[]> getWorldEvents() {
        return Collections.unmodifiableList(worldEvents);
    }

    @Override
    public void method_8444(class_1657 player, int eventId, class_2338 pos, int data) {
        worldEvents.add(new int[]{eventId, pos.method_10263(), pos.method_10264(), pos.method_10260(), data});
    }

    @Override
    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_45447(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category) {
    }

    public void method_60511(class_1657 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
    }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    /** What an explosion was caused by. */
    public enum class_7867 {
        field_40888, // none
        field_40889, // block
        field_40890, // mob
        field_40891, // tnt
        field_40892  // trigger
    }
}
