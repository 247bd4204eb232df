// Stand-in for Minecraft's AbstractIllager.
package net.minecraft.world.entity.monster.illager;

public abstract class AbstractIllager {
    private AbstractIllager() {}

    public enum IllagerArmPose {
        ATTACKING, NEUTRAL
    }
}
