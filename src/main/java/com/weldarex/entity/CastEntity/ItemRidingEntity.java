/*
 * Spawns a rideable, gravity-free living mount that carries a copy of a caster's item stack in
 * tracked data and flies under its rider's inputs. On the server each tick it ends itself once the
 * caster cannot be found, has died or is in another world. While ridden it charges the rider mana
 * on a countdown and broadcasts a trail, and it stops the trail when riderless. Ending, by
 * endSpell or by death, dismounts the rider with a 60-tick status effect, hands the stack to a
 * non-player caster or drops it, then discards the entity. The owner's right-click toggles riding
 * at most once per game tick.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.tmwEntity;
import com.weldarex.mixin.LivingEntityJumpingAccessor;
import com.weldarex.network.Trail.TrailAnchor;
import com.weldarex.network.Trail.TrailBroadcaster;
import com.weldarex.network.Trail.TrailStyle;
import com.weldarex.util.TurnSmoothing;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class ItemRidingEntity extends class_1309 {
    /**
     * Tracked item stack, registered with an empty default in method_5693 so clients can read the
     * carried item; getHeldItem reads it back.
     */
    private static final class_2940<class_1799> ITEM = class_2945.method_12791(ItemRidingEntity.class, class_2943.field_13322);
    private static final float FLY_SPEED = 1.0F;
    private static final float SPRINT_SPEED = 1.5F;
    private static final float VERTICAL_SPEED = 0.5F;

    /**
     * Only identifies the owner; getCaster looks the caster entity up by this UUID on each use,
     * and that lookup needs a server world.
     */
    private UUID casterUuid;
    /**
     * Countdown to the next mana charge. It only moves while a living rider controls the mount,
     * and because it starts at 0 the first ridden tick charges at once.
     */
    private int manaTick;
    /**
     * Game time of the last riding toggle; starting at Integer.MIN_VALUE means the first click can
     * never match the current tick.
     */
    private int lastToggleTick = Integer.MIN_VALUE;
    @Nullable
    private TrailStyle trailOverrideStyle;
    /**
     * Offset handed to TrailBroadcaster.update on every ridden tick; setTrailAnchor turns null
     * into TrailAnchor.NONE, so this stays non-null.
     */
    private TrailAnchor trailAnchor = new TrailAnchor(-0.8D, 0.4D, 0.0D);

    /**
     * Turns gravity off, so without rider input method_6091 only damps velocity and the mount
     * hovers.
     */
    public ItemRidingEntity(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
        this.method_5684(false);
    }

    /**
     * Stores a copy of the stack in tracked data and sets both current and previous yaw to the
     * caster's yaw, so the first frame does not turn from a default angle.
     */
    public ItemRidingEntity(class_1309 caster, class_243 pos, class_1799 stack) {
        this(tmwEntity.ITEM_RIDING_ENTITY_TYPE, caster.method_37908());
        this.casterUuid = caster.method_5667();
        this.manaTick = 0;
        this.field_6011.method_12778(ITEM, stack.method_7972());
        this.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        this.method_36456(caster.method_36454());
        this.field_5982 = this.method_36454();
    }

    /**
     * Max health 20 and movement speed 1.0. method_49485 reports that speed, while method_6091
     * moves with FLY_SPEED and SPRINT_SPEED instead.
     */
    public static class_5132.class_5133 createItemRidingAttributes() {
        return class_1309.method_26827()
            .method_26868(class_5134.field_23716, 20.0D)
            .method_26868(class_5134.field_23719, 1.0D);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(ITEM, class_1799.field_8037);
    }

    @Override
    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    /**
     * Equipment writes are ignored and every slot reads empty, so the carried item lives only in
     * tracked data, never as equipment.
     */
    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return class_1799.field_8037;
    }

    @Override
    public Iterable<class_1799> method_5661() {
        return List.of();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.casterUuid != null) {
            nbt.method_25927("CasterUuid", this.casterUuid);
        }
        // The held item is written only when not empty, and CasterUuid only when set. An entity
        // loaded without CasterUuid keeps casterUuid null, gets no caster from getCaster, and ends
        // on its first server tick.
        if (!this.getHeldItem().method_7960()) {
            nbt.method_10566("HeldItem", this.getHeldItem().method_57358(this.method_37908().method_30349()));
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A CasterUuid tag restores ownership when present; otherwise the field keeps its current
        // value.
        if (nbt.method_25928("CasterUuid")) {
            this.casterUuid = nbt.method_25926("CasterUuid");
        }
        // A missing HeldItem tag reads as an empty compound, which decodes to an empty stack, so
        // an item saved as empty loads as empty.
        this.field_6011.method_12778(ITEM, class_1799.method_57359(this.method_37908().method_30349(), nbt.method_10562("HeldItem")));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Ending and mana logic run only on the server and only while the entity is not removed;
        // the client just runs the superclass tick.
        if (this.method_37908().method_8608()) {
            return;
        }

        if (this.method_31481()) {
            return;
        }

        class_1309 caster = this.getCaster();
        // getCaster only searches this entity's own world, so a caster that is missing, dead or
        // elsewhere all end the spell here.
        if (caster == null || !caster.method_5805() || caster.method_37908() != this.method_37908()) {
            this.endSpell();
            return;
        }

        // With no living rider the trail stops and no mana is charged, but the mount itself stays.
        if (!(this.method_5642() instanceof class_1309 player)) {
            TrailBroadcaster.stop(this);
            return;
        }

        // Post-decrement check: a value of 0 passes and resets to 10, so charges fall every 11
        // ridden ticks, e.g. on ridden ticks 1, 12 and 23.
        if (this.manaTick-- <= 0) {
            this.manaTick = 10;
            EntityManaData manaData = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            // Sprinting raises the cost from 1 to 2, passed as both the first and fourth amounts.
            // Missing mana data or a failed reduction ends the spell; only server players see the
            // action-bar message.
            int spirit = player.method_5624() ? 2 : 1;
            if (manaData == null || !manaData.ReduceMutipleMana(spirit, 0, 0, spirit, 0, false, null, player)) {
                if (player instanceof class_3222 serverPlayer) {
                    serverPlayer.method_7353(class_2561.method_43470("灵力不足，御物飞行结束").method_27692(class_124.field_1061), true);
                }
                this.endSpell();
                return;
            }
        }
        // An override wins; otherwise the rider's sprint state picks between the two riding styles
        // on every tick.
        TrailStyle trailStyle = trailOverrideStyle != null
            ? trailOverrideStyle
            : player.method_5624()
                ? TrailStyle.RIDING_SPRINT
                : TrailStyle.RIDING_CRUISE;
        TrailBroadcaster.update(this, trailStyle, trailAnchor);
    }

    /**
     * Stops the trail on the server for every removal path, including the discards in endSpell and
     * method_6078, before the superclass removes the entity.
     */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        if (!this.method_37908().method_8608()) {
            TrailBroadcaster.stop(this);
        }
        super.method_5650(reason);
    }

    @Nullable
    public TrailStyle getTrailOverrideStyle() {
        return trailOverrideStyle;
    }

    public void setTrailOverrideStyle(@Nullable TrailStyle style) {
        this.trailOverrideStyle = style;
    }

    public TrailAnchor getTrailAnchor() {
        return trailAnchor;
    }

    public void setTrailAnchor(@Nullable TrailAnchor anchor) {
        this.trailAnchor = anchor == null ? TrailAnchor.NONE : anchor;
    }

    /**
     * Returns at once if already removed, so a repeated call does nothing more. The rider is
     * dismounted before the discard, with the effect applied.
     */
    public void endSpell() {
        if (this.method_31481()) {
            return;
        }

        if (this.method_31483() instanceof class_1309 player) {
            player.method_6092(new class_1293(class_1294.field_5906, 60, 0));
            player.method_5848();
        }
        this.returnHeldItemToCasterOrDrop();
        this.method_31472();
    }

    /**
     * Gives a copy of the stack to the caster's main hand only when the caster is found, is not a
     * player, is alive and has an empty main hand. Player casters and every other case get the
     * stack dropped at the mount's position.
     */
    private void returnHeldItemToCasterOrDrop() {
        class_1799 stack = this.getHeldItem();
        if (stack.method_7960()) {
            return;
        }

        class_1309 caster = this.getCaster();
        if (caster != null
                && !(caster instanceof class_1657)
                && caster.method_5805()
                && caster.method_6047().method_7960()) {
            caster.method_6122(class_1268.field_5808, stack.method_7972());
            return;
        }

        this.dropHeldItemAtPosition();
    }

    private void dismountRider() {
        if (this.method_31483() instanceof class_1309 player) {
            player.method_6092(new class_1293(class_1294.field_5906, 60, 0));
            player.method_5848();
        }
    }

    /**
     * Spawns an item entity at the mount's current coordinates; nothing spawns once the mount is
     * removed or when the stack is empty.
     */
    private void dropHeldItemAtPosition() {
        if (this.method_31481()) {
            return;
        }

        class_1799 stack = this.getHeldItem();
        if (stack.method_7960()) {
            return;
        }

        class_1542 itemEntity = new class_1542(
                this.method_37908(),
                this.method_23317(),
                this.method_23318(),
                this.method_23321(),
                stack
        );
        // Applies the standard pickup delay so the dropped stack is not picked up on the tick it
        // appears.
        itemEntity.method_6988();
        this.method_37908().method_8649(itemEntity);
    }

    /**
     * Releases the rider and the item before the superclass death handling, then discards the
     * entity at once.
     */
    @Override
    public void method_6078(class_1282 damageSource) {
        this.dismountRider();
        this.returnHeldItemToCasterOrDrop();
        super.method_6078(damageSource);
        this.method_31472();
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return this.handleRightClick(player);
    }

    @Override
    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
        return this.handleRightClick(player);
    }

    /**
     * Both interaction hooks route here. Non-owners get a pass result. On the client the owner
     * gets success without any state change, because the server decides mounting.
     */
    private class_1269 handleRightClick(class_1657 player) {
        if (!this.isOwnedBy(player)) {
            return class_1269.field_5811;
        }

        if (this.method_37908().method_8608()) {
            return class_1269.field_5812;
        }

        // 同一游戏刻内只切换一次骑乘状态
        int now = (int) this.method_37908().method_8510();
        // Example: at game time 500 the rider's first call dismounts and stores 500. A second call
        // at 500 finds a player who is not riding, but now equals lastToggleTick, so it passes
        // instead of remounting.
        if (this.method_5642() == player) {
            if (now == this.lastToggleTick) {
                return class_1269.field_5811;
            }

            this.lastToggleTick = now;
            this.dismountRider();
            return class_1269.field_5812;
        }

        // Mounts only a player who is not already riding; a player on another vehicle gets a pass.
        if (player.method_5854() == null) {
            if (now == this.lastToggleTick) {
                return class_1269.field_5811;
            }

            this.lastToggleTick = now;
            player.method_5804(this);
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    /**
     * False while casterUuid is null, so a mount loaded without an owner refuses everyone.
     */
    public boolean isOwnedBy(class_1309 entity) {
        return this.casterUuid != null && this.casterUuid.equals(entity.method_5667());
    }

    private class_1309 getCaster() {
        // Returns null on the client, when no UUID is set, or when the UUID names no living entity
        // in this server world.
        if (this.casterUuid == null || !(this.method_37908() instanceof class_3218 serverWorld)) {
            return null;
        }

        class_1297 entity = serverWorld.method_14190(this.casterUuid);
        return entity instanceof class_1309 living ? living : null;
    }

    /**
     * The first passenger counts as the controller only if it is living; any other passenger
     * yields null, which stops the mana drain and rider-driven movement.
     */
    @Override
    @Nullable
    public class_1309 method_5642() {
        class_1297 passenger = this.method_31483();
        return passenger instanceof class_1309 living ? living : null;
    }

    public boolean method_48155() {
        return true;
    }

    protected class_243 method_49482(class_1657 controllingPlayer, class_243 movementInput) {
        return class_243.field_1353;
    }

    /**
     * Example: a rider looking down at pitch 60 gives the mount pitch 18, while the yaw follows
     * the rider's yaw directly.
     */
    protected class_241 getItemRidingRotation(class_1309 controllingPassenger) {
        return new class_241(controllingPassenger.method_36455() * 0.3F, controllingPassenger.method_36454());
    }

    protected void method_49481(class_1657 controllingPlayer, class_243 movementInput) {
        class_241 rotation = this.getItemRidingRotation(controllingPlayer);
        // Yaw moves toward the rider's yaw by the step TurnSmoothing.stepToward returns for
        // arguments 0.25 and 12.0; pitch is applied as computed. The new yaw is also written to
        // the two other yaw fields so all three stay aligned.
        float newYaw = this.method_36454() + TurnSmoothing.stepToward(this.method_36454(), rotation.field_1342, 0.25F, 12.0F);
        this.method_5710(newYaw, rotation.field_1343);
        this.field_6241 = newYaw;
        this.field_6283 = newYaw;
    }

    protected float method_49485(class_1657 controllingPlayer) {
        return (float) this.method_45325(class_5134.field_23719);
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // Movement runs only on the side that is responsible for this entity's movement.
        if (this.method_5787()) {
            class_1309 controllingPassenger = this.method_5642();
            if (this.method_5782() && controllingPassenger != null) {
                float forward = controllingPassenger.field_6250;
                float sideways = controllingPassenger.field_6212;
                // Sprint speed applies only while moving forward; strafing or backing up while
                // sprinting stays at FLY_SPEED.
                float speed = controllingPassenger.method_5624() && forward > 0.0F ? SPRINT_SPEED : FLY_SPEED;
                boolean jumping = controllingPassenger instanceof LivingEntityJumpingAccessor accessor && accessor.isJumping();
                // Jump, read through the mixin accessor, wins over sneak: +1 rises, -1 sinks and 0
                // holds height.
                float vertical = jumping ? 1.0F : controllingPassenger.method_5715() ? -1.0F : 0.0F;
                // Example: sprinting straight forward at yaw 0 with jump held gives input (0,1,1)
                // with length squared 2. That normalizes to about (0,0.707,0.707) and scales to
                // about (0,0.354,1.061).
                class_243 desired = movementInputToVelocity(new class_243((double)sideways, (double)vertical, (double)forward), 1.0F, this.method_36454())
                    .method_18805(speed, VERTICAL_SPEED, speed);
                class_243 velocity = this.method_18798();
                // Velocity closes 15% of the horizontal gap and 30% of the vertical gap each tick;
                // from rest toward 1.0 forward it goes to 0.15, then 0.2775.
                this.method_18800(
                    velocity.field_1352 + (desired.field_1352 - velocity.field_1352) * 0.15D,
                    velocity.field_1351 + (desired.field_1351 - velocity.field_1351) * 0.30D,
                    velocity.field_1350 + (desired.field_1350 - velocity.field_1350) * 0.15D
                );
            } else {
                // Without a controlling rider the mount keeps 85% of its horizontal and 90% of its
                // vertical speed per tick, so it coasts to a stop.
                this.method_18799(this.method_18798().method_18805(0.85D, 0.9D, 0.85D));
            }

            this.method_5784(class_1313.field_6308, this.method_18798());
        }

        this.method_29242(false);
    }

    private static class_243 movementInputToVelocity(class_243 movementInput, float speed, float yaw) {
        double length = movementInput.method_1027();
        // Input with length squared below 1e-7 yields zero. Longer input is normalized only when
        // above 1, so small inputs keep their size before scaling and rotating about the vertical
        // axis.
        if (length < 1.0E-7D) {
            return class_243.field_1353;
        }

        class_243 scaled = (length > 1.0D ? movementInput.method_1029() : movementInput).method_1021(speed);
        float f = class_3532.method_15374(yaw * (float) Math.PI / 180.0F);
        float g = class_3532.method_15362(yaw * (float) Math.PI / 180.0F);
        // Example: yaw 90 gives sin 1 and cos 0, so forward input (0,0,1) becomes (-1,0,0); the
        // vertical part is never rotated.
        return new class_243(scaled.field_1352 * g - scaled.field_1350 * f, scaled.field_1351, scaled.field_1350 * g + scaled.field_1352 * f);
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    public class_243 method_52538(class_1297 passenger) {
        // Passengers sit one block above the mount's position.
        return this.method_19538().method_1031(0.0D, 1.0D, 0.0D);
    }

    public class_1799 getHeldItem() {
        return this.field_6011.method_12789(ITEM);
    }
}
