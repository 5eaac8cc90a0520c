/*
 * Block entity for a three-slot device that runs the diagram item held in slot 0 on each server
 * tick. tick keeps graph in step with slot 0, calls start while shouldStart is set and isRunning
 * is not, and calls run while isRunning, passing the Optional value into each diagram execute call
 * and storing its result. Emptying slot 0 tears that state down and triggers the stop animation.
 * Slot contents reach clients through the block-update packet and the initial chunk NBT, and the
 * menu opens with the block position as its extra data.
 */
package com.weldarex.block.blockentity.ArrayEye.second;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ImplementedInventory;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.item.ArrayDiagram.ArraryDiagramItem;
import com.weldarex.item.ArrayDiagram.BaseDiagram;
import com.weldarex.network.packets.PosPacketC2S;
import com.weldarex.tags.tmwItemTags;

import java.util.List;
import java.util.Optional;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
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
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SecondArrayEyeEntity extends BaseArrayEyeBlockEntity implements ExtendedScreenHandlerFactory<PosPacketC2S> , ImplementedInventory, GeoBlockEntity, class_1278 {
    /**
     * Slot 0 holds the diagram, slot 1 is passed to every execute call and drawn by the renderer,
     * and slot 2 is the only one sided access lets out.
     */
    private final class_2371<class_1799> inventory =
            class_2371.method_10213(3, class_1799.field_8037);

    protected static final RawAnimation RUN_ANIM = RawAnimation.begin().thenLoop("run");
    protected static final RawAnimation STOP_ANIM = RawAnimation.begin().thenLoop("stop");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The state handler always returns STOP, so this controller plays only what tick triggers by
     * name, "run" or "stop".
     */
    public final AnimationController<SecondArrayEyeEntity> controller = new AnimationController<>(this,"controller",0,(animState)->PlayState.STOP).triggerableAnim("run",RUN_ANIM).triggerableAnim("stop",STOP_ANIM);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
    public SecondArrayEyeEntity(class_2338 pos, class_2680 state){
        super(tmwBlockEntity.SECONDARRAYEYE_ENTITY,pos,state);
        // Registers this animatable with GeckoLib's sync so that triggerAnim calls made on the
        // server reach clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
        controller.forceAnimationReset();
    }
    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // The standard block-entity update packet, which carries the NBT built by method_16887
        // below.
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        class_2487 nbt = super.method_16887(registryLookup);
        // Adds the inventory to the initial chunk data; without it clients would not know slot 1's
        // item, which the renderer draws.
        class_1262.method_5426(nbt,inventory,registryLookup);
        return nbt;
    }

    @Override
    public PosPacketC2S getScreenOpeningData(class_3222 player) {
        // The client menu constructor uses this position to find the block entity in its own
        // world.
        return new PosPacketC2S(this.field_11867);
    }

    @Override
    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("中级阵眼");
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960())
                return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public void method_5431() {
        super.method_5431();
        // Only on the server: after marking dirty, send a block update with flag 2 so clients get
        // the new slot contents.
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            this.field_11863.method_8413(field_11867,method_11010(),method_11010(),2);
        }
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new SecondArrayEyeScreenHandler(syncId,playerInventory,this,this,method_11016());
    }

    public boolean canInsert(class_1799 stack, int slot){
        // Only slot 0 is filtered, to array-graph tagged stacks; slots 1 and 2 accept anything
        // through this check.
        if (slot == 0){
            return stack.method_31573(tmwItemTags.ARRAY_GRAPH);
        }
        return true;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // A rejected stack does not leave the old contents in place: the slot is set to empty
        // instead, so placing a non-diagram in slot 0 clears slot 0.
        if (canInsert(stack,slot)) {
            inventory.set(slot, stack);
            method_5431();

            if (field_11863 != null && !field_11863.method_8608()) {
                field_11863.method_8413(field_11867,method_11010(),method_11010(),2);
            }
        } else
            inventory.set(slot, class_1799.field_8037);
    }
    /**
     * Result of the last execute call, passed back into the next one; run treats an empty value as
     * the end of the run.
     */
    private Optional<Object> value = Optional.empty();
    /** The server's controller never plays, so the server remembers that it sent "run". */
    private boolean runTriggered = false;
    /**
     * Does work only on the server, and super.tick() runs only while slot 0 holds something.
     */
    public void tick(class_1937 world, class_2338 blockPos){
        if (!world.field_9236){
            if (!method_5438(0).method_7960()) {
                super.tick();
                if (!runTriggered){
                    this.triggerAnim("controller","run");
                    runTriggered = true;
                }
                // When called with this block's own position, the lookup yields this entity, so
                // slot 0 below is this inventory's slot 0.
                if (world.method_8321(blockPos) instanceof SecondArrayEyeEntity secondArrayEyeEntity) {
                    class_1799 spellItem = secondArrayEyeEntity.method_5438(0);
                    if (spellItem.method_7909() instanceof BaseDiagram diagram) {
                        // Compared by identity, so swapping in a different diagram item first ends
                        // the old one (onRemoveStack and the run state reset), then replaces graph
                        // before start or run uses it.
                        if (this.graph != diagram) {
                            if (this.graph != null) {
                                this.graph.onRemoveStack((class_3218) this.method_10997(), this);
                                isRunning = false;
                                shouldStart = false;
                                currentPos = null;
                                tick = 0;
                                value = Optional.empty();
                            }
                            this.graph = diagram;
                        }
                        // While shouldStart stays true and isRunning stays false, start is called
                        // again on each tick.
                        if (shouldStart && !isRunning) {
                            start(world, blockPos, secondArrayEyeEntity, diagram);
                        } else if (isRunning) {
                            run(world, blockPos, secondArrayEyeEntity, diagram);
                        }
                    }
                }
            }else {
                // Runs on every tick while slot 0 is empty, resending "stop"; onRemoveStack fires
                // only once because graph is nulled after it.
                this.triggerAnim("controller","stop");
                runTriggered = false;

                isRunning = false;
                shouldStart = false;
                currentPos = null;
                if (graph != null) {
                    graph.onRemoveStack((class_3218) this.method_10997(), this);
                    graph = null;
                }
                tick = 0;
                value = Optional.empty();
            }
        }
    }
    public void run(class_1937 world,class_2338 pos,SecondArrayEyeEntity entity, BaseDiagram diagram){
        // An empty value ends the run: state is reset and onRemoveStack called. graph becomes
        // null, so the next tick reassigns it from slot 0 without a second onRemoveStack.
        if (value.isEmpty()){
            isRunning = false;
            shouldStart = false;
            currentPos = null;
            if (graph != null) {
                graph.onRemoveStack((class_3218) this.method_10997(), this);
                graph = null;
            }
            tick = 0;
            return;
        }
        // Unlike start, execute gets a null player here.
        value = diagram.execute(world,pos,null,entity.getInventory().get(1),entity,entity.getInventory().get(0),value);
    }

    public synchronized void start(class_1937 world, class_2338 pos,SecondArrayEyeEntity arrayEyeEntity, BaseDiagram diagram){
        // Client worlds are ignored; only the server executes diagrams.
        if (world == null || world.field_9236) return;

        class_1799 spellItem = arrayEyeEntity.getInventory().get(0);
        // Slot 0 must hold an ArraryDiagramItem specifically, not merely an array-graph tagged
        // item, and hasStart must be false.
        if (!spellItem.method_7960() && (spellItem.method_7909() instanceof ArraryDiagramItem) && !arrayEyeEntity.hasStart) {
            // A cube reaching 10 blocks each way; for pos (0, 64, 0) it spans (-10, 54, -10) to
            // (10, 74, 10).
            class_238 searchBox = new class_238(pos.method_10263() - 10,pos.method_10264() - 10,pos.method_10260() - 10,pos.method_10263() + 10,pos.method_10264() + 10,pos.method_10260() + 10);
            List<class_3222> playerl = world.method_8390(class_3222.class,searchBox,(p)->true);
            class_3222 player = null;
            if (!playerl.isEmpty()){
                // The first server player in the box is passed to execute; with none, execute gets
                // null.
                player = playerl.get(0);
            }
            value = diagram.execute(world,pos,player,arrayEyeEntity.getInventory().get(1),arrayEyeEntity,arrayEyeEntity.getInventory().get(0),value);
        }
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // All three slots are exposed on every side; the two checks below decide what may pass.
        return IntStream.range(0, 3).toArray();
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Slot 0 takes array-graph stacks only from the up side; slot 1 takes other stacks from
        // any other side, including a null side, since null differs from up.
        if (stack.method_31573(tmwItemTags.ARRAY_GRAPH) && (dir == class_2350.field_11036) && slot == 0){
            return true;
        }
        if (slot == 1 && (dir != class_2350.field_11036) && !stack.method_31573(tmwItemTags.ARRAY_GRAPH)){
            return true;
        }
        return false;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Only slot 2, and only from the down side, can be extracted through sided access.
        return dir == class_2350.field_11033 && slot == 2;
    }

    @Override
    public void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // With false, an inventory holding only empty stacks writes no item list.
        class_1262.method_5427(nbt,inventory,false,registryLookup);
        super.method_11007(nbt, registryLookup);
    }

    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Cleared first because reading sets only the slots present in the NBT; any slot missing
        // there would otherwise keep its old stack.
        inventory.clear();
        class_1262.method_5429(nbt,inventory,registryLookup);
    }

    public static void init(){}
}
