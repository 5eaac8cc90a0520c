/*
 * A flying sword bound to a player and an origin block: it hovers near its holder while idle,
 * flies straight at a target once one is set, and deals the synced damage on entity hits. Four
 * tracked-data slots carry state to clients: the sword stack, damage, target id and holder id. On
 * the client, simulateClientMovement replays seeking or following from those ids. Each server tick
 * validates the holder and origin, resolves the target id to a living entity or clears it, runs
 * seekTarget or followHolder, and then realigns rotation from velocity. setTarget switches the
 * sword into seek mode, and any block or entity hit discards it.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.tmwEntity;
import com.weldarex.entity.tmwProjectile;
import com.weldarex.network.Trail.TrailAnchor;
import com.weldarex.network.Trail.TrailBroadcaster;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class XinFengSwordEntity extends class_1676 implements tmwProjectile {
    // 同步：当前剑形
    private static final class_2940<class_1799> SWORD =
            class_2945.method_12791(XinFengSwordEntity.class, class_2943.field_13322);
    // 同步：伤害值
    private static final class_2940<Float> DAMAGE =
            class_2945.method_12791(XinFengSwordEntity.class, class_2943.field_13320);
    // 同步：目标实体ID（0 表示无目标）
    private static final class_2940<Integer> TARGET =
            class_2945.method_12791(XinFengSwordEntity.class, class_2943.field_13327);
    /**
     * Network id of the holder, which clients use to find whom to follow; holderUuid is the
     * server-side key and is not synced.
     */
    private static final class_2940<Integer> HOLDER =
            class_2945.method_12791(XinFengSwordEntity.class, class_2943.field_13327);

    // 飞行参数
    private static final double FOLLOW_DISTANCE = 3.0;    // Idle盘旋距离
    /**
     * Caps the idle approach speed, which is otherwise dist * 0.25. At 3.1 blocks away that gives
     * 0.775; at 10 blocks the cap holds it at 0.8.
     */
    private static final double FOLLOW_SPEED = 0.8;       // Idle追随最大速度
    /**
     * Used as the whole velocity length in seek mode on both sides, so the sword covers 1.2 blocks
     * per tick toward its aim point.
     */
    private static final double SEEK_SPEED = 1.2;         // 索敌直线速度（格/tick 的缩放）

    // === 持有者与序号 ===
    private UUID holderUuid;
    /**
     * Set only by the casting constructor; if it is null, the sword is discarded on its first
     * server tick.
     */
    private class_2338 origin;
    /**
     * Its only use here is the spawn angle.
     */
    private int index;

    /**
     * Server-side cache of the resolved TARGET id, rebuilt every server tick from tracked data.
     */
    private class_1309 target;

    public XinFengSwordEntity(class_1299<? extends class_1676> type, class_1937 level) {
        super(type, level);
        this.field_5960 = false;
        this.method_5875(true);
    }

    // 初始化（编号为 index，初始位置按索引偏移）
    public XinFengSwordEntity(class_1937 level, class_1657 holder, class_2338 origin, int index, class_1799 sword, float damage) {
        this(tmwEntity.XINFENG_SWORD_ENTITY_TYPE, level);
        this.holderUuid = holder.method_5667();
        this.origin = origin;
        this.index = index;
        this.field_6011.method_12778(SWORD, sword);
        this.field_6011.method_12778(DAMAGE, damage);
        this.field_6011.method_12778(TARGET, 0);
        this.field_6011.method_12778(HOLDER, holder.method_5628());
        this.method_5684(true);
        this.method_7432(holder);

        // 初始站位：按索引计算绕原点的偏移
        double angle = index * (Math.PI / 2);
        // Index n sits at angle n × 90° on a 0.8-block circle one block above the origin's center,
        // so index 1 is offset by about (0, 1.0, 0.8).
        this.method_33574(class_243.method_24953(origin).method_1031(Math.cos(angle)*0.8, 1.0, Math.sin(angle)*0.8));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(SWORD, class_1799.field_8037);
        builder.method_56912(DAMAGE, 0f);
        builder.method_56912(TARGET, 0);
        builder.method_56912(HOLDER, 0);
    }

    @Override
    public void method_5773() {
        this.field_6012++;
        super.method_5773();

        // ===== TrailBroadcaster：拖尾广播 =====
        // 淡紫色 → 0xC9A8FF = 13215999
        TrailBroadcaster.updateFromHitbox(this, 13215999, new TrailAnchor(0.0, -0.05, 0.0));

        // Client copies stop here; they move from the synced ids and never run hit detection or
        // removal.
        if (this.method_37908().method_8608()) {
            simulateClientMovement();
            return;
        }

        class_3218 serverLevel = (class_3218) this.method_37908();
        class_3222 holderPlayer = getHolder(serverLevel);
        if (holderPlayer == null || !holderPlayer.method_5805() || this.origin == null) {
            this.method_31472();
            return;
        }
        // 2500 is a squared distance, so a holder more than 50 blocks from the origin's center
        // discards the sword.
        if (holderPlayer.method_5707(class_243.method_24953(this.origin)) > 2500D) {
            this.method_31472();
            return;
        }

        int targetId = this.field_6011.method_12789(TARGET);

        // A nonzero id that no longer resolves to a live living entity is reset to 0, which also
        // makes isIdle true again for clients.
        if (targetId != 0) {
            if (serverLevel.method_8469(targetId) instanceof class_1309 living && living.method_5805()) {
                this.target = living;
            } else {
                this.target = null;
                this.field_6011.method_12778(TARGET, 0);
            }
        } else {
            this.target = null;
        }


        if (this.target != null) {
            // ---- Seek：追踪目标（并检测命中）----
            seekTarget(serverLevel, holderPlayer);
        } else {
            // ---- Follow：跟随并在持有者头顶盘旋 ----
            followHolder(holderPlayer);
        }

        // 根据速度调整朝向
        updateRotationFromVelocity();
    }

    // 获取持有者玩家
    private class_3222 getHolder(class_3218 serverLevel) {
        // The lookup goes through the server's player list by UUID, so a holder not listed there
        // yields null and the tick discards the sword.
        if (holderUuid == null) {
            return null;
        }
        return serverLevel.method_8503().method_3760().method_14602(holderUuid);
    }

    // --- Idle 跟随 ---
    private void followHolder(class_1309 holder) {
        // The hover point is one block above the holder. Beyond FOLLOW_DISTANCE, velocity moves
        // 0.35 of the way toward the desired vector each call, so the sword eases in rather than
        // snapping.
        class_243 hoverCenter = holder.method_19538().method_1031(0, 1.0, 0);
        double dist = this.method_19538().method_1022(hoverCenter);
        if (dist > FOLLOW_DISTANCE) {
            class_243 direction = hoverCenter.method_1020(this.method_19538()).method_1029();
            class_243 desired = direction.method_1021(Math.min(FOLLOW_SPEED, dist * 0.25));
            this.method_18799(this.method_18798().method_35590(desired, 0.35));
        } else {
            // Within range, velocity shrinks to 0.6 of itself each tick and snaps to zero once its
            // squared length falls under 0.0025. For example, 0.1 becomes 0.06, which is kept, and
            // then 0.036, which is zeroed.
            class_243 friction = this.method_18798().method_1021(0.6);
            this.method_18799(friction.method_1027() < 0.0025 ? class_243.field_1353 : friction);
        }
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    private void simulateClientMovement() {
        Integer targetId = this.field_6011.method_12789(TARGET);
        // The client aims at method_33571 without adding the target's velocity as the server does,
        // so the two paths can differ slightly.
        if (targetId != 0 && this.method_37908().method_8469(targetId) instanceof class_1309 target) {
            // 客户端也朝向目标飞
            class_243 direction = target.method_33571().method_1020(this.method_19538()).method_1029();
            this.method_18799(direction.method_1021(SEEK_SPEED));
            this.method_5784(class_1313.field_6308, this.method_18798());
        } else if (this.method_37908().method_8469(this.field_6011.method_12789(HOLDER)) instanceof class_1309 holder) {
            // 没有目标就保持绕持有者飞
            followHolder(holder);
        }
        updateRotationFromVelocity();
    }
    // --- Seek 目标 ---
    private void seekTarget(class_3218 serverLevel, class_3222 player) {

        // 预测目标位置（简单线性预测）
        class_243 currentPos = this.method_19538();
        // Linear prediction adds one tick of the target's velocity: a target at (10, 5, 0) moving
        // (0.5, 0, 0) is aimed at (10.5, 5, 0).
        class_243 predictedPos = target.method_33571().method_1019(
                target.method_18798());

        // 计算方向向量并设置速度
        class_243 direction = predictedPos.method_1020(currentPos).method_1029();
        this.method_18799(direction.method_1021(SEEK_SPEED));

        // 使用抛射物的碰撞检测
        this.method_5784(class_1313.field_6308, this.method_18798());
        // The collision test runs from the position after the move. Any non-miss result is passed
        // to method_7488 and then ends the sword below.
        class_239 hitResult = class_1675.method_49997(this, this::method_26958);
        this.method_7488(hitResult);

        if (hitResult.method_17783() != class_239.class_240.field_1333) {
            this.method_31472();
        }
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        // Excludes the owner, so the sword never collides with its own holder.
        return super.method_26958(entity) && !entity.equals(this.method_24921());
    }

    @Override
    protected void method_7454(class_3966 hitResult) {
        class_1297 entity = hitResult.method_17782();

        if (entity instanceof class_1309 living) {
            // The amount is the synced DAMAGE value; non-living entities take no damage but still
            // end the sword.
            float damage = this.field_6011.method_12789(DAMAGE);
            if (this.method_24921() instanceof class_1657 player) {
                living.method_5643(tmwDamageTypes.flyingSword(method_37908(),player), damage);
            }else living.method_5643(tmwDamageTypes.flyingSword(method_37908(), this.method_24921()), damage);
        }

        this.method_31472();
    }

    @Override
    protected void method_24920(class_3965 hitResult) {
        // Every block hit discards the sword, with no parent handling.
        this.method_31472();
    }

    /**
     * Writing the id to TARGET lets clients seek as well; target must be non-null because its id
     * is read directly.
     */
    public void setTarget(class_1309 target) {
        this.target = target;
        this.field_6011.method_12778(TARGET, target.method_5628());
    }

    public void updateRotationFromVelocity() {
        class_243 velocity = this.method_18798();
        // A squared speed under 0.0001 keeps the previous rotation instead of taking atan2 of a
        // near-zero vector.
        if (velocity.method_1027() < 0.0001) return;

        // 水平速度
        double horizontalSpeed = velocity.method_37267();

        // 调整基准角度（-85度为原始模型方向补偿）
        this.method_36456(
                (float) (Math.atan2(velocity.field_1352, velocity.field_1350)
                        * 180.0 / Math.PI - 85.0)
        );

        this.method_36457(
                (float) (Math.atan2(velocity.field_1351, horizontalSpeed)
                        * 180.0 / Math.PI)
        );

        this.field_5982 = this.method_36454(); // 更新前帧偏航
        this.field_6004 = this.method_36455(); // 更新前帧俯仰
    }
    /**
     * Reads tracked data, so it works on both client and server.
     */
    public class_1799 getSword() {
        return this.field_6011.method_12789(SWORD);
    }

    public boolean isIdle() {
        return this.field_6011.method_12789(TARGET) == 0;
    }
    public float getDamageValue()                  { return this.field_6011.method_12789(DAMAGE); }
}
