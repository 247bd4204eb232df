// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();
    private Goal running;

    public void addGoal(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    /** Runs the first usable goal, by priority, while it can continue. */
    public void tick() {
        if (running != null && !running.canContinueToUse()) {
            running.stop();
            running = null;
        }
        // One goal runs at a time and is never preempted; Minecraft runs several, split by control
        // flags.
        for (int i = 0; running == null && i < goals.size(); i++) {
            if (goals.get(i).getValue().canUse()) {
                running = goals.get(i).getValue();
                running.start();
            }
        }
        if (running != null) {
            running.tick();
        }
    }
}
