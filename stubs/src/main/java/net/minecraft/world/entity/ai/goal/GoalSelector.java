// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    /** Runs the first goal that can be used; a running goal keeps going while it can continue. */
    public void tick() {
        Entry running = goals.stream().filter(e -> e.running).findFirst().orElse(null);
        for (Entry entry : goals) {
            if (entry == running) {
                break;
            }
            if (entry.goal.canUse()) {
                if (running != null) {
                    running.stop();
                }
                entry.running = true;
                entry.goal.start();
                running = entry;
                break;
            }
        }
        if (running != null && !running.goal.canContinueToUse()) {
            running.stop();
            running = null;
        }
        if (running != null) {
            running.goal.tick();
        }
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            running = false;
            goal.stop();
        }
    }
}
