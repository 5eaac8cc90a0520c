/*
 * Keeps an ordered list of ChainLinkable entities within 2 to 6 blocks of their neighbours,
 * storing their UUIDs and per-slot state on the server. link validates and spawns a chain; the
 * END_WORLD_TICK handler installed by registerTick calls updateChain on every chain each tick, and
 * nothing moves until registerTick has been called once. updateChain breaks or suspends the chain,
 * recentres it, constrains adjacent pairs through resolvePair and shift, then publishes an
 * "id|held|driven" string as tracked data. Clients parse that string for isEndpoint,
 * getEndpointEntities and isHeld, which applyTether and pullRiddenEndpoint use to shape endpoint
 * velocity. The held, driven, freeTicks and endpointPos slots must match endpointUuids in length
 * and order, which resizeState maintains.
 */
package com.weldarex.entity.Airship;

import com.weldarex.entity.ChainLinkable;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.tmwItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

import org.jetbrains.annotations.Nullable;

/**
 * 灵罡锁链实体：把 2~{@value #MAX_ENDPOINTS} 个环扣点（{@link ChainLinkable}）按顺序用一条链连在一起。
 *
 * 相邻环扣点的间距被约束在 2~6 格之间；环扣点 UUID 存入 NBT，
 * 环扣点未加载时链挂起并向客户端发布空端点表，环扣点在已加载区块中消失时链断开并掉落锁链物品。
 */
public class LingGangChainEntity extends class_1297 {

    /** 一条链最多几个环扣点。 */
    public static final int MAX_ENDPOINTS = 8;

    /** 相邻环扣点允许的最远距离。 */
    public static double maxLinkDistance() {
        return MAX_DISTANCE;
    }

    /**
     * 首个与前一个环扣点间距达到最大长度的环扣点下标，没有则返回 -1。
     */
    public static int firstTooFarEndpoint(List<? extends class_1297> endpoints) {
        // Compares each consecutive pair; a distance of exactly 6.0 already counts, so positions
        // 0, 5 and 11 along a line return 2. Lists with fewer than two entries return -1.
        for (int i = 0; i + 1 < endpoints.size(); i++) {
            if (endpoints.get(i).method_19538().method_1022(endpoints.get(i + 1).method_19538()) >= MAX_DISTANCE) {
                return i + 1;
            }
        }
        return -1;
    }

    /** 广播给客户端的端点表：形如 "id|held|driven;id|held|driven"，挂起时为空字符串。 */
    private static final class_2940<String> TRACKED_ENDPOINTS =
            class_2945.method_12791(LingGangChainEntity.class, class_2943.field_13326);

    private static final double MIN_DISTANCE = 2.0;
    private static final double MAX_DISTANCE = 6.0;
    /**
     * Caps how far a single shift may move an endpoint in one call.
     */
    private static final double MAX_STEP = 4.0;
    private static final double EPSILON = 1.0e-4;
    /** 客户端预测时每次补偿的误差比例。 */
    private static final double CLIENT_SHARE = 0.25;

    /** 拉扯后实际位移不足期望位移的这个比例，即视为环扣点被卡住。 */
    private static final double STUCK_RATIO = 0.5;
    /** 低于此跨距的拉扯不做卡住判定。 */
    private static final double STUCK_MIN_DELTA = 0.02;
    /** 成员保持探针每 tick 朝相邻环扣点试探的步长。 */
    private static final double PROBE_STEP = 0.02;
    /** 探针位移超过此值才算没卡住。 */
    private static final double PROBE_MIN_MOVE = 0.005;
    /** 连续这么多 tick 探得到空隙才解除成员保持。 */
    private static final int PROBE_CLEAR_TICKS = 3;

    /** 跨距超过此值开始对水平速度施加拖拽。 */
    private static final double TAUT_DISTANCE = 4.0;
    /** 链完全张紧时水平速度的最大衰减比例。 */
    private static final double TOW_DRAG = 0.13;
    /** 距最大长度多近时，对被保持的相邻端截断向外的速度分量。 */
    private static final double TETHER_CLAMP_MARGIN = 0.1;
    /** 客户端预测时忽略的误差容差。 */
    private static final double PULL_TOLERANCE = 0.5;
    /** 查找所属链时包围盒的扩展半径。 */
    private static final double LOOKUP_MARGIN = 32.0;

