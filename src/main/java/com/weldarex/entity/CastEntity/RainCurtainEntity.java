/*
 * A stationary field that counts down from 600 ticks on the server and then removes itself. Every
 * second tick it spawns a RainNeedleEntity at a random point in a 40 by 40 square, 20 blocks above
 * itself, and passes its own position as the needle's field center. Every fourth tick it adds six
 * ambient particles at the same height. The caster is kept only as a UUID, which is saved with the
 * remaining life and looked up again for each needle.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.entity.tmwEntity;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class RainCurtainEntity extends class_1297 {
    /**
     * Remaining life in ticks; 600 is 30 seconds at the usual 20 ticks per second. It only counts
     * down on the server.
     */
    private int life = 600;

    private UUID casterUuid;
    @Override
    protected void method_5693(class_2945.class_9222 builder) {}
    
    public RainCurtainEntity(class_1299<? extends RainCurtainEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.field_5960 = true;
        this.method_5875(true);
    }
    public RainCurtainEntity(class_1937 world, @Nullable class_1309 caster, class_243 center) {
        this(tmwEntity.RAIN_CURTAIN, world);
        this.casterUuid = caster == null ? null : caster.method_5667();
        this.method_5814(center.field_1352, center.field_1351, center.field_1350);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Clients return here, so they never count down life or spawn anything.
        if (!(this.method_37908() instanceof class_3218 world)) return;

        // Pre-decrement: starting from 600, the entity is removed on its 600th server tick.
        if (--this.life <= 0) {
            this.method_31472();
            return;
        }

        // Spawn rain needles from the sky inside a 40x40 area.
        if (this.field_6012 % 2 == 0) spawnNeedle(world);

        // A bit of ambient rain particles.
        if (this.field_6012 % 4 == 0) spawnAmbientRain(world);
    }
    private void spawnNeedle(class_3218 world) {
        // method_43058 returns a value in [0, 1), so (r * 2 - 1) * 20 spans [-20, 20); for
        // example, r = 0.75 gives an offset of +10.
        double x = this.method_23317() + (this.field_5974.method_43058() * 2.0 - 1.0) * 20.0;
        double z = this.method_23321() + (this.field_5974.method_43058() * 2.0 - 1.0) * 20.0;
        double y = this.method_23318() + 20.0;

        class_1309 owner = null;
        // The caster is looked up on every spawn. If it is unloaded, dead or not living, the
        // needle gets a null owner.
        if (this.casterUuid != null && world.method_14190(this.casterUuid) instanceof class_1309 living && living.method_5805()) {
            owner = living;
        }

        world.method_8649(new RainNeedleEntity(world, owner, x, y, z, this.method_19538()));
    }
    private void spawnAmbientRain(class_3218 world) {
        for (int i = 0; i < 6; i++) {
            double x = this.method_23317() + (this.field_5974.method_43058() * 2.0 - 1.0) * 20.0;
            double z = this.method_23321() + (this.field_5974.method_43058() * 2.0 - 1.0) * 20.0;
            world.method_14199(class_2398.field_18306, x, this.method_23318() + 20.0, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Life", this.life);
        if (this.casterUuid != null) nbt.method_25927("Caster", this.casterUuid);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Keys that are absent keep the current values, so a save without Life restarts at 600.
        if (nbt.method_10545("Life")) this.life = nbt.method_10550("Life");
        if (nbt.method_25928("Caster")) this.casterUuid = nbt.method_25926("Caster");
    }
}
