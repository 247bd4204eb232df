/*
 * Ties a fixed set of vanilla biomes to constants that each carry a packed RGB colour, and
 * converts between those constants, biome keys or holders, and lowercase string ids. Key lookups
 * scan values() in order, and holder lookups first unwrap the holder's key, so a holder without a
 * key gives an empty result.
 */
package de.gallatec.bands.biome;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public enum ArmbandBiome {
    PLAINS(Biomes.PLAINS, 0x7CBD6B),
    DESERT(Biomes.DESERT, 0xE0C070),
    ICE_SPIKES(Biomes.ICE_SPIKES, 0xA0E0FF),
    SOUL_SAND_VALLEY(Biomes.SOUL_SAND_VALLEY, 0x5A4030),
    END_HIGHLANDS(Biomes.END_HIGHLANDS, 0xC0A0E0),
    CHERRY_GROVE(Biomes.CHERRY_GROVE, 0xF5A0C8),
    LUSH_CAVES(Biomes.LUSH_CAVES, 0xF5D84A);

    private final ResourceKey<Biome> biomeKey;
    /**
     * Colour is 0xRRGGBB with no alpha byte; the suspicious sand tint adds full alpha with
     * ARGB.opaque.
     */
    private final int placeholderColor;

    ArmbandBiome(ResourceKey<Biome> biomeKey, int placeholderColor) {
        this.biomeKey = biomeKey;
        this.placeholderColor = placeholderColor;
    }

    public ResourceKey<Biome> biomeKey() {
        return biomeKey;
    }

    public int placeholderColor() {
        return placeholderColor;
    }

    /**
     * Lowercases with Locale.ROOT so the id does not change with the default locale, e.g.
     * SOUL_SAND_VALLEY gives "soul_sand_valley".
     */
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static Optional<ArmbandBiome> fromBiomeKey(ResourceKey<Biome> key) {
        for (ArmbandBiome value : values()) {
            if (value.biomeKey.equals(key)) {
                return Optional.of(value);
            }
        }
        return Optional.empty();
    }

    public static Optional<ArmbandBiome> fromBiomeHolder(Holder<Biome> holder) {
        return holder.unwrapKey().flatMap(ArmbandBiome::fromBiomeKey);
    }

    /**
     * Inverse of id(): "desert" or "Desert" both give DESERT; an unknown name returns null instead
     * of an Optional.
     */
    public static ArmbandBiome byId(String id) {
        try {
            return ArmbandBiome.valueOf(id.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }
}
