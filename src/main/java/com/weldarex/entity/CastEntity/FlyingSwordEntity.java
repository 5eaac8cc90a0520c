/*
 * Launches a homing sword projectile for a cast. Each server tick it re-aims at where its target's
 * eyes will be on the next tick and tests for a collision along that path. It is discarded on any
 * hit, when its lifetime runs out, when the target is gone or dead, or when the caster runs out of
 * mana in the last third of its life. Swords from one cast share an AtomicInteger counter: each
 * removal on the server decrements it, and the removal that brings it to zero returns the sword
 * stack to the caster. A hit on the chosen target deals the stack's attack damage plus a
 * kill-count bonus, and a kill is recorded on the stack.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.tmwEntity;
import com.weldarex.entity.tmwProjectile;
import com.weldarex.network.Trail.TrailAnchor;
import com.weldarex.network.Trail.TrailBroadcaster;
import com.weldarex.particles.tmwParticle;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public class FlyingSwordEntity extends class_1676 implements tmwProjectile {

    /**
     * Lifetime in ticks. The sword is discarded once its tick counter reaches this value, and it
     * draws mana from two thirds of this value onward.
     */
    private int Age;
    /**
     * This is the stack passed in, not a copy, so kill counts and wear from giveStack land on that
     * same stack.
     */
    private class_1799 sword;
    private class_1309 target;
    private float speed;
    private class_1309 caster;
    private float damage;
    /**
     * Counter shared by every sword of one cast. It is set to null on removal.
     */
    private AtomicInteger remaining;
    /**
     * Tracked values are synced to clients and read back by getSword and getTick.
     */
    private static final class_2940<class_1799> SWORD = class_2945.method_12791(FlyingSwordEntity.class, class_2943.field_13322);
    private static final class_2940<Integer> TICK = class_2945.method_12791(FlyingSwordEntity.class, class_2943.field_13327);
    public FlyingSwordEntity(class_1299<? extends class_1676> entityType, class_1937 world) {
        super(entityType, world);
        this.field_5960 = false;
        this.method_5875(true);
    }

    public FlyingSwordEntity(class_1309 caster, class_243 startPos, class_1309 target,
                             int Age, class_1799 sword, float speed, AtomicInteger remaining) {
        this(tmwEntity.FLYING_SWORD_SKILL_ENTITY_TYPE, caster.method_37908());
        // Restarts the tick counter so the 20-tick launch phase and the lifetime both count from
        // spawn.
        this.field_6012 = 0;
        this.method_5684(true);
        this.remaining = remaining;
        this.Age = Age;
        this.sword = sword;
        this.target = target;
        this.speed = speed;
        this.caster = caster;
        // Damage is fixed at spawn. Later changes to the stack's modifiers do not alter it.
        this.damage = getAttackDamage(sword);
        this.field_6011.method_12778(SWORD, this.sword);
        this.field_6011.method_12778(TICK, 0);
        this.method_5814(startPos.field_1352, startPos.field_1351, startPos.field_1350);
        this.method_7432(caster);
    }
    /**
     * Applies the stack's attack-damage modifiers to a base of 1, in list order. A flat amount is
     * added as is, a base multiplier adds amount × 1, and a total multiplier adds amount × the
     * running value. Example: +6 flat and then 0.5 total gives 1 + 6 = 7, then 7 + 0.5 × 7 = 10.5.
     * A stack with no modifier component gives 1.
     */
    private static float getAttackDamage(class_1799 stack) {
        class_9285 modifiers = stack.method_57824(class_9334.field_49636);
        if (modifiers == null) {
            return 1.0f;
        }
        double base = 1.0;
        double value = base;
        for (class_9285.class_9287 entry : modifiers.comp_2393()) {
            if (entry.comp_2395().equals(class_5134.field_23721)) {
                double amount = entry.comp_2396().comp_2449();
                value += switch (entry.comp_2396().comp_2450()) {
                    case field_6328 -> amount;
                    case field_6330 -> amount * base;
                    case field_6331 -> amount * value;
                };
            }
        }
        return (float) value;
    }
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        // Only the server touches the shared counter.
        if(this.method_37908().method_8608()){
            return;
        }
        // The sword is handed back only when the last sword of the cast is removed
        AtomicInteger Count = remaining;
        // Clearing the field before decrementing means a repeated removal finds null and cannot
        // decrement a second time.
        this.remaining = null;
        if(Count != null){
            if (Count.decrementAndGet() <= 0) {
                giveStack(caster);
            }
        }
    }
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(SWORD, class_1799.field_8037);
        builder.method_56912(TICK, 0);
    }
    @Override
    public void method_5773() {
        // The tracked tick is the value before this tick's increment, so clients read 0 on the
        // first tick.
        this.field_6011.method_12778(TICK,this.field_6012);
        this.field_6012++;
        super.method_5773();
        TrailBroadcaster.updateFromHitbox(this, 13215999, new TrailAnchor(0.0, -0.05, 0.0));
        // This class calls move with the current velocity only from tick 20 on. Earlier ticks only
        // aim the sword and emit particles.
        if(this.field_6012 >= 20){
            this.method_5784(class_1313.field_6308, this.method_18798());
        }

        if(this.method_37908().method_8608()){
            return;
        }
        // Rotation follows the velocity that movesword set on the previous server tick.
        this.updateRotationFromVelocity();

        if(this.field_6012 >=  Age){
            method_31472();
        }
        // Integer division sets the start: an Age of 60 charges mana from tick 40, and an Age of
        // 10 from tick 6.
        if(field_6012 >= Age*2/3){
            processMana(caster);
        }
        seekTarget(target);
    }

    /**
     * Sends one particle, with zero spread and zero speed, to the owning player only. It does
     * nothing if the owner is not a server player.
     */
    private void spawnParticle(class_3218 world, class_243 pos, class_2400 particleType) {
        if(!(this.method_24921() instanceof class_3222 player)){
            return;
        }
        world.method_14166(player,
                particleType,
                false,
                pos.field_1352,
                pos.field_1351,
                pos.field_1350,
                1,
                0.0,
                0.0,
                0.0,
                0.0
        );
    }
    /**
     * Calls ReduceMutipleMana with the arguments shown once per tick. When that call returns
     * false, a player caster sees a red action-bar message and the sword is discarded. A caster
     * without the mana component is never charged.
     */
    private void processMana(class_1309 attacker) {
        if(attacker != null && attacker.hasAttached(tmwComponent.ENTITY_MANA_DATA)){
            EntityManaData manaData = attacker.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if(!manaData.ReduceMutipleMana(0,0,0,1,0,false,null,attacker)){
                if(attacker instanceof class_3222 player) {
                    player.method_7353(class_2561.method_43470("灵力不足以继续控制飞剑")
                            .method_27692(class_124.field_1061), true);
                }
                this.method_31472();
            }
        }
    }

    private void seekTarget(class_1309 target) {
        if (target == null || !target.method_5805()) {
            this.method_31472();
            return;
        }
        class_243 currentPos = this.method_19538();
        movesword();
        // Particles mark the position from before this tick's re-aim, and only during the launch
        // phase.
        if(field_6012 < 20) {
            class_243 particlePos = currentPos;
            spawnParticle((class_3218) this.method_37908(), particlePos,tmwParticle.AIR_LIGHT_PARTICLE);
        }
    }
    /**
     * Yaw is atan2(x, z) in degrees minus 85, and pitch is the vertical speed against the
     * horizontal speed. Example: a velocity of (0, 0, 1) gives yaw −85 and pitch 0, and (1, 1, 0)
     * gives yaw 5 and pitch 45. The previous-angle fields are set equal, so no turn is
     * interpolated between ticks.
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
    /**
     * Sets the velocity to speed along the aim line, then runs the collision test with that
     * velocity. Hit processing sends entity hits to method_7454. Any result other than a miss
     * discards the sword, whether it hit a block or a different entity.
     */
    private void movesword(){
        class_243 currentPos = this.method_19538();
        class_243 targetVelocity = target.method_18798();
        // Aim at where the target's eyes will be next tick
        class_243 predictedPos = target.method_33571().method_1031(
                targetVelocity.field_1352,
                targetVelocity.field_1351,
                targetVelocity.field_1350
        );
        class_243 direction = predictedPos.method_1020(currentPos).method_1029();
        this.method_18799(direction.method_1021(this.speed));
        class_239 hitResult = class_1675.method_49997(this, (entity) -> this.method_26958(entity));
        this.method_7488(hitResult);
        if (hitResult.method_17783() != class_239.class_240.field_1333) {
            method_31472();
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        // Only the chosen target takes damage. Other entities hit still end the sword through
        // movesword.
        if(target != null && entityHitResult.method_17782().method_5779(target)){
            applyDamage(target);
        }
    }
    /**
     * The kill bonus is killcount / 100 in integer arithmetic, so 250 kills add 2 and 99 kills add
     * nothing. A kill is counted only if the target was alive before the hit and dead after it.
     */
    private void applyDamage(class_1309 target) {
        if(sword == null || sword.method_7960()){
            return;
        }
        int killcount = 0;
        if(sword.method_57826(tmwComponent.KILL_COUNT)){
            killcount = (int)sword.method_57824(tmwComponent.KILL_COUNT);
        }
        class_1282 damageSource = tmwDamageTypes.flyingSword(this.method_37908(), caster);
        boolean wasAlive = target.method_5805();
        target.method_5643(damageSource, damage+ killcount / 100);
        if(wasAlive && !target.method_5805()){
            this.sword.method_57379(tmwComponent.KILL_COUNT,killcount + 1);
        }
    }
    /**
     * Wears the stack by 1 and shows a message if it breaks. The stack then goes to an empty main
     * hand, otherwise into the inventory, otherwise it is dropped. A non-player gets it set into
     * its main hand, replacing what was there. Nothing happens outside a server world.
     */
    public void giveStack(class_1309 entity){
        if(entity == null || sword == null){
            return;
        }
        if(!(entity.method_37908() instanceof class_3218 serverWorld)){
            return;
        }
        if(entity instanceof class_3222 serverPlayerEntity){
            sword.method_7956(1,serverWorld,serverPlayerEntity,item -> {
                serverPlayerEntity.method_7353(class_2561.method_43470("你的剑损坏了")
                        .method_27692(class_124.field_1061), true);
            });
            class_1799 mainHandStack = serverPlayerEntity.method_6047();
            if (mainHandStack.method_7960()) {
                serverPlayerEntity.method_6122(class_1268.field_5808, sword);
            } else {
                if (!serverPlayerEntity.method_31548().method_7394(sword)) {
                    serverPlayerEntity.method_7328(sword, false);
                }
            }
            serverPlayerEntity.method_17356(class_3417.field_15197, class_3419.field_15248, 1.0f, 1.0f);
        }else{
            entity.method_6122(class_1268.field_5808, sword);
        }
    }
    public class_1799 getSword() {
        return this.field_6011.method_12789(SWORD);
    }

    @Override
    public float getDamageValue() {
        return this.damage+5;
    }
    public Integer getTick(){
        // Reads the tracked value, so it also works on clients.
        return this.field_6011.method_12789(TICK);
    }
}
