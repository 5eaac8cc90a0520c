// Stand-in for Minecraft's GoalSelector (class_1355); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The goals of a mob by priority (lower runs first). Each tick running goals that should not
 * continue stop; idle goals that can start start when their controls are free or held by a less
 * important goal that can stop; then every running goal ticks.
 */
public class class_1355 {
    private final List<class_4135> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, class_4135> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

    /** add */
    public void method_6277(int priority, class_1352 goal) {
        class_4135 pg = new class_4135(priority, goal);
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= priority) i++;
        goals.add(i, pg);
    }

    /** remove */
    public void method_6280(class_1352 goal) { method_35113(g -> g == goal); }

    /** clear(predicate) */
    public void method_35113(Predicate<class_1352> predicate) {
        for (class_4135 pg : new ArrayList<>(goals)) {
            if (predicate.test(pg.goal)) {
                if (pg.running) stop(pg);
                goals.remove(pg);
            }
        }
    }

    public List<class_4135> method_35115() { return List.copyOf(goals); }

    /** The goals running now. */
    public List<class_1352> getRunningGoals() {
        List<class_1352> out = new ArrayList<>();
        for (class_4135 pg : goals) if (pg.running) out.add(pg.goal);
        return out;
    }

    private void stop(class_4135 pg) {
        pg.running = false;
        pg.goal.method_6270();
        goalsByControl.values().removeIf(h -> h == pg);
    }

    /** tick */
    public void method_6275() {
        for (class_4135 pg : goals) {
            if (pg.running && !pg.goal.method_6266()) stop(pg);
        }
        for (class_4135 pg : goals) {
            if (pg.running || !canTake(pg) || !pg.goal.method_6264()) continue;
            for (class_1352.class_4134 c : pg.goal.method_6271()) {
                class_4135 holder = goalsByControl.get(c);
                if (holder != null && holder != pg && holder.running) stop(holder);
                goalsByControl.put(c, pg);
            }
            pg.running = true;
            pg.goal.method_6269();
        }
        for (class_4135 pg : new ArrayList<>(goals)) {
            if (pg.running) pg.goal.method_6268();
        }
    }

    private boolean canTake(class_4135 pg) {
        for (class_1352.class_4134 c : pg.goal.method_6271()) {
            class_4135 holder = goalsByControl.get(c);
            if (holder != null && holder.running && (holder.priority <= pg.priority || !holder.goal.method_6267())) return false;
        }
        return true;
    }

    /** PrioritizedGoal: a goal with its priority and whether it runs. */
    public static class class_4135 {
        final int priority;
        final class_1352 goal;
        boolean running;

        class_4135(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }

        public int method_19057() { return priority; }
        public class_1352 method_19058() { return goal; }
        public boolean method_19056() { return running; }
    }
}
