// Stand-in for Minecraft's RuleTest, a test on a block state (class_3825); see README.
package net.minecraft;

public abstract class class_3825 {
    public abstract boolean method_16768(class_2680 state, class_5819 random);
}
