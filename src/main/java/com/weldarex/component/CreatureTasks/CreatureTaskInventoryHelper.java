/*
 * Shared item helpers for creature tasks. They turn item and item-tag ids into filters, pull
 * matching items out of an inventory, and push a stack into one. They also hand items to the owner
 * or the creature's hand, dropping on the ground whatever does not fit. Extraction and insertion
 * walk slots in index order and mark the inventory changed after each slot they touch. Container
 * open and close feedback is tracked per creature in a weak map, so openContainer must come before
 * tickContainer and closeContainer, and a second open for the same creature is refused until close
 * removes its session.
 */
package com.weldarex.component.CreatureTasks;

import com.weldarex.block.blockentity.ImplementedInventory;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2336;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2480;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3708;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * 任务动作的共用库存 / 容器工具。几个任务都要做"从库存取 / 放库存 / 开关容器"，集中在这里。
 */
public final class CreatureTaskInventoryHelper {
    private CreatureTaskInventoryHelper() {}

    // ============================
    // 过滤解析
    // ============================

    /** 解析 "namespace:path" 形式的物品 id；如果无效或空，返回 null（表示"不过滤"）。 */
    @Nullable
    public static class_1792 parseItem(String id) {
        // Null and empty ids both mean "no filter", so callers can pass an unset config value
        // straight through.
        if (id == null || id.isEmpty()) return null;
        // An id that fails to parse also gives null here instead of throwing, which falls back to
        // no filter.
        class_2960 identifier = class_2960.method_12829(id);
        if (identifier == null) return null;
        // A well-formed id with no registry entry gives an empty Optional and so null as well.
        var option = class_7923.field_41178.method_17966(identifier);
        return option.orElse(null);
    }

    /** 解析 "namespace:path" 形式的物品标签 id（形如 "minecraft:logs"）。无效返回 null。 */
    @Nullable
    public static class_6862<class_1792> parseItemTag(String id) {
        if (id == null || id.isEmpty()) return null;
        class_2960 identifier = class_2960.method_12829(id);
        if (identifier == null) return null;
        // The tag key is built without checking that any item carries the tag.
        return class_6862.method_40092(class_7924.field_41197, identifier);
    }

    /** 物品是否匹配过滤（filter 为 null 视为不过滤）。 */
    public static boolean matches(class_1799 stack, @Nullable class_1792 filter) {
        // Only the item type is compared, so stacks that differ in their other data still match.
        return filter == null || stack.method_7909() == filter;
    }

    /** 物品是否匹配标签过滤（tag 为 null 视为不过滤）。 */
    public static boolean matchesTag(class_1799 stack, @Nullable class_6862<class_1792> tag) {
        return tag == null || stack.method_31573(tag);
    }

    /** 模式：取走任意非空物品（整组最多 max 个）。 */
    public static class_1799 extractFirst(class_1263 inv, int max) {
        class_1799 result = class_1799.field_8037;
        // Stops once max items are gathered; with max of zero or less nothing is taken and the
        // empty stack comes back.
        for (int i = 0; i < inv.method_5439() && result.method_7947() < max; i++) {
            class_1799 slotStack = inv.method_5438(i);
            if (slotStack.method_7960()) continue;
            // After the first take fixes the item, slots whose stacks do not match it are skipped,
            // so the result is always one uniform stack.
            if (!result.method_7960() && !class_1799.method_31577(result, slotStack)) continue;
            // Example: max 10 with slots holding 4 and 64 of the same item takes 4 from the first
            // slot, then 6 from the second.
            int take = Math.min(max - result.method_7947(), slotStack.method_7947());
            // Splitting shrinks the slot's stack in place, so the inventory loses exactly take
            // items.
            class_1799 split = slotStack.method_7971(take);
            if (result.method_7960()) result = split;
            else result.method_7933(split.method_7947());
            inv.method_5431();
        }
        return result;
    }

    // ============================
    // 取 / 放
    // ============================

