/*
 * Runs the cherry grove abilities on the server. There is a timed ring that pushes living entities
 * outward, a timed shield that other code can query, an upward teleport triggered by rapid sneak
 * presses, and a periodic heal for players near a wearer. The spawn methods store per-player state
 * keyed by UUID, with expiry held as an absolute game time. tick must run once per level each tick
 * to draw particles, push entities, drop expired entries and heal. Entries remember their
 * dimension, so a level only handles its own. clearPlayer drops all three kinds of state for one
 * player.
 */
package de.gallatec.bands.ability;

import de.gallatec.bands.biome.ArmbandBiome;
import de.gallatec.bands.config.GallatecBandsConfig;
import de.gallatec.bands.item.ArmbandInventory;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class CherryBlossomEffects {
    /**
     * One entry per player; spawning clears the old entry first, so a recast replaces it rather
     * than stacking.
     */
    private static final Map<UUID, ActiveRing> RINGS = new ConcurrentHashMap<>();
    private static final Map<UUID, ActiveShield> SHIELDS = new ConcurrentHashMap<>();
    private static final Map<UUID, SneakTracker> SNEAK_TRACKERS = new ConcurrentHashMap<>();

    private CherryBlossomEffects() {}

    public static boolean spawnBlossomRing(ServerPlayer player, ServerLevel level) {
        clearRing(player.getUUID());
        int radius = GallatecBandsConfig.cherryRingRadius;
        int duration = GallatecBandsConfig.cherryRingDurationTicks;
        Vec3 center = player.position();
        // Expiry is absolute: cast at game time 1000 with duration 200, the ring is removed on the
        // first matching tick at or after 1200.
        RINGS.put(player.getUUID(), new ActiveRing(level.dimension(), center, radius, level.getGameTime() + duration));
        spawnRingParticles(level, center, radius, true);
        level.playSound(null, player.blockPosition(), SoundEvents.CHERRY_LEAVES_PLACE, SoundSource.PLAYERS, 1.0f, 1.1f);
        player.sendSystemMessage(Component.translatable("message.assamobands.ability_cherry_ring"));
        return true;
    }

    public static boolean spawnShield(ServerPlayer player, ServerLevel level) {
        // Clearing flags the old shield expired before the new one is stored.
        clearShield(player.getUUID());
        int duration = GallatecBandsConfig.cherryShieldDurationTicks;
        SHIELDS.put(player.getUUID(), new ActiveShield(level.dimension(), level.getGameTime() + duration));
        spawnShieldParticles(level, player, true);
        level.playSound(null, player.blockPosition(), SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.8f, 1.4f);
        player.sendSystemMessage(Component.translatable("message.assamobands.ability_cherry_shield"));
        return true;
    }

    /**
     * True only while an entry exists and is not flagged expired.
     */
    public static boolean hasShield(UUID playerId) {
        ActiveShield shield = SHIELDS.get(playerId);
        return shield != null && !shield.expired;
    }

    /**
     * The cooldown starts only after a successful teleport, so a failed search can be retried at
     * once.
     */
    public static boolean tryAscend(ServerPlayer player) {
        // Ascend gets its own cooldown key, the biome id plus a suffix.
        String key = ArmbandBiome.CHERRY_GROVE.id() + "_ascend";
        if (!AbilityCooldowns.isReady(player, key)) {
            int seconds = AbilityCooldowns.remainingSeconds(player, key);
            player.sendSystemMessage(Component.translatable("message.assamobands.ability_cooldown_seconds", seconds));
            return false;
        }
        ServerLevel level = player.level();
        BlockPos base = player.blockPosition();
        int max = GallatecBandsConfig.cherryAscendMaxHeight;
        BlockPos platform = null;
        // The search starts two blocks up, so the solid block below the target is above the
        // player's own block. With the player at y 64, it checks feet 66 over 65, then 67 over 66,
        // up to 64 plus max. A max below 2 always fails.
        for (int dy = 2; dy <= max; dy++) {
            BlockPos feet = base.above(dy);
            BlockPos below = feet.below();
            // Needs a motion-blocking floor and two air blocks for body and head.
            if (level.getBlockState(below).blocksMotion() && level.getBlockState(feet).isAir() && level.getBlockState(feet.above()).isAir()) {
                platform = feet;
                break;
            }
        }
        if (platform == null) {
            player.sendSystemMessage(Component.translatable("message.assamobands.ability_cherry_ascend_fail"));
            return false;
        }
        // Centres horizontally; y is the floor's top face, so the player lands standing on it.
        player.teleportTo(platform.getX() + 0.5, platform.getY(), platform.getZ() + 0.5);
        AbilityCooldowns.start(player, key, GallatecBandsConfig.cherryAscendCooldownTicks);
        level.playSound(null, platform, SoundEvents.CHORUS_FRUIT_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.2f);
        player.sendSystemMessage(Component.translatable("message.assamobands.ability_cherry_ascend"));
        return true;
    }

    /**
     * Counts rising edges of the sneak key. Reaching the configured count within the window resets
     * the tracker and calls tryAscend, whose cooldown still applies. Timing uses wall-clock
     * milliseconds, not game ticks.
     */
    public static void onSneakTick(ServerPlayer player) {
        if (!ArmbandInventory.has(player, ArmbandBiome.CHERRY_GROVE)) {
            // Dropping the tracker without the armband keeps earlier presses from counting later.
            SNEAK_TRACKERS.remove(player.getUUID());
            return;
        }
        SneakTracker tracker = SNEAK_TRACKERS.computeIfAbsent(player.getUUID(), id -> new SneakTracker());
        boolean sneaking = player.isShiftKeyDown();
        long now = System.currentTimeMillis();
        if (sneaking && !tracker.wasSneaking) {
            // The window runs from the first press of a run. With a window of 1000 ms and a count
            // of 3, presses at 0, 400 and 900 trigger. Presses at 0, 400 and 1100 restart at 1100
            // with one press.
            if (now - tracker.windowStartMs > GallatecBandsConfig.cherrySneakSpamWindowMs) {
                tracker.windowStartMs = now;
                tracker.presses = 0;
            }
            tracker.presses++;
            if (tracker.presses >= GallatecBandsConfig.cherrySneakSpamCount) {
                tracker.presses = 0;
                tracker.windowStartMs = now;
                tryAscend(player);
            }
        }
        // Stored every tick, so holding the key counts as one press.
        tracker.wasSneaking = sneaking;
    }

    /**
     * Call once per tick for each server level.
     */
    public static void tick(ServerLevel level) {
        long time = level.getGameTime();
        tickRings(level, time);
        tickShields(level, time);
        tickPassiveHeal(level, time);
    }

    public static void clearPlayer(UUID playerId) {
        clearRing(playerId);
        clearShield(playerId);
        SNEAK_TRACKERS.remove(playerId);
    }

    /**
     * Rings stay at the cast position even if the owner moves, and the owner is never pushed.
     */
    private static void tickRings(ServerLevel level, long time) {
        Iterator<Map.Entry<UUID, ActiveRing>> it = RINGS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, ActiveRing> entry = it.next();
            ActiveRing ring = entry.getValue();
            if (!ring.dimension.equals(level.dimension())) {
                continue;
            }
            if (time >= ring.expireAt) {
                it.remove();
                continue;
            }
            spawnRingParticles(level, ring.center, ring.radius, false);
            double radius = ring.radius;
            // Coarse box padded 1.5 blocks past the radius, from 2 below to 4 above the centre;
            // exact horizontal distance is checked per entity.
            AABB box = new AABB(
                ring.center.x - radius - 1.5, ring.center.y - 2, ring.center.z - radius - 1.5,
                ring.center.x + radius + 1.5, ring.center.y + 4, ring.center.z + radius + 1.5
            );
            for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, box, LivingEntity::isAlive)) {
                if (entry.getKey().equals(entity.getUUID())) {
                    continue;
                }
                Vec3 pos = entity.position();
                double dx = pos.x - ring.center.x;
                double dz = pos.z - ring.center.z;
                double dist = Math.sqrt(dx * dx + dz * dz);
                // Skips entities almost at the centre, where the direction would divide by nearly
                // zero, and those beyond radius plus 1.25.
                if (dist < 0.05 || dist > radius + 1.25) {
                    continue;
                }
                double nx = dx / dist;
                double nz = dz / dist;
                // Inside the ring pushes harder. With radius 4, an entity at distance 5 gets 0.35
                // along the unit direction plus a 0.08 lift.
                double strength = dist < radius ? 0.55 : 0.35;
                entity.push(nx * strength, 0.08, nz * strength);
                // Flags the velocity change so it is sent to clients.
                entity.hurtMarked = true;
            }
        }
    }

    private static void tickShields(ServerLevel level, long time) {
        Iterator<Map.Entry<UUID, ActiveShield>> it = SHIELDS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, ActiveShield> entry = it.next();
            ActiveShield shield = entry.getValue();
            if (!shield.dimension.equals(level.dimension())) {
                continue;
            }
            // Expiry sets the flag as well as removing the entry, matching clearShield.
            if (time >= shield.expireAt) {
                shield.expired = true;
                it.remove();
                continue;
            }
            ServerPlayer owner = level.getServer().getPlayerList().getPlayer(entry.getKey());
            // An offline owner or one in another dimension gets no particles but keeps the shield
            // until expiry.
            if (owner == null || !owner.level().dimension().equals(level.dimension())) {
                continue;
            }
            spawnShieldParticles(level, owner, false);
        }
    }

    private static void spawnRingParticles(ServerLevel level, Vec3 center, double radius, boolean burst) {
        // Point count grows with the radius above a floor. At radius 5, a burst gets 50 points and
        // a normal tick 30, drawn at 4 or 3 heights 0.55 apart.
        int points = burst ? Math.max(48, (int) (radius * 10)) : Math.max(28, (int) (radius * 6));
        int heights = burst ? 4 : 3;
        // Offsetting the start angle by game time makes the ring appear to rotate.
        double spin = level.getGameTime() * 0.04;
        for (int i = 0; i < points; i++) {
            double angle = spin + (Math.PI * 2 * i / points);
            double x = center.x + Math.cos(angle) * radius;
            double z = center.z + Math.sin(angle) * radius;
            for (int h = 0; h < heights; h++) {
                double y = center.y + 0.2 + h * 0.55;
                level.sendParticles(ParticleTypes.CHERRY_LEAVES, x, y, z, 1, 0.08, 0.12, 0.08, 0.0);
            }
        }
    }

    /** Kirschblüten-Sphäre um den Spieler. */
    private static void spawnShieldParticles(ServerLevel level, ServerPlayer owner, boolean burst) {
        int shells = burst ? 24 : 14;
        int layers = burst ? 5 : 3;
        double r = 1.35;
        double spin = level.getGameTime() * 0.06;
        for (int i = 0; i < shells; i++) {
            double theta = spin + (Math.PI * 2 * i / shells);
            for (int layer = 0; layer < layers; layer++) {
                // The polar angle spans 0.2π to 0.8π across the layers, leaving the poles empty;
                // with 3 layers it takes 0.2π, 0.5π and 0.8π.
                double phi = Math.PI * (0.2 + layer * (0.6 / Math.max(1, layers - 1)));
                double x = owner.getX() + r * Math.sin(phi) * Math.cos(theta);
                // Sphere of radius 1.35 centred one block above the feet.
                double y = owner.getY() + 1.0 + r * Math.cos(phi);
                double z = owner.getZ() + r * Math.sin(phi) * Math.sin(theta);
                level.sendParticles(ParticleTypes.CHERRY_LEAVES, x, y, z, 1, 0.05, 0.08, 0.05, 0.0);
            }
        }
    }

    /**
     * Runs only on ticks that are multiples of the interval. A wearer heals other living players
     * but not themselves, and a player near two wearers heals twice.
     */
    private static void tickPassiveHeal(ServerLevel level, long time) {
        if (time % GallatecBandsConfig.cherryHealIntervalTicks != 0) {
            return;
        }
        int radius = GallatecBandsConfig.cherryHealRadius;
        float amount = GallatecBandsConfig.cherryHealAmount;
        for (ServerPlayer owner : level.players()) {
            if (!ArmbandInventory.has(owner, ArmbandBiome.CHERRY_GROVE)) {
                continue;
            }
            AABB box = owner.getBoundingBox().inflate(radius);
            for (ServerPlayer other : level.getEntitiesOfClass(ServerPlayer.class, box, p -> p != owner && p.isAlive())) {
                // The inflated box is a cube; this trims it to true distance.
                if (owner.distanceTo(other) > radius) {
                    continue;
                }
                if (other.getHealth() < other.getMaxHealth()) {
                    other.heal(amount);
                }
            }
        }
    }

    private static void clearRing(UUID playerId) {
        RINGS.remove(playerId);
    }

    private static void clearShield(UUID playerId) {
        ActiveShield shield = SHIELDS.remove(playerId);
        if (shield != null) {
            shield.expired = true;
        }
    }

    private record ActiveRing(ResourceKey<Level> dimension, Vec3 center, double radius, long expireAt) {}

    private static final class ActiveShield {
        final ResourceKey<Level> dimension;
        final long expireAt;
        boolean expired;

        ActiveShield(ResourceKey<Level> dimension, long expireAt) {
            this.dimension = dimension;
            this.expireAt = expireAt;
        }
    }

    private static final class SneakTracker {
        boolean wasSneaking;
        int presses;
        long windowStartMs;
    }
}
