/*
 * Collects loose item entities near the bound creature into its main hand, all in one tick. tick
 * scans a cube around the creature and keeps live item entities whose stack passes the optional
 * tag filter and that lie within PICKUP_RANGE. For each, it fills an empty hand, tops up a
 * matching held stack, or pulls the rest closer. radius and tag travel by name through the codec,
 * and by position through write/read.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_6862;

public final class PickUpItemsTask implements CreatureTask {
    /**
     * Reach for an actual pickup. It is squared before comparing with the squared distance, so 2.0
     * means items up to 2 blocks away.
     */
    public static final double PICKUP_RANGE = 2.0;

    /**
     * Half-width of the search cube. Items inside the cube but farther than PICKUP_RANGE are found
     * and then skipped.
     */
    public double radius;
    /**
     * Tag filter text, handed to parseItemTag on every tick. A missing "tag" key decodes to the
     * empty string.
     */
    public String tag;

    public static final MapCodec<PickUpItemsTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(Codec.DOUBLE.optionalFieldOf("radius", 8.0D).forGetter(t -> t.radius),
                    Codec.STRING.optionalFieldOf("tag", "").forGetter(t -> t.tag))
            .apply(instance, PickUpItemsTask::new));
    public static final Codec<PickUpItemsTask> CODEC = MAP_CODEC.codec();

    public PickUpItemsTask(double radius, String tag) {
        this.radius = radius;
        this.tag = tag;
    }

    public PickUpItemsTask(double radius) {
        this(radius, "");
    }

    public PickUpItemsTask() {
        this(8.0, "");
    }

    @Override
    public TaskResult tick(CreatureTaskContext ctx) {
        class_1309 bound = ctx.bound();
        // A zero-size box at the creature's position, grown by radius on every axis, so radius 8
        // scans a 16×16×16 cube.
        class_238 box = new class_238(bound.method_19538(), bound.method_19538()).method_1014(radius);
        List<class_1542> items = bound.method_37908().method_8390(class_1542.class, box,
                class_1297::method_5805);
        // Parsed once per tick and shared by every candidate.
        class_6862<class_1792> tagFilter = CreatureTaskInventoryHelper.parseItemTag(tag);
        for (class_1542 itemEntity : items) {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960() || !CreatureTaskInventoryHelper.matchesTag(stack, tagFilter)) {
                continue;
            }
            // Comparing squared values avoids a square root. An item 1.5 blocks away gives 2.25,
            // below 4.0, so it is taken.
            if (bound.method_19538().method_1025(itemEntity.method_19538()) > PICKUP_RANGE * PICKUP_RANGE) {
                continue;
            }
            // Read again on each pass, because an earlier item may have just filled the hand.
            class_1799 hand = bound.method_6047();
            if (hand.method_7960()) {
                // A copy of the whole ground stack goes into the hand and the entity is removed,
                // so the items are not duplicated.
                bound.method_6122(class_1268.field_5808, stack.method_7972());
                itemEntity.method_31472();
                continue;
            }
            if (class_1799.method_31577(hand, stack)) {
                // Moves only what fits. A hand of 60 with a max of 64 and a ground stack of 10
                // gives move 4, leaving 6 on the ground.
                int move = Math.min(stack.method_7947(), hand.method_7914() - hand.method_7947());
                if (move > 0) {
                    hand.method_7933(move);
                    stack.method_7934(move);
                }
            }
            if (stack.method_7960()) {
                itemEntity.method_31472();
                continue;
            }
            // Nudge the remaining item toward the creature
            class_243 pull = bound.method_19538().method_1020(itemEntity.method_19538()).method_1021(0.3);
            itemEntity.method_18800(pull.field_1352, 0.1, pull.field_1350);
        }
        // Finishes after one tick whether or not anything was picked up.
        return TaskResult.SUCCESS;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        return new TalismanAction.ManaRequirement(1, 0, 0, 0, 1);
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/pick_up_items.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.pick_up_items");
    }

    @Override
    public void write(class_2540 buf) {
        // The type key comes first. read starts at radius, so the key must be consumed before read
        // is called.
        buf.method_10814(CreatureTask.getTypeKey(this));
        buf.method_52940(radius);
        buf.method_10814(tag);
    }

    /**
     * Field order matches write: radius, then tag.
     */
    public static PickUpItemsTask read(class_2540 buf) {
        double radius = buf.readDouble();
        String tag = buf.method_19772();
        return new PickUpItemsTask(radius, tag);
    }
}
