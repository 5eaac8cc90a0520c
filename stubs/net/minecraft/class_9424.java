// Stand-in for Minecraft's ToolComponent (class_9424); see README.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/**
 * How a tool mines: rules (checked in order; the first one naming the block decides), the speed
 * for blocks no rule names, and the durability cost per block.
 */
public record class_9424(List<class_9425> comp_2498, float comp_2499, int comp_2500) {

    /** getSpeed: the speed of the first matching rule that sets one, else the default. */
    public float method_58425(class_2680 state) {
        for (class_9425 rule : comp_2498) {
            if (rule.comp_2502().isPresent() && rule.matches(state)) {
                return rule.comp_2502().get();
            }
        }
        return comp_2499;
    }

    /** isCorrectForDrops: the first matching rule that decides, else false. */
    public boolean method_58427(class_2680 state) {
        for (class_9425 rule : comp_2498) {
            if (rule.comp_2503().isPresent() && rule.matches(state)) {
                return rule.comp_2503().get();
            }
        }
        return false;
    }

    /** One rule: blocks, and optionally their speed and whether they drop. */
    public record class_9425(class_6885<class_2248> comp_2501, Optional<Float> comp_2502, Optional<Boolean> comp_2503) {
        boolean matches(class_2680 state) {
            return comp_2501.method_40241(class_6880.method_40223(state.method_26204()));
        }
    }
}
