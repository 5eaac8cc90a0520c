// Stand-in for Minecraft's PlayerInteractEntityC2SPacket (class_2824): a player interacting with an entity; see README.
package net.minecraft;

public final class class_2824 implements class_2596<Object> {
    private final int entityId;
    private final boolean playerSneaking;
    private final class_1268 hand;

    private class_2824(int entityId, boolean playerSneaking, class_1268 hand) {
        this.entityId = entityId;
        this.playerSneaking = playerSneaking;
        this.hand = hand;
    }

    /** interact(entity, sneaking, hand) */
    public static class_2824 method_34207(class_1297 entity, boolean playerSneaking, class_1268 hand) {
        return new class_2824(entity.method_5628(), playerSneaking, hand);
    }

    public int entityId() { return entityId; }

    /** isPlayerSneaking */
    public boolean method_30007() { return playerSneaking; }

    public class_1268 hand() { return hand; }
}
