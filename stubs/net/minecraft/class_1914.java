// Stand-in for Minecraft's TradeOffer (class_1914); see README.
package net.minecraft;

/** One villager trade: what the villager takes, what it gives, and its use limits. */
public class class_1914 {
    private final class_1799 firstBuyItem;
    private final class_1799 sellItem;
    private final int maxUses;
    private final int merchantExperience;
    private final float priceMultiplier;
    private int uses;

    /**
     * Unlike Minecraft's TradeOffer, this stub has no second buy item, demand bonus or special
     * price, so firstBuyItem's count never changes.
     */
    public class_1914(class_1799 firstBuyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.sellItem = sellItem;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    public class_1799 method_19272() { return firstBuyItem; }
    public class_1799 method_8250() { return sellItem; }
    public int method_8249() { return maxUses; }
    public int method_19279() { return merchantExperience; }
    public float method_19278() { return priceMultiplier; }
    public int method_8248() { return uses; }
    public boolean method_8255() { return uses >= maxUses; }
    public void method_8244() { uses++; }
}
