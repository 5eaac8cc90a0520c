/*
 * Abstract base for block entities that also expose an item inventory through getInventory,
 * carrying run-state flags, a tracked position, a six-value coordinate range and an untyped data
 * slot. method_11007 writes the flags, position and range into the nbt compound under fixed string
 * keys, and method_11014 reads the same keys back, so the two key lists must stay in step when a
 * field is added or renamed.
 */
package com.weldarex.block.blockentity;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public abstract class BaseBlockEntity extends class_2586 implements ImplementedInventory {



    public boolean hasStart=false;
    /**
     * Starts true while every other flag starts false, so a newly built entity reports success
     * until something clears it.
     */
    public boolean hasSucess=true;
    public boolean shouldStart=false;
    public class_2338 currentPos;
    public boolean isRunning=false;//只是用于logic判断的变量

    public int minX, maxX, minY, maxY, minZ, maxZ; // 渲染范围

    /**
     * Neither nbt method here writes or reads this field.
     */
    public Optional<Object> data;//通用的配方数据缓存

    @Override
    public abstract class_2371<class_1799> getInventory();

    public BaseBlockEntity(class_2591<?> blockEntityType, class_2338 pos, class_2680 state) {
        super(blockEntityType, pos, state);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {

        super.method_11007(nbt, registryLookup);
        nbt.method_10556("has_start",hasStart);
        nbt.method_10556("has_sucess",hasSucess);
        nbt.method_10556("should_start",shouldStart);
        nbt.method_10556("is_running",isRunning);

        // The three position keys are written only when currentPos is set, so a null position
        // leaves them out of the compound entirely.
        if(currentPos!=null){
            nbt.method_10569("pos_x",currentPos.method_10263());
            nbt.method_10569("pos_y",currentPos.method_10264());
            nbt.method_10569("pos_z",currentPos.method_10260());
        }


        nbt.method_10569("min_x", minX);
        nbt.method_10569("min_y", minY);
        nbt.method_10569("min_z", minZ);
        nbt.method_10569("max_x", maxX);
        nbt.method_10569("max_y", maxY);
        nbt.method_10569("max_z", maxZ);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {

        super.method_11014(nbt, registryLookup);
        this.hasStart= nbt.method_10577("has_start");
        this.hasSucess= nbt.method_10577("has_sucess");
        this.shouldStart= nbt.method_10577("should_start");
        this.isRunning= nbt.method_10577("is_running");

        // Rebuilt from the three position keys on every read with no check that they were written,
        // so a position that was null when saved does not come back as null.
        this.currentPos=new class_2338(nbt.method_10550("pos_x"), nbt.method_10550("pos_y"), nbt.method_10550("pos_z"));

        this.minX = nbt.method_10550("min_x");
        this.minY = nbt.method_10550("min_y");
        this.minZ = nbt.method_10550("min_z");
        this.maxX = nbt.method_10550("max_x");
        this.maxY = nbt.method_10550("max_y");
        this.maxZ = nbt.method_10550("max_z");
    }

}
