// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Registers only ten blocks, unlike Minecraft's full list.
 */
public final class Blocks {
    public static final Block AIR = register("air", 0.0f, false);
    public static final Block STONE = register("stone", 1.5f, true);
    public static final Block SAND = register("sand", 0.5f, true);
    public static final Block GRAVEL = register("gravel", 0.6f, true);
    public static final Block SUSPICIOUS_SAND = register("suspicious_sand", 0.25f, true);
    public static final Block SUSPICIOUS_GRAVEL = register("suspicious_gravel", 0.25f, true);
    public static final Block BEDROCK = register("bedrock", -1.0f, true);
    public static final Block OAK_SAPLING = register("oak_sapling", 0.0f, false);
    public static final Block OAK_LOG = register("oak_log", 2.0f, true);
    public static final Block MOSS_BLOCK = register("moss_block", 0.1f, true);

    private Blocks() {}

    private static Block register(String id, float destroySpeed, boolean solid) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.parse(id), new Block(destroySpeed, solid));
    }
}
