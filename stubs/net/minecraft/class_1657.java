// Stand-in for Minecraft's PlayerEntity (class_1657); see README.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

/**
 * A player: name, inventory (hands and armor live in it), abilities, hunger, the open screen
 * handler, attack cooldown, and the messages sent to it. {@link #messages} keeps every message
 * in order (chat and overlay); {@link #overlayMessages} keeps the overlay ones only.
 */
public class class_1657 extends class_1309 {
    /** The main inventory's selected-slot range, armor slots (feet..head) and offhand slot. */
    private static final int ARMOR_START = 36, OFFHAND_SLOT = 40;

    /** Every message sent to this player, in order. */
    public final List<class_2561> messages = new ArrayList<>();
    /** The messages sent as overlay (action bar) text. */
    public final List<class_2561> overlayMessages = new ArrayList<>();

    private final String name;
    private final class_1661 inventory;
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();
    /** currentScreenHandler: the open screen handler, or null. */
    public class_1703 field_7512;
    /** experienceLevel, totalExperience */
    public int field_7520, field_7495;
    /** experienceProgress */
    public float field_7510;
    private int lastAttackedTicks;
    private int nextSyncId;

    public class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        this.method_5826(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.inventory = new class_1661(this);
    }

    /** createPlayerAttributes */
    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1)
                .method_26867(class_5134.field_23723).method_26867(class_5134.field_23726)
                .method_26867(class_5134.field_47758).method_26867(class_5134.field_47759);
    }

    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }
    public String getNameString() { return name; }

    /** getBlockInteractionRange */
    public double method_55754() { return method_45325(class_5134.field_47758); }
    /** getEntityInteractionRange */
    public double method_55755() { return method_45325(class_5134.field_47759); }

    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public class_1702 method_7344() { return hungerManager; }
    public boolean method_7337() { return abilities.field_7477; }
    @Override public boolean method_7325() { return false; }

    // ---- messages ----
    /** sendMessage(text, overlay) */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
        if (overlay) overlayMessages.add(message);
    }
    /** sendMessage(text) */
    @Override
    public void method_43496(class_2561 message) { method_7353(message, false); }

    // ---- hands and armor live in the inventory ----
    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.method_5438(inventory.field_7545);
            case field_6171 -> inventory.method_5438(OFFHAND_SLOT);
            case field_6166, field_6172, field_6174, field_6169 -> inventory.method_5438(ARMOR_START + slot.method_5927());
            default -> super.method_6118(slot);
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> inventory.method_5447(inventory.field_7545, stack);
            case field_6171 -> inventory.method_5447(OFFHAND_SLOT, stack);
            case field_6166, field_6172, field_6174, field_6169 -> inventory.method_5447(ARMOR_START + slot.method_5927(), stack);
            default -> super.method_5673(slot, stack);
        }
    }

    /** giveItemStack: into the inventory; false if it did not fit. */
    public boolean method_7270(class_1799 stack) { return inventory.method_7394(stack); }

    /** dropItem(stack, retainOwnership): spawns it in front of the player with a pickup delay. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960() || method_37908() == null) return null;
        if (method_37908().method_8608()) {
            method_6104(class_1268.field_5808);
            return null;
        }
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_6982(40);
        if (retainOwnership) item.method_48349(this);
        item.method_18799(method_5720().method_1021(0.3));
        method_37908().method_8649(item);
        return item;
    }

    /** playSoundToPlayer: sounds are not played in the stand-in host. */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {}

    // ---- screens ----
    /** openHandledScreen: creates the handler from the factory and keeps it as the open one. */
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        nextSyncId = nextSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(nextSyncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        this.field_7512 = handler;
        return OptionalInt.of(nextSyncId);
    }

    /** closeHandledScreen */
    public void method_7346() {
        if (field_7512 != null) field_7512.method_7595(this);
        field_7512 = null;
    }

    // ---- attacking ----
    /** getAttackCooldownProgressPerTick: ticks for a full swing. */
    public float method_7279() { return (float) (20.0 / method_45325(class_5134.field_23723)); }
    /** getAttackCooldownProgress */
    public float method_7261(float baseTime) {
        return Math.max(0.0F, Math.min(1.0F, (lastAttackedTicks + baseTime) / method_7279()));
    }
    /** resetLastAttackedTicks */
    public void method_7350() { lastAttackedTicks = 0; }

    /** interact(entity, hand): the entity's own interaction first, then the held item's use on it. */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        if (method_7325()) return class_1269.field_5811;
        class_1799 stack = method_5998(hand);
        class_1269 result = entity.method_5688(this, hand);
        if (result.method_23665()) return result;
        if (!stack.method_7960() && entity instanceof class_1309 living) {
            class_1269 r = stack.method_7909().method_7847(stack, this, living, hand);
            if (r.method_23665()) return r;
        }
        return class_1269.field_5811;
    }

    @Override
    public boolean method_5679(class_1282 source) {
        return super.method_5679(source) || (abilities.field_7480 && !source.method_49708(class_8111.field_44868));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        lastAttackedTicks++;
        method_31548().method_7381();
    }

    /** Players are not removed after death in the stand-in; they stay dead until respawned. */
    @Override
    public void method_5670() {
        if (method_29504()) {
            field_6213++;
            return;
        }
        super.method_5670();
    }
}
