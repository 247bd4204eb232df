// Stand-in for Minecraft's PathfinderMob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }

    /** Steps straight towards the entity at the mob's movement speed. */
    public void moveTowards(Entity entity, double speedModifier) {
        double dx = entity.getX() - getX();
        double dz = entity.getZ() - getZ();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(dist, getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier);
        if (dist > 1.0E-4) {
            // Moves through blocks and never changes height, unlike Minecraft's pathfinding.
            setPos(getX() + dx / dist * step, getY(), getZ() + dz / dist * step);
        }
    }
}
