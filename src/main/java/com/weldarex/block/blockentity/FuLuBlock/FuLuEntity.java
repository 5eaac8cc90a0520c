/*
 * Holds paper, ink and output slots for a talisman-making block, together with a list of talisman
 * actions and five elemental mana amounts. setChain fixes the mana a talisman needs by scaling the
 * requested amounts by the paper and ink factors. It stores that cost twice: as the remaining
 * fields (wooden, fire, …) and as the Or* fields. On each server tick, a bound player within two
 * blocks pays one point per unfinished element. When every remaining amount reaches zero, setStack
 * spawns the talisman item and consumes one paper and one ink. The property delegate and the
 * screen-opening data carry the remaining amounts to the menu, and the ManaInput methods let other
 * code inject mana directly.
 */
package com.weldarex.block.blockentity.FuLuBlock;

import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.blockentity.ManaInput;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.FuluManaData;
import com.weldarex.component.Talismans.TalismanAction;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.FuLu.BaseFuPaper;
import com.weldarex.item.FuLu.BaseLingInk;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.FuluListPacketC2S;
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
import net.minecraft.class_1792;
import net.minecraft.class_1799;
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

public class FuLuEntity extends BaseBlockEntity implements class_1278, ExtendedScreenHandlerFactory, class_3908, ManaInput {
    /**
     * Three slots, indexed by PAPER_SLOT, INK_SLOT and OUTPUT_SLOT, each starting empty; the list
     * size is fixed at three.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);


    public static final int
            PAPER_SLOT = 0, INK_SLOT = 1, OUTPUT_SLOT = 2;
    /**
     * Actions written onto the next talisman; while this list is empty, tick does nothing.
     */
    public List<TalismanAction> chain = new ArrayList<>();
    /**
     * Player whose mana tick drains; it is dropped once they are more than two blocks from the
     * block's center.
     */
    public class_1657 player;

    /**
     * Exposes the five remaining amounts to the menu as indexes 0 to 4 (wooden, fire, earth,
     * metal, water) so the screen handler can sync them; other indexes read 0, and writes to them
     * are ignored.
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

    /**
     * Mana still owed for each element; it counts down toward zero while crafting.
     */
    public int wooden;
    public int fire;
    public int earth;
    public int metal;
    public int water;
    /**
     * Full amounts computed by setChain; setStack copies them back into the remaining fields so
     * the next talisman costs the same, and they are stored on the crafted item.
     */
    public int Orwooden;
    public int Orfire;
    public int Orearth;
    public int Ormetal;
    public int Orwater;