    /** 从库存取走最多 max 个匹配 filter 的物品；返回实际取到的堆叠（可能为空）。 */
    public static class_1799 extract(class_1263 inv, @Nullable class_1792 filter, int max) {
        // Same walk as extractFirst with the filter checked first; a null filter makes the two
        // behave alike.
        class_1799 result = class_1799.field_8037;
        for (int i = 0; i < inv.method_5439() && result.method_7947() < max; i++) {
            class_1799 slotStack = inv.method_5438(i);
            if (slotStack.method_7960() || !matches(slotStack, filter)) continue;
            if (!result.method_7960() && !class_1799.method_31577(result, slotStack)) continue;
            int take = Math.min(max - result.method_7947(), slotStack.method_7947());
            class_1799 split = slotStack.method_7971(take);
            if (result.method_7960()) result = split;
            else result.method_7933(split.method_7947());
            inv.method_5431();
        }
        return result;
    }

    /** 该槽位是否允许放入该物品（仅对 ImplementedInventory 做检查）。 */
    private static boolean canPlace(class_1263 inv, class_1799 stack, int slot) {
        // Only an ImplementedInventory can refuse a slot; any other inventory accepts every item
        // in every slot here.
        return !(inv instanceof ImplementedInventory imp) || imp.canInsertItem(stack, slot);
    }

    /**
     * 把 stack 尽量放入库存（优先合并到已有同类堆叠，再放到空槽）。返回放不下的剩余堆叠。
     */
    public static class_1799 insert(class_1263 inv, class_1799 stack, int max) {
        if (stack.method_7960()) return class_1799.field_8037;
        // Only min(max, count) items are attempted, and the caller's stack is never changed; a
        // stack of 40 with max 16 tries just 16, and the returned remainder counts only against
        // those 16.
        int remaining = Math.min(max, stack.method_7947());
        for (int i = 0; i < inv.method_5439() && remaining > 0; i++) {
            class_1799 slotStack = inv.method_5438(i);
            // The first pass only tops up existing matching stacks, so partly filled slots fill
            // before any empty slot is used.
            if (slotStack.method_7960() || !class_1799.method_31577(slotStack, stack) || !canPlace(inv, stack, i)) continue;
            // Example: a slot holding 50 of an item that stacks to 64 with 20 remaining takes 14,
            // leaving 6 for the empty-slot pass.
            int space = slotStack.method_7914() - slotStack.method_7947();
            if (space <= 0) continue;
            int move = Math.min(space, remaining);
            slotStack.method_7933(move);
            remaining -= move;
            inv.method_5431();
        }
        for (int i = 0; i < inv.method_5439() && remaining > 0; i++) {
            if (!inv.method_5438(i).method_7960() || !canPlace(inv, stack, i)) continue;
            // Each empty slot gets a fresh copy capped at the item's max stack size, so one call
            // can fill several empty slots.
            class_1799 placed = stack.method_46651(Math.min(stack.method_7914(), remaining));
            inv.method_5447(i, placed);
            class_1799 now = inv.method_5438(i);
            // Reads the slot back after setting it, and counts the placement only if the slot kept
            // at least that many matching items.
            if (!now.method_7960() && class_1799.method_31577(now, placed) && now.method_7947() >= placed.method_7947()) {
                remaining -= placed.method_7947();
                inv.method_5431();
            }
        }
        if (remaining <= 0) return class_1799.field_8037;
        // The remainder is a new copy sized to what was left, not the caller's stack.
        return stack.method_46651(remaining);
    }

    /**
     * 把物品交付给玩家：能进背包就进背包；塞不下的在生物脚下掉落（永不丢弃）。
     * 掉落/进包后目标 stack 清空。返回交付的总数。
     */
    public static int giveOrDrop(class_1309 bound, @Nullable class_3222 owner, class_1799 stack) {
        if (stack.method_7960()) return 0;
        int total = stack.method_7947();
        // With no owner, or an owner failing this check, nothing goes to an inventory and the
        // whole stack is dropped below.
        if (owner != null && owner.method_5805()) {
            // Inserting into the player's inventory shrinks the passed stack by what fits, so
            // whatever is still in it afterwards is exactly the overflow.
            owner.method_31548().method_7394(stack);
        }
        if (!stack.method_7960()) {
            dropAt(bound, stack);
        }
        // Returns the count held on entry, so dropped items count as delivered too.
        return total;
    }

