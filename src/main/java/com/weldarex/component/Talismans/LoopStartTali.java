package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Opens a loop block in a talisman program.
 * Must be paired with a matching {@link LoopEndTali} later in the same program.
 *
 * <h2>Context propagation</h2>
 * <ol>
 *   <li>{@link #execute} finds the matching {@link LoopEndTali} (depth-aware scan).</li>
 *   <li>It slices out the <em>body</em> actions (between the two markers) and the
 *       <em>after-loop</em> actions (after the marker).</li>
 *   <li>It pushes a {@link ActionContext.LoopFrame} onto the loop stack.</li>
 *   <li>Execution continues at the first body action via {@code DoNextAction(ctx.withLoopStack(...))}.</li>
 * </ol>
 *
 * <p>The body is now running with an active loop frame. {@link LoopEndTali} decides when to
 * re-execute the body or pop the frame.
 */
public final class LoopStartTali implements TalismanAction {
    public static final MapCodec<LoopStartTali> MAP_CODEC = MapCodec.unit(new LoopStartTali());
    public static final Codec<LoopStartTali> CODEC = MAP_CODEC.codec();

    @Override
    public void execute(ActionContext ctx) {
        // This list begins with the action after this marker, so index 0 is the first body action.
        List<TalismanAction> all = ctx.remainingActions();
        int endIndex = findMatchingEnd(all);
        // An unmatched start passes through without pushing a frame, so a later end marker sees
        // the stack unchanged.
        if (endIndex < 0) {
            // Unmatched loop_start: no-op
            TalismanAction.DoNextAction(ctx);
            return;
        }

        // subList returns views of the remaining list; copying detaches the frame from it.
        List<TalismanAction> body = List.copyOf(all.subList(0, endIndex));
        // Example: remaining [A, B, end, C] gives body [A, B] and afterLoop [C].
        List<TalismanAction> afterLoop = List.copyOf(all.subList(endIndex + 1, all.size()));

        // Push a new loop frame onto the stack
        List<ActionContext.LoopFrame> newStack = new ArrayList<>(ctx.loopStack());
        // remaining is left unchanged, so the first pass runs the body, then the matching end,
        // then the rest in their original order. The frame's copies are used only when the end
        // marker repeats the body.
        newStack.add(new ActionContext.LoopFrame(body, afterLoop));

        // Execute the first body action inside the loop
        TalismanAction.DoNextAction(ctx.withLoopStack(newStack));
    }

    /**
     * Scans {@code actions} to find the index of the {@link LoopEndTali} which closes
     * this loop at depth zero (accounting for nested loop_start/loop_end pairs).
     *
     * @return the index of the matching end marker, or {@code -1} if not found.
     */
    private static int findMatchingEnd(List<TalismanAction> actions) {
        int depth = 0;
        for (int i = 0; i < actions.size(); i++) {
            TalismanAction action = actions.get(i);
            if (action instanceof LoopStartTali) {
                depth++;
            } else if (action instanceof LoopEndTali) {
                // depth counts nested starts that are still open, and an end closes this loop only
                // when none are. Example: [start, A, end, B, end] returns 4.
                if (depth == 0) {
                    return i;
                }
                depth--;
            }
        }
        return -1;
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/loop_start.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.loop_start_tali");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
    }

    public static LoopStartTali read(class_2540 buf) {
        return new LoopStartTali();
    }
}
