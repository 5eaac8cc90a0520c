// Stand-in for Fabric API's TradeOfferHelper (adds villager trades per profession and level); see README.
package net.fabricmc.fabric.api.object.builder.v1.trade;

import net.minecraft.class_3852;
import net.minecraft.class_3853;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

public final class TradeOfferHelper {
    private static final Map<class_3852, Map<Integer, List<class_3853.class_1652>>> OFFERS = new IdentityHashMap<>();

    private TradeOfferHelper() {
    }

    /** The consumer adds trade factories to the list of that profession at that level (1-5). */
    public static void registerVillagerOffers(class_3852 profession, int level, Consumer<List<class_3853.class_1652>> factories) {
        List<class_3853.class_1652> list = OFFERS.computeIfAbsent(profession, p -> new TreeMap<>())
                .computeIfAbsent(level, l -> new ArrayList<>());
        factories.accept(list);
    }

    /** The trade factories added for a profession at a level (empty if none). */
    public static List<class_3853.class_1652> getOffers(class_3852 profession, int level) {
        Map<Integer, List<class_3853.class_1652>> byLevel = OFFERS.get(profession);
        if (byLevel == null || !byLevel.containsKey(level)) return List.of();
        return Collections.unmodifiableList(byLevel.get(level));
    }
}