    /** 把整堆物品在生物脚下掉落。掉落后 stack 清空。 */
    public static void dropAt(class_1309 bound, class_1799 stack) {
        if (stack.method_7960()) return;
        class_1937 world = bound.method_37908();
        class_243 pos = bound.method_19538();
        // The item entity gets a copy placed half a block above the creature's position; the
        // original is then zeroed so the caller's stack ends empty.
        world.method_8649(new class_1542(world, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, stack.method_7972()));
        stack.method_7939(0);
    }

    /** 给生物主手：空则放进；同类型则合并；已有别的物品则掉落。stack 的数量被转移。 */
    public static void giveToHand(class_1309 bound, class_1799 stack) {
        if (stack.method_7960()) return;
        class_1799 hand = bound.method_6047();
        if (hand.method_7960()) {
            // An empty hand takes the passed stack object as it is, with no copy made here.
            bound.method_6122(class_1268.field_5808, stack);
            return;
        }
        if (class_1799.method_31577(hand, stack)) {
            // Example: a hand holding 60 of an item that stacks to 64, given 10 more, takes 4 and
            // the other 6 are dropped.
            int move = Math.min(stack.method_7947(), hand.method_7914() - hand.method_7947());
            if (move > 0) {
                hand.method_7933(move);
                stack.method_7934(move);
            }
        }
        if (!stack.method_7960()) {
            dropAt(bound, stack);
        }
    }

    // ============================
    // 开/关容器动画
    // ============================

    /** 期间维护"打开会话"的登记：生物 → 会话（方块位置与已开 tick 数）。 */
    private static final Map<class_1309, ContainerSession> sessions =
            new WeakHashMap<>();

    /**
     * Returns true only when a new session is registered. The event goes to whatever block is at
     * pos, and playContainerSound decides whether any sound plays.
     */
    public static boolean openContainer(class_1309 bound, class_2338 pos) {
        // 同一生物已经在开容器时直接拒绝（避免覆盖）
        if (sessions.containsKey(bound)) return false;
        class_1937 world = bound.method_37908();
        // 触发方块事件（类型 1，参数 1 = 有人在使用），箱子会渲染开盖动画
        world.method_8427(pos, world.method_8320(pos).method_26204(), 1, 1);
        playContainerSound(world, pos, true);
        sessions.put(bound, new ContainerSession(pos));
        return true;
    }

    /** 推进会话一 tick；返回累计 tick 数。无会话返回 0。 */
    public static int tickContainer(class_1309 bound, class_2338 pos) {
        ContainerSession s = sessions.get(bound);
        if (s == null) return 0;
        // Pre-increment, so the first call after opening returns 1.
        return ++s.ticks;
    }

    public static void closeContainer(class_1309 bound, class_2338 pos) {
        // With no session, closing sends no event and plays no sound. Otherwise the data value 0
        // here pairs with the 1 sent on open.
        if (sessions.remove(bound) == null) return;
        class_1937 world = bound.method_37908();
        world.method_8427(pos, world.method_8320(pos).method_26204(), 1, 0);
        playContainerSound(world, pos, false);
    }

    private static void playContainerSound(class_1937 world, class_2338 pos, boolean open) {
        // The first matching block type picks the open or close sound; any other block gets null
        // and stays silent.
        class_3414 sound = switch (world.method_8320(pos).method_26204()) {
            case class_2336 ignored -> open
                    ? class_3417.field_14952
                    : class_3417.field_15206;
            case class_2480 ignored -> open
                    ? class_3417.field_14825
                    : class_3417.field_14751;
            case class_3708 ignored -> open
                    ? class_3417.field_17604
                    : class_3417.field_17603;
            case class_2281 ignored -> open
                    ? class_3417.field_14982
                    : class_3417.field_14823;
            default -> null;
        };
        if (sound != null) {
            // Plays at the block's centre at volume 0.5 with pitch drawn from 0.9 up to but not
            // including 1.0.
            world.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    sound, class_3419.field_15245, 0.5f, 0.9f + world.field_9229.method_43057() * 0.1f);
        }
    }

    /**
     * The ticks field counts tickContainer calls since the session was opened.
     */
    private static final class ContainerSession {
        final class_2338 pos;
        int ticks;
        ContainerSession(class_2338 pos) { this.pos = pos; }
    }
}
