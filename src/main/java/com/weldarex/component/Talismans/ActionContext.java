package com.weldarex.component.Talismans;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

/**
 * Immutable runtime context that carries all shared state as it flows through a talisman action chain.
 *
 * <h2>What it carries</h2>
 * <table border="1" cellpadding="4" cellspacing="0">
 *   <tr><th>Field</th><th>Set by</th><th>Used by</th></tr>
 *   <tr><td>{@link #selectedBox()}</td><td>{@link #withSelectedBox}</td><td>{@link SelectEntitiesInBox}</td></tr>
 *   <tr><td>{@link #entityList()}</td><td>{@link SelectEntitiesInBox}</td><td>{@link SpiritBurstTali}</td></tr>
 *   <tr><td>{@link #spiritEnergy()}</td><td>{@link SpiritBurstTali}</td><td>{@link LoopEndTali}</td></tr>
 *   <tr><td>{@link #loopStack()}</td><td>{@link LoopStartTali}, {@link LoopEndTali}</td><td>{@link LoopEndTali}</td></tr>
 * </table>
 *
 * <h2>Immutability / wither methods</h2>
 * <p>All {@code with*} methods return a <em>new</em> context and leave {@code this} untouched. Always chain the result:
 * <pre>{@code
 * ActionContext next = ctx.withPos(newPos).withDirection(dir);
 * }</pre>
 *
 * <h2>Loop stack</h2>
 * <p>The loop stack is managed by {@link LoopStartTali} and {@link LoopEndTali}. Each frame stores the body actions
 * and the actions that follow the loop.
 */
public final class ActionContext {
    private final class_1937 world;
    @Nullable
    private final class_1297 source;
    private final class_243 pos;
    @Nullable
    private final class_3965 blockHit;
    @Nullable
    private final class_3966 entityHit;
    private final List<TalismanAction> remainingActions;

    // Slots for inter-action communication
    @Nullable
    private final class_238 selectedBox;
    @Nullable
    private final class_243 direction;
    @Nullable
    private final class_1297 selectEntity;

    /** Spirit energy accumulated so far in this program execution. */
    private final int spiritEnergy;

    /** Entity list produced by {@link SelectEntitiesInBox} and consumed by {@link SpiritBurstTali}. */
    private final List<class_1297> entityList;

    /**
     * Stack of active loop frames. Non-empty while inside one or more {@link LoopStartTali} blocks.
     * The topmost frame is the innermost open loop.
     */
    private final List<LoopFrame> loopStack;

    /**
     * One active loop level.
     *
     * @param body      the actions between {@code loop_start_tali} and {@code loop_end_tali}
     *                  (exclusive of the markers themselves)
     * @param afterLoop the actions following the matching {@code loop_end_tali}
     */
    public record LoopFrame(List<TalismanAction> body, List<TalismanAction> afterLoop) {}

    /**
     * Every argument is stored by reference and no list is copied. A list passed to a wither is
     * shared with the returned context, so it must not be changed afterwards.
     */
    private ActionContext(class_1937 world, @Nullable class_1297 source, class_243 pos,
                          @Nullable class_3965 blockHit, @Nullable class_3966 entityHit,
                          List<TalismanAction> remainingActions,
                          @Nullable class_238 selectedBox, @Nullable class_243 direction,
                          @Nullable class_1297 selectEntity, int spiritEnergy,
                          List<class_1297> entityList, List<LoopFrame> loopStack) {
        this.world = world;
        this.source = source;
        this.pos = pos;
        this.blockHit = blockHit;
        this.entityHit = entityHit;
        this.remainingActions = remainingActions;
        this.selectedBox = selectedBox;
        this.direction = direction;
        this.selectEntity = selectEntity;
        this.spiritEnergy = spiritEnergy;
        this.entityList = entityList;
        this.loopStack = loopStack;
    }

    // ------------------------------------------------------------------ factory

    /**
     * Create an initial context.
     * All optional slots start as {@code null} / empty.
     */
    public static ActionContext of(class_1937 world, @Nullable class_1297 source, class_243 pos) {
        // Immutable empty lists mean the list accessors never return null. A context built here
        // has nothing queued, so actions have to be attached with withRemaining.
        return new ActionContext(world, source, pos,
                null, null,
                List.of(),
                null, null, null,
                0,
                List.of(),
                List.of());
    }

    // ------------------------------------------------------------------ accessors

    public class_1937 world() { return world; }
    @Nullable public class_1297 source() { return source; }
    public class_243 pos() { return pos; }
    @Nullable public class_3965 blockHit() { return blockHit; }
    @Nullable public class_3966 entityHit() { return entityHit; }
    /**
     * The head of this list is the next action to run, and the running action is not in it.
     * LoopStartTali relies on this by treating index 0 as its first body action.
     */
    public List<TalismanAction> remainingActions() { return remainingActions; }

