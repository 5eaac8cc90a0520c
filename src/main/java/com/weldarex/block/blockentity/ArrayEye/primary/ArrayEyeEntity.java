/*
 * Implements the primary array eye, a three-slot block entity: slot 0 holds a tagged diagram, slot
 * 1 the item it acts on and slot 2 the output. Slot edits go through method_5447 and canInsert,
 * then method_5431 pushes an update so that clients, and the renderer that draws slot 1, see the
 * new contents. On the server, tick plays the GeckoLib "run" or "stop" animation depending on slot
 * 0, and start hands the slots and a nearby player to the diagram item's execute. Sided access
 * through method_5492 and method_5493 is limited by slot and direction.
 */
package com.weldarex.block.blockentity.ArrayEye.primary;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ImplementedInventory;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.item.ArrayDiagram.ArraryDiagramItem;
import com.weldarex.network.packets.PosPacketC2S;
import com.weldarex.tags.tmwItemTags;
import com.weldarex.tmw;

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

public class ArrayEyeEntity extends BaseArrayEyeBlockEntity implements ExtendedScreenHandlerFactory<PosPacketC2S>, ImplementedInventory, GeoBlockEntity, class_1278 {
    /**
     * The list is fixed at three slots, each starting as class_1799.field_8037; method_5439 and
     * method_5494 take their sizes from it.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);
    protected static final RawAnimation RUN_ANIM = RawAnimation.begin().thenLoop("run");
    protected static final RawAnimation STOP_ANIM = RawAnimation.begin().thenLoop("stop");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    
    /**
     * The state handler always returns PlayState.STOP, so this controller plays only the
     * animations started by triggerAnim under the names "run" and "stop".
     */
    public final AnimationController<ArrayEyeEntity> controller = new AnimationController<>(this, "controller", 0, state -> PlayState.STOP).triggerableAnim("run", RUN_ANIM).triggerableAnim("stop", STOP_ANIM);
    
    @Override 
    public void registerControllers(AnimatableManager.ControllerRegistrar controller){
        controller.add(this.controller);
    }
    @Override 
    public AnimatableInstanceCache getAnimatableInstanceCache(){
        return this.cache;
    }


