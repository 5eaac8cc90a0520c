/*
 * Block entity for a four-slot diagram table that also opens its menu. PAPPER_SLOT, INK_SLOT and
 * ITEM_SLOT accept only their own item or tag, while OUT_SLOT accepts anything. On opening,
 * getScreenOpeningData sends the ITEM_SLOT stack with the block position. createMenu passes that
 * stack and this entity to CraftingArrayDiagramScreenHandler. The slots persist through
 * method_11007 and method_11014, and method_38235 supplies its packet from
 * class_2622.method_38585.
 */
package com.weldarex.block.blockentity.CraftingArrayDiagram;

import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.ItemStackAndPosPacket;
import com.weldarex.tags.tmwItemTags;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class CraftingArrayDiagramEntity extends BaseBlockEntity implements ExtendedScreenHandlerFactory<ItemStackAndPosPacket> {
    /**
     * Fixed at four slots, each starting as class_1799.field_8037; the index constants below name
     * them.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(4, class_1799.field_8037);
    public static final int PAPPER_SLOT = 0;
    public static final int INK_SLOT = 1;
    public static final int ITEM_SLOT = 2;
    public static final int OUT_SLOT = 3;
    public static void init(){}
    public CraftingArrayDiagramEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.CRAFTINGARRAYDIAGRAM_ENTITY, pos, state);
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
    public ItemStackAndPosPacket getScreenOpeningData(class_3222 player) {
        // Index 2 is ITEM_SLOT, so the opening data carries the diagram item stack together with
        // the table position.
        return new ItemStackAndPosPacket(inventory.get(2), field_11867);
    }

    public boolean canInsert(int slot, class_1799 stack){

      // PAPPER_SLOT and INK_SLOT match one exact item through method_31574, while ITEM_SLOT uses
      // the tag test method_31573. OUT_SLOT and any other index accept every stack.
      if(slot == PAPPER_SLOT) return stack.method_31574(tmwItems.FAN_LING_PAPER);
      if(slot == INK_SLOT ) return stack.method_31574(tmwItems.FAN_LINGINK);
      if(slot == ITEM_SLOT ) return stack.method_31573(tmwItemTags.DIAGRAM_CORE);
      return true;
    }
    @Override
    public void method_5447(int slot, class_1799 stack){
      if(slot == ITEM_SLOT) new ItemStackAndPosPacket(inventory.get(2), field_11867);
    // The count is clamped to method_5444 before validation; for example, a stack of 64 with a
    // limit of 16 is cut to 16.
    if (stack.method_7947() > this.method_5444()) {
        stack.method_7939(this.method_5444());
    }
    // A stack that fails canInsert is not stored, and the slot is emptied instead. method_5431
    // runs only on the accepted branch.
    if(this.canInsert(slot, stack)) {
      this.inventory.set(slot, stack);
      method_5431();
    }else{
      this.inventory.set(slot, class_1799.field_8037);
    }
  }
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("阵图桌");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // method_5438(2) reads the ITEM_SLOT stack; this entity is passed twice, as the third and
        // the last argument.
        return new CraftingArrayDiagramScreenHandler(syncId, playerInventory, this,  method_5438(2), this);
    }

    
    @Override
    public void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        class_1262.method_5427(nbt, this.inventory, false, registryLookup);
    	super.method_11007(nbt, registryLookup);
    }
 @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
      super.method_11014(nbt, registryLookup);
        // Clearing first makes slots absent from the NBT end up empty instead of keeping their old
        // stacks.
        this.inventory.clear();
        class_1262.method_5429(nbt,this.inventory, registryLookup);
	}
}
