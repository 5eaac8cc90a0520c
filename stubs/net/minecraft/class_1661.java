// Stand-in for Minecraft's PlayerInventory (class_1661); see README.
package net.minecraft;

import java.util.List;

/** The player's 36 main slots (0-8 the hotbar), 4 armor slots and the offhand slot, numbered in that order. */
public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037); // main
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);  // armor
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);  // offHand
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    public int field_7545; // selectedSlot
    public final class_1657 field_7546; // player

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    /** updateItems: every stack's inventory tick, the selected hotbar slot marked selected */
    public void method_7381() {
        for (class_2371<class_1799> l : combined) {
            for (int i = 0; i < l.size(); i++) {
                class_1799 stack = l.get(i);
                if (!stack.method_7960()) stack.method_7909().method_7888(stack, field_7546.method_37908(), field_7546, i, l == field_7547 && i == field_7545);
            }
        }
    }

    public class_1799 method_7391() {
        return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    public class_1799 method_7372(int slot) {
        return field_7548.get(slot);
    }

    @Override
    public int method_5439() {
        return field_7547.size() + field_7548.size() + field_7544.size();
    }

    @Override
    public boolean method_5442() {
        for (class_2371<class_1799> l : combined) for (class_1799 s : l) if (!s.method_7960()) return false;
        return true;
    }

    private class_2371<class_1799> listFor(int[] slot) {
        for (class_2371<class_1799> l : combined) {
            if (slot[0] < l.size()) return l;
            slot[0] -= l.size();
        }
        return null;
    }

    @Override
    public class_1799 method_5438(int slot) {
        int[] s = {slot};
        class_2371<class_1799> l = slot < 0 ? null : listFor(s);
        return l == null ? class_1799.field_8037 : l.get(s[0]);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        int[] s = {slot};
        class_2371<class_1799> l = slot < 0 ? null : listFor(s);
        return l == null ? class_1799.field_8037 : class_1262.method_5430(l, s[0], amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        int[] s = {slot};
        class_2371<class_1799> l = slot < 0 ? null : listFor(s);
        return l == null ? class_1799.field_8037 : class_1262.method_5428(l, s[0]);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        int[] s = {slot};
        class_2371<class_1799> l = slot < 0 ? null : listFor(s);
        if (l != null) l.set(s[0], stack);
    }

    /**
     * Puts the stack into the main slots: first onto stacks of the same item and components, then
     * into empty slots. The stack shrinks by what went in; true if anything went in.
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before = stack.method_7947();
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            class_1799 s = field_7547.get(i);
            if (!s.method_7960() && class_1799.method_31577(s, stack)) {
                int move = Math.min(stack.method_7947(), method_58350(s) - s.method_7947());
                if (move > 0) {
                    s.method_7933(move);
                    stack.method_7934(move);
                }
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                int move = Math.min(stack.method_7947(), method_58350(stack));
                field_7547.set(i, stack.method_7971(move));
            }
        }
        return stack.method_7947() < before;
    }

    /** Inserts what fits and drops the rest at the player. */
    public void method_7398(class_1799 stack) {
        method_7394(stack);
        if (!stack.method_7960() && field_7546 != null) field_7546.method_7328(stack, false);
    }

    /**
     * Empty in this stub, unlike Minecraft's player inventory, whose markDirty increments a change
     * counter.
     */
    @Override public void method_5431() { }
    /**
     * Only the owning player passes here, while Minecraft's player inventory refuses a removed
     * owner and otherwise accepts any player within reach.
     */
    @Override public boolean method_5443(class_1657 player) { return player == field_7546; }

    @Override
    public void method_5448() {
        for (class_2371<class_1799> l : combined) l.clear();
    }
}
