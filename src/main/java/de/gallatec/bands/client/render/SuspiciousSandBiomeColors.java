package de.gallatec.bands.client.render;

import de.gallatec.bands.GallatecBands;
import de.gallatec.bands.biome.ArmbandBiome;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.util.ARGB;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tints Suspicious Sand with the placeholder colour of the biome it stands in,
 * via Fabric's BlockColorRegistry. The colour comes from the shared
 * {@link ArmbandBiome} enum.
 */
public final class SuspiciousSandBiomeColors {
    /** Fallback tint when no level is loaded or the biome is not an armband biome. */
    private static final int DEFAULT = ARGB.opaque(0xDBD3A0);

    private SuspiciousSandBiomeColors() {
    }

    public static void register() {
        GallatecBands.LOGGER.info("Registering biome tints for suspicious sand (dusted 0-3 models)");
        // without a world position the default tint is used
        BlockTintSource tint = new BlockTintSource() {
            @Override
            public int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) {
                // The biome is read from the client level, not from the given getter; with no
                // level loaded the fallback tint is used.
                ClientLevel world = Minecraft.getInstance().level;
                if (world == null) {
                    return DEFAULT;
                }
                // Stored colours carry no alpha; opaque sets full alpha, e.g. desert 0xE0C070
                // becomes 0xFFE0C070.
                return ArmbandBiome.fromBiomeHolder(world.getBiome(pos))
                        .map(biome -> ARGB.opaque(biome.placeholderColor()))
                        .orElse(DEFAULT);
            }

            @Override
            public int color(BlockState state) {
                return DEFAULT;
            }
        };
        // Only suspicious sand gets this tint source; other blocks are not affected.
        BlockColorRegistry.register(List.of(tint), new Block[]{Blocks.SUSPICIOUS_SAND});
    }
}
