// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true, true);
    }

    /**
     * Ambient, visible and showIcon are ignored here; the real instance stores them.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect getEffect() { return effect; }

    public int getAmplifier() { return amplifier; }

    /** Counts down one tick; false once the effect has run out. */
    public boolean tick() { return --duration > 0; }

    @Override
    public String toString() { return effect + " " + duration + "t amp " + amplifier; }
}
