/*
 * Places one suspicious sand block at the feature origin, gated by a random roll against the
 * configured chance. It returns whether a block was set.
 */
package de.gallatec.bands.worldgen;

import com.mojang.serialization.Codec;

import de.gallatec.bands.config.GallatecBandsConfig;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/** Turns the ground at the origin into suspicious sand with {@link GallatecBandsConfig#suspiciousSandSpawnChance}. */
public class SuspiciousSandPatchFeature extends Feature<NoneFeatureConfiguration> {
    public SuspiciousSandPatchFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        // nextFloat lies in [0, 1), so a chance of 1.0 always passes and 0 never does. With a
        // chance of 0.25, a roll of 0.3 returns false here.
        if (context.random().nextFloat() >= GallatecBandsConfig.suspiciousSandSpawnChance) {
            return false;
        }
        // Flag 2 sends the change to clients without triggering neighbour updates.
        return context.level().setBlock(context.origin(), Blocks.SUSPICIOUS_SAND.defaultBlockState(), 2);
    }
}
