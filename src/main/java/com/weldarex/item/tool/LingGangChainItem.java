/*
 * Links ChainLinkable entities with a chain, in two phases. First, using the item on an entity
 * toggles that entity's UUID in a per-player selection held in the CHAIN_TARGET attachment, which
 * is capped at 8 entries and limited by distance to the last entry. Then a use with
 * `method_5715()` true and no entity target resolves the stored UUIDs to live entities and
 * validates them. It passes them to `LingGangChainEntity.link` and consumes one item unless
 * `field_7477` is set. The selection is always read as a mutable copy through `selection` and
 * written back through `updateSelection`, which drops the attachment when the list is empty.
 */
package com.weldarex.item.tool;

import com.weldarex.component.tmwComponent;
import com.weldarex.entity.Airship.LingGangChainEntity;
import com.weldarex.entity.ChainLinkable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class LingGangChainItem extends class_1792 {
    public LingGangChainItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Checks run in a fixed order: wrong target type, then client side, then cancel, then
     * already-chained, then toggle-off, then the cap, and finally distance. A later check is
     * therefore never reached for a target that fails an earlier one.
     */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        if (!(entity instanceof ChainLinkable)) return class_1269.field_5811;
        // On the client side this returns early without touching the selection; all selection
        // state changes only on the `class_3218` branch below.
        if (user.method_37908().method_8608()) return class_1269.field_5812;
        if (!(user.method_37908() instanceof class_3218 world) || !(user instanceof class_3222 player)) return class_1269.field_5811;

        List<UUID> selection = selection(player);
        // With `method_5715()` true, using the item on any ChainLinkable entity discards the whole
        // selection instead of editing it.
        if (user.method_5715()) {
            if (selection.isEmpty()) return class_1269.field_5811;
            clearSelection(player);
            player.method_7353(class_2561.method_43471("tmw.chain.cancelled").method_27692(class_124.field_1080), true);
            return class_1269.field_5812;
        }

        // An entity that already belongs to a chain can be neither selected nor deselected.
        if (LingGangChainEntity.getChainOf(world, entity) != null) {
            player.method_7353(class_2561.method_43471("tmw.chain.already_chained").method_27692(class_124.field_1061), true);
            return class_1269.field_5814;
        }

        if (selection.contains(entity.method_5667())) {
            // STEP 2 — second right-click toggles the endpoint out of the selection
            selection.remove(entity.method_5667());
            // Removing the last UUID clears the attachment, and the message switches to
            // "cancelled".
            updateSelection(player, selection);
            player.method_7353(selection.isEmpty()
                    ? class_2561.method_43471("tmw.chain.cancelled").method_27692(class_124.field_1080)
                    : class_2561.method_43469("tmw.chain.selected", selection.size()).method_27692(class_124.field_1075), true);
            world.method_8396(null, entity.method_24515(), class_3417.field_24063, class_3419.field_15248, 0.6f, 1.4f);
            return class_1269.field_5812;
        }

        // With 8 UUIDs already stored, a ninth distinct entity is refused, while toggling one of
        // the eight off still works above.
        int maxEndpoints = 8;
        if (selection.size() >= maxEndpoints) {
            player.method_7353(class_2561.method_43469("tmw.chain.too_many", maxEndpoints).method_27692(class_124.field_1061), true);
            return class_1269.field_5814;
        }
        // Distance is checked only against the most recently added entity. If that entity cannot
        // be found in this world, the check is skipped, and the full set is checked again at link
        // time.
        if (!selection.isEmpty()) {
            class_1297 previous = world.method_14190(selection.get(selection.size() - 1));
            // The gap must be strictly below `maxLinkDistance()`; a gap exactly equal to it is
            // refused.
            if (previous != null && previous.method_19538().method_1022(entity.method_19538()) >= LingGangChainEntity.maxLinkDistance()) {
                player.method_7353(class_2561.method_43469("tmw.chain.too_far", distanceText()).method_27692(class_124.field_1061), true);
                return class_1269.field_5814;
            }
        }

        // STEP 1 — first right-click collects one endpoint into the selection
        selection.add(entity.method_5667());
        updateSelection(player, selection);
        player.method_7353(class_2561.method_43469("tmw.chain.selected", selection.size()).method_27692(class_124.field_1075), true);
        world.method_8396(null, entity.method_24515(), class_3417.field_24063, class_3419.field_15248, 0.8f, 1.2f);
        return class_1269.field_5812;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!user.method_5715()) return class_1271.method_22430(stack);
        if (world.method_8608()) return class_1271.method_22427(stack);
        if (!(world instanceof class_3218 serverWorld) || !(user instanceof class_3222 player)) {
            return class_1271.method_22430(stack);
        }

        List<UUID> selection = selection(player);
        if (selection.isEmpty()) return class_1271.method_22430(stack);

        // Stale UUIDs are dropped silently: an entity that cannot be found, is not ChainLinkable,
        // has `method_31481()` true or is in another world.
        List<class_1297> endpoints = new ArrayList<>();
        for (UUID id : selection) {
            class_1297 endpoint = serverWorld.method_14190(id);
            if (endpoint instanceof ChainLinkable && endpoint.method_31481() == false && endpoint.method_37908() == world) {
                endpoints.add(endpoint);
            }
        }
        // If fewer than two entities survive, the selection is cleared. For example, three
        // selected with two since removed leaves one, so the player must start over.
        if (endpoints.size() < 2) {
            clearSelection(player);
            player.method_7353(class_2561.method_43471("tmw.chain.need_more").method_27692(class_124.field_1061), true);
            return class_1271.method_22427(stack);
        }

        // A negative index means every link is in range. On failure the selection is kept so the
        // player can deselect the offending entity.
        int tooFar = LingGangChainEntity.firstTooFarEndpoint(endpoints);
        if (tooFar >= 0) {
            player.method_7353(class_2561.method_43469("tmw.chain.too_far", distanceText()).method_27692(class_124.field_1061), true);
            return class_1271.method_22431(stack);
        }
        // The selection is cleared before the final checks, so an already-chained failure below
        // also discards it.
        clearSelection(player);

        for (class_1297 endpoint : endpoints) {
            // This is checked again because an endpoint may have been chained after it was
            // selected.
            if (LingGangChainEntity.getChainOf(world, endpoint) != null) {
                player.method_7353(class_2561.method_43471("tmw.chain.already_chained").method_27692(class_124.field_1061), true);
                return class_1271.method_22431(stack);
            }
        }
        if (!LingGangChainEntity.link(endpoints)) {
            player.method_7353(class_2561.method_43471("tmw.chain.already_chained").method_27692(class_124.field_1061), true);
            return class_1271.method_22431(stack);
        }

        // The item is used up only after `link` succeeds, and only when `field_7477` is false.
        if (!player.method_31549().field_7477) stack.method_7934(1);
        player.method_7353(class_2561.method_43469("tmw.chain.linked", endpoints.size()).method_27692(class_124.field_1075), true);
        world.method_8396(null, user.method_24515(), class_3417.field_24063, class_3419.field_15248, 1.0f, 0.9f);
        return class_1271.method_22427(stack);
    }

    /**
     * The returned list is a new ArrayList, so callers can add and remove freely; the stored
     * attachment changes only through `updateSelection`.
     */
    private static List<UUID> selection(class_1657 player) {
        List<UUID> attached = player.getAttached(tmwComponent.CHAIN_TARGET);
        return attached == null ? new ArrayList<>() : new ArrayList<>(attached);
    }

    /**
     * `List.copyOf` stores an unmodifiable snapshot and rejects null elements.
     */
    private static void updateSelection(class_1657 player, List<UUID> selection) {
        if (selection.isEmpty()) clearSelection(player);
        else player.setAttached(tmwComponent.CHAIN_TARGET, List.copyOf(selection));
    }

    private static void clearSelection(class_1657 player) {
        player.removeAttached(tmwComponent.CHAIN_TARGET);
    }

    /**
     * The distance is rounded to a whole number with `Locale.ROOT`, so 12.6 becomes "13" and no
     * locale-specific decimal separator appears.
     */
    private static String distanceText() {
        return String.format(Locale.ROOT, "%.0f", LingGangChainEntity.maxLinkDistance());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // The tooltip shows the same rounded distance that the "too_far" messages use.
        tooltip.add(class_2561.method_43469("tip.item.ling_gang_chain", distanceText()).method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tip.item.ling_gang_chain.hint").method_27692(class_124.field_1063));
    }
}