    /** Selected area; {@code null} until one is set. */
    @Nullable public class_238 selectedBox() { return selectedBox; }

    /** Movement direction (normalized); {@code null} until one is set. */
    @Nullable public class_243 direction() { return direction; }

    /** Selected entity; {@code null} if none selected. */
    @Nullable public class_1297 selectEntity() { return selectEntity; }

    public int spiritEnergy() { return spiritEnergy; }
    public List<class_1297> entityList() { return entityList; }
    public List<LoopFrame> loopStack() { return loopStack; }

    // ------------------------------------------------------------------ derived helpers

    public Optional<TalismanAction> nextAction() {
        // Returns the head without removing it, or empty once the chain has run out.
        return remainingActions.isEmpty() ? Optional.empty() : Optional.of(remainingActions.get(0));
    }

    /** Sublist of remaining actions starting after the current head, or an empty list. */
    public List<TalismanAction> restActions() {
        // Returns a view backed by remainingActions, not a copy. A list of size 0 or 1 gives an
        // immutable empty list. Example: [A, B, C] gives [B, C].
        return remainingActions.size() <= 1 ? List.of() : remainingActions.subList(1, remainingActions.size());
    }

    // ------------------------------------------------------------------ wither methods

    public ActionContext withRemaining(List<TalismanAction> newRemaining) {
        return new ActionContext(world, source, pos, blockHit, entityHit, newRemaining,
                selectedBox, direction, selectEntity, spiritEnergy, entityList, loopStack);
    }

    public ActionContext withSelectedBox(@Nullable class_238 box) {
        return new ActionContext(world, source, pos, blockHit, entityHit, remainingActions,
                box, direction, selectEntity, spiritEnergy, entityList, loopStack);
    }

    public ActionContext withDirection(@Nullable class_243 dir) {
        // Only the method_1029 result is stored, so direction() never returns the raw argument. A
        // null argument clears the slot.
        class_243 normalized = (dir != null) ? dir.method_1029() : null;
        return new ActionContext(world, source, pos, blockHit, entityHit, remainingActions,
                selectedBox, normalized, selectEntity, spiritEnergy, entityList, loopStack);
    }

    public ActionContext withPos(class_243 newPos) {
        return new ActionContext(world, source, newPos, blockHit, entityHit, remainingActions,
                selectedBox, direction, selectEntity, spiritEnergy, entityList, loopStack);
    }

    public ActionContext withBlockHit(@Nullable class_3965 hit) {
        return new ActionContext(world, source, pos, hit, entityHit, remainingActions,
                selectedBox, direction, selectEntity, spiritEnergy, entityList, loopStack);
    }

    public ActionContext withEntityHit(@Nullable class_3966 hit) {
        return new ActionContext(world, source, pos, blockHit, hit, remainingActions,
                selectedBox, direction, selectEntity, spiritEnergy, entityList, loopStack);
    }

    public ActionContext withSelectedEntity(@Nullable class_1297 entity) {
        return new ActionContext(world, source, pos, blockHit, entityHit, remainingActions,
                selectedBox, direction, entity, spiritEnergy, entityList, loopStack);
    }

    /**
     * There is no range check here. LoopEndTali lowers the value by one per extra iteration,
     * SpiritBurstTali raises it, and loops continue only while it is above zero.
     */
    public ActionContext withSpiritEnergy(int energy) {
        return new ActionContext(world, source, pos, blockHit, entityHit, remainingActions,
                selectedBox, direction, selectEntity, energy, entityList, loopStack);
    }

    /**
     * Replaces the list wholesale; nothing here appends to an earlier list.
     */
    public ActionContext withEntityList(List<class_1297> entities) {
        return new ActionContext(world, source, pos, blockHit, entityHit, remainingActions,
                selectedBox, direction, selectEntity, spiritEnergy, entities, loopStack);
    }

    /**
     * The last element is the innermost open loop. LoopStartTali appends to the end and
     * LoopEndTali removes from the end.
     */
    public ActionContext withLoopStack(List<LoopFrame> stack) {
        return new ActionContext(world, source, pos, blockHit, entityHit, remainingActions,
                selectedBox, direction, selectEntity, spiritEnergy, entityList, stack);
    }

    // ------------------------------------------------------------------ convenience

    /**
     * Returns the stored movement direction, or {@code fallback} when no direction was set.
     */
    public class_243 getDirectionOrDefault(class_243 fallback) {
        // The fallback is returned as given, without the normalization that withDirection applies
        // to stored directions.
        return (direction != null) ? direction : fallback;
    }
}