    /**
     * Chain order: slot i here is slot i in every parallel array and entry i of the published
     * string.
     */
    private final List<UUID> endpointUuids = new ArrayList<>();
    /** 服务端按槽位缓存的最近位置，用于判断环扣点是否被摧毁。 */
    private final List<class_243> endpointPos = new ArrayList<>();
    /** 服务端按槽位维护的"成员保持"标记：上一次拉扯没能把该环扣点拉动。 */
    private boolean[] held = new boolean[0];
    /** 服务端按槽位记录该环扣点是否由玩家驾驶。 */
    private boolean[] driven = new boolean[0];
    /** 连续探得到空隙的 tick 数，达到 {@link #PROBE_CLEAR_TICKS} 才解除成员保持。 */
    private int[] freeTicks = new int[0];

    /**
     * One parsed entry of the published table; id is the integer entity id that publishTracked
     * writes, not the UUID.
     */
    private record TrackedEndpoint(int id, boolean held, boolean driven) {}

    public LingGangChainEntity(class_1299<? extends LingGangChainEntity> type, class_1937 world) {
        super((class_1299) type, world);
        method_5875(true);
        method_5648(true);
        this.field_5960 = true;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Starts empty, so a client copy reports no endpoints until the server publishes a table.
        builder.method_56912(TRACKED_ENDPOINTS, "");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Each UUID becomes two longs, most significant first, so a three-endpoint chain stores
        // six longs.
        long[] data = new long[endpointUuids.size() * 2];
        for (int i = 0; i < endpointUuids.size(); i++) {
            UUID id = endpointUuids.get(i);
            data[i * 2] = id.getMostSignificantBits();
            data[i * 2 + 1] = id.getLeastSignificantBits();
        }
        nbt.method_10564("Endpoints", data);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Clearing first makes a reload replace the lists; positions start null, and
        // isEndpointDestroyed treats a null last position as not destroyed, so an endpoint missing
        // right after load suspends the chain instead of breaking it.
        endpointUuids.clear();
        endpointPos.clear();
        long[] data = nbt.method_10565("Endpoints");
        // A trailing unpaired long in an odd-length array is ignored.
        for (int i = 0; i + 1 < data.length; i += 2) {
            endpointUuids.add(new UUID(data[i], data[i + 1]));
            endpointPos.add(null);
        }
        // 旧格式：只有两个环扣点时分别存在 First / Second 中
        if (endpointUuids.isEmpty()) {
            if (nbt.method_25928("First")) {
                endpointUuids.add(nbt.method_25926("First"));
                endpointPos.add(null);
            }
            if (nbt.method_25928("Second")) {
                endpointUuids.add(nbt.method_25926("Second"));
                endpointPos.add(null);
            }
        }
        // Fresh arrays after a load hold false and 0 in every slot, so no endpoint starts held.
        resizeState(endpointUuids.size());
    }

    /**
     * 建新链：校验环扣点（数量、类型、同一世界、无重复、未入其他链、相邻间距）后
     * 召唤链实体，并立即发布客户端端点表。
     */
    public static boolean link(List<? extends class_1297> endpoints) {
        if (endpoints.size() < 2 || endpoints.size() > LingGangChainEntity.MAX_ENDPOINTS) return false;
        class_1937 world = endpoints.get(0).method_37908();
        if (!(world instanceof class_3218 serverWorld)) return false;
        Set<UUID> seen = new HashSet<>();
        for (class_1297 e : endpoints) {
            if (!(e instanceof ChainLinkable)) return false;
            if (e.method_31481() || e.method_37908() != world) return false;
            // A false return from add means the same UUID appears twice.
            if (!seen.add(e.method_5667())) return false;
            // Rejects any endpoint already found in a nearby chain, so an entity belongs to at
            // most one chain created here.
            if (getChainOf(world, e) != null) return false;
        }
        if (LingGangChainEntity.firstTooFarEndpoint(endpoints) >= 0) return false;
        List<class_1297> ordered = new ArrayList<>(endpoints);
        LingGangChainEntity chain = new LingGangChainEntity(tmwEntity.LING_GANG_CHAIN_ENTITY_TYPE, world);
        // Must precede the loop: resizeState pads endpointPos with nulls so set(i, …) has a slot
        // to write.
        chain.resizeState(ordered.size());
        for (int i = 0; i < ordered.size(); i++) {
            class_1297 entity = ordered.get(i);
            chain.endpointUuids.add(entity.method_5667());
            chain.endpointPos.set(i, entity.method_19538());
            chain.driven[i] = isPlayerDriven(entity);
        }
        // Places the chain near its endpoints, which the box search in getChainOf relies on.
        chain.moveToCentroid(ordered);
        // Publishing before spawning lets the first sync carry a complete table.
        chain.publishTracked(ordered);
        return serverWorld.method_8649(chain);
    }

