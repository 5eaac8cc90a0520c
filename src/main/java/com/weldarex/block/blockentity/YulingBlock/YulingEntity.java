/*
 * Turns one egg plus one ling ink into an egg bound to a task chain, once five elemental mana
 * costs are paid. setChain scales the requested costs by the ink's per-element factors and stores
 * them both as remaining amounts and as originals. tick then pulls one unit per element each
 * server tick from a player within two blocks, while the ManaInput setters let other sources
 * inject mana directly. When every remaining amount reaches zero, setStack drops the bound egg
 * above the block, consumes one of each input and restores the remaining amounts from the
 * originals.
 */
package com.weldarex.block.blockentity.YulingBlock;

import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.blockentity.ManaInput;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.component.CreatureTasks.CreatureTask;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.FuLu.BaseLingInk;
import com.weldarex.network.packets.YulingListPacketC2S;
import com.weldarex.tags.tmwItemTags;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class YulingEntity extends BaseBlockEntity
        implements class_1278, ExtendedScreenHandlerFactory, class_3908, ManaInput {


    /**
     * Three slots, indexed by EGG_SLOT, INK_SLOT and OUTPUT_SLOT, all starting empty.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);

    // 物品槽索引
    public static final int EGG_SLOT = 0;  // 法兽蛋槽
    public static final int INK_SLOT = 1;  // 灵墨槽
    public static final int OUTPUT_SLOT = 2; // 输出槽


    /**
     * Chain copied onto each produced egg; while it is empty tick does nothing.
     */
    public List<CreatureTask> chain = new ArrayList<>();
    /**
     * Player who pays mana in tick; it is cleared once they are more than two blocks away and is
     * saved by UUID.
     */
    public class_1657 player;

    /**
     * Mirrors the five remaining amounts to the screen in the order wooden, fire, earth, metal,
     * water; other indices read 0 and ignore writes.
     */
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> wooden;
                case 1 -> fire;
                case 2 -> earth;
                case 3 -> metal;
                case 4 -> water;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> wooden = value;
                case 1 -> fire = value;
                case 2 -> earth = value;
                case 3 -> metal = value;
                case 4 -> water = value;
            }
        }

        @Override
        public int method_17389() {
            return 5;
        }
    };

    // 五行灵气值
    public int wooden;
    public int fire;
    public int earth;
    public int metal;
    public int water;
    /**
     * Costs fixed by setChain; remaining amounts are restored to them after each egg, and injected
     * mana is measured against them.
     */
    public int Orwooden;
    public int Orfire;
    public int Orearth;
    public int Ormetal;
    public int Orwater;

    public YulingEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.YULING_BLOCK_ENTITY, pos, state);
    }

    @Override
    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        class_2487 nbt = super.method_16887(registryLookup);
        // The client sync data carries the inventory so slot contents show, but not the mana or
        // chain fields.
        class_1262.method_5427(nbt, this.inventory, true, registryLookup);
        return nbt;
    }

    @Override
    public void method_5431() {
        super.method_5431();

        // 通知客户端状态更新
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 2);
        }
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.inventory.set(slot, stack);
        // The clamp runs after storing, on the same stack object, so the slot holds at most the
        // per-slot limit.
        if (stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }
        method_5431();
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // Every side sees all three slots; method_5492 and method_5493 decide, per slot and side,
        // what may move.
        return IntStream.range(0, 3).toArray(); // 3个槽：0法兽蛋、1灵墨、2输出
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // 法兽蛋槽允许从东(east)/西(west)方向插入
        if (slot == EGG_SLOT) {
            // Only items of type class_1826 are accepted here.
            return (stack.method_7909() instanceof class_1826)
                    && (dir == class_2350.field_11034 || dir == class_2350.field_11039);
        }

        // 灵墨槽允许从北(north)/南(south)方向插入
        if (slot == INK_SLOT) {
            return stack.method_31573(tmwItemTags.LING_INK)
                    && (dir == class_2350.field_11043 || dir == class_2350.field_11035);
        }

        return false;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Extraction is limited to the output slot and to direction field_11033, so the input
        // slots can't be pulled out this way.
        return slot == OUTPUT_SLOT && dir == class_2350.field_11033;
    }

    public class_2561 method_5476() {
        return class_2561.method_43471(method_11010().method_26204().method_9539());
    }

    @Nullable
    @Override
    public class_1703 createMenu ( int syncId, class_1661 playerInventory, class_1657 player){
        // The handler gets the live chain list and property delegate, so its view follows this
        // entity's state.
        return new YulingScreenHandler(syncId, playerInventory, this, player, this.field_11867, chain, this.propertyDelegate);
    }

    public static void init() {

    }

    @Override
    public Object getScreenOpeningData(class_3222 serverPlayerEntity) {
        // Sends the remaining amounts, not the originals, together with the chain and block
        // position.
        return new YulingListPacketC2S(chain, method_11016(), wooden, fire, earth, metal, water);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        class_1262.method_5427(nbt, inventory, false, registries);

        // Player and chain are written only when present; a missing chain key leaves the current
        // list unchanged on load.
        if (player != null) {
            nbt.method_25927("player", player.method_5667());
        }
        if (chain != null && !chain.isEmpty()) {
            CreatureTask.writeListToNbt(chain, nbt, "chain");
        }
        nbt.method_10569("wooden_mana", wooden);
        nbt.method_10569("fire_mana", fire);
        nbt.method_10569("earth_mana", earth);
        nbt.method_10569("metal_mana", metal);
        nbt.method_10569("water_mana", water);
        nbt.method_10569("original_wooden", Orwooden);
        nbt.method_10569("original_fire", Orfire);
        nbt.method_10569("original_earth", Orearth);
        nbt.method_10569("original_metal", Ormetal);
        nbt.method_10569("original_water", Orwater);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // Clearing first makes slots absent from the saved data end up empty instead of keeping
        // their old stacks.
        inventory.clear();
        class_1262.method_5429(nbt, inventory, registries);
        method_5431();

        if (nbt.method_10545("player")) {
            // The player is looked up among the world's players, so it stays unset when no world
            // is attached yet or that player isn't there.
            if (this.method_10997() != null) {
                this.player = this.method_10997().method_18470(nbt.method_25926("player"));
            }
        }
        if (nbt.method_10545("chain")) {
            this.chain = CreatureTask.readListFromNbt(nbt, "chain");
        }
        // Missing keys read as 0.
        this.wooden = nbt.method_10550("wooden_mana");
        this.fire = nbt.method_10550("fire_mana");
        this.earth = nbt.method_10550("earth_mana");
        this.metal = nbt.method_10550("metal_mana");
        this.water = nbt.method_10550("water_mana");
        this.Orwooden = nbt.method_10550("original_wooden");
        this.Orfire = nbt.method_10550("original_fire");
        this.Orearth = nbt.method_10550("original_earth");
        this.Ormetal = nbt.method_10550("original_metal");
        this.Orwater = nbt.method_10550("original_water");
    }

    @Override
    public int getWoodenMana() {
        // Reports mana already injected, original minus remaining: Orwooden 100 and wooden 30 give
        // 70.
        return injectedMana(this.Orwooden, this.wooden);
    }

    @Override
    public int getMaxWoodenMana() {
        // Without both an egg and an ink the capacity reads 0, so mana sources see nothing to
        // fill.
        return canAcceptMana() ? Math.max(0, this.Orwooden) : 0;
    }

    @Override
    public void setWoodenMana(int x) {
        if (!canAcceptMana()) return;
        // x is the total injected so far, not a delta: with Orwooden 100 and wooden 30, setting 80
        // leaves 20 remaining and sets hasStart, while 150 is clamped to 100 and leaves 0.
        int value = applyInjected(this.wooden, x, this.Orwooden);
        this.wooden = value;
        method_5431();
    }

    @Override
    public int getFireMana() {
        return injectedMana(this.Orfire, this.fire);
    }

    @Override
    public int getMaxFireMana() {
        return canAcceptMana() ? Math.max(0, this.Orfire) : 0;
    }

    @Override
    public void setFireMana(int x) {
        if (!canAcceptMana()) return;
        int value = applyInjected(this.fire, x, this.Orfire);
        this.fire = value;
        method_5431();
    }

    @Override
    public int getEarthMana() {
        return injectedMana(this.Orearth, this.earth);
    }

    @Override
    public int getMaxEarthMana() {
        return canAcceptMana() ? Math.max(0, this.Orearth) : 0;
    }

    @Override
    public void setEarthMana(int x) {
        if (!canAcceptMana()) return;
        int value = applyInjected(this.earth, x, this.Orearth);
        this.earth = value;
        method_5431();
    }

    @Override
    public int getMetalMana() {
        return injectedMana(this.Ormetal, this.metal);
    }

    @Override
    public int getMaxMetalMana() {
        return canAcceptMana() ? Math.max(0, this.Ormetal) : 0;
    }

    @Override
    public void setMetalMana(int x) {
        if (!canAcceptMana()) return;
        int value = applyInjected(this.metal, x, this.Ormetal);
        this.metal = value;
        method_5431();
    }

    @Override
    public int getWaterMana() {
        return injectedMana(this.Orwater, this.water);
    }

    @Override
    public int getMaxWaterMana() {
        return canAcceptMana() ? Math.max(0, this.Orwater) : 0;
    }

    @Override
    public void setWaterMana(int x) {
        if (!canAcceptMana()) return;
        int value = applyInjected(this.water, x, this.Orwater);
        this.water = value;
        method_5431();
    }

    /**
     * Both inputs must hold at least one item; setChain and tick repeat this same check inline.
     */
    private boolean canAcceptMana() {
        return method_5438(EGG_SLOT).method_7947() >= 1 && method_5438(INK_SLOT).method_7947() >= 1;
    }

    // 已注入量 = 上限 - 剩余量
    private static int injectedMana(int max, int remaining) {
        // Negative inputs count as 0, and a remaining value above max yields 0 instead of a
        // negative amount.
        int m = Math.max(0, max);
        int r = Math.max(0, remaining);
        return Math.max(0, Math.min(m - r, m));
    }

    /**
     * Clamps the requested injected total to 0..max and returns the remaining amount that implies;
     * hasStart is set only when the request raises the injected total.
     */
    private int applyInjected(int remaining, int injected, int max) {
        int m = Math.max(0, max);
        int i = Math.max(0, Math.min(injected, m));
        if (i > injectedMana(m, remaining)) {
            this.hasStart = true;
        }
        return m - i;
    }

    /**
     * True when all five remaining amounts are at or below zero, meaning every cost is paid.
     */
    private boolean isManaFilled() {
        return this.wooden <= 0 && this.fire <= 0 && this.earth <= 0 && this.metal <= 0 && this.water <= 0;
    }

    public void setChain(List<CreatureTask> c, int wooden, int fire, int earth, int metal, int water  ) {
        this.hasStart = false;
        // An empty chain clears both remaining amounts and originals, which also stops tick.
        if (c.isEmpty()) {

            this.chain = c;
            this.wooden = 0;
            this.fire = 0;
            this.earth = 0;
            this.metal = 0;
            this.water = 0;
            this.Orwooden = 0;
            this.Orfire = 0;
            this.Orearth = 0;
            this.Ormetal = 0;
            this.Orwater = 0;
        } else {
            class_1799 eggStack = method_5438(EGG_SLOT);
            class_1799 inkStack = method_5438(INK_SLOT);
            // A non-empty chain is taken only with both inputs present and an ink that is a
            // BaseLingInk; otherwise nothing changes, including the chain.
            if (eggStack.method_7947() >= 1 && inkStack.method_7947() >= 1) {
                if (inkStack.method_7909() instanceof BaseLingInk lingInk) {
                    this.chain = c;
                    // Each cost is the request times the ink's factor, truncated, with negatives
                    // raised to 0: 50 with a factor of 1.5 gives 75.
                    this.wooden = (int) Math.max(0.0, wooden * lingInk.getWooden());
                    this.fire = (int) Math.max(0.0, fire * lingInk.getFire());
                    this.earth = (int) Math.max(0.0, earth * lingInk.getEarth());
                    this.metal = (int) Math.max(0.0, metal * lingInk.getMetal());
                    this.water = (int) Math.max(0.0, water * lingInk.getWater());
                    this.Orwooden = this.wooden;
                    this.Orfire = this.fire;
                    this.Orearth = this.earth;
                    this.Ormetal = this.metal;
                    this.Orwater = this.water;
                }
            }
        }
    }
    public void setStack(){

        // The copy is taken before the slot is decremented, so it survives even when the last egg
        // is consumed.
        class_1799 egg = this.method_5438(EGG_SLOT).method_7972();
        egg.method_7939(1);
        egg.method_57379(tmwComponent.BOUND_TASK_LIST, new ArrayList<>(this.chain));

        // 将物品放置到世界
        class_1542 itemEntity = new class_1542(
                this.method_10997(),
                this.field_11867.method_10263(),
                this.field_11867.method_10264() + 1,
                this.field_11867.method_10260(),
                egg
        );
        this.field_11863.method_8649(itemEntity);

        // 消耗物品
        this.method_5438(EGG_SLOT).method_7934(1);  // 减少1个法兽蛋
        this.method_5438(INK_SLOT).method_7934(1);   // 减少1个灵墨
        this.method_5431();  // 标记方块实体数据变化
        // Restoring the remaining amounts from the originals lets the same chain run again with
        // the next egg and ink.
        this.wooden =this.Orwooden;
        this.fire = this.Orfire;
        this.earth = this.Orearth;
        this.metal = this.Ormetal;
        this.water = this.Orwater;
        this.hasStart = false;

    }
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        // Works only on the server, with a chain set and the inherited shouldStart flag on.
        if (world.method_8608() || this.chain.isEmpty()) {
            return;
        }
        if (!this.shouldStart) {
            return;
        }
        // With no player, an egg is made only after injected mana has set hasStart and paid every
        // cost, with both inputs still present.
        if (this.player == null) {
            if (this.hasStart && isManaFilled()) {
                if (method_5438(EGG_SLOT).method_7947() >= 1 && method_5438(INK_SLOT).method_7947() >= 1) {
                    setStack();
                }
            }
            return;
        }
        double distance = this.player.method_19538().method_1022(pos.method_46558());
        // Distance is measured to the block centre; past two blocks the player is released.
        if (distance > 2) {
            this.player = null;
            return;
        }
        if (!(method_5438(EGG_SLOT).method_7947() >= 1 && method_5438(INK_SLOT).method_7947() >= 1)) {
            return;
        }

        EntityManaData data = this.player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) {
            return;
        }

        // Costs may already be paid by injection, so the egg is finished before the player is
        // charged anything.
        if (isManaFilled()) {
            setStack();
            return;
        }

        class_3222 serverPlayer = (class_3222) this.player;
        // Each element takes one unit per tick, and only when the player's mana data accepts the
        // charge, so a cost of 20 wooden needs at least 20 ticks; elements are charged
        // independently.
        if (this.wooden > 0 && data.ReduceMutipleMana(1, 0, 0, 0, 0, false, null, serverPlayer)) {
            this.wooden -= 1;
        }
        if (this.fire > 0 && data.ReduceMutipleMana(0, 1, 0, 0, 0, false, null, serverPlayer)) {
            this.fire -= 1;
        }
        if (this.earth > 0 && data.ReduceMutipleMana(0, 0, 1, 0, 0, false, null, serverPlayer)) {
            this.earth -= 1;
        }
        if (this.metal > 0 && data.ReduceMutipleMana(0, 0, 0, 1, 0, false, null, serverPlayer)) {
            this.metal -= 1;
        }
        if (this.water > 0 && data.ReduceMutipleMana(0, 0, 0, 0, 1, false, null, serverPlayer)) {
            this.water -= 1;
        }

        // Checked again after charging, so the egg is made on the same tick the last unit is paid.
        if (this.wooden <= 0 && this.fire <= 0 && this.earth <= 0 && this.metal <= 0 && this.water <= 0) {
            setStack();
        }
    }
}