    public FuLuEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.FULU_BLOCK_ENTITY, pos, state);
    }

    @Override
    public class_2371<class_1799> getInventory() {
        return this.inventory;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // The sync tag carries the inventory, written even when every slot is empty so clients see
        // slots cleared, plus whatever the parent adds; chain, player and mana are not included.
        class_2487 nbt = super.method_16887(registryLookup);
        class_1262.method_5427(nbt, inventory, true, registryLookup);
        return nbt;
    }

    @Override
    public void method_5431() {
        super.method_5431();

        // On the server only, a block update with flag 2 makes the world send method_38235's
        // packet to clients, so inventory changes show in the renderer.
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            this.field_11863.method_8413(
                    this.field_11867,
                    this.method_11010(),
                    this.method_11010(),
                    2
            );
        }
    }
    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        // The count is trimmed after storing; the list holds this same stack object, so the trim
        // applies to the stored stack.
        if (stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }
        method_5431();
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // Every side sees all three slots; method_5492 and method_5493 then decide per slot and
        // side.
        return IntStream.range(0, inventory.size()).toArray();
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Paper may enter only from east or west, and ink only from south or north; a null
        // direction matches neither and is refused.
        if (slot == PAPER_SLOT && stack.method_31573(tmwItemTags.FUPAPER) && (dir == class_2350.field_11034 || dir == class_2350.field_11039)) {
            return true;
        }else if(slot == INK_SLOT && stack.method_31573(tmwItemTags.LING_INK) && (dir == class_2350.field_11035 || dir == class_2350.field_11043)){
            return true;
        }
        return false;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Only the output slot can be extracted, and only from below.
        return slot == OUTPUT_SLOT && dir == class_2350.field_11033;
    }

    public class_2561 method_5476()
    {
        return class_2561.method_43471(method_11010().method_26204().method_9539());
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The server menu uses this block entity as its inventory and shares the live chain list
        // and property delegate.
        return new FuLuScreenHandler(syncId, playerInventory, this, player, this.field_11867,this.chain,this.propertyDelegate);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // false skips writing the item list when every slot is empty.
        class_1262.method_5427(nbt, inventory,false, registryLookup);
        if(player != null){
            nbt.method_25927("player", player.method_5667());
        }
        if(chain != null || !chain.isEmpty()){
            TalismanAction.writeListToNbt(chain, nbt, "chain");
        }
        // Remaining amounts and starting amounts are saved under separate keys; method_11014 reads
        // the same ten keys back.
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
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Cleared first so slots absent from the tag end up empty instead of keeping old stacks.
        inventory.clear();
        class_1262.method_5429(nbt, inventory, registryLookup);
        // While the world is not yet set, this only marks dirty and sends no update.
        method_5431();
        // Resolved by UUID among players in the world and becomes null if none matches; with no
        // world set, the field keeps its value.
        if(nbt.method_10545("player") && this.method_10997() != null){
            player = this.method_10997().method_18470(nbt.method_25926("player"));
        }
        if(nbt.method_10545("chain")){
            chain = TalismanAction.readListFromNbt(nbt, "chain");
        }
        // Absent keys read as 0, so a tag without mana leaves all ten fields at 0.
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

    public static void init(){
    }

    @Override
    public Object getScreenOpeningData(class_3222 serverPlayerEntity) {
        // Sent to the client to build its FuLuScreenHandler, whose constructor takes the position
        // and chain from it.
        return new FuluListPacketC2S(this.chain,this.method_11016(),wooden,fire,earth,metal,water);
    }

    @Override
    public int getWoodenMana() {
        // Reports mana already supplied, not mana still owed; see injectedMana.
        return injectedMana(this.Orwooden, this.wooden);
    }

    @Override
    public int getMaxWoodenMana() {
        // Capacity is the starting amount, but 0 whenever paper or ink is missing.
        return canAcceptMana() ? Math.max(0, this.Orwooden) : 0;
    }

    @Override
    public void setWoodenMana(int x) {
        // Ignored without paper and ink; otherwise x is taken as the total supplied so far and
        // turned back into a remaining amount.
        if (!canAcceptMana()) return;
        this.wooden = applyInjected(this.wooden, x, this.Orwooden);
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
        this.fire = applyInjected(this.fire, x, this.Orfire);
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
        this.earth = applyInjected(this.earth, x, this.Orearth);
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
        this.metal = applyInjected(this.metal, x, this.Ormetal);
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
        this.water = applyInjected(this.water, x, this.Orwater);
        method_5431();
    }

    /**
     * True only when both the paper slot and the ink slot hold at least one item; gates every
     * ManaInput setter and max getter.
     */
    private boolean canAcceptMana() {
        return this.method_5438(PAPER_SLOT).method_7947() >= 1 && this.method_5438(INK_SLOT).method_7947() >= 1;
    }

    /**
     * Supplied amount as max minus remaining, clamped to 0..max; max 10 and remaining 4 give 6,
     * and a negative remaining counts as 0, giving 10.
     */
    private static int injectedMana(int max, int remaining) {
        int m = Math.max(0, max);
        int r = Math.max(0, remaining);
        return Math.max(0, Math.min(m - r, m));
    }

    /**
     * Clamps the injected total to 0..max and returns what is still owed. For remaining 4,
     * injected 7 and max 10, the supplied amount was 6, so 7 > 6 sets hasStart and the result is
     * 3. Injected 15 clamps to 10 and returns 0. Lowering the total never clears hasStart.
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
     * True once no element is still owed, meaning the talisman can be produced.
     */
    private  boolean isManaFilled(){
        return this.wooden <= 0 && this.fire <= 0 && this.earth <= 0 && this.metal <= 0 && this.water <= 0;
    }

    
    /**
     * hasStart is cleared on every call, even when nothing else changes.
     */
    public void setChain(List<TalismanAction> c, int wooden, int fire, int earth, int metal, int water) {
        this.hasStart = false;
        // An empty list stops crafting and zeroes both the remaining and the starting amounts.
        if(c.isEmpty()){
            this.chain = c;
            this.wooden = 0;
            this.fire = 0;
            this.earth = 0;
            this.metal = 0;
            this.water = 0;
            this.Orwooden = this.wooden;
            this.Orfire = this.fire;
            this.Orearth = this.earth;
            this.Ormetal = this.metal;
            this.Orwater = this.water;
            return;
        }
        class_1799 paperStack = this.method_5438(PAPER_SLOT);
        class_1799 inkStack = this.method_5438(INK_SLOT);
        // Without paper and ink, the old chain and amounts are kept.
        if(paperStack.method_7947() < 1 || inkStack.method_7947() < 1) {
            return;
        }
        class_1792 paper = paperStack.method_7909();
        class_1792 ink = inkStack.method_7909();
        // Each requested amount is multiplied by that element's paper and ink factors, clamped at
        // 0 and truncated; 3 with factors 2 and 1.5 gives 9. If either item is not of these types,
        // nothing changes.
        if(paper instanceof BaseFuPaper fuPaper && ink instanceof BaseLingInk lingInk) {
            this.chain = c;
            this.wooden = (int) Math.max(0, wooden * fuPaper.getWooden() * lingInk.getWooden());
            this.fire = (int) Math.max(0, fire * fuPaper.getFire() * lingInk.getFire());
            this.earth = (int) Math.max(0, earth * fuPaper.getEarth() * lingInk.getEarth());
            this.metal = (int) Math.max(0, metal * fuPaper.getMetal() * lingInk.getMetal());
            this.water = (int) Math.max(0, water * fuPaper.getWater() * lingInk.getWater());
            this.Orwooden = this.wooden;
            this.Orfire = this.fire;
            this.Orearth = this.earth;
            this.Ormetal = this.metal;
            this.Orwater = this.water;
        }

        
    }

    public void setStack() {
        // The crafted item stores the chain and the full starting amounts, not what remains.
        class_1799 fulu = new class_1799(tmwItems.FULU);
        fulu.method_57379(tmwComponent.TALISMAN_ACTION, this.chain);
        fulu.method_57379(tmwComponent.FULUMANA_DATA, new FuluManaData(Orwooden, Orfire, Orearth, Ormetal, Orwater));
        // Spawned as a dropped item one block above the block's corner, not placed in the output
        // slot.
        class_1542 itemEntity = new class_1542(
                this.method_10997(),
                this.field_11867.method_10263(),
                this.field_11867.method_10264() + 1,
                this.field_11867.method_10260(),
                fulu
        );
        this.method_10997().method_8649(itemEntity);
        // One paper and one ink are consumed per talisman; the chain stays, so the next pair
        // starts another copy.
        this.method_5438(PAPER_SLOT).method_7934(1);
        this.method_5438(INK_SLOT).method_7934(1);
        this.method_5431();

        // Restores the full cost for the next copy and clears hasStart.
        this.wooden = this.Orwooden;
        this.fire = this.Orfire;
        this.earth = this.Orearth;
        this.metal = this.Ormetal;
        this.water = this.Orwater;
        this.hasStart = false;

    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        // Runs only on the server, only with a non-empty chain, and only while the parent's
        // shouldStart flag is set.
        if(!world.method_8608()){
            if(!chain.isEmpty()) {
                if(shouldStart) {
                    // No mana is drained while no player is bound.
                    if (this.player == null) {
                        if(hasStart && isManaFilled()){ //没人继续启动但是已经启动了，继续合成
                            if (this.method_5438(PAPER_SLOT).method_7947() >= 1 && this.method_5438(INK_SLOT).method_7947() >= 1) {
                                setStack();
                            }
                        }
                        return;
                    }else {
                        // Distance from the player's position to the block's center; beyond 2 the
                        // binding is dropped, and this tick does nothing more.
                        double distance = this.player.method_19538().method_1022(pos.method_46558());
                        if (distance > 2) {
                            this.player = null;
                            return;
                        }
                        if(this.method_5438(PAPER_SLOT).method_7947() >= 1 && this.method_5438(INK_SLOT).method_7947() >= 1){

                            // A player without attached mana data cannot pay, so crafting waits.
                            EntityManaData entityManaData = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
                            if (entityManaData == null) {
                                return;
                            }
                            // If nothing is owed, for example after injection through ManaInput,
                            // the item is made before any draining.
                            if(isManaFilled()){
                                setStack();
                                return;
                            }
                            class_3222 serverPlayerEntity = (class_3222) player;
                            // Each owed element takes one point per tick, and only when the
                            // player's reduction call reports success; owing wooden 3 and fire 1
                            // needs three successful ticks, with fire finished after the first.
                            if(this.wooden > 0){
                                if(entityManaData.ReduceMutipleMana(1, 0,0,0, 0, false, null, serverPlayerEntity)){
                                    this.wooden--;
                                }
                            }
                            if(this.fire > 0){
                                if(entityManaData.ReduceMutipleMana(0, 1,0,0, 0, false, null, serverPlayerEntity)){
                                    this.fire--;
                                }
                            }
                            if(this.earth > 0){
                                if(entityManaData.ReduceMutipleMana(0, 0,1,0, 0, false, null, serverPlayerEntity)){
                                    this.earth--;
                                }
                            }
                            if(this.metal > 0){
                                if(entityManaData.ReduceMutipleMana(0, 0,0,1, 0, false, null, serverPlayerEntity)){
                                    this.metal--;
                                }
                            }
                            if(this.water > 0){
                                if(entityManaData.ReduceMutipleMana(0, 0,0,0, 1, false, null, serverPlayerEntity)){
                                    this.water--;
                                }
                            }


                            // Checked again after draining so the item appears on the same tick
                            // the last point is paid.
                            if(this.wooden <= 0 && this.fire <= 0 && this.earth <= 0 && this.metal <= 0 && this.water <= 0){
                                setStack();
                            }
                        }

                    }
                }

            }
        }
    }

}