    /** 查找包含指定环扣点的链实体。 */
    public static @Nullable LingGangChainEntity getChainOf(class_1937 world, class_1297 endpoint) {
        // Returns the first chain whose endpoint test matches inside the endpoint's box grown by
        // LOOKUP_MARGIN.
        for (LingGangChainEntity chain : world.method_8390(LingGangChainEntity.class,
                endpoint.method_5829().method_1014(LOOKUP_MARGIN), c -> c.isEndpoint(endpoint))) {
            return chain;
        }
        return null;
    }

    /** 是否为本链的环扣点（客户端按已发布的端点表判断）。 */
    public boolean isEndpoint(class_1297 entity) {
        // On the client endpointUuids is never filled, so membership is checked against the
        // published integer ids.
        if (method_37908().method_8608()) {
            for (TrackedEndpoint tracked : trackedEndpoints()) {
                if (tracked.id == entity.method_5628()) return true;
            }
            return false;
        }
        return endpointUuids.contains(entity.method_5667());
    }

    /**
     * 解析环扣点属于哪条链；属于则按两侧相邻环扣点修正速度，否则原样返回速度。
     */
    public static class_243 applyTether(class_1297 self, class_243 velocity) {
        // Resolves the chain and this entity's slot by identity; an unloaded or unknown endpoint
        // returns the velocity unchanged.
        LingGangChainEntity chain = getChainOf(self.method_37908(), self);
        if (chain == null) return velocity;
        List<class_1297> endpoints = chain.getEndpointEntities();
        int index = indexOfEndpoint(endpoints, self);
        if (index < 0) return velocity;
        class_243 result = velocity;
        // The previous neighbour's correction is applied first and its result fed into the next
        // neighbour's, so both compound.
        if (index > 0) result = chain.applyPairTether(self, endpoints.get(index - 1), index - 1, result);
        if (index + 1 < endpoints.size()) result = chain.applyPairTether(self, endpoints.get(index + 1), index + 1, result);
        return result;
    }

    /**
     * 对 {@code self} 的速度做一次相邻间的张紧修正。
     * @param otherIndex 相邻环扣点的链上下标，用于成员保持判定。
     */
    private class_243 applyPairTether(class_1297 self, @Nullable class_1297 other, int otherIndex, class_243 velocity) {
        if (other == null || other.method_31481()) return velocity;
        // fromOther points away from the neighbour, so a positive dot product with dir means
        // moving away.
        class_243 fromOther = self.method_19538().method_1020(other.method_19538());
        double dist = fromOther.method_1033();
        if (dist < EPSILON) return velocity;
        class_243 dir = fromOther.method_1021(1.0 / dist);
        class_243 result = velocity;
        // 跨距越过张紧线后按张紧程度衰减水平速度
        double taut = class_3532.method_15350((dist - TAUT_DISTANCE)
                / (MAX_DISTANCE - TAUT_DISTANCE), 0.0, 1.0);
        if (taut > 0.0) {
            double k = 1.0 - TOW_DRAG * taut;
            result = new class_243(velocity.field_1352 * k, velocity.field_1351, velocity.field_1350 * k);
        }
        // 过近时去掉靠近相邻端的速度分量
        if (dist < MIN_DISTANCE) {
            // Removing the projection keeps only sideways motion: velocity (−0.3, 0, 0.2) with dir
            // (1, 0, 0) becomes (0, 0, 0.2).
            double closing = result.method_1026(dir);
            if (closing < 0.0) result = result.method_1020(dir.method_1021(closing));
        }
        // 相邻端被卡住且链已接近最大长度时，去掉远离它的速度分量
        if (isHeld(otherIndex) && dist >= MAX_DISTANCE - TETHER_CLAMP_MARGIN) {
            double outward = result.method_1026(dir);
            if (outward > 0.0) result = result.method_1020(dir.method_1021(outward));
        }
        return result;
    }

