/*
 * Finds entities around the bound creature and stores one of them in the context as the target
 * entity. tick gathers entities inside a cube of half-width radius and drops the creature itself
 * and the owner. It keeps those passing the broad filter and the comma-separated whitelist and
 * blacklist, then sorts them nearest first. pickTarget then chooses one at random or by a signed
 * index. The task finishes in one tick, and when nothing qualifies the stored target is null.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class SearchTargetTask implements CreatureTask {
    /**
     * Half-width of the search cube, so the default 16 scans 32 blocks across.
     */
    public double radius;
    /**
     * Matched exactly and case-sensitively. Any other value, including a differently cased one,
     * acts like "hostile".
     */
    public String filter;
    /**
     * Signed position in the nearest-first list. pickTarget shows how 0 and negative values map.
     */
    public int selectionIndex;
    /**
     * When true, selectionIndex is ignored and any candidate may be chosen.
     */
    public boolean selectionRandom;
    /**
     * Comma-separated tokens. An empty list lets every entity pass this check.
     */
    public String whitelist;
    /**
     * Comma-separated tokens. Any match rejects the entity, even if the whitelist accepted it.
     */
    public String blacklist;

    public static final MapCodec<SearchTargetTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(Codec.DOUBLE.optionalFieldOf("radius", 16.0D).forGetter(t -> t.radius),
                    Codec.STRING.optionalFieldOf("filter", "hostile").forGetter(t -> t.filter),
                    Codec.INT.optionalFieldOf("selection_index", 1).forGetter(t -> t.selectionIndex),
                    Codec.BOOL.optionalFieldOf("selection_random", false).forGetter(t -> t.selectionRandom),
                    Codec.STRING.optionalFieldOf("whitelist", "").forGetter(t -> t.whitelist),
                    Codec.STRING.optionalFieldOf("blacklist", "").forGetter(t -> t.blacklist))
            .apply(instance, SearchTargetTask::new));
    public static final Codec<SearchTargetTask> CODEC = MAP_CODEC.codec();

    public SearchTargetTask(double radius, String filter, int selectionIndex, boolean selectionRandom,
            String whitelist, String blacklist) {
        this.radius = radius;
        this.filter = filter;
        this.selectionIndex = selectionIndex;
        this.selectionRandom = selectionRandom;
        this.whitelist = whitelist;
        this.blacklist = blacklist;
    }

    public SearchTargetTask(double radius, String filter) {
        this(radius, filter, 1, false, "", "");
    }

    private boolean matchesFilter(class_1297 entity) {
        return switch (filter) {
            case "players" -> entity instanceof class_1657;
            case "hostile" -> entity instanceof class_1569;
            case "passive" -> entity instanceof class_1429;
            // Here an item counts only if its stack is not empty, unlike the "items" token in the
            // lists.
            case "items" -> entity instanceof class_1542 item && !item.method_6983().method_7960();
            case "all" -> entity instanceof class_1309;
            default -> entity instanceof class_1569;
        };
    }

    private boolean matchesToken(class_1297 entity, String token) {
        // Tokens are trimmed and lowercased, but filter is not.
        String t = token.trim().toLowerCase(Locale.ROOT);
        if (t.isEmpty()) {
            return false;
        }
        switch (t) {
            case "hostile" -> {
                return entity instanceof class_1569;
            }
            case "passive" -> {
                return entity instanceof class_1429;
            }
            case "players" -> {
                return entity instanceof class_1657;
            }
            case "items" -> {
                return entity instanceof class_1542;
            }
            default -> {
                // Any other token is compared with the entity type's registry id, either in full
                // or as just its path.
                class_2960 id = class_7923.field_41177.method_10221(entity.method_5864());
                if (id != null && (id.toString().equals(t) || id.method_12832().equals(t))) {
                    return true;
                }
                // For item entities, the carried item's registry id is tried next, so a token can
                // name an item type.
                if (entity instanceof class_1542 itemEntity) {
                    class_2960 itemId = class_7923.field_41178.method_10221(itemEntity.method_6983().method_7909());
                    return itemId != null && (itemId.toString().equals(t) || itemId.method_12832().equals(t));
                }
                return false;
            }
        }
    }

    private static List<String> splitTokens(String raw) {
        List<String> tokens = new ArrayList<>();
        // Null or blank input gives an empty list, which passesLists treats as no restriction.
        if (raw == null || raw.isBlank()) {
            return tokens;
        }
        // Empty pieces, such as those from ",," or a trailing comma, are dropped.
        for (String part : raw.split(",")) {
            String s = part.trim();
            if (!s.isEmpty()) {
                tokens.add(s);
            }
        }
        return tokens;
    }

    private boolean passesLists(class_1297 entity, List<String> white, List<String> black) {
        // The whitelist needs at least one matching token. The blacklist is checked afterwards,
        // and any match there wins.
        if (!white.isEmpty()) {
            boolean hit = false;
            for (String token : white) {
                if (matchesToken(entity, token)) {
                    hit = true;
                    break;
                }
            }
            if (!hit) {
                return false;
            }
        }
        for (String token : black) {
            if (matchesToken(entity, token)) {
                return false;
            }
        }
        return true;
    }

    private class_1297 pickTarget(List<class_1297> candidates) {
        if (candidates.isEmpty()) {
            return null;
        }
        if (selectionRandom) {
            return candidates.get(ThreadLocalRandom.current().nextInt(candidates.size()));
        }
        int index = selectionIndex;
        // Zero behaves like 1 and picks the nearest.
        if (index == 0) {
            return candidates.get(0);
        }
        // Positive indices count from the nearest (1-based), negative ones from the farthest
        int pos = index > 0 ? index - 1 : candidates.size() + index;
        // Out-of-range indices give null rather than being clamped. With 5 candidates, 1 gives pos
        // 0 (nearest), -1 gives pos 4 (farthest), and 6 or -6 give null.
        if (pos < 0 || pos >= candidates.size()) {
            return null;
        }
        return candidates.get(pos);
    }

    @Override
    public TaskResult tick(CreatureTaskContext ctx) {
        class_1309 bound = ctx.bound();
        // A zero-size box at the creature's position, grown by radius on every axis.
        class_238 box = new class_238(bound.method_19538(), bound.method_19538()).method_1014(radius);
        // Parsed once per tick and captured by the predicate below.
        List<String> white = splitTokens(whitelist);
        List<String> black = splitTokens(blacklist);
        // The bound creature is passed as the excluded entity and is checked again inside the
        // predicate.
        List<class_1297> candidates = ctx.world().method_8333(bound, box, entity ->
                entity != bound
                        && entity != ctx.owner()
                        && entity.method_5805()
                        && matchesFilter(entity)
                        && passesLists(entity, white, black));
        // Sorted by squared distance to the bound creature, nearest first, which is the order
        // pickTarget's indices count in.
        candidates.sort(Comparator.comparingDouble(entity -> entity.method_5858(bound)));
        // pickTarget may return null, and that value is stored as is.
        ctx.withTargetEntity(pickTarget(candidates));
        return TaskResult.SUCCESS;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        return new TalismanAction.ManaRequirement(0, 0, 0, 2, 0);
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/search_target.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.search_target");
    }

    @Override
    public void write(class_2540 buf) {
        // Field order after the type key: radius, filter, index, random flag, whitelist,
        // blacklist. read must follow it exactly.
        buf.method_10814(CreatureTask.getTypeKey(this));
        buf.method_52940(radius);
        buf.method_10814(filter);
        buf.method_53002(selectionIndex);
        buf.method_52964(selectionRandom);
        buf.method_10814(whitelist);
        buf.method_10814(blacklist);
    }

    /**
     * Reads the fields in write's order, starting after the type key.
     */
    public static SearchTargetTask read(class_2540 buf) {
        return new SearchTargetTask(buf.readDouble(), buf.method_19772(), buf.readInt(), buf.readBoolean(),
                buf.method_19772(), buf.method_19772());
    }
}
