// Stand-in for Minecraft's Goal (class_1352); see README.
package net.minecraft;

import java.util.EnumSet;

/**
 * One AI behaviour of a mob, run by a {@link class_1355} goal selector: it can start, continue,
 * tick and stop, and it claims the controls it uses.
 */
public class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    /** canStart */
    public boolean method_6264() { return false; }
    /** shouldContinue */
    public boolean method_6266() { return method_6264(); }
    /** canStop */
    public boolean method_6267() { return true; }
    /** start */
    public void method_6269() {}
    /** stop */
    public void method_6270() {}
    /** shouldRunEveryTick */
    public boolean method_38846() { return false; }
    /** tick */
    public void method_6268() {}
    /** setControls */
    public void method_6265(EnumSet<class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }
    /** getControls */
    public EnumSet<class_4134> method_6271() { return controls; }
    /** getTickCount: goals here tick every game tick, so the count is unchanged. */
    protected int method_38847(int ticks) { return ticks; }

    @Override public String toString() { return getClass().getSimpleName(); }

    /** A control a goal can hold; two running goals never share one. */
    public enum class_4134 {
        field_18405, // MOVE
        field_18406, // LOOK
        field_18407, // JUMP
        field_18408  // TARGET
    }
}
