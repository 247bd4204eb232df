/*
 * Tests the rule that each biome armband exists once per world. Brushing suspicious sand in an
 * armband biome yields it and records the owner in saved data. On death, armbands pass to the
 * nearest player in range or are destroyed, which frees them to be found again.
 */
package de.gallatec.bands;

import static de.gallatec.bands.Host.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Map;

import org.junit.jupiter.api.Test;

class UniqueArmbandTest {
    /**
     * A drop chance of 1.0 makes every valid brush yield an armband.
     */
    static final Map<String, Object> ALWAYS = Map.of("armbandDropChance", 1.0f);
    /**
     * Lays a 7 by 7 suspicious sand patch at y 63 in a desert, with A standing at the centre.
     */
    static final String DESERT = "biome minecraft:desert\nfill -3 63 -3 3 63 3 minecraft:suspicious_sand\nplayer A 0 64 0\n";

    @Test
    void brushingFindsTheBiomeArmbandOncePerWorldAcrossRestarts() {
        // A finds the desert armband first. B's later brushes, including after restart, find
        // nothing, so the found title reaches B exactly once.
        String out = Host.run(ALWAYS, DESERT + "player B 5 64 5\nbrush A 0 63 0\nbrush B 1 63 0\nrestart\nstatus\nbrush B 2 63 0\n");
        has(out, "B title: Armband Found!\nB subtitle: A found the Desert Armband!", "inventory [0=1 assamobands:armband_desert]",
                "saved data {\"assamobands:unique_armbands\":{\"owners\":{\"desert\":\"A\"}}}");
        assertEquals(1, Host.count(out, "B title: Armband Found!"), out);
    }

    @Test
    void onlySuspiciousSandInAnArmbandBiomeCountsAndOnlyWithTheChance() {
        // Sand in a forest, gravel in the desert, and an empty block at y 62 all yield nothing,
        // and saved data stays empty.
        String out = Host.run(ALWAYS, DESERT + "biome minecraft:forest\nbrush A 0 63 0\nbiome minecraft:desert\n"
                + "fill 1 63 1 1 63 1 minecraft:suspicious_gravel\nbrush A 1 63 1\nbrush A 2 62 2\nstatus\n");
        has(out, "nothing to brush", "saved data {}");
        assertFalse(out.contains("Found"), out);
    }

    @Test
    void deathPassesArmbandsToTheNearestPlayerInRangeElseDestroysThem() {
        // C is about 1.12 blocks from A, and B 1.9, so both of A's armbands go to C and A's
        // loadout empties. When C dies, D, 2.01 blocks away, does not receive them: they are
        // destroyed with lightning, the owners are cleared, and D can brush the desert armband
        // again.
        has(Host.run(ALWAYS, DESERT + "player B 1.9 64 0\nplayer C 1 64 0.5\nbrush A 0 63 0\nbiome minecraft:plains\nbrush A 1 63 0\n"
                + "use A\nhurt A 30\nstatus\nleave B\nplayer D 3.01 64 0.5\ngive C assamobands:armband_lush_caves\nhurt C 30\nstatus\nbiome minecraft:desert\nbrush D 2 63 2\n"),
                "B message: A lost the Desert Armband to C!", "B message: A lost the Plains Armband to C!",
                "armbands\":[{},{},{},{},{},{},{}],\"assamobands:selected_armband_slot\":1}\nplayer B", "{\"owners\":{\"plains\":\"C\",\"desert\":\"C\"}}",
                "D title: Armband Lost!\nD subtitle: The Desert Armband was lost and can be found again!", "entity minecraft:lightning_bolt",
                "{\"owners\":{}}", "D message: D found the Desert Armband!", "D message: The Lush Caves Armband was lost");
    }
}
