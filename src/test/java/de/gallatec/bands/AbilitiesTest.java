/*
 * Drives each armband ability through Host scripts. A first use equips the biome's armband on A,
 * the script sets sneaking, and a second use triggers the ability, so the sneak flag selects the
 * second ability. Assertions match the text that status, message and hurt lines print, with B
 * standing three blocks east as the usual target. Several tests shrink durations through the
 * config map so that expiry fits within a few ticks.
 */
package de.gallatec.bands;

import static de.gallatec.bands.Host.count;
import static de.gallatec.bands.Host.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class AbilitiesTest {
    /**
     * Three off-to-on sneak transitions, each followed by a tick, used to trigger the cherry grove
     * sneak detection.
     */
    static final String SNEAKS = "sneak A off\ntick\nsneak A on\ntick\nsneak A off\ntick\nsneak A on\ntick\nsneak A off\ntick\nsneak A on\ntick\n";

    static String use(String biome, boolean sneak, String then) {
        return use(Map.of(), biome, sneak, then);
    }

    /** A, with the biome's armband equipped, uses its ability next to B, then {@code then} runs. */
    static String use(Map<String, Object> config, String biome, boolean sneak, String then) {
        return Host.run(config, "fill -8 63 -8 8 63 8 minecraft:stone\nplayer A 0.5 64 0.5\nplayer B 3.5 64 0.5\ngive A assamobands:armband_"
                + biome + "\nuse A\nsneak A " + (sneak ? "on" : "off") + "\nuse A\n" + then);
    }

    @Test
    void plainsSummonsOwnedKoboldsOrGrowsATreeRing() {
        // count counts regex matches, so each of the three summoned kobolds must report A as
        // owner.
        assertEquals(3, count(use("plains", false, "status\n"), "kobold \\d+ at [^\n]* owner A\n"));
        has(use("plains", true, "status\n"), "A message: Planted 20 trees around you.", "block 3 64 0 minecraft:oak_log");
        // With A at y 99 and no ground, the test expects "Planted 0 trees" from both sneaking
        // uses, so planting nothing does not block the next use.
        assertEquals(2, count(Host.run("player A 0 99 0\ngive A assamobands:armband_plains\nuse A\nsneak A on\nuse A\nuse A\n"), "Planted 0 trees"));
    }

    @Test
    void desertBurnsOrExplodes() {
        has(use("desert", false, "status\n"), "player B at 3.50 64.00 0.50 fire 160");
        // Turning off block breaking should show the power 10 explosion at A's position with
        // interaction NONE.
        has(use(Map.of("desertExplosionBreaksBlocks", false), "desert", true, "status\n"), "explosions [power 10.0 at 0.5 64.0 0.5 NONE]");
    }

    @Test
    void iceSpikesFreezesAndItsSecondIsPassive() {
        has(use("ice_spikes", false, "status\n"), "B at 3.50 64.00 0.50 fire 0 frozen 340 health 20.0 effects [slowness 100t amp 2]");
        has(use("ice_spikes", true, ""), "A message: This ability is passive.");
    }

    @Test
    void soulSandValleyWithersOrParalyzes() {
        has(use("soul_sand_valley", false, "status\n"), "effects [wither 160t amp 1]");
        has(use("soul_sand_valley", true, "status\n"), "effects [slowness 600t amp 4, mining_fatigue 600t amp 2]");
    }

    @Test
    void endThrowsAPearlOrLevitates() {
        // Two ticks let the thrown pearl fly before it is read, owned by A.
        has(use("end_highlands", false, "tick 2\nstatus\n"), "ender_pearl 3 at 0.50 65.49 3.49 fire 0 frozen 0 owner A");
        has(use("end_highlands", true, "status\n"), "effects [levitation 100t amp 0]");
    }

    @Test
    void cherryRingPushesAwayUntilItEndsAndShieldBlocksDamageUntilItEnds() {
        Map<String, Object> shortLived = Map.of("cherryRingDurationTicks", 3, "cherryShieldDurationTicks", 3);
        // Splitting on B's position prefix leaves B's coordinates at the start of parts 1 to 3,
        // one for each status.
        String[] b = use(shortLived, "cherry_grove", false, "tick 2\nstatus\ntick 30\nstatus\ntick 30\nstatus\n").split("player B at ");
        // After 2 ticks B has been pushed from x 3.5 to 4.05. B keeps moving by the second status,
        // and the first 12 characters, x and y, match between the second and third status, so the
        // push has stopped once the 3-tick ring ended.
        assertTrue(b[1].startsWith("4.05 64.08") && !b[2].startsWith("4.05") && b[2].substring(0, 12).equals(b[3].substring(0, 12)));
        // Inside the 3-tick shield the hit is refused and health stays 20. After tick 3 the same 5
        // damage lands, leaving 15.
        has(use(shortLived, "cherry_grove", true, "hurt A 5 B\ntick 3\nhurt A 5 B\n"), "hurt A: false, health 20.0", "hurt A: true, health 15.0");
    }

    @Test
    void lushCavesGivesWaterBreathingOrMossPathOnBreakableBlocks() {
        has(use("lush_caves", false, "status\n"), "effects [water_breathing 1200t amp 0]");
        String stone = "fill 0 63 0 0 63 0 minecraft:stone\ntick\nstatus\n";
        // Bedrock under A stays bedrock. Stone refilled on the next tick turns to moss. Stone
        // refilled once more, with the 3 ticks spent, stays stone.
        has(use(Map.of("lushMossPathDurationTicks", 3), "lush_caves", true, "fill 0 63 0 0 63 0 minecraft:bedrock\ntick\nstatus\n" + stone + stone),
                "block 0 63 0 minecraft:bedrock", "block 0 63 0 minecraft:moss_block", "block 0 63 0 minecraft:stone");
    }

    @Test
    void usingAgainDuringTheCooldownOnlyTellsTheSecondsLeftRoundedUp() {
        String out = use("soul_sand_valley", false, "use A\n");
        // The 600-tick cooldown reports 30 seconds. "Souls wither" appears once, so the refused
        // use does not fire the ability again.
        assertTrue(out.contains("A message: Ability on cooldown: 30 seconds left.\nuse: SUCCESS_SERVER") && count(out, "Souls wither") == 1, out);
    }

    @Test
    void cherrySneakingThriceAscendsAndNearbyPlayersHeal() {
        // The stone at y 70 lets A ascend onto y 71. B, hurt to 15, reads 16 after 40 ticks, so it
        // was healed. The second sneak round hits a cooldown.
        has(use("cherry_grove", true, "fill 0 70 0 0 70 0 minecraft:stone\nhurt B 5\n" + SNEAKS + "tick 40\nstatus\n" + SNEAKS),
                "You ascend on cherry blossoms!", "player A at 0.50 71.00 0.50", "B at 3.50 64.00 0.50 fire 0 frozen 0 health 16.0", "20 seconds left");
        // Without the block at y 70 the ascent is refused with the no-free-space message.
        has(use("cherry_grove", true, SNEAKS), "A message: There is no free space above you to ascend to.");
        // A negative spam window makes the three sneaks never count as one burst.
        assertFalse(use(Map.of("cherrySneakSpamWindowMs", -1), "cherry_grove", true, SNEAKS).contains("ascend"));
    }

    @Test
    void koboldsAttackWhoeverHurtsTheirOwnerAndWhomeverTheOwnerHurts() {
        // B hurting A turns all three kobolds on B.
        assertEquals(3, count(use("plains", false, "tick 2\nhurt A 1 B\ntick\nstatus\n"), "target B aggressive true owner A"));
        String out = use("plains", false, "player C 0 64 3\ntick 2\nhurt C 1 A\ntick 30\nstatus\n");
        // A hurting C turns them on C, and C's health falls to 1.0 within 30 ticks.
        assertTrue(count(out, "target C aggressive true owner A") == 3 && out.contains("C at 0.00 64.00 3.00 fire 0 frozen 0 health 1.0"), out);
    }

    @Test
    void leavingClearsCooldownsAndTheShield() {
        String out = use("cherry_grove", true, "leave A\nplayer A 0.5 64 0.5\nhurt A 1\ngive A assamobands:armband_cherry_grove\nuse A\nsneak A on\nuse A\n");
        // After rejoining, a 1-damage hit lands, and the shield can be raised a second time at
        // once, so neither cooldown nor shield survives leaving.
        assertTrue(out.contains("hurt A: true, health 19.0") && count(out, "shield surrounds you") == 2, out);
    }
}
