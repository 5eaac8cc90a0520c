/*
 * Runs a talisman copier that holds a source talisman, paper, ink and an output slot, and turns
 * supplied five-element mana into a new talisman. On the server, tick starts a run once all three
 * input slots are filled and the source talisman carries both mana data and an action list.
 * Starting a run takes the talisman's element amounts as the targets and zeroes the current
 * amounts. The current amounts are then raised from outside through the ManaInput setters. When
 * every target is met, creatFulu places a copy in the output slot and the run state is cleared.
 * The property delegate mirrors the ten mana values to the screen, and the NBT methods persist
 * them.
 */
package com.weldarex.block.blockentity.FuLuCopy;

import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.blockentity.ManaInput;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.component.FuluManaData;
import com.weldarex.component.Talismans.TalismanAction;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.FuLu.BaseFuPaper;
import com.weldarex.item.FuLu.BaseLingInk;
import com.weldarex.item.tmwItems;
import com.weldarex.tags.tmwItemTags;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FuLuCopyEntity extends BaseBlockEntity implements class_3908, GeoBlockEntity, class_1278, ManaInput {
    /**
     * Four slots, indexed by the constants below; the screen handler and the side rules depend on
     * these exact indices.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(4, class_1799.field_8037);
    public static final int INPUT_SLOT = 0;
    public static final int PAPER_SLOT = 1;
    public static final int INK_SLOT = 2;
    public static final int OUTPUT_SLOT = 3;

    /**
     * State of the current run: the captured action list, the current amount of each element and
     * the target for each, all reset by clearData.
     */
    public List<TalismanAction> chain = new ArrayList<TalismanAction>();
    public int wooden = 0, fire = 0, earth = 0, metal = 0, water = 0;
    public int maxWooden = 0, maxFire = 0, maxEarth = 0, maxMetal = 0, maxWater = 0;

    @Override
    public int getWoodenMana() {
        return wooden;
    }

    @Override
    public int getMaxWoodenMana() {
        return maxWooden;
    }

    @Override
    public void setWoodenMana(int x) {
        wooden = clampMana(x, maxWooden);
    }

    @Override
    public int getFireMana() {
        return fire;
    }

    @Override
    public int getMaxFireMana() {
        return maxFire;
    }

    @Override
    public void setFireMana(int x) {
        fire = clampMana(x, maxFire);
    }

    @Override
    public int getEarthMana() {
        return earth;
    }

    @Override
    public int getMaxEarthMana() {
        return maxEarth;
    }

    @Override
    public void setEarthMana(int x) {
        earth = clampMana(x, maxEarth);
    }

    @Override
    public int getMetalMana() {
        return metal;
    }

    @Override
    public int getMaxMetalMana() {
        return maxMetal;
    }

    @Override
    public void setMetalMana(int x) {
        metal = clampMana(x, maxMetal);
    }

    @Override
    public int getWaterMana() {
        return water;
    }

    @Override
    public int getMaxWaterMana() {
        return maxWater;
    }

    @Override
    public void setWaterMana(int x) {
        water = clampMana(x, maxWater);
    }

    /**
     * Bounds a value to 0..max, e.g. 120 with max 100 gives 100, -5 gives 0, and any value with
     * max 0 gives 0.
     */
    private static int clampMana(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    /**
     * Syncs ten values to the open screen: indices 0-4 are current wood, fire, earth, metal, water
     * and 5-9 their targets, the same order FuLuCopyScreen reads; unknown indices read 0 and
     * ignore writes. Writing a target does not re-clamp the current value.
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
                case 5 -> maxWooden;
                case 6 -> maxFire;
                case 7 -> maxEarth;
                case 8 -> maxMetal;
                case 9 -> maxWater;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> wooden = clampMana(value, maxWooden);
                case 1 -> fire = clampMana(value, maxFire);
                case 2 -> earth = clampMana(value, maxEarth);
                case 3 -> metal = clampMana(value, maxMetal);
                case 4 -> water = clampMana(value, maxWater);
                case 5 -> maxWooden = Math.max(0, value);
                case 6 -> maxFire = Math.max(0, value);
                case 7 -> maxEarth = Math.max(0, value);
                case 8 -> maxMetal = Math.max(0, value);
                case 9 -> maxWater = Math.max(0, value);
            }
        }

        @Override
        public int method_17389() {
            return 10;
        }
    };

    public FuLuCopyEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.FULU_COPY_BLOCK_ENTITY, pos, state);
        // The run logic in tick does nothing unless this flag is set.
        this.shouldStart = true;
    }

    @Override
    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // Every slot is listed for every side; which side may insert or extract what is decided by
        // the two methods below.
        return IntStream.range(0, inventory.size()).toArray();
    }

    /**
     * Slot filter used by the screen handler's input slots on the server: slot 0 takes only the
     * talisman item, slots 1 and 2 only the paper and ink tags, and the output or any other index
     * takes nothing.
     */
    public boolean canInsert(class_1799 stack, int slot) {
        if (stack == null)
            return false;

        boolean tf = false;

        switch (slot) {
            case INPUT_SLOT: {
                if (stack.method_31574(tmwItems.FULU)) {
                    tf = true;
                }
                break;
            }
            case PAPER_SLOT: {
                if (stack.method_31573(tmwItemTags.FUPAPER)) {
                    tf = true;
                }
                break;
            }
            case INK_SLOT: {
                if (stack.method_31573(tmwItemTags.LING_INK)) {
                    tf = true;
                }
                break;
            }
            case OUTPUT_SLOT: {
                tf = false;
                break;
            }
            default:
                break;
        }
        return tf;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Automated insertion: paper only from the east or west, ink only from the south or north;
        // the talisman input slot cannot be filled this way.
        if (slot == PAPER_SLOT && stack.method_31573(tmwItemTags.FUPAPER) && (dir == class_2350.field_11034 || dir == class_2350.field_11039)) {
            return true;
        }
        if (slot == INK_SLOT && stack.method_31573(tmwItemTags.LING_INK) && (dir == class_2350.field_11035 || dir == class_2350.field_11043)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Automated extraction is limited to the output slot, pulled from below.
        if (slot == OUTPUT_SLOT && dir == class_2350.field_11033) {
            return true;
        }
        return false;
    }

    @Override
    public class_2561 method_5476() {
        // Uses the block's translation key, so the screen title follows the block name.
        return class_2561.method_43471(this.method_11010().method_26204().method_9539());
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Passing the same delegate lets the client screen see the live mana values.
        return new FuLuCopyScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    /**
     * Total mana seen at the previous animation check, used to tell whether mana is still flowing
     * in.
     */
    private int lastTimeMana = 0;

    /**
     * Server-side state machine: a waiting phase that captures a run from the input talisman, then
     * a running phase that either finishes, aborts or animates.
     */
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        if (world.method_8608())
            return;

        if (!shouldStart)
            return;

        if (!hasStart) {
            // Waiting phase: nothing happens until paper, ink and talisman are all present.
            if (method_5438(1).method_7947() < 1 || method_5438(2).method_7947() < 1 || method_5438(0).method_7947() < 1)
                return;

            var data = method_5438(0).method_57824(tmwComponent.FULUMANA_DATA);
            var c = method_5438(0).method_57824(tmwComponent.TALISMAN_ACTION);

            if (method_5438(0).method_7947() > 0 && !hasStart && data != null && c != null) {
                // The targets come from the talisman's mana data, with negatives floored at 0, and
                // the current amounts start from zero.
                chain = c;
                maxWooden = Math.max(0, data.wooden());
                maxFire = Math.max(0, data.fire());
                maxEarth = Math.max(0, data.earth());
                maxMetal = Math.max(0, data.metal());
                maxWater = Math.max(0, data.water());
                wooden = 0;
                fire = 0;
                earth = 0;
                metal = 0;
                water = 0;
                hasStart = true;
            }
        } else {
            // Removing any of the three inputs mid-run discards the run, including mana already
            // supplied.
            if (method_5438(1).method_7947() < 1 || method_5438(2).method_7947() < 1 || method_5438(0).method_7947() < 1) {
                clearData();
                return;
            }

            if (isManaFilled() && !chain.isEmpty()) {
                // clearData runs after creatFulu whether or not an item was produced, so each
                // filled run is used up in either case.
                creatFulu();
                clearData();
            } else {
                // Checked every 10 game ticks: if total mana rose since the last check (e.g. 40
                // then 55), run1 plays, otherwise run2.
                if (this.method_10997().method_8510() % 10L == 0L) {
                    if (lastTimeMana < totalMana()) {
                        this.triggerAnim("fulucopy", "run1");
                    } else {
                        this.triggerAnim("fulucopy", "run2");
                    }
                    lastTimeMana = totalMana();
                }
            }
        }
    }

    private int totalMana() {
        return wooden + fire + earth + metal + water;
    }

    private boolean isManaFilled() {
        // A target of 0 is met at once, so a talisman whose data is all zero finishes on the next
        // running tick.
        return wooden >= maxWooden && fire >= maxFire && earth >= maxEarth && metal >= maxMetal && water >= maxWater;
    }

    /**
     * Rechecks the inputs and both components, so a run completes only if the talisman still
     * present matches the targets that were captured.
     */
    private void creatFulu() {
        var paper = method_5438(PAPER_SLOT);
        var ink = method_5438(INK_SLOT);
        var fulu = method_5438(INPUT_SLOT);

        if (paper.method_7947() < 1 || ink.method_7947() < 1 || fulu.method_7947() < 1)
            return;

        var data = fulu.method_57824(tmwComponent.FULUMANA_DATA);
        var c = fulu.method_57824(tmwComponent.TALISMAN_ACTION);
        if (data == null || c == null)
            return;
        // The talisman in the input slot must still match the maxima this run was started with.
        if (Math.max(0, data.wooden()) != maxWooden || Math.max(0, data.fire()) != maxFire
                || Math.max(0, data.earth()) != maxEarth || Math.max(0, data.metal()) != maxMetal
                || Math.max(0, data.water()) != maxWater)
            return;

        if (paper.method_7909() instanceof BaseFuPaper fuPaper
                && ink.method_7909() instanceof BaseLingInk lingInk) {

            // Each element of the copy is the source amount times the paper and ink factors, e.g.
            // 10 × 2 × 3 = 60, and the int cast drops any fraction.
            int wooden = (int) (data.wooden() * fuPaper.getWooden() * lingInk.getWooden());
            int fire = (int) (data.fire() * fuPaper.getFire() * lingInk.getFire());
            int earth = (int) (data.earth() * fuPaper.getEarth() * lingInk.getEarth());
            int metal = (int) (data.metal() * fuPaper.getMetal() * lingInk.getMetal());
            int water = (int) (data.water() * fuPaper.getWater() * lingInk.getWater());

            class_1799 out = new class_1799(tmwItems.FULU);

            if (!chain.isEmpty()) {
                // Output is written only into an empty slot; only one ink and one paper are taken,
                // and the source talisman stays in its slot.
                if (method_5438(OUTPUT_SLOT).method_7960()) {
                    out.method_57379(tmwComponent.TALISMAN_ACTION, c);
                    out.method_57379(tmwComponent.FULUMANA_DATA, new FuluManaData(wooden, fire, earth, metal, water));
                    method_5447(OUTPUT_SLOT, out);//把这种符箓放到输出槽
                    method_5431();
                    ink.method_7934(1);
                    paper.method_7934(1);//扣除材料
                    if (fulu.method_7919() > 1) {
                    }
                }
            }
        }
    }

    private void clearData() {
        // Returns to the waiting phase with an empty action list and all current and target values
        // at zero.
        chain = new ArrayList<TalismanAction>();
        wooden = 0;
        fire = 0;
        earth = 0;
        metal = 0;
        water = 0;
        maxWooden = 0;
        maxFire = 0;
        maxEarth = 0;
        maxMetal = 0;
        maxWater = 0;
        hasStart = false;
    }

    @Override
    public void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5427(nbt, inventory, false, registryLookup);

        if (chain != null || !chain.isEmpty()) {
            TalismanAction.writeListToNbt(chain, nbt, "chain");
        }

        nbt.method_10569("wooden_mana", wooden);
        nbt.method_10569("fire_mana", fire);
        nbt.method_10569("earth_mana", earth);
        nbt.method_10569("metal_mana", metal);
        nbt.method_10569("water_mana", water);
        nbt.method_10569("wooden_mana_max", maxWooden);
        nbt.method_10569("fire_mana_max", maxFire);
        nbt.method_10569("earth_mana_max", maxEarth);
        nbt.method_10569("metal_mana_max", maxMetal);
        nbt.method_10569("water_mana_max", maxWater);
    }

    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        inventory.clear();
        class_1262.method_5429(nbt, inventory, registryLookup);

        if (nbt.method_10545("chain")) {
            chain = TalismanAction.readListFromNbt(nbt, "chain");
        }

        // Each current value is clamped to the saved max, and is 0 when the max key is absent.
        maxWooden = Math.max(0, nbt.method_10550("wooden_mana_max"));
        maxFire = Math.max(0, nbt.method_10550("fire_mana_max"));
        maxEarth = Math.max(0, nbt.method_10550("earth_mana_max"));
        maxMetal = Math.max(0, nbt.method_10550("metal_mana_max"));
        maxWater = Math.max(0, nbt.method_10550("water_mana_max"));
        wooden = readMana(nbt, "wooden_mana", "wooden_mana_max");
        fire = readMana(nbt, "fire_mana", "fire_mana_max");
        earth = readMana(nbt, "earth_mana", "earth_mana_max");
        metal = readMana(nbt, "metal_mana", "metal_mana_max");
        water = readMana(nbt, "water_mana", "water_mana_max");
    }

    /**
     * Clamps a saved current value to its saved target, e.g. current 50 with target 30 loads as
     * 30.
     */
    private static int readMana(class_2487 nbt, String currentKey, String maxKey) {
        if (!nbt.method_10545(maxKey)) {
            return 0;
        }
        int max = Math.max(0, nbt.method_10550(maxKey));
        return Math.max(0, Math.min(nbt.method_10550(currentKey), max));
    }

    protected static final RawAnimation RUN1 = RawAnimation.begin().thenPlay("run1");
    protected static final RawAnimation RUN2 = RawAnimation.begin().thenPlay("run2");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The state handler always returns STOP, so this controller plays only run1 and run2, which
     * tick starts by these same names.
     */
    public final AnimationController<FuLuCopyEntity> controller = new AnimationController<>(this, "fulucopy", 0, state -> PlayState.STOP)
            .triggerableAnim("run1", RUN1)
            .triggerableAnim("run2", RUN2);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    public static void init() {
    }
}
