// Stand-in for Minecraft's TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public final class TargetingConditions {
    public static final TargetingConditions DEFAULT = new TargetingConditions();

    private TargetingConditions() {}

    public boolean test(ServerLevel level, LivingEntity attacker, LivingEntity target) {
        // Skips Minecraft's range, visibility and team checks.
        return target != attacker && target.isAlive();
    }
}
