// Stand-in for Minecraft's ShapeContext (class_3726); see README.
package net.minecraft;

/** Who a shape is asked for: an entity or nobody. */
public interface class_3726 {
    static class_3726 method_16194() {
        return Holder.ABSENT;
    }

    static class_3726 method_16195(class_1297 entity) {
        return new Holder(entity);
    }

    class_1297 getEntity();

    record Holder(class_1297 entity) implements class_3726 {
        static final Holder ABSENT = new Holder(null);

        @Override
        public class_1297 getEntity() {
            return entity;
        }
    }
}