    private boolean isHeld(int index) {
        if (index < 0) return false;
        // Clients read the published flag; an index past the table, as when suspended, counts as
        // not held.
        if (method_37908().method_8608()) {
            List<TrackedEndpoint> tracked = trackedEndpoints();
            return index < tracked.size() && tracked.get(index).held;
        }
        return index < held.length && held[index];
    }

    /** 链的全部环扣点实体；环扣点未加载时对应槽为 null。 */
    public List<class_1297> getEndpointEntities() {
        // The server resolves UUIDs; an endpoint not loaded leaves null in its slot.
        if (method_37908() instanceof class_3218 serverWorld) {
            List<class_1297> result = new ArrayList<>(endpointUuids.size());
            for (UUID id : endpointUuids) result.add(serverWorld.method_14190(id));
            return result;
        }
        // On the client the list follows the published table, so it is empty while the chain is
        // suspended.
        List<TrackedEndpoint> tracked = trackedEndpoints();
        List<class_1297> result = new ArrayList<>(tracked.size());
        for (TrackedEndpoint e : tracked) {
            result.add(e.id < 0 ? null : method_37908().method_8469(e.id));
        }
        return result;
    }

    private List<TrackedEndpoint> trackedEndpoints() {
        // Entries with fewer than three parts or a non-numeric id are dropped, so the result can
        // be shorter than the chain; only the text "1" reads as true.
        String raw = (String) field_6011.method_12789(TRACKED_ENDPOINTS);
        if (raw.isEmpty()) return List.of();
        List<TrackedEndpoint> result = new ArrayList<>();
        for (String entry : raw.split(";")) {
            String[] parts = entry.split("\\|");
            if (parts.length < 3) continue;
            try {
                result.add(new TrackedEndpoint(Integer.parseInt(parts[0]),
                        "1".equals(parts[1]), "1".equals(parts[2])));
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }

    /**
     * Expects every entry non-null and held and driven at least as long as the list; a
     * two-endpoint chain might publish "412|0|1;413|1|0".
     */
    private void publishTracked(List<class_1297> endpoints) {
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < endpoints.size(); i++) {
            class_1297 e = endpoints.get(i);
            if (i > 0) raw.append(';');
            raw.append(e.method_5628()).append('|').append(held[i] ? '1' : '0').append('|')
                    .append(driven[i] ? '1' : '0');
        }
        setTrackedEndpoints(raw.toString());
    }

    private void publishSuspended() {
        setTrackedEndpoints("");
    }

    private void setTrackedEndpoints(String value) {
        // Writes only on change, so an unchanged table does not mark the tracked value dirty.
        if (!value.equals(field_6011.method_12789(TRACKED_ENDPOINTS))) {
            field_6011.method_12778(TRACKED_ENDPOINTS, value);
        }
    }

    /**
     * 客户端驱动预测：把本地正被骑乘的环扣点朝被保持或被驾驶的相邻端拉一小段
     * （{@value #CLIENT_SHARE} × 超出 {@value #MIN_DISTANCE}~{@value #MAX_DISTANCE} 范围的误差），
     * 骑乘速度保持不变。
     * @return true 表示该实体是本链的环扣点。
     */
    public boolean pullRiddenEndpoint(class_1297 ridden) {
        // Uses the client-side table to find the ridden entity's slot.
        List<class_1297> endpoints = getEndpointEntities();
        int index = indexOfEndpoint(endpoints, ridden);
        if (index < 0) return false;
        List<TrackedEndpoint> tracked = trackedEndpoints();
        // A suspended or stale table still reports membership but skips prediction, because slot
        // indexes could not be trusted.
        if (tracked.size() != endpoints.size()) return true;
        if (index > 0) pullClient(ridden, endpoints.get(index - 1), tracked.get(index - 1));
        if (index + 1 < endpoints.size()) pullClient(ridden, endpoints.get(index + 1), tracked.get(index + 1));
        return true;
    }

    private void pullClient(class_1297 self, @Nullable class_1297 other, TrackedEndpoint otherState) {
        if (other == null || other.method_31481()) return;
        // 相邻端既没被卡住也没人驾驶时不做预测
        if (!otherState.held && !otherState.driven) return;
        class_243 selfPos = self.method_19538();
        class_243 otherPos = new class_243(other.method_53830(), other.method_53827(), other.method_53828());
        double dist = selfPos.method_1022(otherPos);
        if (dist < EPSILON) return;
        // Only distance outside 2–6 counts, minus the 0.5 tolerance: at 7.2 the correction is 1.2
        // − 0.5 = 0.7, giving a nudge of 0.7 × 0.25 = 0.175 blocks toward the neighbour; at 1.0 it
        // is −0.5, a 0.125 nudge away; between 1.5 and 6.5 nothing moves.
        double correction = dist - class_3532.method_15350(dist, MIN_DISTANCE, MAX_DISTANCE);
        if (Math.abs(correction) <= PULL_TOLERANCE) return;
        correction -= Math.copySign(PULL_TOLERANCE, correction);
        class_243 toOther = otherPos.method_1020(selfPos);
        class_243 nudge = toOther.method_1021(correction * CLIENT_SHARE / dist);
        // Velocity is saved before the move and restored after it, so the nudge shifts position
        // without changing ride speed.
        class_243 rideVelocity = self.method_18798();
        // A squared length above 16 means more than 4 blocks; the nudge is rescaled to length 4,
        // matching MAX_STEP.
        if (nudge.method_1027() > 16.0) nudge = nudge.method_1029().method_1021(4.0);
        self.method_5784(class_1313.field_6308, nudge);
        self.method_18799(rideVelocity);
    }

    public static void registerTick() {
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            // Chains are gathered first so updateChain, which can move entities or discard the
            // chain, runs outside the iteration over the world's entities.
            List<LingGangChainEntity> chains = new ArrayList<>();
            for (class_1297 entity : world.method_27909()) {
                if (entity instanceof LingGangChainEntity chain) chains.add(chain);
            }
            for (LingGangChainEntity chain : chains) chain.updateChain(world);
        });
    }

    private void updateChain(class_3218 world) {
        if (method_31481()) return;
        int count = endpointUuids.size();
        // A chain with fewer than two endpoints is discarded without dropping an item.
        if (count < 2) {
            method_31472();
            return;
        }
        resizeState(count);
        List<class_1297> endpoints = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            class_1297 endpoint = world.method_14190(endpointUuids.get(i));
            // The first destroyed endpoint breaks the chain at once and ends the tick's work.
            if (isEndpointDestroyed(world, endpoint, endpointPos.get(i))) {
                breakChain();
                return;
            }
            endpoints.add(endpoint);
        }
        // 有环扣点未加载：链挂起，客户端端点表发布为空
        for (class_1297 e : endpoints) if (e == null) { publishSuspended(); return; }
        for (int i = 0; i < count; i++) {
            class_1297 endpoint = endpoints.get(i);
            // These positions are what isEndpointDestroyed compares against on later ticks.
            endpointPos.set(i, endpoint.method_19538());
            driven[i] = isPlayerDriven(endpoint);
        }
        moveToCentroid(endpoints);
        resolveGroup(endpoints);
        // Published after resolveGroup so held flags changed this tick reach clients.
        publishTracked(endpoints);
    }

    /** 环扣点找不到、而它最后所在的区块仍已加载时，视为已被摧毁。 */
    private static boolean isEndpointDestroyed(class_3218 world, @Nullable class_1297 endpoint, @Nullable class_243 lastKnownPos) {
        if (endpoint == null && lastKnownPos != null) {
            // Floor then shift by 4 gives chunk coordinates: x = −0.5 floors to −1 and lands in
            // chunk −1.
            int chunkX = class_3532.method_15357(lastKnownPos.field_1352) >> 4;
            int chunkZ = class_3532.method_15357(lastKnownPos.field_1350) >> 4;
            return world.method_8393(chunkX, chunkZ);
        }
        return false;
    }

    private void resizeState(int size) {
        // copyOf keeps existing slots and pads new ones with false or 0; endpointPos grows but is
        // never shortened here.
        if (held.length != size) held = Arrays.copyOf(held, size);
        if (driven.length != size) driven = Arrays.copyOf(driven, size);
        if (freeTicks.length != size) freeTicks = Arrays.copyOf(freeTicks, size);
        while (endpointPos.size() < size) endpointPos.add(null);
    }

    /** 把链实体移到所有环扣点的质心。 */
    private void moveToCentroid(List<class_1297> endpoints) {
        class_243 centroid = class_243.field_1353;
        for (class_1297 e : endpoints) {
            // Any missing endpoint leaves the chain where it is.
            if (e == null) return;
            centroid = centroid.method_1019(e.method_19538());
        }
        centroid = centroid.method_1021(1.0 / endpoints.size());
        // Moves smaller than 0.001 blocks (squared 1e-6) are skipped.
        if (method_5707(centroid) > 1.0e-6) method_5814(centroid.field_1352, centroid.field_1351, centroid.field_1350);
    }

    /**
     * 逐对约束相邻环扣点的间距；所有环扣点都由玩家驾驶时不做约束。
     */
    private void resolveGroup(List<class_1297> endpoints) {
        int count = endpoints.size();
        boolean allDriven = true;
        for (int i = 0; i < count; i++) {
            // Driver state is re-read here, so resolution uses the latest controlling passenger.
            driven[i] = isPlayerDriven(endpoints.get(i));
            allDriven &= driven[i];
        }
        // When every endpoint is driven, no pair is constrained and held flags keep their values.
        if (allDriven) return;
        // One pass from first to last; moves made for an earlier pair change the distances the
        // later pairs measure.
        for (int i = 0; i + 1 < count; i++) {
            resolvePair(endpoints.get(i), endpoints.get(i + 1), driven[i], driven[i + 1], i, i + 1);
        }
    }

    /**
     * 约束一对相邻环扣点：两端都无人驾驶时各承担一半位移；
     * 一端有人驾驶时只拖动另一端，并记录它是否被卡住。
     */
    private void resolvePair(class_1297 a, class_1297 b, boolean aDriven, boolean bDriven, int ai, int bi) {
        if (aDriven && bDriven) return;
        // The first end, and the chain's last endpoint, are probed before this tick's shift, so
        // each endpoint is probed once per tick and a probe step is included in the distance
        // measured below.
        probeStuck(a, b, ai);
        if (bi == held.length - 1) probeStuck(b, a, bi);
        if (!aDriven && !bDriven) {
            // Positive when too close, negative when too far, zero inside 2–6: at distance 7 x is
            // −1, so each end moves 0.5 toward the other.
            double x = delta(a, b);
            if (Double.isNaN(x)) {
                // 两点重合：沿 X 轴分开
                double step = 1.0;
                // Moving each end 1 block apart along X restores the 2-block minimum.
                a.method_5784(class_1313.field_6308, new class_243(-step, 0.0, 0.0));
                b.method_5784(class_1313.field_6308, new class_243(step, 0.0, 0.0));
                return;
            }
            if (Math.abs(x) < EPSILON) return;
            shift(a, b, x * 0.5);
            shift(b, a, x * 0.5);
            // 碰撞可能吃掉部分位移，各补一次剩余量
            for (int i = 0; i < 2; i++) {
                class_1297 mover = i == 0 ? a : b;
                class_1297 pivot = i == 0 ? b : a;
                double rest = delta(mover, pivot);
                if (Double.isNaN(rest) || Math.abs(rest) < EPSILON) return;
                shift(mover, pivot, rest);
            }
            return;
        }
        // The driven end stays put as pivot and the undriven end takes the whole correction.
        class_1297 mover = aDriven ? b : a;
        class_1297 pivot = aDriven ? a : b;
        int moverIndex = aDriven ? bi : ai;
        double x = delta(a, b);
        if (!Double.isNaN(x)) {
            class_243 before = mover.method_19538();
            shiftTracked(mover, pivot, moverIndex, x);
            for (int i = 0; i < 2; i++) {
                double rest = delta(mover, pivot);
                // Up to two follow-up shifts, stopping once the leftover falls below
                // STUCK_MIN_DELTA.
                if (Double.isNaN(rest) || Math.abs(rest) < STUCK_MIN_DELTA) break;
                shift(mover, pivot, rest);
            }
            // onTowed receives the total displacement, follow-up shifts included.
            if (mover instanceof ChainLinkable l) l.onTowed(mover.method_19538().method_1020(before));
        }
    }

    private static boolean isPlayerDriven(class_1297 entity) {
        // Driven means the controlling passenger is a player.
        return entity.method_5642() instanceof class_1657;
    }

    /** 拖动环扣点，实际位移不足期望的 {@value #STUCK_RATIO} 时标记为被卡住。 */
    private void shiftTracked(class_1297 mover, class_1297 pivot, int index, double x) {
        // Corrections below 0.02 do not move the endpoint and leave its held flag unchanged.
        if (Math.abs(x) < STUCK_MIN_DELTA) return;
        class_243 before = mover.method_19538();
        shift(mover, pivot, x);
        // The flag is set either way: asked to move 1 and moving 0.4 sets held; moving 0.5 or more
        // clears it at once.
        held[index] = mover.method_19538().method_1022(before) < Math.abs(x) * STUCK_RATIO;
    }

    /**
     * 沿两点连线移动 {@code mover}：正值远离 {@code pivot}，负值靠近，单次位移不超过 {@value #MAX_STEP} 格。
     */
    private static void shift(class_1297 mover, class_1297 pivot, double x) {
        // Moving along −thither goes away from the pivot, so x = −1.5 at distance 7 moves 1.5
        // toward it.
        class_243 thither = pivot.method_19538().method_1020(mover.method_19538());
        double dist = thither.method_1033();
        if (dist < EPSILON) return;
        // Each call moves at most 4 blocks, whatever x asks for.
        double delta = class_3532.method_15350(x, -MAX_STEP, MAX_STEP);
        mover.method_5784(class_1313.field_6308, thither.method_1021(-delta / dist));
    }

    /** 把间距收回到 2~6 格所需的变化量；两点重合时返回 NaN。 */
    private double delta(class_1297 a, class_1297 b) {
        double dist = a.method_19538().method_1022(b.method_19538());
        // NaN marks coincident points, which callers must check before using the value.
        if (dist < EPSILON) return Double.NaN;
        return class_3532.method_15350(dist, MIN_DISTANCE, MAX_DISTANCE) - dist;
    }

    /**
     * 成员保持探针：被卡住的环扣点每 tick 朝相邻端试探一小步，
     * 连续 {@value #PROBE_CLEAR_TICKS} tick 能动才解除保持。
     */
    private void probeStuck(class_1297 self, class_1297 other, int index) {
        // A slot that is not held has its streak reset.
        if (!isHeld(index)) {
            freeTicks[index] = 0;
            return;
        }
        class_243 toOther = other.method_19538().method_1020(self.method_19538());
        double dist = toOther.method_1033();
        // Coincident or over-long pairs are not probed, and the streak is left as it was.
        if (dist < EPSILON || dist > MAX_DISTANCE) return;
        class_243 before = self.method_19538();
        self.method_5784(class_1313.field_6308, toOther.method_1021(PROBE_STEP / dist));
        // A probe that moves 0.005 blocks or less counts as blocked and resets the streak; three
        // free ticks in a row clear held.
        boolean free = self.method_19538().method_1022(before) > PROBE_MIN_MOVE;
        int streak = free ? freeTicks[index] + 1 : 0;
        freeTicks[index] = streak;
        if (streak >= PROBE_CLEAR_TICKS) {
            held[index] = false;
            freeTicks[index] = 0;
        }
    }

    private static int indexOfEndpoint(List<class_1297> endpoints, class_1297 entity) {
        for (int i = 0; i < endpoints.size(); i++) {
            // Compares by identity, so a null slot never matches.
            if (endpoints.get(i) == entity) return i;
        }
        return -1;
    }

    private void breakChain() {
        // The removal check prevents a second item drop if this runs again on the same chain.
        if (method_31481()) return;
        method_5775(new class_1799(tmwItems.LING_GANG_CHAIN));
        method_31472();
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_5863() {
        return false;
    }
}
