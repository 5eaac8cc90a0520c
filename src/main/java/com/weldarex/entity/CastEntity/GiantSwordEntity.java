/*
 * Flies a large sword projectile in a straight line along the caster's look direction. Each tick
 * it breaks soft blocks in its hitbox and one block ahead of it, and damages living entities it
 * collides with or overlaps. It ends after maxAge ticks, or earlier when it meets a block too hard
 * to break. Both endings discard it and return its copy of the sword stack to the caster. Drops
 * from broken blocks appear where the block was or, with GiveItem, at the caster. The caster,
 * ages, sword and GiveItem are saved to NBT, and the caster is looked up again by UUID on load.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.particleEntity.CircleEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.entity.tmwProjectile;
import com.weldarex.event.sound.tmwSound;
import com.weldarex.network.Trail.TrailBroadcaster;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1510;
import net.minecraft.class_1542;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_8567;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public class GiantSwordEntity extends class_1676 implements tmwProjectile {
    /**
     * The casting constructor or the NBT reader replaces this starting value.
     */
    private int age = Integer.MAX_VALUE;
    private int maxAge;
    private class_1799 sword;
    private  float speed;
    private class_1309 caster;
    /**
     * When true, drops from broken blocks spawn at the caster's block position instead of at the
     * broken block.
     */
    private boolean GiveItem;
    private static final class_2940<class_1799> SWORD =
            class_2945.method_12791(GiantSwordEntity.class, class_2943.field_13322);
    private static final class_2940<Integer> TICK =
            class_2945.method_12791(GiantSwordEntity.class, class_2943.field_13327);
    public GiantSwordEntity(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
        this.field_5960 = false;
        this.method_5875(true);
    }
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(SWORD, class_1799.field_8037);
        builder.method_56912(TICK, 0);
    }
    public GiantSwordEntity(class_1309 caster, class_243 startPos,int age, class_1799 sword, float speed, boolean GiveItem) {
        this(tmwEntity.GIANT_SWORD_ENTITY_TYPE, caster.method_37908());
        this.age = 0;
        this.caster = caster;
        // The sword keeps its own copy. That copy is the stack giveStack hands back.
        this.sword = sword.method_7972();
        this.maxAge = age;
        this.speed = speed;
        this.method_33574(startPos);
        // The velocity is the caster's look direction times speed. This class never changes it
        // afterward, so the flight stays straight.
        this.method_18799(caster.method_5828(1.0F).method_1021(speed));
        this.field_6011.method_12778(SWORD, this.sword);
        this.field_6011.method_12778(TICK, 0);
        this.GiveItem = GiveItem;
        // As the caster's own projectile, it spares the caster until it has left them.
        this.method_7432(caster);
        // The circle is spawned on the server only and is passed this sword.
        if(!caster.method_37908().method_8608()){
            CircleEntity circleEntity = new CircleEntity(this.method_37908(), 60, this, CircleEntity.WOODEN);
            this.method_37908().method_8649(circleEntity);
        }
    }
    @Override
    public void method_5773() {
        // Example: with maxAge 40, ages 1 to 40 run normally. At age 41 the server discards the
        // sword, returns it to the caster and skips the rest of the tick, including
        // super.method_5773.
        this.age++;
        if(age > maxAge && !this.method_37908().method_8608()){
            this.method_31472();
            this.giveStack(caster);
            return;
        }
        super.method_5773();
        // Since the velocity is fixed, setting the rotation on the first three ticks is enough to
        // hold the heading.
        if (age <= 3) {
            this.updateRotationFromVelocity();
        }
        TrailBroadcaster.updateFromHitbox(this, 13215999);
        // Self-movement starts at age 20.
        if(this.age >= 20) {
            this.method_5784(class_1313.field_6308, this.method_18798());
        }
        if (this.method_37908().method_8608()) {
            return;
        }
        // Publishes the age after this tick's increment, so the first server tick sends 1.
        this.field_6011.method_12778(TICK,this.age);
        // Break every block in the hitbox and in the box one step ahead along the motion
        class_238 box = this.method_5829();
        class_243 vel = this.method_18798();
        class_238 totalBox = box;
        // At near-zero speed there is no direction, so only the hitbox is scanned.
        if (vel.method_1027() > 1.0E-6D) {
            class_243 dir = vel.method_1029();
            // The look-ahead box is shifted by the unit direction, which is one block at any
            // speed. The union covers the current box and the shifted box.
            class_238 motionBox = box.method_989(dir.field_1352, dir.field_1351, dir.field_1350);
            totalBox = box.method_991(motionBox);
        }

        // Example: a box spanning x from 0.2 to 1.7 gives minX 0 and maxX 2, and the inclusive
        // loop checks 0, 1 and 2. The epsilons pull a face lying exactly on a block boundary into
        // the next block: a maxX of 2.0 becomes ceil(2.00001) = 3.
        int minX = class_3532.method_15357(totalBox.field_1323 - 1.0E-5D);
        int minY = class_3532.method_15357(totalBox.field_1322 - 1.0E-5D);
        int minZ = class_3532.method_15357(totalBox.field_1321 - 1.0E-5D);
        int maxX = class_3532.method_15384(totalBox.field_1320 + 1.0E-5D);
        int maxY = class_3532.method_15384(totalBox.field_1325 + 1.0E-5D);
        int maxZ = class_3532.method_15384(totalBox.field_1324 + 1.0E-5D);

        // A hard block discards the sword and hands it back, which ends this tick.
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    this.destroyBlockIfPossible(pos);
                    // The return value of destroyBlockIfPossible is not used. This removed check
                    // is what detects a stop.
                    if (this.method_31481()) return;
                }
            }
        }

        // The overlap scan below runs only when the collision test misses.
        class_239 hitResult = class_1675.method_49997(this, (entity) -> this.method_26958(entity));
        if (hitResult.method_17783() == class_239.class_240.field_1333) {
            // Accepts living entities that method_26958 allows, plus any class_1510 instance even
            // when method_26958 rejects it. The hitbox is grown by 0.1 on every side.
            List<class_1297> list = this.method_37908().method_8333(this, box.method_1014(0.1), entity -> {
                if(entity instanceof class_1309 && this.method_26958(entity)) {
                    return true;
                }else if(entity instanceof class_1510){
                    return true;
                }
                return false;
            });
            if(!list.isEmpty()) {
                for (class_1297 entity : list) {
                    // Each overlapping entity gets a hit on every tick it stays inside the box.
                    this.method_7454(new class_3966(entity));
                }
            }
        }
        else{
            // A real collision goes through normal hit processing, which sends entity hits to
            // method_7454 and block hits to method_24920.
            this.method_7488(hitResult);
        }
    }
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        if(!(entityHitResult.method_17782() instanceof class_1309 target)) {
            return;
        }
        // The sound plays before the sword check, so it plays even when no damage follows.
        target.method_56078(tmwSound.FLYINGSWORD);
        float finalDamage = 0;
        if(sword == null){
            return;
        }
        // Adds up every attack-damage modifier amount as a plain number, whatever its operation.
        class_9285 modifiers = sword.method_57824(class_9334.field_49636);
        if (modifiers != null) {
            for (class_9285.class_9287 entry : modifiers.comp_2393()) {
                if (entry.comp_2395().equals(class_5134.field_23721)) {
                    finalDamage += entry.comp_2396().comp_2449();
                }
            }
        }
        // Damage grows with the target's maximum health and is capped at 50. Example: a total of 6
        // against a 20-health target gives 6 × 0.1 × 20 + 5 = 17, while 7 against a 100-health
        // target gives 75, which is capped to 50.
        float damage = Math.min(finalDamage * 0.1F * target.method_6063() + 5.0F, 50.0F);
        class_1282 source = tmwDamageTypes.giantSword(this.method_37908(), caster);
        target.method_5643(source, damage);
    }
    private boolean destroyBlockIfPossible(class_2338 pos) {
        class_1937 world = this.method_37908();
        if (world.method_8608()) {
            return false;
        }
        // When this game rule is off the method returns without discarding, so the sword passes
        // through every block.
        if (!world.method_8450().method_8355(class_1928.field_46796)) {
            return false;
        }
        class_2680 blockState = world.method_8320(pos);
        // Air and this excluded block are skipped before the hardness test, so this block never
        // stops the sword.
        if (blockState.method_26215() || blockState.method_26204() == class_2246.field_9987) {
            return false;
        }

        float hardness = blockState.method_26214(world, pos);
        // Any hardness from 0 to 2.0 is broken; negative hardness (unbreakable) is not.
        if (hardness >= 0.0F && hardness <= 2.0F) {
            // Drops spawn at the block's integer corner coordinates, raised by 0.5, and not at the
            // block's center.
            class_2338 ItemPos = pos;
            if(GiveItem){
                ItemPos = caster.method_24515();
            }
            List<class_1799> drops = breakSingleBlock(world, pos);
            if (!drops.isEmpty()) {
                for (class_1799 drop : drops) {
                    class_1542 itemEntity = new class_1542(
                            world,
                            ItemPos.method_10263(),
                            ItemPos.method_10264() + 0.5,
                            ItemPos.method_10260(),
                            drop
                    );
                    world.method_8649(itemEntity);
                }
            }
            return true;
        }
        // A block too hard to break stops the sword
        this.method_31472();
        this.giveStack(caster);
        return false;
    }
    /**
     * Builds loot parameters with the origin at the block's center and a fixed tool stack. It
     * collects the drops, then breaks the block with its own drops turned off, so items come only
     * from the returned list. The cast assumes a server world, and the only caller has already
     * returned on clients.
     */
    private static List<class_1799> breakSingleBlock(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);

        if (state.method_26215() || state.method_26204().equals(class_2246.field_9987)) {
            return List.of();
        }
        class_8567.class_8568 params = new class_8567.class_8568((class_3218)world)
                .method_51874(class_181.field_24424, class_243.method_24953(pos))
                .method_51874(class_181.field_1229, new class_1799(class_1802.field_8377));
        List<class_1799> drops = state.method_26189(params);
        world.method_22352(pos, false);
        return drops;
    }
    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // The caster is relinked only if an entity with that UUID is loaded when this runs.
        // Otherwise it stays null, and giveStack then does nothing.
        if(nbt.method_10545("caster") && this.method_37908() instanceof  class_3218 s){
            class_1297 entity1 = s.method_14190(nbt.method_25926("caster"));
            if (entity1 instanceof class_1309 livingEntity) {
                this.caster = livingEntity;
            }
        }
        // Missing keys read as 0 for the ages and as false for giveitem.
        this.age = nbt.method_10550("age");
        this.maxAge = nbt.method_10550("maxage");
        if (nbt.method_10545("sword")) {
            this.sword = class_1799.method_57359(this.method_37908().method_30349(), nbt.method_10562("sword"));
            this.field_6011.method_12778(SWORD, this.sword);
        }
        this.GiveItem = nbt.method_10577("giveitem");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The caster is stored by UUID only, and an empty sword is not written.
        if(this.caster != null){
            nbt.method_25927("caster",this.caster.method_5667());
        }
        nbt.method_10569("age", this.age);
        nbt.method_10569("maxage", this.maxAge);
        if (this.sword != null && !this.sword.method_7960()) {
            nbt.method_10566("sword", this.sword.method_57358(this.method_37908().method_30349()));
        }
        nbt.method_10556("giveitem", this.GiveItem);
    }
    /**
     * Wears the stack by 1 with an empty break callback. It then fills the main hand, the
     * inventory or the ground, as for a player. A non-player gets the stack as an item entity at
     * its feet, raised by 0.5.
     */
    private void giveStack(class_1309 entity){
        if (sword == null || entity == null) {
            return;
        }
        if (entity instanceof class_3222 player) {
            sword.method_7956(1, player.method_51469(), player, item -> {});
            class_1799 mainHandStack = player.method_6047();
            if (mainHandStack.method_7960()) {
                player.method_6122(class_1268.field_5808, sword);
            } else {
                if (!player.method_31548().method_7394(sword)) {
                    player.method_7328(sword, false);
                }
            }
            player.method_17356(class_3417.field_15197, class_3419.field_15248, 1.0f, 1.0f);
        } else {
            this.method_37908().method_8649(new class_1542(this.method_37908(), entity.method_23317(), entity.method_23318() + 0.5, entity.method_23321(), sword));
        }
    }

    /**
     * Same formula as the flying sword: yaw is atan2(x, z) in degrees minus 85, and pitch comes
     * from vertical against horizontal speed. The previous-angle fields are set equal to stop any
     * interpolated turn.
     */
    public void updateRotationFromVelocity() {
        class_243 velocity = this.method_18798();
        double horizontalSpeed = velocity.method_37267();
        float yaw = (float)(Math.atan2(velocity.field_1352, velocity.field_1350) * (180 / Math.PI) - 85f);
        this.method_36456(yaw);
        float pitch = (float)(Math.atan2(velocity.field_1351, horizontalSpeed) * (180 / Math.PI));
        this.method_36457(pitch);
        this.field_5982 = this.method_36454();
        this.field_6004 = this.method_36455();
    }
    public class_1799 getSword() {
        return this.field_6011.method_12789(SWORD);
    }

    @Override
    public float getDamageValue() {
        return 300;
    }
    public Integer getTick(){
        return this.field_6011.method_12789(TICK);
    }
}
