/*
 * Checks how armbands move into the seven biome slots: by right-click, by menu clicks that accept
 * only the matching biome, through a restart, and through ArmbandLoadout directly.
 */
package de.gallatec.bands;

import static de.gallatec.bands.Host.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gallatec.bands.equipment.ArmbandLoadout;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ArmbandEquipTest {
    @Test
    void rightClickEquipsIntoTheBiomeSlotOnce() {
        // Desert is biome index 1. The first use moves one armband into loadout slot 1 and selects
        // it. The second armband, in hotbar slot 1, is then refused with FAIL and stays in the
        // inventory.
        has(Host.run("player A 0 64 0\ngive A assamobands:armband_desert\ngive A assamobands:armband_desert\nuse A\nhand A 1\nuse A\nstatus\n"),
                "use: SUCCESS\n> hand A 1\n> use A\nuse: FAIL\n", "inventory [1=1 assamobands:armband_desert]",
                "armbands\":[{},{\"id\":\"assamobands:armband_desert\",\"count\":1},{},{},{},{},{}]", "selected_armband_slot\":1");
    }

    @Test
    void armbandSlotsTakeOnlyTheirOwnBiome() {
        // Menu slot 42 holds lush caves, index 6, at 36 plus the index. It rejects carried ender
        // pearls, and cherry slot 41 rejects the armband. Slot 42 accepts the armband and selects
        // 6, and clicking it again lifts the armband out while the selection stays 6.
        has(Host.run("player A 0 64 0\ngive A assamobands:armband_lush_caves\ngive A minecraft:ender_pearl 2\n"
                + "click A 1\nclick A 42\nclick A 1\nclick A 0\nclick A 41\nclick A 42\nstatus\nclick A 42\nstatus\n"),
                "slot 42: empty, carried: 2 minecraft:ender_pearl", "slot 41: empty, carried: 1 assamobands:armband_lush_caves",
                "slot 42: 1 assamobands:armband_lush_caves, carried: empty", "lush_caves\",\"count\":1}],\"assamobands:selected_armband_slot\":6",
                "slot 42: empty, carried: 1", "armbands\":[{},{},{},{},{},{},{}],\"assamobands:selected_armband_slot\":6}");
    }

    @Test
    void loadoutAndSelectionSurviveRestartAndStayInTheMenu() {
        // Plains equips by use into menu slot 36, and end highlands by clicks into slot 40,
        // selecting 4. After restart, both stay loaded and slot 36 still yields plains.
        has(Host.run("player A 0 64 0\ngive A assamobands:armband_plains\ngive A assamobands:armband_end_highlands\n"
                + "use A\nclick A 1\nclick A 40\nrestart\nstatus\nclick A 36\n"), "end_highlands\",\"count\":1},{},{}],\"assamobands:selected_armband_slot\":4",
                "armbands\":[{\"id\":\"assamobands:armband_plains\"", "slot 36: empty, carried: 1 assamobands:armband_plains");
    }

    @Test
    void loadoutIgnoresIndicesOutOfRangeAndKeepsSevenSlots() {
        // Writes at indices 9 and -1 fall outside 0 to 6 and are dropped, so the loadout stays
        // empty, and get(7) reads as empty.
        ArmbandLoadout loadout = ArmbandLoadout.empty().with(9, new ItemStack(Items.BRUSH)).with(-1, new ItemStack(Items.BRUSH));
        assertTrue(loadout.isEmpty() && loadout.get(7).isEmpty() && loadout.items().size() == 7);
        // Decoding a one-element list pads the loadout to seven slots, keeping the brush in slot
        // 0.
        ArmbandLoadout shortList = ArmbandLoadout.CODEC.decode(ItemStack.OPTIONAL_CODEC.listOf().encode(List.of(new ItemStack(Items.BRUSH))));
        assertTrue(shortList.items().size() == 7 && !shortList.get(0).isEmpty() && shortList.get(6).isEmpty());
    }
}
