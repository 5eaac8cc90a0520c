/*
 * Defines the contract every creature task follows and the two ways tasks are stored: a
 * string-keyed codec for NBT and a hand-written buffer format. The key from getTypeKey ties them
 * together: CODEC writes it as the "type" field and picks the sub-codec from it, while each task's
 * write puts it first and read switches on it before calling that task's read. Adding a task
 * therefore means adding it to permits and giving it the same key in CODEC, getTypeKey and read.
 * writeListToNbt and readListFromNbt wrap CODEC for whole chains and log failures instead of
 * throwing.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.weldarex.component.Talismans.TalismanAction;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * A single modular AI action that can be sequenced by users to define a bound
 * creature's behavior.
 * CreatureTasks can be serialized to NBT for persistence and synchronized over
 * the network.
 */
public sealed interface CreatureTask
        permits MoveToPosTask, SearchTargetTask, SelectCoordinateTask, SelectFrontCoordinateTask, SelectTargetCoordinateTask, SelectEyeCoordinateTask,
        AttackTargetTask, UseHeldItemTask, TakeFromInventoryTask, PutIntoInventoryTask,
        PickUpItemsTask, PlaceBlockTask, BreakBlockTask, WaitTask, BranchTask,
        LoopStartTask, LoopEndTask {

    /**
     * Outcome of one tick: the tasks here return RUNNING while work is still going on, SUCCESS
     * when done or when there is nothing to do, and FAILURE when a tick limit is hit.
     */
    enum TaskResult {
        SUCCESS, RUNNING, FAILURE
    }

    /**
     * An unknown "type" string throws IllegalArgumentException inside the lookup rather than
     * yielding a codec.
     */
    Codec<CreatureTask> CODEC = Codec.STRING.dispatch("type", CreatureTask::getTypeKey, type -> switch (type) {
        case "move_to_pos" -> MoveToPosTask.MAP_CODEC;
        case "search_target" -> SearchTargetTask.MAP_CODEC;
        case "select_coordinate" -> SelectCoordinateTask.MAP_CODEC;
        case "select_front_coordinate" -> SelectFrontCoordinateTask.MAP_CODEC;
        case "select_eye_coordinate" -> SelectEyeCoordinateTask.MAP_CODEC;
        case "select_target_coordinate" -> SelectTargetCoordinateTask.MAP_CODEC;
        case "attack_target" -> AttackTargetTask.MAP_CODEC;
        case "use_held_item" -> UseHeldItemTask.MAP_CODEC;
        case "take_from_inventory" -> TakeFromInventoryTask.MAP_CODEC;
        case "put_into_inventory" -> PutIntoInventoryTask.MAP_CODEC;
        case "pick_up_items" -> PickUpItemsTask.MAP_CODEC;
        case "place_block" -> PlaceBlockTask.MAP_CODEC;
        case "break_block" -> BreakBlockTask.MAP_CODEC;
        case "wait" -> WaitTask.MAP_CODEC;
        case "branch_task" -> BranchTask.MAP_CODEC;
        case "loop_start" -> LoopStartTask.MAP_CODEC;
        case "loop_end" -> LoopEndTask.MAP_CODEC;
        default -> throw new IllegalArgumentException("Unknown creature task type: " + type);
    });

    /**
     * Called on each runner tick with the bound creature's context; tasks read their targets and
     * currentTick from it.
     */
    TaskResult tick(CreatureTaskContext ctx);

    static String getTypeKey(CreatureTask task) {
        return switch (task) {
            case MoveToPosTask ignored -> "move_to_pos";
            case SearchTargetTask ignored -> "search_target";
            case SelectCoordinateTask ignored -> "select_coordinate";
            case SelectFrontCoordinateTask ignored -> "select_front_coordinate";
            case SelectTargetCoordinateTask ignored -> "select_target_coordinate";
            case SelectEyeCoordinateTask ignored -> "select_eye_coordinate";
            case AttackTargetTask ignored -> "attack_target";
            case UseHeldItemTask ignored -> "use_held_item";
            case TakeFromInventoryTask ignored -> "take_from_inventory";
            case PutIntoInventoryTask ignored -> "put_into_inventory";
            case PickUpItemsTask ignored -> "pick_up_items";
            case PlaceBlockTask ignored -> "place_block";
            case BreakBlockTask ignored -> "break_block";
            case WaitTask ignored -> "wait";
            case BranchTask ignored -> "branch_task";
            case LoopStartTask ignored -> "loop_start";
            case LoopEndTask ignored -> "loop_end";
            default -> throw new IllegalArgumentException("Unknown CreatureTask: " + task.getClass());
        };
    }

    /**
     * Must write getTypeKey(this) as a string before the task's own fields, so that read can
     * dispatch on it.
     */
    void write(class_2540 buf);

    static CreatureTask read(class_2540 buf) {
        // The key must match one written by a task's write; any other string throws.
        return switch (buf.method_19772()) {
            case "move_to_pos" -> MoveToPosTask.read(buf);
            case "search_target" -> SearchTargetTask.read(buf);
            case "select_coordinate" -> SelectCoordinateTask.read(buf);
            case "select_front_coordinate" -> SelectFrontCoordinateTask.read(buf);
            case "select_eye_coordinate" -> SelectEyeCoordinateTask.read(buf);
            case "select_target_coordinate" -> SelectTargetCoordinateTask.read(buf);
            case "attack_target" -> AttackTargetTask.read(buf);
            case "use_held_item" -> UseHeldItemTask.read(buf);
            case "take_from_inventory" -> TakeFromInventoryTask.read(buf);
            case "put_into_inventory" -> PutIntoInventoryTask.read(buf);
            case "pick_up_items" -> PickUpItemsTask.read(buf);
            case "place_block" -> PlaceBlockTask.read(buf);
            case "break_block" -> BreakBlockTask.read(buf);
            case "wait" -> WaitTask.read(buf);
            case "branch_task" -> BranchTask.read(buf);
            case "loop_start" -> LoopStartTask.read(buf);
            case "loop_end" -> LoopEndTask.read(buf);
            case String type -> throw new IllegalArgumentException("Unknown CreatureTask type: " + type);
        };
    }

    /**
     * Tasks that don't override this cost nothing.
     */
    default TalismanAction.ManaRequirement getManaRequirement() {
        return TalismanAction.ManaRequirement.ZERO;
    }

    static class_2487 writeListToNbt(List<CreatureTask> tasks, class_2487 nbt, String name) {
        class_2509 ops = class_2509.field_11560;
        // On error, resultOrPartial logs and still yields any partial list. If nothing comes back,
        // the tag is left as it was, and the same tag is returned either way.
        DataResult<class_2520> result = CreatureTask.CODEC.listOf().encodeStart(ops, tasks);
        result.resultOrPartial(error -> tmw.LOGGER.error("Failed to encode creature task chain: {}", error))
                .ifPresent(encoded -> nbt.method_10566(name, encoded));
        return nbt;
    }

    static List<CreatureTask> readListFromNbt(class_2487 nbt, String name) {
        class_2509 ops = class_2509.field_11560;
        // A bad chain is logged rather than thrown; the caller gets whatever partial list decodes,
        // or an empty list.
        DataResult<List<CreatureTask>> result = CreatureTask.CODEC.listOf().parse(ops, nbt.method_10580(name));
        // Holds the result for the lambda below; it starts as an empty list, so the method never
        // returns null.
        AtomicReference<List<CreatureTask>> c = new AtomicReference<>(new ArrayList<>());
        result.resultOrPartial(error -> tmw.LOGGER.error("Failed to decode creature task chain: {}", error))
                .ifPresent(tasks -> c.set(new ArrayList<>(tasks)));
        return c.get();
    }

    default class_2561 getName() {
        return class_2561.method_43471("creature_task.action.creaturetask");
    }

    default class_2561 getShortName() {
        // For example, a BreakBlockTask gives the key creature_task.name.break_block.
        return class_2561.method_43471("creature_task.name." + getTypeKey(this));
    }

    default class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/unknown_action.png");
    }
}
