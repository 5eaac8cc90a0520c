// Stand-in for Minecraft's TradeOffers (class_3853); see README.
package net.minecraft;

/** Factories of villager trades. */
public final class class_3853 {
    private class_3853() {}

    /** The emerald stack of a price (the emerald item from the item registry). */
    static class_1799 emeralds(int count) {
        class_1792 emerald = class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", "emerald"));
        return emerald == null ? class_1799.field_8037 : new class_1799(emerald, count);
    }

    /** A trade factory. */
    @FunctionalInterface
    public interface class_1652 {
        class_1914 method_7246(class_1297 entity, class_5819 random);
    }

    /** BuyItemFactory: the villager takes count of the item and pays price emeralds. */
    public static class class_4161 implements class_1652 {
        private final class_1792 item;
        private final int count, maxUses, experience, price;

        public class_4161(class_1792 item, int count, int maxUses, int experience, int price) {
            this.item = item;
            this.count = count;
            this.maxUses = maxUses;
            this.experience = experience;
            this.price = price;
        }

        @Override
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            return new class_1914(new class_1799(item, count), emeralds(price), maxUses, experience, 0.05F);
        }
    }

    /** SellItemFactory: the villager sells count of the item for price emeralds. */
    public static class class_4165 implements class_1652 {
        private final class_1792 item;
        private final int price, count, maxUses, experience;
        private final float multiplier;

        public class_4165(class_1792 item, int price, int count, int maxUses, int experience, float multiplier) {
            this.item = item;
            this.price = price;
            this.count = count;
            this.maxUses = maxUses;
            this.experience = experience;
            this.multiplier = multiplier;
        }

        @Override
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            return new class_1914(emeralds(price), new class_1799(item, count), maxUses, experience, multiplier);
        }
    }
}
