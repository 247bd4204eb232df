// Stand-in for Fabric API's BiomeModifications.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifications {
    private static final List<Addition> ADDITIONS = new ArrayList<>();

    private BiomeModifications() {}

    /**
     * Only records the addition; Fabric API applies it to the matching biomes' generation
     * settings.
     */
    public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
        ADDITIONS.add(new Addition(selector, step, feature));
    }

    /** The placed features added to the biome, in the order they were added. */
    public static List<ResourceKey<PlacedFeature>> featuresFor(ResourceKey<Biome> biome) {
        return ADDITIONS.stream().filter(a -> a.selector.test(() -> biome)).map(Addition::feature).toList();
    }

    private record Addition(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {}
}
