// Stand-in for Minecraft's Entity (class_1297); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.minecraft.server.MinecraftServer;

/**
 * An entity: id, uuid, type, world, position, velocity, rotation, bounding box, passengers and
 * vehicle, a data tracker built through {@link #method_5693}, and a tick that the world calls.
 * Movement has no block collision: {@link #method_5784} moves by the given vector. A removed
 * entity only carries its removal reason; the world drops removed entities.
 */
public class class_1297 implements AttachmentTarget {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private class_1937 world;

    private double x, y, z;
    private double lastX, lastY, lastZ;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    /** prevYaw, prevPitch: the rotation at the start of this tick. */
    public float field_5982, field_6004;
    private class_238 boundingBox;
    private final class_4048 dimensions;

    /** age in ticks */
    public int field_6012;
    /** noClip */
    public boolean field_5960;
    /** velocityModified: the velocity must be sent to clients. */
    public boolean field_6037;
    /** horizontalCollision */
    public boolean field_5976;
    /** fallDistance */
    public float field_6017;
    /** random */
    protected final class_5819 field_5974 = class_5819.method_43047();
    /** dataTracker */
    protected final class_2945 field_6011;

    private class_5529 removalReason;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();

    private boolean onGround;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean sneaking;
    private boolean sprinting;
    private boolean invisible;
    private boolean silent;
    private boolean glowing;
    private int fireTicks;
    private int frozenTicks;
    private int air = 300;
    private class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.dimensions = type != null ? type.method_18386() : class_4048.method_18385(0.6F, 1.8F);
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        this.method_5693(builder);
        this.field_6011 = builder.method_56911();
        this.method_5814(0.0, 0.0, 0.0);
    }

    // ---- identity ----
    public int method_5628() { return id; }
    public void method_5838(int id) { this.id = id; }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public String method_5845() { return uuid.toString(); }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    /** The world this entity is in (same as {@link #method_37908}). */
    public class_1937 method_5770() { return world; }
    /** setWorld */
    public void method_51502(class_1937 world) { this.world = world; }
    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }
    public class_5819 method_59922() { return field_5974; }
    public class_2945 method_5841() { return field_6011; }

    // ---- data tracker and NBT hooks ----
    /** initDataTracker: subclasses add their tracked values to the builder. */
    protected void method_5693(class_2945.class_9222 builder) {}
    /** onTrackedDataSet: called after a tracked value changed. */
    public void method_5674(class_2940<?> data) {}
    /** readCustomDataFromNbt */
    protected void method_5749(class_2487 nbt) {}
    /** writeCustomDataToNbt */
    protected void method_5652(class_2487 nbt) {}
    /** writeNbt, as a chunk save writes the entity (the stand-in keeps the custom data only). */
    public class_2487 method_5647(class_2487 nbt) { method_5652(nbt); return nbt; }
    /** readNbt, as a chunk load reads the entity back (the custom data only). */
    public void method_5651(class_2487 nbt) { method_5749(nbt); }

    // ---- position ----
    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public int method_31477() { return (int) Math.floor(x); }
    public int method_31478() { return (int) Math.floor(y); }
    public int method_31479() { return (int) Math.floor(z); }
    public class_2338 method_24515() { return new class_2338(method_31477(), method_31478(), method_31479()); }
    /** getChunkPos */
    public class_1923 method_31476() { return new class_1923(method_24515()); }
    /** Eye height: 85% of the height. */
    public float method_5751() { return dimensions.field_18068 * 0.85F; }
    public double method_23320() { return y + method_5751(); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }
    /** Eye position interpolated between the last and the current tick. */
    public class_243 method_5836(float tickDelta) {
        return method_30950(tickDelta).method_1031(0.0, method_5751(), 0.0);
    }
    /** Position interpolated between the last and the current tick. */
    public class_243 method_30950(float tickDelta) {
        return new class_243(lastX + (x - lastX) * tickDelta, lastY + (y - lastY) * tickDelta, lastZ + (z - lastZ) * tickDelta);
    }
    /** Interpolation targets: without client smoothing these are the current coordinates. */
    public double method_53830() { return x; }
    public double method_53827() { return y; }
    public double method_53828() { return z; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.boundingBox = this.method_33332();
    }
    /** setPos */
    public final void method_23327(double x, double y, double z) { method_5814(x, y, z); }
    public void method_33574(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }
    /** refreshPositionAndAngles: moves and rotates, and makes the last position equal the new one. */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.lastX = x; this.lastY = y; this.lastZ = z;
        method_36456(yaw);
        method_36457(pitch);
        this.field_5982 = yaw;
        this.field_6004 = pitch;
    }
    public void method_5725(class_2338 pos, float yaw, float pitch) {
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, pitch);
    }
    /** refreshPositionAfterTeleport */
    public void method_30634(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }
    public void method_24203(double x, double y, double z) { method_30634(x, y, z); }
    /** requestTeleport */
    public void method_20620(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }

    /**
     * move: shifts the entity by the movement, stopped by non-air blocks (taken as full cubes) it
     * does not already overlap, axis by axis (y, x, z). Sets onGround when a downward move was
     * stopped and horizontalCollision when a sideways one was. noClip entities pass through.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        double dx = movement.field_1352, dy = movement.field_1351, dz = movement.field_1350;
        if (field_5960 || world == null || boundingBox == null) {
            method_5814(x + dx, y + dy, z + dz);
            return;
        }
        double[] b = {boundingBox.field_1323, boundingBox.field_1322, boundingBox.field_1321,
                boundingBox.field_1320, boundingBox.field_1325, boundingBox.field_1324};
        double ry = clampAxis(b, 1, dy);
        b[1] += ry; b[4] += ry;
        double rx = clampAxis(b, 0, dx);
        b[0] += rx; b[3] += rx;
        double rz = clampAxis(b, 2, dz);
        this.onGround = dy < 0.0 && ry != dy;
        this.field_5976 = rx != dx || rz != dz;
        if (ry != dy) velocity = new class_243(velocity.field_1352, 0.0, velocity.field_1350);
        method_5814(x + rx, y + ry, z + rz);
    }

    /** How far the box (minX,minY,minZ,maxX,maxY,maxZ) can move by d along the axis before a block. */
    private double clampAxis(double[] b, int axis, double d) {
        if (d == 0.0) return 0.0;
        double[] lo = {b[0], b[1], b[2]}, hi = {b[3], b[4], b[5]};
        if (d > 0) hi[axis] += d; else lo[axis] += d;
        int x0 = (int) Math.floor(lo[0]), x1 = (int) Math.ceil(hi[0]);
        int y0 = (int) Math.floor(lo[1]), y1 = (int) Math.ceil(hi[1]);
        int z0 = (int) Math.floor(lo[2]), z1 = (int) Math.ceil(hi[2]);
        if ((long) (x1 - x0) * (y1 - y0) * (z1 - z0) > 4096) return d;
        final double eps = 1.0E-7;
        for (int bx = x0; bx < x1; bx++) for (int by = y0; by < y1; by++) for (int bz = z0; bz < z1; bz++) {
            int[] c = {bx, by, bz};
            boolean overlapsOthers = true;
            for (int a = 0; a < 3; a++) {
                if (a == axis) continue;
                if (b[a + 3] <= c[a] + eps || b[a] >= c[a] + 1 - eps) { overlapsOthers = false; break; }
            }
            if (!overlapsOthers) continue;
            if (world.method_8320(new class_2338(bx, by, bz)).method_26215()) continue;
            if (d > 0 && b[axis + 3] <= c[axis] + eps) d = Math.min(d, c[axis] - b[axis + 3]);
            else if (d < 0 && b[axis] >= c[axis] + 1 - eps) d = Math.max(d, c[axis] + 1 - b[axis]);
        }
        return d;
    }

    // ---- velocity ----
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }
    public void method_5762(double x, double y, double z) { this.velocity = velocity.method_1031(x, y, z); }
    public void method_60491(class_243 v) { this.velocity = velocity.method_1019(v); }

    // ---- rotation ----
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public float method_36455() { return pitch; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public void method_5710(float yaw, float pitch) { method_36456(yaw % 360.0F); method_36457(pitch % 360.0F); }
    /** getPitch(tickDelta): interpolated between last tick and now. */
    public float method_5695(float tickDelta) { return field_6004 + (pitch - field_6004) * tickDelta; }
    /** getYaw(tickDelta): interpolated between last tick and now. */
    public float method_5705(float tickDelta) { return field_5982 + (yaw - field_5982) * tickDelta; }
    public float method_5791() { return yaw; }
    public void method_5847(float headYaw) {}
    public void method_5636(float bodyYaw) {}
    /** lookAt(anchor, target): turns so that the eyes face the target. */
    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        double dx = target.field_1352 - x, dy = target.field_1351 - method_23320(), dz = target.field_1350 - z;
        double h = Math.sqrt(dx * dx + dz * dz);
        method_36457((float) -Math.toDegrees(Math.atan2(dy, h)));
        method_36456((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
        method_5847(yaw);
        field_6004 = pitch;
        field_5982 = yaw;
    }
    /** Unit look vector for the rotation interpolated at tickDelta. */
    public class_243 method_5828(float tickDelta) {
        float p = field_6004 + (pitch - field_6004) * tickDelta;
        float w = field_5982 + (yaw - field_5982) * tickDelta;
        return method_5631(p, w);
    }
    public class_243 method_5720() { return method_5631(pitch, yaw); }
    protected final class_243 method_5631(float pitch, float yaw) {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        double c = Math.cos(p);
        return new class_243(Math.sin(w) * c, -Math.sin(p), Math.cos(w) * c);
    }

    // ---- size ----
    public float method_17681() { return dimensions.field_18067; }
    public float method_17682() { return dimensions.field_18068; }
    public class_238 method_5829() { return boundingBox; }
    public void method_5857(class_238 box) { this.boundingBox = box; }
    /** calculateBoundingBox: the box of this entity's dimensions at its position. */
    protected class_238 method_33332() {
        double hw = dimensions.field_18067 / 2.0;
        return new class_238(x - hw, y, z - hw, x + hw, y + dimensions.field_18068, z + hw);
    }

    // ---- ticking ----
    public void method_5773() { method_5670(); }
    /** baseTick: remembers last position/rotation, ages, burns and thaws, follows the vehicle. */
    public void method_5670() {
        lastX = x; lastY = y; lastZ = z;
        field_5982 = yaw;
        field_6004 = pitch;
        field_6012++;
        if (fireTicks > 0) fireTicks--;
        if (frozenTicks > 0) frozenTicks--;
        if (vehicle != null) {
            if (vehicle.method_31481()) method_5848();
            else vehicle.method_5865(this);
        }
        if (world != null && y < world.method_31607() - 64) method_5825();
    }

    /** tickInVoid: an entity far below the world is removed. */
    protected void method_5825() { method_31472(); }

    // ---- removal ----
    /** discard: removes this entity without dropping anything. */
    public void method_31472() { method_5650(class_5529.field_26999); }
    /** remove: marks the entity removed with the reason; the world drops removed entities. */
    public void method_5650(class_5529 reason) { method_31745(reason); }
    /** setRemoved */
    public void method_31745(class_5529 reason) {
        if (this.removalReason == null) this.removalReason = reason;
        if (reason.method_31486()) method_5772();
        if (this.vehicle != null) method_5848();
    }
    public boolean method_31481() { return removalReason != null; }
    public class_5529 method_35049() { return removalReason; }
    /** kill: removes the entity as killed. */
    public void method_5768() { method_5650(class_5529.field_26998); }
    public boolean method_5805() { return !method_31481(); }

    // ---- damage ----
    /** damage: plain entities take no damage. */
    public boolean method_5643(class_1282 source, float amount) { return false; }
    /** isInvulnerableTo */
    public boolean method_5679(class_1282 source) { return method_31481() || invulnerable; }
    public boolean method_5655() { return invulnerable; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    /** getDamageSources: the world's. */
    public class_8109 method_48923() { return world.method_48963(); }
    /** isAttackable */
    public boolean method_5732() { return true; }
    /** canHit */
    public boolean method_5863() { return false; }
    /** isPushable */
    public boolean method_5810() { return false; }
    /** isCollidable */
    public boolean method_30948() { return false; }
    /** collidesWith */
    public boolean method_30949(class_1297 other) { return other.method_30948() && method_5668() != other.method_5668(); }
    /** isOnGround */
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    /** shouldRender(distance) */
    public boolean method_5640(double distance) {
        double size = (dimensions.field_18067 * 2.0 + dimensions.field_18068) / 3.0 * 64.0;
        return distance < size * size;
    }
    /** shouldRender(cameraX, cameraY, cameraZ) */
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        double dx = x - cameraX, dy = y - cameraY, dz = z - cameraZ;
        return method_5640(dx * dx + dy * dy + dz * dz);
    }
    /** canAvoidTraps */
    public boolean method_5696() { return false; }
    /** isPushedByFluids */
    public boolean method_5675() { return true; }
    /** isFireImmune */
    public boolean method_5753() { return type != null && type.method_19946(); }
    /** handleFallDamage: plain entities take none. */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) { return false; }

    // ---- fire, frost, air, fluids ----
    public boolean method_5809() { return fireTicks > 0 && !method_5753(); }
    /** setOnFireFor(seconds) */
    public void method_5639(float seconds) { method_20803(Math.max(fireTicks, (int) (seconds * 20.0F))); }
    public void method_20803(int ticks) { this.fireTicks = ticks; }
    public int method_20802() { return fireTicks; }
    public void method_5646() { this.fireTicks = 0; }
    /** setFrozenTicks */
    public void method_32317(int ticks) { this.frozenTicks = ticks; }
    public int method_32312() { return frozenTicks; }
    public int method_5669() { return air; }
    public void method_5855(int air) { this.air = air; }
    public int method_5748() { return 300; }
    /** isTouchingWater: the block at the entity's feet holds a fluid. */
    public boolean method_5799() { return world != null && !world.method_8316(method_24515()).method_15769(); }
    /** isInsideWaterOrBubbleColumn */
    public boolean method_5816() { return method_5799(); }
    /** isInLava */
    public boolean method_5771() { return false; }

    // ---- flags ----
    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_5767() { return invisible; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public boolean method_5701() { return silent; }
    public boolean method_5851() { return glowing; }
    /** setGlowing */
    public void method_5834(boolean glowing) { this.glowing = glowing; }
    /** isPartOf: the entity itself (multi-part entities answer for their parts). */
    public boolean method_5779(class_1297 entity) { return this == entity; }
    public void method_5803(boolean silent) { this.silent = silent; }
    /** isSpectator */
    public boolean method_7325() { return false; }

    // ---- names ----
    public class_2561 method_5477() { return customName != null ? customName : method_23315(); }
    protected class_2561 method_23315() { return type != null ? type.method_5897() : class_2561.method_43470("entity"); }
    public class_2561 method_5476() { return method_5477(); }
    public class_2561 method_5797() { return customName; }
    public boolean method_16914() { return customName != null; }
    public void method_5665(class_2561 name) { this.customName = name; }

    // ---- passengers and vehicle ----
    public boolean method_5873(class_1297 entity, boolean force) {
        if (entity == this || entity == vehicle) return false;
        for (class_1297 v = entity.vehicle; v != null; v = v.vehicle) if (v == this) return false;
        if (vehicle != null) method_5848();
        this.vehicle = entity;
        entity.passengers.add(this);
        return true;
    }
    public boolean method_5804(class_1297 entity) { return method_5873(entity, false); }
    public void method_5848() {
        if (vehicle != null) {
            class_1297 v = vehicle;
            vehicle = null;
            v.passengers.remove(this);
        }
    }
    public class_1297 method_5854() { return vehicle; }
    public boolean method_5765() { return vehicle != null; }
    /** getRootVehicle */
    public class_1297 method_5668() {
        class_1297 e = this;
        while (e.vehicle != null) e = e.vehicle;
        return e;
    }
    public List<class_1297> method_5685() { return List.copyOf(passengers); }
    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean method_5782() { return !passengers.isEmpty(); }
    public boolean method_5626(class_1297 passenger) { return passengers.contains(passenger); }
    public void method_5772() {
        for (class_1297 p : List.copyOf(passengers)) p.method_5848();
    }
    /** getControllingPassenger: none by default. */
    public class_1309 method_5642() { return null; }
    public boolean method_5817() { return method_5642() != null; }
    /**
     * isLogicalSideForUpdatingMovement: a player controller moves it on the client side; otherwise
     * the server side moves it.
     */
    public boolean method_5787() {
        class_1309 c = method_5642();
        boolean client = world != null && world.method_8608();
        return c instanceof class_1657 ? client : !client;
    }
    /** The position passengers ride at: on top of this entity. */
    public class_243 method_52538(class_1297 passenger) { return new class_243(x, y + method_17682(), z); }
    /** updatePassengerPosition: moves the passenger to its riding position. */
    public void method_5865(class_1297 passenger) {
        if (method_5626(passenger)) passenger.method_33574(method_52538(passenger));
    }

    // ---- interaction ----
    /** interact: nothing by default. */
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    /** interactAt: nothing by default. */
    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) { return class_1269.field_5811; }
    /** The stack used as a weapon (none for plain entities). */
    public class_1799 method_59958() { return class_1799.field_8037; }
    public Iterable<class_1799> method_5661() { return List.of(); }

    // ---- distances ----
    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
    public double method_5707(class_243 pos) { return method_5649(pos.field_1352, pos.field_1351, pos.field_1350); }
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    /** raycast: block hit along the look direction from the eyes, up to maxDistance (fluids are passed through). */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = method_5836(tickDelta);
        class_243 end = start.method_1019(method_5828(tickDelta).method_1021(maxDistance));
        return world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348, this));
    }

    // ---- items, sounds, messages ----
    /** dropStack at this entity's position; returns the spawned item entity, or null. */
    public class_1542 method_5775(class_1799 stack) { return method_5699(stack, 0.0F); }
    public class_1542 method_5699(class_1799 stack, float yOffset) {
        if (stack.method_7960() || world == null || world.method_8608()) return null;
        class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
        item.method_6988();
        world.method_8649(item);
        return item;
    }
    /** getSoundCategory */
    public class_3419 method_5634() { return class_3419.field_15254; }
    /** checkBlockCollision: blocks have no entity-collision effects in the stand-in host. */
    protected void method_5852() {}
    /** sendMessage: plain entities ignore messages. */
    public void method_43496(class_2561 message) {}
    public void method_5783(class_3414 sound, float volume, float pitch) {}
    public void method_56078(class_3414 sound) {}

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + method_5477().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }

    /** The reason an entity was removed. */
    public enum class_5529 {
        field_26998(true, false),  // KILLED
        field_26999(true, false),  // DISCARDED
        field_27000(false, true),  // UNLOADED_TO_CHUNK
        field_27001(false, false), // UNLOADED_WITH_PLAYER
        field_27002(false, false); // CHANGED_DIMENSION

        private final boolean destroy;
        private final boolean save;

        class_5529(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        /** shouldDestroy */
        public boolean method_31486() { return destroy; }
        /** shouldSave */
        public boolean method_31487() { return save; }
    }
}
