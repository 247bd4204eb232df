/*
 * Checks client-side output through Host: floating armband items over a player in each camera
 * view, the biome tint of suspicious sand, the kobold arm pose, and hit testing of armband slots
 * on the inventory screen.
 */
package de.gallatec.bands;

import static de.gallatec.bands.Host.count;
import static de.gallatec.bands.Host.has;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ClientTest {
    @Test
    void ownedArmbandsFloatAboveTheHeadExceptForTheOwnerInFirstPerson() {
        String give = "give A assamobands:armband_";
        // A owns all seven armbands, one of them equipped by the use line. The frame before
        // switching A to third person must draw nothing, per the expected text.
        String out = Host.run("player A 0.5 64 0.5\nplayer B 3 64 0\n" + give + "plains\n" + give + "desert\n" + give + "ice_spikes\n" + give
                + "soul_sand_valley\n" + give + "end_highlands\n" + give + "cherry_grove\nuse A\n" + give + "lush_caves\n"
                + "frame\nview A third\nframe\nview B first\ntick 3\nframe\nstatus\n");
        // The first frame line is followed directly by the view command, which proves that A in
        // first person draws no floating items.
        has(out, "> frame\n> view A third\n> frame\nitem assamobands:float_tree at 0.92 66.35 0.53 scale 0.45\nitem assamobands:float_flame",
                "float_snowflake", "wither_skeleton_skull", "dragon_head", "axolotl_bucket at 0.78 66.34 0.19 scale 0.32\n> view B", "cherry_leaves=6}");
        // Twelve item lines are drawn, split over the third-person frame of A and the frame seen
        // by B.
        assertEquals(12, count(out, "\nitem "), out);
    }

    @Test
    void suspiciousSandTakesTheTintOfItsArmbandBiome() {
        // The same block gets a different tint once the biome at its position changes from forest
        // to cherry grove.
        has(Host.run("biome minecraft:forest\nfill 0 63 0 0 63 0 minecraft:suspicious_sand\ntint 0 63 0\nbiome minecraft:cherry_grove\ntint 0 63 0\n"),
                "tint minecraft:suspicious_sand: [FFDBD3A0]\n> biome minecraft:cherry_grove\n> tint 0 63 0\ntint minecraft:suspicious_sand: [FFF5A0C8]");
    }

    @Test
    void koboldRenderStateShowsTheAttackPoseWhileAggressive() {
        String out = AbilitiesTest.use("plains", false, "frame\ntick 2\nhurt A 1 B\ntick\nframe\n");
        // Before B hurts A, each of the three kobolds is drawn neutral and not aggressive.
        assertEquals(3, count(out, "armPose NEUTRAL aggressive false texture assamobands:textures/entity/kobold.png"), out);
        // After the hit, all three switch to the attacking pose.
        assertEquals(3, count(out, "armPose ATTACKING aggressive true texture assamobands:textures/entity/kobold.png"), out);
    }

    @Test
    void clicksOnArmbandSlotsAreInsideTheInventoryScreen() {
        // The first two clicks fall on armband slots inside the screen, and the third is reported
        // outside.
        has(Host.run("player A 0 64 0\nscreenclick 224 45\nscreenclick 239 150\nscreenclick 71 36\n"),
                "inside\n> screenclick 239 150\nscreenclick: inside\n> screenclick 71 36\nscreenclick: outside");
    }
}
