package de.gallatec.bands;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startLoadsModAndClientThroughFabricModJson() {
        String out = Host.run("");
        assertTrue(out.contains("Config loaded (cooldown=600t, dropChance=0.5"), out);
        assertTrue(out.contains("Registered kobold entity"), out);
        assertTrue(out.contains("Registered suspicious sand worldgen for 7 biomes"), out);
        assertTrue(out.contains("GallatecBands initialized (MC 26.2)"), out);
        assertTrue(out.contains("GallatecBands client ready"), out);
        for (String biome : new String[] {"plains", "desert", "ice_spikes", "soul_sand_valley", "end_highlands", "cherry_grove", "lush_caves"}) {
            assertTrue(out.contains("registered minecraft:item assamobands:armband_" + biome + "\n"), biome);
        }
        assertTrue(out.contains("registered minecraft:item assamobands:float_snowflake"), out);
        assertTrue(out.contains("registered minecraft:entity_type assamobands:kobold attributes {max_health=16.0, movement_speed=0.3"), out);
        assertTrue(out.contains("registered minecraft:worldgen/feature assamobands:suspicious_sand_patch"), out);
    }

    @Test
    void toolsTabListsTheSevenArmbands() {
        String out = Host.run("tab tools_and_utilities\n");
        assertTrue(out.contains("tab tools_and_utilities: assamobands:armband_plains, assamobands:armband_desert, "
                + "assamobands:armband_ice_spikes, assamobands:armband_soul_sand_valley, assamobands:armband_end_highlands, "
                + "assamobands:armband_cherry_grove, assamobands:armband_lush_caves\n"), out);
    }
}
