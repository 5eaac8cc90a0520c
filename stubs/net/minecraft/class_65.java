// Stand-in for Minecraft's AlternativeEntry (class_65); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A pool entry made of alternatives: the first child that applies is used. */
public class class_65 extends class_79 {
    private final List<class_79> children;

    private class_65(List<class_79> children, List<class_5341> conditions) {
        super(conditions);
        this.children = List.copyOf(children);
    }

    public List<class_79> getChildren() {
        return children;
    }

    @Override
    public boolean expand(class_47 context, Consumer<class_85> choiceConsumer) {
        if (!conditionsHold(context)) {
            return false;
        }
        for (class_79 child : children) {
            if (child.expand(context, choiceConsumer)) {
                return true;
            }
        }
        return false;
    }

    /** Builder of alternatives, in the order they are tried. */
    public static class class_66 extends class_79.class_80<class_66> {
        private final List<class_79.class_80<?>> children = new ArrayList<>();

        public class_66(class_79.class_80<?>... children) {
            for (class_79.class_80<?> child : children) {
                this.children.add(child);
            }
        }

        /** Adds one more alternative, tried after those already added. */
        @Override
        public class_66 method_417(class_79.class_80<?> alternative) {
            children.add(alternative);
            return this;
        }

        public List<class_79.class_80<?>> getChildren() {
            return List.copyOf(children);
        }

        @Override
        public class_79 method_419() {
            List<class_79> built = new ArrayList<>();
            for (class_79.class_80<?> child : children) {
                built.add(child.method_419());
            }
            return new class_65(built, conditions);
        }
    }
}
