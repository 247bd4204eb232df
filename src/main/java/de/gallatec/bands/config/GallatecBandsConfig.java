package de.gallatec.bands.config;

import de.gallatec.bands.GallatecBands;

/**
 * Global balancing knobs for the mod. Values are plain static fields
 * so both common and client code can read them cheaply.
 */
public final class GallatecBandsConfig {
    /**
     * Not instantiable; every value is a static field that callers read directly.
     */
    private GallatecBandsConfig() {}

    // ---- Cross-cutting ----
    /** Ticks between armband ability activations (600 ticks = 30s). */
    public static int abilityCooldownTicks = 600;
    /** Range (blocks) for armband transfer. */
    public static double armbandTransferRange = 2.0;

    // ---- Desert ----
    /** Chance that a suspicious sand block spawns. */
    public static float suspiciousSandSpawnChance = 0.02f;
    /** Radius (blocks) of the desert burn ability. */
    public static int desertBurnRadius = 10;
    /** Radius of the desert explosion. */
    public static int desertExplosionRadius = 10;
    /** Whether the desert explosion breaks blocks. */
    public static boolean desertExplosionBreaksBlocks = true;

    // ---- Plains ----
    /** Number of kobolds spawned by the plains ability. */
    public static int plainsKoboldCount = 3;
    /** Radius (blocks) used by the plains tree ability. */
    public static int plainsTreeRadius = 3;

    // ---- Snow ----
    /** Radius (blocks) of the ice freeze ability. */
    public static int iceFreezeRadius = 5;

    // ---- Soul ----
    /** Radius (blocks) of the soul wither ability. */
    public static int soulWitherRadius = 5;
    /** Radius (blocks) of the soul paralyze effect. */
    public static int soulParalyzeRadius = 20;
    /** Duration (ticks) of the soul paralyze effect. */
    public static int soulParalyzeDurationTicks = 600;
    /** Slowness amplifier for the soul paralyze effect. */
    public static int soulParalyzeSlownessAmplifier = 4;

    // ---- End ----
    /** Cooldown (ticks) for the end pearl ability. */
    public static int endPearlCooldownTicks = 600;
    /** Radius (blocks) of the end shulker effect. */
    public static int endShulkerRadius = 10;
    /** Duration (ticks) of the end shulker effect. */
    public static int endShulkerDurationTicks = 100;

    // ---- Cherry ----
    /** Radius (blocks) of the cherry ring. */
    public static int cherryRingRadius = 10;
    /** Duration (ticks) of the cherry ring. */
    public static int cherryRingDurationTicks = 600;
    /** Duration (ticks) of the cherry shield. */
    public static int cherryShieldDurationTicks = 1200;
    /** Radius (blocks) of the cherry heal. */
    public static int cherryHealRadius = 10;
    /** Interval (ticks) between cherry heal applications. */
    public static int cherryHealIntervalTicks = 40;
    /** Amount healed per interval. */
    public static float cherryHealAmount = 1f;
    /** Cooldown (ticks) for the cherry ascend ability. */
    public static int cherryAscendCooldownTicks = 400;
    /** Maximum height for the cherry ascend ability. */
    public static int cherryAscendMaxHeight = 64;
    /** Number of sneaks required for cherry ascend ability. */
    public static int cherrySneakSpamCount = 3;
    /** Time window (ms) for counting sneaks. */
    public static int cherrySneakSpamWindowMs = 1000;

    // ---- Lush ----
    /** Duration (ticks) of Water Breathing from the lush cave ability. */
    public static int lushWaterBreathingDurationTicks = 1200;
    /** Duration (ticks) of the moss path spawned by the cave ability. */
    public static int lushMossPathDurationTicks = 600;

    // ---- Loot drops ----
    /** Chance that an armband drops. */
    public static float armbandDropChance = 0.5f;

    /** Logs the current main values. */
    public static void load() {
        // Despite the name, this reads nothing. It only logs a few of the current values, which
        // stay as assigned.
        GallatecBands.LOGGER.info(
                "Config loaded (cooldown={}t, dropChance={}, sandSpawnChance={}, transferRange={})",
                abilityCooldownTicks, armbandDropChance,
                suspiciousSandSpawnChance, armbandTransferRange);
    }
}
