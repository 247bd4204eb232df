// Stand-in for Minecraft's GenerationStep.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    private GenerationStep() {}

    /**
     * Has one step of Minecraft's several.
     */
    public enum Decoration {
        UNDERGROUND_DECORATION
    }
}
