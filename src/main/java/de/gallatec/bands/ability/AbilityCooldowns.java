/*
 * Tracks per-player ability cooldowns as wall-clock deadlines in milliseconds, keyed first by
 * player UUID and then by ability key. start turns a tick count into a deadline, and
 * remainingMillis and isReady read it and drop expired entries along the way. clearExpired sweeps
 * every player, while clear drops all entries of one player.
 */
package de.gallatec.bands.ability;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

public final class AbilityCooldowns {

	/**
	 * The outer map is concurrent, but each per-player inner map is a plain HashMap; an inner map
	 * is removed once it becomes empty.
	 */
	private static final Map<UUID, Map<String, Long>> READY_AT_MS = new ConcurrentHashMap<>();

	private AbilityCooldowns() {
	}

	public static boolean isReady(ServerPlayer player, String key) {
		return remainingMillis(player, key) <= 0L;
	}

	public static long remainingMillis(ServerPlayer player, String key) {
		Map<String, Long> map = READY_AT_MS.get(player.getUUID());
		if (map == null) {
			return 0L;
		}
		Long readyAt = map.get(key);
		if (readyAt == null) {
			return 0L;
		}
		long remaining = readyAt - System.currentTimeMillis();
		if (remaining <= 0L) {
			map.remove(key);
			if (map.isEmpty()) {
				// The two-argument remove drops the player only if the entry still points at this
				// same inner map.
				READY_AT_MS.remove(player.getUUID(), map);
			}
			return 0L;
		}
		return remaining;
	}

	/** Rounded up whole seconds; minimum 1 while on cooldown. */
	public static int remainingSeconds(ServerPlayer player, String key) {
		long ms = remainingMillis(player, key);
		if (ms <= 0L) {
			return 0;
		}
		// Example: 1001 ms left gives (1001 + 999) / 1000 = 2 seconds.
		return (int) Math.max(1L, (ms + 999L) / 1000L);
	}

	public static void start(ServerPlayer player, String key, int cooldownTicks) {
		// Ticks count as 50 ms each, and values below 1 become 1; for example 100 ticks gives a
		// deadline 5000 ms from now.
		long durationMs = Math.max(1, cooldownTicks) * 50L;
		READY_AT_MS.computeIfAbsent(player.getUUID(), id -> new HashMap<>())
				.put(key, System.currentTimeMillis() + durationMs);
	}

	public static void clear(UUID playerId) {
		READY_AT_MS.remove(playerId);
	}

	public static void clearExpired() {
		long now = System.currentTimeMillis();
		Iterator<Map.Entry<UUID, Map<String, Long>>> playerIt = READY_AT_MS.entrySet().iterator();
		while (playerIt.hasNext()) {
			Map.Entry<UUID, Map<String, Long>> playerEntry = playerIt.next();
			Map<String, Long> map = playerEntry.getValue();
			// Drops every ability whose deadline has already passed.
			map.entrySet().removeIf(e -> e.getValue() <= now);
			if (map.isEmpty()) {
				playerIt.remove();
			}
		}
	}
}
