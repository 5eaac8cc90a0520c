/*
 * An entity that stands for a group of blocks laid out as offsets from a core block. Each server
 * tick pushes velocity upward and damps it, then moves the entity in three collision-checked
 * steps. It then rebuilds a rotated bounding box from the offsets and sends the core position and
 * block list to the tracking players. Rotation advances by angularVelocity on both sides.
 * applyForce, onWindForceApplied and setRotation change velocity and spin between ticks.
 */
package com.weldarex.entity;

import com.weldarex.network.packets.MultipleBlockPacketS2C;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2945;

import org.jetbrains.annotations.Nullable;

public class MultiblockEntity extends class_1297 {private final class_2338 corePos;        // 核心方块位置
    private final List<BlockData> blocks; // 方块数据
    private class_238 boundingBox;       // 自定义包围盒
    private float rotationAngle;         // 旋转角度（Y轴）
    private class_243 velocity = class_243.field_1353; // 运动速度向量
    private float angularVelocity = 0f;  // 角速度（度/tick）

    // 虚拟构造方法
    public MultiblockEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        // Places the core at the world origin with no blocks and a unit box, without calling
        // refreshBoundingBox.
        this.corePos = class_2338.field_10980;
        this.blocks = Collections.emptyList();
        this.boundingBox = new class_238(0, 0, 0, 1, 1, 1);
    }

    // 实际实例化构造方法
    public MultiblockEntity(class_1937 world, class_2338 coreBlockPos, List<BlockData> blocks) {
        super(tmwEntity.MULTIBLOCK_ENTITY, world);
        this.corePos = coreBlockPos;
        // The list is copied, so later adds or removes on the caller's list leave this structure
        // unchanged. refreshBoundingBox runs after both assignments because it reads corePos and
        // blocks.
        this.blocks = new ArrayList<>(blocks);
        refreshBoundingBox();

        // 初始化实体位置在核心方块中心
        this.method_5814(
                coreBlockPos.method_10263() + 0.5,
                coreBlockPos.method_10264(),
                coreBlockPos.method_10260() + 0.5
        );
    }

    // 物理模拟与运动逻辑
    @Override
    public void method_5773() {
        super.method_5773();

        // Physics, box update and sync run in this order, so the box and the packet both reflect
        // this tick's movement.
        if (!method_37908().method_8608()) { // 服务端逻辑
            // 物理模拟
            applyPhysics();
            // 更新自定义包围盒
            updateBoundingBox();
            // 同步数据到客户端
            syncToClient();
        }

        // 示例：持续旋转
        rotationAngle += angularVelocity;
    }

    // 物理模拟系统
    private void applyPhysics() {
        // 示例：竖直加速并衰减速度
        velocity = velocity.method_1031(0, 1, 0).method_1021(0.98);

        // 碰撞检测
        class_243 movement = velocity;
        // Velocity was just set to (v + 1) * 0.98, so from rest it reads 0.98, then 1.9404, and
        // approaches 49. Each of the three 0.33 steps is checked against the stored boundingBox,
        // which does not move between steps, so all three test the same offset.
        for (int i = 0; i < 3; i++) { // 分步碰撞检测
            class_243 step = movement.method_1021(0.33);
            if (!canMove(step)) {
                // A blocked step zeroes vertical speed, halves horizontal speed and ends movement
                // for this tick. Steps taken before it stay applied.
                velocity = velocity.method_18805(0.5, 0, 0.5); // 碰撞后减速
                break;
            }
            // 应用运动
            method_5784(class_1313.field_6308, step);
        }
    }

    // 碰撞检测（示例）
    private boolean canMove(class_243 offset) {
        class_238 movedBox = boundingBox.method_997(offset);
        return method_37908().method_8587(this, movedBox);
    }

    // 更新包围盒（当旋转或移动时）
    private void updateBoundingBox() {
        this.boundingBox = method_33332();
    }

    // 刷新初始包围盒
    private void refreshBoundingBox() {
        // corePos is null only if null was passed in. The box then falls back to a unit cube at
        // the entity's position.
        if (corePos == null) {
            this.boundingBox = new class_238(method_23317(), method_23318(), method_23321(),
                    method_23317() + 1, method_23318() + 1, method_23321() + 1);
            return;
        }

        double minX = corePos.method_10263(), maxX = minX + 1;
        double minY = corePos.method_10264(), maxY = minY + 1;
        double minZ = corePos.method_10260(), maxZ = minZ + 1;

        // Each block widens the box to cover its whole cell. Core (0,64,0) with one offset
        // (2,0,-1) gives x 0..3, y 64..65 and z -1..1.
        for (BlockData block : blocks) {
            class_2338 worldPos = corePos.method_10081(block.relativePos);
            minX = Math.min(minX, worldPos.method_10263());
            minY = Math.min(minY, worldPos.method_10264());
            minZ = Math.min(minZ, worldPos.method_10260());
            maxX = Math.max(maxX, worldPos.method_10263() + 1);
            maxY = Math.max(maxY, worldPos.method_10264() + 1);
            maxZ = Math.max(maxZ, worldPos.method_10260() + 1);
        }

        this.boundingBox = new class_238(minX, minY, minZ, maxX, maxY, maxZ);
    }

    // 重写 method_33332() 返回自定义包围盒
    @Override
    protected class_238 method_33332() {
        // The floored cell of the current position always stays inside the result.
        class_2338 core = this.method_24515();
        double minX = core.method_10263(); // 核心方块的 X 坐标（向下取整）
        double minY = core.method_10264(); // 核心方块的 Y 坐标（向下取整）
        double minZ = core.method_10260(); // 核心方块的 Z 坐标
        double maxX = core.method_10263() + 1; // 最小 X + 1 作为初始边界 (宽度至少1)
        double maxY = core.method_10264() + 1; // 最小 Y + 1 作为初始边界 (高度至少1)
        double maxZ = core.method_10260() + 1; // 最小 Z + 1 作为初始边界 (深度至少1)

        // blocks is null if this runs from the superclass constructor before the field is
        // assigned. Each block spans ±0.5 around its rotated offset in x and z and one unit up in
        // y. At (10.5, 64, 20.5), angle 0 and offset (2,0,0), the block covers x 12..13, so the
        // result spans x 10..13.
        if (blocks != null && !blocks.isEmpty()) {
            for (BlockData block : blocks) {
                // 根据实体当前旋转，将方块的相对坐标旋转到世界坐标系
                class_243 rotatedPos = rotatePosition(block.relativePos);
                // 世界坐标为实体当前位置 + 旋转后的相对坐标
                minX = Math.min(minX, this.method_23317() + rotatedPos.field_1352 - 0.5);
                minY = Math.min(minY, this.method_23318() + rotatedPos.field_1351);
                minZ = Math.min(minZ, this.method_23321() + rotatedPos.field_1350 - 0.5);
                maxX = Math.max(maxX, this.method_23317() + rotatedPos.field_1352 + 0.5);
                maxY = Math.max(maxY, this.method_23318() + rotatedPos.field_1351 + 1);
                maxZ = Math.max(maxZ, this.method_23321() + rotatedPos.field_1350 + 0.5);
            }
            // 根据计算出的边界构造 AABB 包围盒
            return new class_238(minX, minY, minZ, maxX, maxY, maxZ);
        } else {
            // 如果没有子方块数据，则返回一个默认的1x1x1包围盒作为兜底
            return new class_238(this.method_23317(), this.method_23318(), this.method_23321(),
                    this.method_23317() + 1, this.method_23318() + 1, this.method_23321() + 1);
        }
    }

    // 将方块的相对坐标根据当前实体旋转角度进行旋转，以获取世界坐标偏移
    private class_243 rotatePosition(class_2338 relPos) {
        // At 90 degrees an offset (1,0,0) maps to about (0,0,1). The x value is tiny rather than
        // exactly 0, because cos of π/2 is not exact.
        double rad = Math.toRadians(rotationAngle);
        // 绕Y轴旋转的公式（只不过这里反向计算，以从相对->绝对坐标）
        double x = relPos.method_10263() * Math.cos(rad) - relPos.method_10260() * Math.sin(rad);
        double z = relPos.method_10263() * Math.sin(rad) + relPos.method_10260() * Math.cos(rad);
        return new class_243(x, relPos.method_10264(), z);
    }


    // 接口化方法
    // --------------------------

    // 示例接口：接收风力影响
    public void applyForce(class_243 force) {
        // The added force is damped and used for movement on the next server tick.
        velocity = velocity.method_1019(force);
    }

    /**
     * Strength 4 adds 0.4 to z velocity and sets spin to 2 degrees per tick. The new spin replaces
     * any earlier spin instead of adding to it.
     */
    public void onWindForceApplied(float strength) {
        // 示例：风力使结构绕Y轴旋转
        applyForce(new class_243(0, 0, strength * 0.1));
        setRotation(strength * 0.5f);
    }

    // 示例接口：设置旋转速度
    public void setRotation(float degreesPerTick) {
        this.angularVelocity = degreesPerTick;
    }

    // 允许渲染
    @Override
    public boolean method_5640(double distance) {
        return true;
    }

    // 同步数据与NBT存储
    @Override
    protected void method_5693(class_2945.class_9222 builder) {

    }

    @Override
    protected void method_5749(class_2487 nbt) {

    }

    @Override
    protected void method_5652(class_2487 nbt) {

    }

    // 网络同步
    private void syncToClient() {
        // Sent every server tick to each tracking player, with the floored block position and the
        // block list.
        PlayerLookup.tracking(this).forEach(player ->
                ServerPlayNetworking.send(player, new MultipleBlockPacketS2C(
                        this.method_24515(),
                        this.blocks
                ))
        );
    }

    // 方块数据结构
    public static class BlockData {
        /**
         * Offset from the core block, the block state shown there, and an NBT compound that may be
         * null.
         */
        public final class_2338 relativePos;
        public final class_2680 state;
        @Nullable
        public final class_2487 entityData;

        public BlockData(class_2338 relativePos, class_2680 state, @Nullable class_2487 entityData) {
            this.relativePos = relativePos;
            this.state = state;
            this.entityData = entityData;
        }
    }

    public List<BlockData> getBlocks() {
        // A read-only view of the internal list, so callers cannot add or remove blocks through
        // it.
        return Collections.unmodifiableList(blocks);
    }
}
