/*
 * Registers a feature that places suspicious sand patches and needs no configuration, then adds
 * its placed form to the underground decoration step of every ArmbandBiome variant. The feature is
 * registered during class initialization, so calling register() also registers it before the biome
 * modifications are added.
 */
package de.gallatec.bands.worldgen;

import de.gallatec.bands.GallatecBands;
import de.gallatec.bands.biome.ArmbandBiome;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** Registriert Worldgen für alle {@link ArmbandBiome}-Varianten. */
public final class ModWorldgen {

    /**
     * Registered as a side effect of static initialization, under the same id that the
     * placed-feature key below uses.
     */
    public static final Feature<NoneFeatureConfiguration> SUSPICIOUS_SAND_PATCH =
            Registry.register(
                    BuiltInRegistries.FEATURE,
                    GallatecBands.id("suspicious_sand_patch"),
                    new SuspiciousSandPatchFeature(NoneFeatureConfiguration.CODEC));

    /**
     * This is only a key; this class does not build the placed feature it names.
     */
    public static final ResourceKey<PlacedFeature> SUSPICIOUS_SAND_PATCH_PLACED =
            ResourceKey.create(Registries.PLACED_FEATURE,
                    GallatecBands.id("suspicious_sand_patch"));

    private ModWorldgen() {}

    public static void register() {
        for (ArmbandBiome biome : ArmbandBiome.values()) {
            // Adds one modification per variant, each selector matching only that variant's biome
            // key.
            BiomeModifications.addFeature(
                    BiomeSelectors.includeByKey(biome.biomeKey()),
                    GenerationStep.Decoration.UNDERGROUND_DECORATION,
                    SUSPICIOUS_SAND_PATCH_PLACED);
        }
        // Logs the enum size, which equals the number of modifications added by the loop.
        GallatecBands.LOGGER.info("Registered suspicious sand worldgen for {} biomes",
                ArmbandBiome.values().length);
    }
}
