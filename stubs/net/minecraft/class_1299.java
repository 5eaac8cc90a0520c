// Stand-in for Minecraft's EntityType (class_1299); see README.
package net.minecraft;

/**
 * An entity type: its factory, spawn group, dimensions, fire immunity and tracking range.
 * {@link #method_5883} creates an entity through the factory.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = vanilla("lightning_bolt",
            class_1300.<class_1538>method_5903(class_1538::new, class_1311.field_17715).method_17687(0.0F, 0.0F));
    public static final class_1299<class_1542> field_6052 = vanilla("item",
            class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F));
    public static final class_1299<class_1642> field_6051 = vanilla("zombie",
            class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6F, 1.95F));
    public static final class_1299<class_1646> field_6077 = vanilla("villager",
            class_1300.<class_1646>method_5903(class_1646::new, class_1311.field_17715).method_17687(0.6F, 1.95F));
    /** PLAYER: players are made by the server, not through this factory. */
    public static final class_1299<class_1657> field_6097 = vanilla("player",
            class_1300.<class_1657>method_5902(class_1311.field_17715).method_17687(0.6F, 1.8F));

    @SuppressWarnings("unchecked")
    private static <T extends class_1297> class_1299<T> vanilla(String path, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", path), builder.build());
    }

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;
    private final boolean fireImmune;
    private final boolean summonable;
    private final int maxTrackDistance;
    private final int trackTickInterval;
    private String translationKey;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, boolean fireImmune,
                      boolean summonable, int maxTrackDistance, int trackTickInterval) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.summonable = summonable;
        this.maxTrackDistance = maxTrackDistance;
        this.trackTickInterval = trackTickInterval;
    }

    /** create: a new entity of this type made by the factory (null for types without one). */
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    /**
     * spawn: creates an entity at the block position (centered on x/z, one up when aligned),
     * initializes it when it is a mob and adds it to the world.
     */
    public T method_5894(class_3218 world, class_1799 stack, class_1657 player, class_2338 pos,
                         class_3730 spawnReason, boolean alignPosition, boolean invertY) {
        T entity = method_5883(world);
        if (entity == null) return null;
        double y = pos.method_10264();
        if (alignPosition) y += 1.0;
        entity.method_5808(pos.method_10263() + 0.5, y, pos.method_10260() + 0.5,
                world.method_8409().method_43057() * 360.0F, 0.0F);
        if (entity instanceof class_1308 mob) {
            mob.field_6241 = mob.method_36454();
            mob.field_6283 = mob.method_36454();
            mob.method_5943(world, new class_1266(world.method_8407()), spawnReason, null);
        }
        world.method_8649(entity);
        return entity;
    }

    public class_1311 method_5891() { return spawnGroup; }
    public class_4048 method_18386() { return dimensions; }
    public float method_17685() { return dimensions.field_18067; }
    public float method_17686() { return dimensions.field_18068; }
    public boolean method_19946() { return fireImmune; }
    public boolean method_5896() { return summonable; }
    public int method_18387() { return maxTrackDistance; }
    public int method_18388() { return trackTickInterval; }

    /** isIn(tag): the type's registry entry carries the tag. */
    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return class_7923.field_41177.method_47983(this).method_40220(tag);
    }

    /** The registry id of this type, or null before it is registered. */
    private class_2960 id() { return class_7923.field_41177.method_10221(this); }

    /** getTranslationKey: "entity.<namespace>.<path>". */
    public String method_5882() {
        if (translationKey == null) {
            class_2960 id = id();
            translationKey = "entity." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return translationKey;
    }

    /** getName */
    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); }

    /** getLootTableId: "<namespace>:entities/<path>" in the loot table registry. */
    public class_5321<class_52> method_16351() {
        class_2960 id = id();
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60655(id.method_12836(), "entities/" + id.method_12832()));
    }

    @Override public String toString() { class_2960 id = id(); return id == null ? "EntityType[unregistered]" : id.toString(); }

    /** The factory that makes an entity of a type in a world. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** EntityType.Builder */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private class_4048 dimensions = class_4048.method_18385(0.6F, 1.8F);
        private boolean fireImmune;
        private boolean summonable = true;
        private int maxTrackingRange = 5;
        private int trackingTickInterval = 3;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        /**
         * create(factory, spawnGroup). Raw on purpose: the mod passes constructor references of
         * entities with several constructors (which javac cannot use to infer T) and then stores
         * the built type in a field of the precise type; with a raw builder that compiles.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public static class_1300 method_5903(class_4049 factory, class_1311 spawnGroup) {
            return new class_1300(factory, spawnGroup);
        }

        /** create(spawnGroup): a type without a factory. */
        public static <T extends class_1297> class_1300<T> method_5902(class_1311 spawnGroup) {
            return new class_1300<>(null, spawnGroup);
        }

        /** dimensions(width, height) */
        public class_1300<T> method_17687(float width, float height) {
            this.dimensions = class_4048.method_18385(width, height);
            return this;
        }

        /** makeFireImmune */
        public class_1300<T> method_19947() {
            this.fireImmune = true;
            return this;
        }

        /** disableSummon */
        public class_1300<T> method_5904() {
            this.summonable = false;
            return this;
        }

        /** maxTrackingRange (in chunks) */
        public class_1300<T> method_27299(int range) {
            this.maxTrackingRange = range;
            return this;
        }

        /** trackingTickInterval */
        public class_1300<T> method_27300(int interval) {
            this.trackingTickInterval = interval;
            return this;
        }

        public class_1299<T> build() {
            return new class_1299<>(factory, spawnGroup, dimensions, fireImmune, summonable, maxTrackingRange, trackingTickInterval);
        }
    }
}
