// Stand-in for Minecraft's ItemEntry (class_77); see README.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

/** A loot entry that yields one stack of an item. */
public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, int weight, int quality, List<class_5341> conditions, List<class_117> functions) {
        super(weight, quality, conditions, functions);
        this.item = item;
    }

    /** builder(item) */
    public static class_85.class_86<?> method_411(class_1935 item) {
        return class_85.method_434((weight, quality, conditions, functions) ->
                new class_77(item.method_8389(), weight, quality, conditions, functions));
    }

    public class_1792 getItem() {
        return item;
    }

    /** generateLoot: one stack of the item. */
    @Override
    public void method_433(Consumer<class_1799> lootConsumer, class_47 context) {
        lootConsumer.accept(new class_1799(item));
    }
}
