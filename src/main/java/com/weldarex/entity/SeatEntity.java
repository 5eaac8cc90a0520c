/*
 * An invisible, gravity-free entity that a player rides while using an ExerciseSitEntity block.
 * Each tick it checks for riders. Once it is empty, the server tells the block entity at the
 * stored position that the player stood up, and the seat discards itself. While it is ridden, the
 * server spawns particle rings above it. The block position is saved to NBT so the link survives
 * reloads.
 */
package com.weldarex.entity;

import com.weldarex.block.blockentity.exerciseSit.ExerciseSitEntity;
import com.weldarex.particles.ParticleRingSystem;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

public class SeatEntity extends class_1297 {
    /** 占用该座位的 ExerciseSitEntity 方块位置 */
    private class_2338 pos;

    /**
     * Call this after spawning so that dismounting can notify the block. If it is left null, the
     * seat still despawns but never notifies anything.
     */
    public void setPos(class_2338 x){
        this.pos = x;
    }

    public SeatEntity(class_1937 world, double x, double y, double z) {
        super(tmwEntity.SEAT_ENTITY,world);
        this.method_5814(x,y,z);
        method_5648(true);
        method_5875(true);
    }

    public SeatEntity(class_1299<SeatEntity> seatEntityEntityType, class_1937 world) {
        super(seatEntityEntityType,world);
        method_5648(true);
        method_5875(true);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {}

    @Override
    public void method_5773() {
        super.method_5773();

        // No passengers means the rider has dismounted. The seat is discarded afterwards so an
        // empty seat does not linger.
        if (!method_5782()) {
            // 玩家已下坐——通知 ExerciseSitEntity 站起来
            if (!method_5770().field_9236 && pos != null) {
                class_2586 be = method_5770().method_8321(pos);
                // The notification is sent only if the block at pos still holds an
                // ExerciseSitEntity; a broken or replaced block is ignored.
                if (be instanceof ExerciseSitEntity es) {
                    es.playerStandUp();
                }
            }
            method_31472();
            return;
        }

        if (method_37908() instanceof class_3218 serverLevel) {
            // A ring 3 blocks up appears every 70 ticks and another 1 block up every 20 ticks. On
            // multiples of 140, both appear in the same tick.
            if (serverLevel.method_8510() % 70 == 0) {
                ParticleRingSystem.spawnParticleRing(
                        serverLevel,
                        this.method_19538().method_1031(0.0, 3.0, 0.0),
                        class_2398.field_11207,
                        40, 5F, 1.0F, true);
            }
            if (serverLevel.method_8510() % 20 == 0) {
                ParticleRingSystem.spawnParticleRing(
                        serverLevel,
                        this.method_19538().method_1031(0.0, 1.0, 0.0),
                        class_2398.field_11215,
                        40, 5F, 1.0F, true);
            }
        }
    }


    @Override
    protected void method_5652(class_2487 nbt) {
        if (pos != null) {
            // Stored as a packed long, which method_5749 unpacks. Nothing is written when pos is
            // null.
            nbt.method_10544("block_pos", pos.method_10063());
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // 4 = long tag
        if (nbt.method_10573("block_pos", 4)) {
            // If the key is missing, pos stays null, so the loaded seat will notify no block.
            this.pos = class_2338.method_10092(nbt.method_10537("block_pos"));
        }
    }
}
