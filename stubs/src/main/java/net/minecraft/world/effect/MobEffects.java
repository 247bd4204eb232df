// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

/**
 * Only five effects; the real class has many more.
 */
public final class MobEffects {
    public static final MobEffect SLOWNESS = new MobEffect("slowness");
    public static final MobEffect MINING_FATIGUE = new MobEffect("mining_fatigue");
    public static final MobEffect WITHER = new MobEffect("wither");
    public static final MobEffect LEVITATION = new MobEffect("levitation");
    public static final MobEffect WATER_BREATHING = new MobEffect("water_breathing");

    private MobEffects() {}
}
