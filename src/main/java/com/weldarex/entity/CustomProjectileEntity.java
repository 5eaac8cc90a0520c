/*
 * A projectile that moves itself each tick, lives for at most 60 ticks, and runs lists of talisman
 * actions on the server. Each list is wrapped in an ActionContext and passed to
 * TalismanAction.DoNextAction. onTick runs every tickRate ticks with the projectile as source.
 * When a collision is found, onHitBlock or onHitEntity runs with the owner as source, followed on
 * either kind of hit by the shared continuation list. After a hit is handled, the projectile is
 * discarded.
 */
package com.weldarex.entity;

import com.weldarex.component.Talismans.ActionContext;
import com.weldarex.component.Talismans.TalismanAction;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class CustomProjectileEntity extends class_1676 {
    /**
     * Action lists fixed at construction. A null onHitBlock, onHitEntity or onTick skips that
     * stage, while continuation is passed on after every hit.
     */
    private List<TalismanAction> onHitBlock;
    private List<TalismanAction> onHitEntity;
    private List<TalismanAction> onTick;
    private List<TalismanAction> continuation;
    public CustomProjectileEntity(class_1299<? extends class_1676> entityType, class_1937 world) {
        super((class_1299<? extends class_1676>) entityType, world);
    }
    @Override
    protected void method_5693(class_2945.class_9222 builder) {

    }
    /**
     * Interval in ticks between onTick runs. It is used as a modulus, so it must not be 0 when
     * onTick is set.
     */
    private int tickRate=20;
    public CustomProjectileEntity(class_1937 world,
                                  class_1297 owner,
                                 class_243 pos,
                                  class_243 velocity,
                                  double speed,
                                  int tickRate,
                                  @Nullable List<TalismanAction> onHitBlock,
                                  @Nullable List<TalismanAction> onHitEntity,
                                  @Nullable List<TalismanAction> onTick,
                                  List<TalismanAction> continuation) {
        super(tmwEntity.FULU_PROJECTILE_ENTITY,world);
        this.method_33574( pos);
        this.method_7432(owner);
        this.onHitBlock = onHitBlock;
        this.onHitEntity = onHitEntity;
        this.continuation = continuation;

        this.onTick = onTick;
        this.tickRate = tickRate;
        // Velocity is the given direction scaled by speed, so (0,0,1) with speed 1.5 gives 1.5
        // blocks per tick along z.
        this.method_18799(velocity.method_1021(speed));
        this.method_5875(false);
        this.field_5960 = true;
    }

    @Override
    public void method_5773()
    {
        super.method_5773();
        // Movement happens before the client return, so it runs on both sides.
        this.method_5784(class_1313.field_6308, this.method_18798());
        if (this.method_37908().method_8608()) {
            return;
        }
        // Discarding does not return, so the hit check, the particles and onTick below still run
        // in this same tick.
        if(this.field_6012 >=60) {
            this.method_31472();//生命时间进行控制
        }
        // Casts along the current velocity for a block or entity hit, with method_26958 filtering
        // entities. Any result other than a miss goes through method_7488 to the block or entity
        // handler below.
        class_239 hitResult = class_1675.method_49997(this, this::method_26958);
        if(hitResult.method_17783()!=class_239.class_240.field_1333)
        {
            this.method_7488(hitResult);
        }

        ((class_3218) this.method_37908()).method_14199(class_2398.field_28479,this.method_23317(), this.method_23318(), method_23321(), 3, 0.2, 0.2, 0.2, 1.0);

        ((class_3218) this.method_37908()).method_14199(class_2398.field_11207,this.method_23317(), this.method_23318(), method_23321(), 1, 0, 0, 0,0);

        // Runs whenever age is a multiple of tickRate, for example at 20, 40 and 60 with the
        // default. Each run gets a fresh context whose source is the projectile itself, not the
        // owner, and whose position is the projectile's current position.
        if (this.onTick != null && this.field_6012 % this.tickRate == 0) {
            // 创建一个新的上下文来处理每个 tick 任务
            ActionContext tickCtx = ActionContext.of(this.method_37908(), this, this.method_19538()).withRemaining(this.onTick);
            TalismanAction.DoNextAction(tickCtx); // 执行当前 tick 任务
        }
    }

    @Override
    protected void method_7454(class_3966 hit) {
        // Actions run only on the server, but the discard at the end runs on both sides.
        if (!this.method_37908().field_9236) {
            class_243 hitPos = hit.method_17784();  // 获取击中的实体位置
            class_1297 owner = this.method_24921();

            // 处理击中实体时的后续任务
            if (this.onHitEntity != null) {
                ActionContext hitCtx= ActionContext.of(this.method_37908(), owner, hitPos).withEntityHit(hit).withRemaining(this.onHitEntity);
                TalismanAction.DoNextAction(hitCtx); // 执行击中实体时的任务
            }
            // continuation runs after onHitEntity in its own context, with the same owner, hit
            // position and entity hit.
            ActionContext contCtx = ActionContext.of(this.method_37908(), owner, hitPos).withEntityHit(hit).withRemaining(this.continuation);
            TalismanAction.DoNextAction(contCtx); // 执行通用后续任务
        }
        this.method_31472();  // 移除弹道
    }


    @Override
    protected void method_24920(class_3965 hit) {
        // Unlike entity hits, a block hit on the client returns before the discard, so here only
        // the server removes the projectile.
        if (this.method_37908().method_8608()) {
            return;
        }

        class_243 hitPos = hit.method_17784();  // 获取击中位置
        class_1297 owner = this.method_24921();

        // 处理击中方块时的后续任务
        if (this.onHitBlock != null) {
            ActionContext hitCtx = ActionContext.of(this.method_37908(), owner, hitPos).withBlockHit(hit).withRemaining(this.onHitBlock);
            TalismanAction.DoNextAction(hitCtx); // 执行击中方块时的任务
        }

        // 执行通用的后续任务
        ActionContext contCtx = ActionContext.of(this.method_37908(), owner, hitPos).withBlockHit(hit).withRemaining(this.continuation);
        TalismanAction.DoNextAction(contCtx); // 执行通用后续任务

        this.method_31472(); // 移除弹道
    }

    /**
     * Passes straight to the superclass, which dispatches to method_7454 or method_24920 by hit
     * type.
     */
    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        return super.method_26958(entity);
    }

    /**
     * Always true, so the projectile is drawn at any distance.
     */
    @Override
    public boolean method_5640(double distance) {
        return true; // 任意距离都渲染
    }
}
