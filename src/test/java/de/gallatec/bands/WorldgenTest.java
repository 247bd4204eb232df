/*
 * Runs world generation over a prepared 4 by 4 sand area and checks that the suspicious sand patch
 * feature converts it only in a biome that has an armband.
 */
package de.gallatec.bands;

import static de.gallatec.bands.Host.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Map;

import org.junit.jupiter.api.Test;

class WorldgenTest {
    /**
     * Columns 0 to 3 on both axes give 16 columns. The stone at y 60 and the sand at y 63 set the
     * ground the feature works on.
     */
    static final String SAND = "fill 0 60 0 3 60 3 minecraft:stone\nfill 0 63 0 3 63 3 minecraft:sand\ngen 0 0 3 3\nstatus\n";

    @Test
    void genTurnsTheGroundOfArmbandBiomesIntoBrushableSuspiciousSand() {
        // Both chances at 1.0 make every column convert and every brush yield.
        Map<String, Object> config = Map.of("suspiciousSandSpawnChance", 1.0f, "armbandDropChance", 1.0f);
        String out = Host.run(config, "biome minecraft:ice_spikes\n" + SAND + "player A 0 64 0\nbrush A 2 63 1\n");
        has(out, "gen assamobands:suspicious_sand_patch: placed in 16 columns", "A message: A found the Ice Spikes Armband!");
        // All 16 sand blocks at y 63 must now be suspicious sand.
        assertEquals(16, Host.count(out, "block \\d 63 \\d minecraft:suspicious_sand\n"), out);
    }

    @Test
    void genPlacesNothingInABiomeWithoutAnArmband() {
        String out = Host.run(Map.of("suspiciousSandSpawnChance", 1.0f), "biome minecraft:forest\n" + SAND);
        // A forest run must finish generating yet contain no suspicious sand anywhere in the
        // output.
        assertFalse(out.contains("minecraft:suspicious_sand") || !out.contains("gen done in minecraft:forest"), out);
    }
}
