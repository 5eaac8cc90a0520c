// Stand-in for Minecraft's ScreenHandler, the server side of a menu (class_1703); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu: its type, sync id, slots (numbered in the order added), property delegates and the
 * stack held on the cursor. Clicks move stacks between slots and the cursor; a quick-move click
 * calls quickMove until it stops moving anything.
 */
public class class_1703 {
    private final class_3917<?> type;
    public final int field_7763; // syncId
    public final class_2371<class_1735> field_7761 = class_2371.method_10211(); // slots
    private final List<class_3913> properties = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        if (type == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected void method_17360(class_3913 delegate) {
        properties.add(delegate);
    }

    /** The property delegates added so far. */
    public List<class_3913> getProperties() {
        return properties;
    }

    /** As the server's menu ticks, each property value that differs goes to the client's menu (setProperty). */
    public void sendProperties(class_1703 client) {
        for (int d = 0; d < properties.size() && d < client.properties.size(); d++) {
            class_3913 from = properties.get(d), to = client.properties.get(d);
            for (int i = 0; i < from.method_17389(); i++) if (to.method_17390(i) != from.method_17390(i)) to.method_17391(i, from.method_17390(i));
        }
    }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
        }
    }

    protected static void method_17361(class_3913 data, int expectedCount) {
        if (data.method_17389() < expectedCount) {
            throw new IllegalArgumentException("Container data count " + data.method_17389() + " is smaller than expected " + expectedCount);
        }
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    public void method_34254(class_1799 stack) {
        this.cursorStack = stack;
    }

    public boolean method_7597(class_1657 player) {
        return true;
    }

    /** Shift-click of a slot: subclasses move the stack elsewhere and return what was moved. */
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    /** The menu was closed: the cursor stack goes back to the player. */
    public void method_7595(class_1657 player) {
        if (!cursorStack.method_7960()) {
            player.method_31548().method_7398(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }

    /**
     * A click on a slot: PICKUP with button 0 takes, puts or swaps the whole stack, button 1 half
     * or one item; slot -999 drops the cursor stack. QUICK_MOVE repeats quickMove while it keeps
     * moving the same item.
     */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (actionType == class_1713.field_7794) {
            if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
            class_1735 slot = method_7611(slotIndex);
            if (!slot.method_7674(player)) return;
            class_1799 moved = method_7601(player, slotIndex);
            for (int n = 0; n < 64 && moved != null && !moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved); n++) {
                moved = method_7601(player, slotIndex);
            }
            return;
        }
        if (slotIndex == -999) {
            if (!cursorStack.method_7960()) {
                class_1799 drop = button == 0 ? cursorStack : cursorStack.method_7971(1);
                player.method_7328(drop, true);
                if (button == 0) cursorStack = class_1799.field_8037;
            }
            return;
        }
        if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
        class_1735 slot = method_7611(slotIndex);
        class_1799 inSlot = slot.method_7677();
        if (cursorStack.method_7960()) {
            if (inSlot.method_7960() || !slot.method_7674(player)) return;
            int amount = button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2;
            class_1799 taken = slot.method_7671(amount);
            cursorStack = taken;
            slot.method_7667(player, taken);
        } else if (slot.method_7680(cursorStack)) {
            if (inSlot.method_7960() || class_1799.method_31577(inSlot, cursorStack)) {
                int room = slot.method_7676(cursorStack) - inSlot.method_7947();
                int amount = Math.min(room, button == 0 ? cursorStack.method_7947() : 1);
                if (amount > 0) {
                    if (inSlot.method_7960()) {
                        slot.method_53512(cursorStack.method_7971(amount));
                    } else {
                        inSlot.method_7933(amount);
                        cursorStack.method_7934(amount);
                        slot.method_7668();
                    }
                }
            } else if (cursorStack.method_7947() <= slot.method_7676(cursorStack) && slot.method_7674(player)) {
                slot.method_53512(cursorStack);
                cursorStack = inSlot;
            }
        }
    }

    /**
     * Moves the stack into slots startIndex..endIndex-1 (from the end when fromLast): first onto
     * stacks of the same item, then into empty slots that accept it. True if anything moved.
     */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        if (stack.method_7946()) {
            for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
                class_1799 target = slot.method_7677();
                if (!target.method_7960() && class_1799.method_31577(stack, target)) {
                    int max = slot.method_7676(target);
                    int move = Math.min(stack.method_7947(), max - target.method_7947());
                    if (move > 0) {
                        target.method_7933(move);
                        stack.method_7934(move);
                        slot.method_7668();
                        moved = true;
                    }
                }
            }
        }
        for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
            class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
            if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                int move = Math.min(stack.method_7947(), slot.method_7676(stack));
                slot.method_53512(stack.method_7971(move));
                moved = true;
            }
        }
        return moved;
    }

    /** Comparator signal 0..15 from how full the block entity's inventory is. */
    public static int method_7608(class_2586 blockEntity) {
        return blockEntity instanceof class_1263 inventory ? method_7618(inventory) : 0;
    }

    public static int method_7618(class_1263 inventory) {
        if (inventory == null || inventory.method_5439() == 0) return 0;
        float fill = 0.0F;
        boolean any = false;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 s = inventory.method_5438(i);
            if (!s.method_7960()) {
                fill += s.method_7947() / (float) inventory.method_58350(s);
                any = true;
            }
        }
        fill /= inventory.method_5439();
        return (int) Math.floor(fill * 14.0F) + (any ? 1 : 0);
    }
}