    /**
     * Carries the result of the previous execute call into the next start, so the diagram item
     * receives its own earlier return value.
     */
    private Optional<Object> value;
    /** The server's controller never plays, so the server remembers that it sent "run". */
    private boolean runTriggered = false;
    public ArrayEyeEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.ARRAYEYE_ENTITY, pos, state);
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
        this.controller.forceAnimationReset();
    }
    @Nullable
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // Adds the slots to the data sent to clients, which is what lets the client renderer read
        // slot 1.
        class_2487 nbt = super.method_16887(registryLookup);
        class_1262.method_5426(nbt, this.inventory, registryLookup);
        return nbt;
    }

    @Override
    public PosPacketC2S getScreenOpeningData(class_3222 player){
        // Only the block position goes to the client; the packet constructor of
        // ArrayEyeScreenHandler uses it to look this entity up.
        return new PosPacketC2S(this.field_11867);
    }
    @Override
    public class_2371<class_1799> getInventory() {
        return this.inventory;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("初级阵眼"); 
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    /**
     * Empty only when every slot is empty; the first filled slot ends the loop with false.
     */
    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) {
                return false;
            }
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
        // Only with a world present and on the server side (field_9236 false), this calls
        // method_8413 with the current state as both the old and the new state and flag 2, so that
        // the new data goes out to clients.
        if(field_11863!=null && !field_11863.field_9236){
            field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 2);
        }
    }

    @Override
    public @Nullable class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new ArrayEyeScreenHandler(syncId,playerInventory,this,this,method_11016());
    }

    /**
     * Slot 0 accepts only stacks tagged ARRAY_GRAPH, and every other slot accepts anything. The
     * screen handler's slot 0 calls this on the server.
     */
    public boolean canInsert(class_1799 stack,int slot){
            if(slot ==0){
                return stack.method_31573(tmwItemTags.ARRAY_GRAPH);
            }else{
                return true;
            }
    }



    @Override
    public void method_5447(int slot, class_1799 stack) {
        // A stack that fails canInsert is not kept. The slot is set to empty instead, so putting a
        // non-diagram into slot 0 clears that slot.
        if(canInsert(stack, slot)){
            inventory.set(slot, stack);
            method_5431();
            if(field_11863!=null && !field_11863.field_9236){
                field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 2);
            }
    }else{
        inventory.set(slot, class_1799.field_8037);

    }
}

    /**
     * This runs on the server only. While slot 0 holds a stack, "run" is triggered once. Once it
     * empties, "stop" fires every tick and hasStart and hasSucess reset to false and true.
     */
    public void tick(class_1937 world, class_2338 blockPos, class_2680 blockState) {
        if (world.method_8608()) return;
        // The counter advances only on the server, because the client has already returned above.
        super.tick();
        if(!method_5438(0).method_7960()) {
            // 检查动画是否已经在播放run，没有则开始播放
            if(!runTriggered) {
                this.triggerAnim("controller", "run");
                runTriggered = true;
            }
        } else {
            this.triggerAnim("controller", "stop");
            runTriggered = false;
            if (hasStart) {
                hasStart = false;
            }
            if (!hasSucess) {
                hasSucess = true;
        }
    }
}

    @Override
    public int[] method_5494(class_2350 side){
        // Every side sees all three slots; method_5492 and method_5493 then narrow what may enter
        // or leave.
        return IntStream.range(0, this.method_5439()).toArray();
    }
    @Override
        public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
            // A diagram enters only slot 0, and only from field_11036. Any other stack enters only
            // slot 1, from any direction except field_11036. For example, a diagram offered to
            // slot 0 from field_11033 is refused, and so is a plain item offered to slot 1 from
            // field_11036.
            if (stack.method_31573(tmwItemTags.ARRAY_GRAPH)) {
                return (dir == class_2350.field_11036) && slot == 0;
            } else // when the stack isn't diagram
            if (slot == 1 && dir != class_2350.field_11036 && !stack.method_31573(tmwItemTags.ARRAY_GRAPH)){
                return true;
            }else{
                return false;
            }

        }

        @Override
        public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
            // Extraction is allowed only from slot 2, and only toward field_11033.
            return (dir == class_2350.field_11033) && (slot == 2);
        }


    public void start(class_1937 world, class_2338 pos, BaseArrayEyeBlockEntity arrayEyeEntity) {



    // 检查world是否为null，保证方法的安全性
        if (world == null || world.field_9236) return;

        // The slots are read from the entity passed in, not from this. Its slot 0 must hold an
        // ArraryDiagramItem and its hasStart must be false before anything runs.
        class_1799 spellItem = arrayEyeEntity.getInventory().get(0);
        if (spellItem.method_7960()) return;

        if (spellItem.method_7909() instanceof ArraryDiagramItem && !arrayEyeEntity.hasStart) {
           
        // The box reaches 10 blocks each way from pos, so x runs from 90 to 110 when pos.x is 100.
        // The first class_3222 found inside it is the player passed to execute.
        class_238 searchBox = new class_238(pos.method_10263() - 10, pos.method_10264() - 10, pos.method_10260() - 10,
                                pos.method_10263() + 10, pos.method_10264() + 10, pos.method_10260() + 10);
        List<class_3222> playerl = world.method_8390(class_3222.class, searchBox, e -> true);
        // execute receives slot 1, the entity, slot 0 and the last value, and its result replaces
        // value for the next call.
        value = ((ArraryDiagramItem) spellItem.method_7909()).execute(
        world, pos, playerl.get(0), arrayEyeEntity.getInventory().get(1), 
        arrayEyeEntity, arrayEyeEntity.getInventory().get(0), value);
    }
}


    @Override
    public void method_11007(class_2487 nbt,class_7225.class_7874 registryLookup) {
        // The slots are written first, and then the base class adds its flags, position and bounds
        // to the same nbt.
        class_1262.method_5427(nbt, this.inventory, false, registryLookup);
        super.method_11007(nbt, registryLookup);
    }

    @Override
    public void method_11014(class_2487 nbt,class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Clearing first resets every slot to empty before the saved stacks are read back in.
        this.inventory.clear();
        class_1262.method_5429(nbt, this.inventory,registryLookup);
    }
    public static void init() {
        
        // Only logs a message; nothing is registered in this method.
        tmw.LOGGER.info("注册阵眼方块实体");
    }

}
