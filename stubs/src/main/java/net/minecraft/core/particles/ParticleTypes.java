// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions CHERRY_LEAVES = new ParticleOptions("cherry_leaves");

    private ParticleTypes() {}
}
