package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Ends a loop block that was opened by {@link LoopStartTali}.
 * Must always be paired with a matching {@code loop_start_tali} earlier in the program.
 *
 * <h2>Per-iteration decision (evaluated each time this node runs)</h2>
 * <ol>
 *   <li>Is there at least one "task" action in the loop body?
 *       <em>(Any action except {@link LoopStartTali} and {@link LoopEndTali} counts.)</em></li>
 *   <li>Is {@link ActionContext#spiritEnergy()} &gt; 0?</li>
 * </ol>
 *
 * <p>Both conditions must be true to execute the body again.
 * <ul>
 *   <li><strong>Continue:</strong> spends one unit of spirit energy, sets {@code remaining} to the full
 *       body, followed by this node and the after-loop actions, then dispatches to the first action
 *       of the body.</li>
 *   <li><strong>Stop:</strong> pops the current {@link ActionContext.LoopFrame} from the stack
 *       and continues with {@link ActionContext.LoopFrame#afterLoop()}.</li>
 * </ul>
 */
public final class LoopEndTali implements TalismanAction {
    public static final MapCodec<LoopEndTali> MAP_CODEC = MapCodec.unit(new LoopEndTali());
    public static final Codec<LoopEndTali> CODEC = MAP_CODEC.codec();

    @Override
    public void execute(ActionContext ctx) {
        // This is reached by a loop end with no open frame. It passes through without touching
        // spirit energy.
        if (ctx.loopStack().isEmpty()) {
            // No open loop: no-op
            TalismanAction.DoNextAction(ctx);
            return;
        }

        // Only the innermost frame is consulted here; outer frames are untouched until this one is
        // popped.
        ActionContext.LoopFrame frame = ctx.loopStack().get(ctx.loopStack().size() - 1);

        // Evaluate conditions for continuation:
        // 1. Body has at least one task action (anything that isn't loop_start or loop_end)
        // 2. Spirit energy available
        boolean hasTasks = hasConsumableTask(frame.body());
        // Example: energy 2 on first arrival gives continue (1), continue (0), then stop. The body
        // runs three times in total unless it gains energy itself.
        boolean hasEnergy = ctx.spiritEnergy() > 0;

        // A body made only of loop markers stops at once without spending energy, so the loop
        // cannot cycle while doing nothing.
        if (hasTasks && hasEnergy) {
            // Continue: spend one unit of energy, re-prepend body followed by this node, then dispatch body first
            List<TalismanAction> continuation = new ArrayList<>(frame.body());
            // Re-adding this node makes the decision run again after each pass. The frame stays on
            // the stack for the whole loop.
            continuation.add(this);
            continuation.addAll(frame.afterLoop());
            TalismanAction.DoNextAction(ctx.withSpiritEnergy(ctx.spiritEnergy() - 1).withRemaining(continuation));
        } else {
            // Stop: pop frame and continue past the loop
            List<ActionContext.LoopFrame> newStack = new ArrayList<>(ctx.loopStack());
            newStack.remove(newStack.size() - 1);
            TalismanAction.DoNextAction(ctx.withLoopStack(newStack).withRemaining(frame.afterLoop()));
        }
    }

    /**
     * Returns {@code true} when the body contains at least one action that is not a loop marker.
     */
    private static boolean hasConsumableTask(List<TalismanAction> body) {
        for (TalismanAction action : body) {
            if (!(action instanceof LoopStartTali) && !(action instanceof LoopEndTali)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/loop_end.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.loop_end_tali");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
    }

    public static LoopEndTali read(class_2540 buf) {
        return new LoopEndTali();
    }
}
