// Stand-in for Minecraft's ExtraCodecs.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public final class ExtraCodecs {
    /**
     * Throws on a negative value; the real codec returns an error result.
     */
    public static final Codec<Integer> NON_NEGATIVE_INT = Codec.INT.xmap(value -> {
        if (value < 0) {
            throw new IllegalArgumentException("Value must be non-negative: " + value);
        }
        return value;
    }, value -> value);

    private ExtraCodecs() {}
}
