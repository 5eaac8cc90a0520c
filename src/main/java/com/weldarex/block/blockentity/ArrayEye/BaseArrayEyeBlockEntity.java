/*
 * Holds the state shared by array eye block entities: a three-slot layout (diagram, input item,
 * output), a wrapping tick counter, run flags, a current position and a min/max box. Subclasses
 * supply the slot list through getInventory. method_11007 writes the flags, position and bounds
 * under fixed string keys and method_11014 reads the same keys back, so a key renamed in one must
 * be renamed in the other.
 */
package com.weldarex.block.blockentity.ArrayEye;

import com.weldarex.block.blockentity.ImplementedInventory;
import com.weldarex.item.ArrayDiagram.BaseDiagram;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public abstract class BaseArrayEyeBlockEntity extends class_2586 implements ImplementedInventory{
    public BaseDiagram graph;
    /**
     * Slot indices used by subclasses: 0 takes the diagram, 1 the item it works on, 2 the result.
     */
    public static final int GRAPH_SLOT = 0;
    public static final int ITEM_SLOT = 1;
    public static final int OUT_SLOT = 2;
    public int  tick;
    /**
     * hasStart starts false and hasSucess starts true; the primary eye's tick puts them back to
     * these values whenever slot 0 is empty.
     */
    public boolean hasStart = false;
    public boolean hasSucess = true;
    public boolean shouldStart = false;
    public class_2338 currentPos ;
    public boolean isRunning=false;
    public int  minX ;
    public int maxX ;
    public int minY ;
    public int maxY ;
    public int minZ ;
    public int maxZ ;  
    /**
     * Neither data field is written by method_11007, so both live only in memory and are gone
     * after the entity reloads.
     */
    public Optional<Object> data;
    public Optional<Object> data1;

    public BaseArrayEyeBlockEntity(class_2591<?> type,class_2338 pos, class_2680 state){
        super(type,pos, state);
    }
     @Override
     public abstract class_2371<class_1799> getInventory();
        /**
         * Counts from 0 to 10000 and then wraps: at 10000 the increment gives 10001, which is over
         * the limit, so the counter resets to 0.
         */
        public void tick(){
            tick++;
            if (tick >10000){
                tick = 0;
            }
        }

        @Override
        protected void method_11007(class_2487 nbt,class_7225.class_7874 registryLookup) {
            super.method_11007(nbt, registryLookup);
            nbt.method_10556("has_start", this.hasStart);
            nbt.method_10556("has_sucess", this.hasSucess);
            nbt.method_10556("should_start",this.shouldStart);
            nbt.method_10556("is_running", this.isRunning);
            // The three position keys are written only when currentPos is set; the six min and max
            // keys are always written.
            if(this.currentPos !=null){
                nbt.method_10569("pos_x", this.currentPos.method_10263());
                nbt.method_10569("pos_y", this.currentPos.method_10264());
                nbt.method_10569("pos_z", this.currentPos.method_10260());
            }
            nbt.method_10569("min_x",this.minX);
            nbt.method_10569("min_y",this.minY);
            nbt.method_10569("min_z",this.minZ);
            nbt.method_10569("max_x",this.maxX);
            nbt.method_10569("max_y",this.maxY);
            nbt.method_10569("max_z",this.maxZ);

        }

        @Override
        protected void method_11014(class_2487 nbt,class_7225.class_7874 registryLookup) {
            super.method_11014(nbt, registryLookup);
            this.hasStart  =nbt.method_10577("has_start");
            this.hasSucess =nbt.method_10577("has_sucess");
            this.shouldStart =nbt.method_10577("should_start");
            this.isRunning = nbt.method_10577("is_running");
            this.currentPos = new class_2338(nbt.method_10550("pos_x"), nbt.method_10550("pos_y"), nbt.method_10550("pos_z"));
            this.minX = nbt.method_10550("min_x");
            this.minY = nbt.method_10550("min_y");
            this.minZ = nbt.method_10550("min_z");
            this.maxX = nbt.method_10550("max_x");
            this.maxY = nbt.method_10550("max_y");
            this.maxZ = nbt.method_10550("max_z");

            
            
        }
    }
