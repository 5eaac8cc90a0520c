/*
 * Server-side item logic for the barrier diagram. Plain use opens a configuration menu filled from
 * the stack's RANGE and BARRIER_WHITELIST components. Sneak-use adds the type of the living entity
 * in the player's line of sight to the whitelist, and sneak-use on an entity adds that entity's
 * UUID. When an array eye block entity runs the diagram, the first execute call marks it running,
 * whitelists the caster on the graph stack and sends a particle packet sized by the radius. Each
 * later call hands the tick to BarrierArray.processTick.
 */
package com.weldarex.item.ArrayDiagram.Barrier;

import com.weldarex.Array.BarrierArray;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.component.WhitelistData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.ArrayDiagram.BaseDiagram;
import com.weldarex.network.packets.BarrierPacket;
import com.weldarex.network.packets.RenderPosPacketS2C;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3966;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class Barrier extends BaseDiagram {
    public Barrier(class_1792.class_1793 settings) {
        super(settings);
        needTickRun = true;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only a server-side player changes anything; client calls and non-player users fall
        // through to the superclass result.
        if (!world.method_8608() && user instanceof class_3222 player) {
            class_1799 stack = player.method_5998(hand);
            // An empty hand defers to the superclass before any component is written.
            if (stack.method_7960()) return super.method_7836(world, user, hand);
            // The user's own UUID is added before either branch, so even opening the menu or
            // missing a target records the holder.
            addHolderToWhitelist(stack, player);

            if (player.method_5715()) {
                // Shift+Use ciblé : ajout par type sur l'entité visée
                class_1309 target = getTargetEntity(player, 32);
                if (target != null) {
                    addTypeToWhitelist(stack, target);
                    // The registry id of the entity's type is used only for the chat message; the
                    // whitelist itself stores the type through withAddedType.
                    String typeName = class_7923.field_41177.method_10221(target.method_5864()).toString();
                    player.method_7353(
                            class_2561.method_43469("tmw.item.diagram.barrier.added_type", typeName), false);
                } else {
                    player.method_7353(
                            class_2561.method_43471("tmw.item.diagram.barrier.no_target"), false);
                }
            } else {
                // Use : ouvrir l'interface de configuration
                openConfigScreen(player, stack);
            }
            // Both branches return the stack unchanged in identity, so the superclass use handler
            // is not reached for server players.
            return class_1271.method_22427(stack);
        }
        return super.method_7836(world, user, hand);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        if (user instanceof class_3222 player) {
            // The stack is re-read from the hand, so the whitelist is written onto the stack the
            // player actually holds rather than onto the passed parameter.
            class_1799 realStack = player.method_5998(hand);
            addHolderToWhitelist(realStack, player);
            if (player.method_5715()) {
                addToWhitelist(realStack, entity);
                String typeName = class_7923.field_41177.method_10221(entity.method_5864()).toString();
                // Only the first 8 characters of the UUID string are shown, e.g.
                // "123e4567-e89b-..." is displayed as "123e4567".
                player.method_7353(class_2561.method_43469("tmw.item.diagram.barrier.added_uuid", typeName,
                        entity.method_5667().toString().substring(0, 8)), false);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }
        // Non-server users get the same sneak-dependent result as the server branch, but nothing
        // is written.
        return user.method_5715() ? class_1269.field_5812 : class_1269.field_5811;
    }

    // ── Use config (vanilla Screen) ─────────────────────────────────────────

    private void openConfigScreen(class_3222 player, class_1799 stack) {
        // The radius defaults to 10 when RANGE is absent; unlike readRadius, no lower bound of 1
        // is applied here.
        int radius = stack.method_57826(tmwComponent.RANGE)
                ? stack.method_57824(tmwComponent.RANGE) : 10;
        WhitelistData whitelist = stack.method_57824(tmwComponent.BARRIER_WHITELIST);
        // With no whitelist component the menu is opened with an empty list.
        List<String> list = whitelist != null ? whitelist.toEntries() : List.of();

        // The opening data and the server menu are built from the same radius and list captured
        // here, so the client screen and the server handler start from one snapshot.
        player.method_17355(new ExtendedScreenHandlerFactory() {
            @Override
            public Object getScreenOpeningData(class_3222 player) {
                // This packet is what BarrierScreenHandler's packet constructor reads on the
                // receiving side.
                return new BarrierPacket(radius, list);
            }

            @Override
            public class_2561 method_5476() {
                return class_2561.method_43471("tmw.item.diagram.barrier.screen_title");
            }

            @Nullable
            @Override
            public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
                // Constructing the handler here also sends a BarrierPacket to the player, because
                // the constructor calls syncToClient.
                return new BarrierScreenHandler(syncId, radius, list, player);
            }
        });
    }

    // ── Whitelist via Shift+Use ──────────────────────────────────────────────

    private static void addToWhitelist(class_1799 stack, class_1309 entity) {
        // Each add helper reads the component, starts from WhitelistData.empty() when it is
        // missing, and writes back the new value returned by the with* call.
        WhitelistData data = stack.method_57824(tmwComponent.BARRIER_WHITELIST);
        data = (data == null ? WhitelistData.empty() : data).withAddedUuid(entity.method_5667());
        stack.method_57379(tmwComponent.BARRIER_WHITELIST, data);
    }

    private static void addTypeToWhitelist(class_1799 stack, class_1309 entity) {
        WhitelistData data = stack.method_57824(tmwComponent.BARRIER_WHITELIST);
        data = (data == null ? WhitelistData.empty() : data).withAddedType(entity.method_5864());
        stack.method_57379(tmwComponent.BARRIER_WHITELIST, data);
    }

    private static void addHolderToWhitelist(class_1799 stack, class_1657 holder) {
        WhitelistData data = stack.method_57824(tmwComponent.BARRIER_WHITELIST);
        data = (data == null ? WhitelistData.empty() : data).withAddedUuid(holder.method_5667());
        stack.method_57379(tmwComponent.BARRIER_WHITELIST, data);
    }

    // ── Raycast ──────────────────────────────────────────────────────────────

    private static class_1309 getTargetEntity(class_1657 player, double maxDistance) {
        class_1937 world = player.method_37908();
        class_243 startPos = player.method_5836(1.0f);
        class_243 lookVec = player.method_5828(1.0f);
        // The end point is start + look * maxDistance, e.g. a unit look vector (0,0,1) and
        // distance 32 put the end 32 units ahead.
        class_243 endPos = startPos.method_1019(lookVec.method_1021(maxDistance));

        // The block ray is cast first, so its distance can cut off entities standing behind a
        // wall.
        class_239 blockHit = world.method_17742(new class_3959(
                startPos, endPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));

        // On a miss the block limit becomes maxDistance, so entities anywhere along the full ray
        // still count.
        double blockHitDistance = blockHit.method_17783() == class_239.class_240.field_1333
                ? maxDistance : startPos.method_1022(blockHit.method_17784());

        class_3966 entityHit = null;
        double closestDistance = maxDistance;
        // The search box spans the segment and is grown by 1 on every side, so candidates near the
        // segment's edges are included.
        class_238 box = new class_238(startPos, endPos).method_1014(1.0);

        // The player itself is excluded, and only class_1309 instances are kept, which makes the
        // final cast safe.
        for (class_1297 entity : world.method_8333(player, box,
                e -> e instanceof class_1309)) {
            // This gives the point where the segment enters the entity's box; it is empty when the
            // segment misses the box.
            Optional<class_243> hitPos = entity.method_5829().method_992(startPos, endPos);
            if (hitPos.isPresent()) {
                double distance = startPos.method_1022(hitPos.get());
                // The hit must be strictly nearer than both the best so far and the block hit; on
                // a tie the entity found first is kept.
                if (distance < closestDistance && distance < blockHitDistance) {
                    entityHit = new class_3966(entity, hitPos.get());
                    closestDistance = distance;
                }
            }
        }
        return entityHit != null ? (class_1309) entityHit.method_17782() : null;
    }

    // ── Tick logic ───────────────────────────────────────────────────────────

    @Override
    public void onRemoveStack(class_3218 world, BaseArrayEyeBlockEntity entity) {
        RenderPosPacketS2C.processParticlePos(world, entity.method_11016(), 8, 0);
    }

    private static int readRadius(@Nullable class_1799 graph) {
        // A missing graph or RANGE yields 10, and any stored value below 1 is raised to 1, e.g. 0
        // becomes 1.
        if (graph != null && graph.method_57826(tmwComponent.RANGE))
            return Math.max(1, graph.method_57824(tmwComponent.RANGE));
        return 10;
    }

    @Override
    public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster,
                                    @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity,
                                    @Nullable class_1799 graph, @Nullable Optional<Object> x) {
        // Without a block entity there is nothing to run; every other path returns
        // Optional.of(true).
        if (entity == null) return Optional.empty();
        // The first call only initialises the barrier and returns; ticking through BarrierArray
        // starts on the next call.
        if (!entity.isRunning) {
            entity.isRunning = true;
            // The caster is whitelisted on the graph stack, not on the item stack, and only when
            // both are present.
            if (caster != null && graph != null) {
                WhitelistData data = graph.method_57824(tmwComponent.BARRIER_WHITELIST);
                data = (data == null ? WhitelistData.empty() : data).withAddedUuid(caster.method_5667());
                graph.method_57379(tmwComponent.BARRIER_WHITELIST, data);
            }
            if (world instanceof class_3218 serverWorld) {
                RenderPosPacketS2C.processParticlePos(serverWorld, entity.method_11016(), 7, readRadius(graph));
            }
            return Optional.of(true);
        }

        if (world instanceof class_3218 serverWorld) {
            BarrierArray.processTick(serverWorld, entity, graph);
        }

        return Optional.of(true);
    }

    // ── Tooltip ──────────────────────────────────────────────────────────────

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        tooltip.add(class_2561.method_43471("tmw.item.diagram.barrier.usage1")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.barrier.usage2")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.barrier.usage3")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.barrier.usage4")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.barrier.usage5")
                .method_27692(class_124.field_1080));

        // The tooltip uses the raw RANGE value with a default of 10 and no clamping.
        int radius = stack.method_57826(tmwComponent.RANGE)
                ? stack.method_57824(tmwComponent.RANGE) : 10;
        tooltip.add(class_2561.method_43469("tmw.item.diagram.barrier.radius", radius)
                .method_27692(class_124.field_1075));

        WhitelistData whitelist = stack.method_57824(tmwComponent.BARRIER_WHITELIST);
        // The whitelist line appears only when there are entries; types are listed before UUIDs,
        // and all entries are joined with ", ".
        if (whitelist != null && !whitelist.isEmpty()) {
            List<String> parts = new ArrayList<>();
            for (String id : whitelist.entityIds()) {
                parts.add(class_2561.method_43469("tmw.item.diagram.barrier.whitelist_type", id).getString());
            }
            for (String u : whitelist.uuids()) {
                parts.add(class_2561.method_43469("tmw.item.diagram.barrier.whitelist_uuid", u).getString());
            }
            tooltip.add(class_2561.method_43469("tmw.item.diagram.barrier.whitelist", String.join(", ", parts))
                    .method_27692(class_124.field_1060));
        }
    }
}
