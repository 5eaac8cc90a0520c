// Stand-in for Minecraft's Fluid (class_3611); see README.
package net.minecraft;

import java.util.Optional;

/** A fluid type: its StateManager (built from appendProperties) and default state. */
public abstract class class_3611 {
    public static final class_2361<class_3610> field_15904 = new class_2361<>(); // STATE_IDS

    protected final class_2689<class_3611, class_3610> field_15905; // stateManager
    private class_3610 defaultState;

    protected class_3611() {
        class_2689.class_2690<class_3611, class_3610> builder = new class_2689.class_2690<>(this);
        this.method_15775(builder);
        this.field_15905 = builder.build(class_3610::new);
        this.defaultState = field_15905.method_11664();
    }

    protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
    }

    public class_2689<class_3611, class_3610> method_15783() {
        return field_15905;
    }

    public final class_3610 method_15785() {
        return defaultState;
    }

    protected final void method_15781(class_3610 state) {
        this.defaultState = state;
    }

    public boolean method_15780(class_3611 fluid) {
        return fluid == this;
    }

    public boolean method_15794() {
        return false;
    }

    /**
     * Minecraft's Fluid also has abstract members such as getHeight, getShape and getVelocity,
     * which this stub leaves out.
     */
    public abstract class_1792 method_15774();

    public abstract boolean method_15793(class_3610 state);

    public abstract int method_15779(class_3610 state);

    protected abstract class_2680 method_15790(class_3610 state);

    protected abstract float method_15784();

    public Optional<class_3414> method_32359() {
        return Optional.empty();
    }
}
