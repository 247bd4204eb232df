/*
 * Smoke-tests a launcher session: start-up log lines, the creative tab listing, and that
 * player-facing text is translated with its arguments filled in.
 */
package de.gallatec.bands;

import static de.gallatec.bands.Host.has;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startLoadsModAndClientThroughFabricModJson() {
        String out = Host.run("");
        // An empty script still starts the mod and the client, so only registration and
        // initialisation output is checked.
        has(out, "Config loaded (cooldown=600t, dropChance=0.5", "Registered kobold entity", "worldgen for 7 biomes",
                "GallatecBands initialized (MC 26.2)", "GallatecBands client ready", "item assamobands:armband_lush_caves\n",
                "float_tree\n", "float_flame\n", "float_snowflake\n",
                "entity_type assamobands:kobold attributes {max_health=16.0, movement_speed=0.3", "feature assamobands:suspicious_sand_patch");
    }

    @Test
    void toolsTabListsTheSevenArmbands() {
        // The tab lists all seven armbands in biome index order.
        has(Host.run("tab tools_and_utilities\n"), "utilities: assamobands:armband_plains, assamobands:armband_desert, assamobands:armband_ice_spikes, "
                + "assamobands:armband_soul_sand_valley, assamobands:armband_end_highlands, assamobands:armband_cherry_grove, assamobands:armband_lush_caves\n");
    }

    @Test
    void messagesAndTitlesReadAsEnglishWithTheirArguments() {
        // The sneaking plains use plants trees, the repeat use reports the cooldown, and 30 damage
        // kills A, so the lost-armband title follows.
        String out = AbilitiesTest.use("plains", true, "use A\nhurt A 30\n");
        has(out, "A message: Planted 20 trees around you.\n", "A message: Ability on cooldown: 30 seconds left.\n",
                "A title: Armband Lost!\nA subtitle: The Plains Armband was lost and can be found again!\n");
        // No raw translation key or unfilled placeholder may reach the output.
        assertFalse(out.contains("assamobands.") || out.contains("%s"), out);
    }
}
