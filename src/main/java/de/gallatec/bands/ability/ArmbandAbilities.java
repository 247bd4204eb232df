/*
 * Runs armband abilities on the server. tryActivate reads the armband's biome, picks a cooldown
 * key and length, checks both the custom cooldown map and the vanilla item cooldown, then
 * dispatches through activate to a per-biome effect. Both cooldowns start and a sound plays only
 * when that effect returns true. Effects take their radii and durations from config, and the area
 * effects share entitiesAround to find targets.
 */
package de.gallatec.bands.ability;

import de.gallatec.bands.biome.ArmbandBiome;
import de.gallatec.bands.config.GallatecBandsConfig;
import de.gallatec.bands.entity.KoboldEntity;
import de.gallatec.bands.entity.ModEntities;
import de.gallatec.bands.item.ArmbandItem;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.phys.AABB;

public final class ArmbandAbilities {

	private ArmbandAbilities() {
	}

	/**
	 * Returns false for a non-armband stack, the passive Ice Spikes secondary, an active cooldown
	 * or an effect that did nothing.
	 */
	public static boolean tryActivate(ServerPlayer player, ItemStack stack, boolean secondary) {
		if (!(stack.getItem() instanceof ArmbandItem armband)) {
			return false;
		}
		ArmbandBiome biome = armband.biome();
		// Primary and secondary get separate keys (biome id plus _1 or _2), so they cool down
		// independently.
		String key = biome.id() + (secondary ? "_2" : "_1");
		// Some abilities add their effect duration to the base cooldown; with a ring duration of
		// 200 and a base of 100, the Cherry Grove primary waits 300 ticks.
		int cooldown = GallatecBandsConfig.abilityCooldownTicks;
		if (biome == ArmbandBiome.END_HIGHLANDS && !secondary) {
			cooldown = GallatecBandsConfig.endPearlCooldownTicks;
		}
		if (biome == ArmbandBiome.CHERRY_GROVE && !secondary) {
			cooldown = GallatecBandsConfig.cherryRingDurationTicks + GallatecBandsConfig.abilityCooldownTicks;
		}
		if (biome == ArmbandBiome.LUSH_CAVES && !secondary) {
			cooldown = GallatecBandsConfig.lushWaterBreathingDurationTicks + GallatecBandsConfig.abilityCooldownTicks;
		}
		if (biome == ArmbandBiome.LUSH_CAVES && secondary) {
			cooldown = GallatecBandsConfig.lushMossPathDurationTicks + GallatecBandsConfig.abilityCooldownTicks;
		}
		// The Ice Spikes secondary only sends a message and starts no cooldown.
		if (biome == ArmbandBiome.ICE_SPIKES && secondary) {
			player.sendSystemMessage(Component.translatable("message.assamobands.ability_passive"));
			return false;
		}
		// Either tracker being active blocks use.
		if (!AbilityCooldowns.isReady(player, key) || player.getCooldowns().isOnCooldown(stack)) {
			int seconds = AbilityCooldowns.remainingSeconds(player, key);
			// The custom map may already be clear while the item cooldown still runs; the fraction
			// left then scales the cooldown in seconds, so 0.5 of 100 ticks gives ceil(2.5) = 3.
			if (seconds <= 0) {
				seconds = Math.max(1, (int) Math.ceil(player.getCooldowns().getCooldownPercent(stack, 0.0f) * (cooldown / 20.0f)));
			}
			player.sendSystemMessage(Component.translatable("message.assamobands.ability_cooldown_seconds", seconds));
			return false;
		}
		// A false result, such as a tree ring that planted nothing, skips the cooldowns and the
		// sound.
		if (!activate(player, biome, secondary)) {
			return false;
		}
		AbilityCooldowns.start(player, key, cooldown);
		player.getCooldowns().addCooldown(stack, cooldown);
		player.level().playSound(null, player.blockPosition(), SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.PLAYERS, 1.0f, 1.0f);
		return true;
	}

	private static boolean activate(ServerPlayer player, ArmbandBiome biome, boolean secondary) {
		ServerLevel level = player.level();
		return switch (biome) {
			case PLAINS -> secondary ? plantTreeRing(player, level) : spawnKobolds(player, level);
			case DESERT -> secondary ? explode(player, level) : burnNearby(player, level);
			// Ice Spikes always freezes here, because its secondary already returned earlier.
			case ICE_SPIKES -> freezeNearby(player, level);
			case SOUL_SAND_VALLEY -> secondary ? paralyzeNearby(player, level) : witherNearby(player, level);
			case END_HIGHLANDS -> secondary ? levitationNearby(player, level) : throwPearl(player, level);
			case CHERRY_GROVE -> secondary ? CherryBlossomEffects.spawnShield(player, level) : CherryBlossomEffects.spawnBlossomRing(player, level);
			case LUSH_CAVES -> secondary ? LushCaveEffects.startMossPath(player, level) : LushCaveEffects.grantWaterBreathing(player);
		};
	}

	// --- Plains: kobolds + tree ring ---

	private static boolean spawnKobolds(ServerPlayer player, ServerLevel level) {
		// Kobolds sit evenly on a circle of radius 1.5 around the player; a count of 4 places them
		// at 0, 90, 180 and 270 degrees. A kobold that fails to create is skipped.
		int count = GallatecBandsConfig.plainsKoboldCount;
		for (int i = 0; i < count; i++) {
			KoboldEntity kobold = ModEntities.KOBOLD.create(level, EntitySpawnReason.MOB_SUMMONED);
			if (kobold == null) {
				continue;
			}
			double angle = Math.PI * 2 * i / count;
			double x = player.getX() + Math.cos(angle) * 1.5;
			double z = player.getZ() + Math.sin(angle) * 1.5;
			kobold.snapTo(x, player.getY(), z, player.getYRot(), 0.0f);
			kobold.configureFromOwner(player);
			level.addFreshEntity(kobold);
		}
		player.sendSystemMessage(Component.translatable("message.assamobands.ability_plains_kobolds"));
		return true;
	}

	/**
	 * Plants on a ring whose squared distance lies between r² and (r+1)². With radius 3 the range
	 * is 9 to 16, so (3,0) and (2,3) qualify but (2,2) does not.
	 */
	private static boolean plantTreeRing(ServerPlayer player, ServerLevel level) {
		int radius = GallatecBandsConfig.plainsTreeRadius;
		BlockPos center = player.blockPosition();
		int planted = 0;
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				int distSq = dx * dx + dz * dz;
				if (distSq < radius * radius || distSq > (radius + 1) * (radius + 1)) {
					continue;
				}
				// The search starts at the player's feet level and goes downward.
				BlockPos ground = findGround(level, center.offset(dx, 0, dz));
				if (ground == null) {
					continue;
				}
				BlockPos saplingPos = ground.above();
				// Skips spots where the block above the ground is not empty.
				if (!level.getBlockState(saplingPos).isAir()) {
					continue;
				}
				// Flag 3 updates neighbours and sends the change to clients; the sapling must
				// exist before growTree replaces it.
				level.setBlock(saplingPos, Blocks.OAK_SAPLING.defaultBlockState(), 3);
				TreeGrower.OAK.growTree(
						level,
						level.getChunkSource().getGenerator(),
						saplingPos,
						Blocks.OAK_SAPLING.defaultBlockState(),
						level.getRandom());
				planted++;
			}
		}
		player.sendSystemMessage(Component.translatable("message.assamobands.ability_plains_trees", planted));
		return planted > 0;
	}

	/**
	 * Checks the start position and the five below it, returning the first solid block with air
	 * above, or null if none matches.
	 */
	private static BlockPos findGround(ServerLevel level, BlockPos start) {
		BlockPos.MutableBlockPos cursor = start.mutable();
		for (int i = 0; i < 6; i++) {
			if (level.getBlockState(cursor).isSolidRender() && level.getBlockState(cursor.above()).isAir()) {
				return cursor.immutable();
			}
			cursor.move(0, -1, 0);
		}
		return null;
	}

	// --- Desert ---

	private static boolean burnNearby(ServerPlayer player, ServerLevel level) {
		int radius = GallatecBandsConfig.desertBurnRadius;
		for (LivingEntity entity : entitiesAround(player, level, radius)) {
			// 160 ticks is 8 seconds of fire.
			entity.igniteForTicks(160);
		}
		player.sendSystemMessage(Component.translatable("message.assamobands.ability_desert_burn"));
		return true;
	}

	private static boolean explode(ServerPlayer player, ServerLevel level) {
		// The config value is used as the explosion power; TNT interaction breaks blocks, while
		// NONE leaves them intact.
		float power = GallatecBandsConfig.desertExplosionRadius;
		Level.ExplosionInteraction interaction = GallatecBandsConfig.desertExplosionBreaksBlocks
				? Level.ExplosionInteraction.TNT
				: Level.ExplosionInteraction.NONE;
		level.explode(player, player.getX(), player.getY(), player.getZ(), power, interaction);
		player.sendSystemMessage(Component.translatable("message.assamobands.ability_desert_explode"));
		return true;
	}

	// --- Ice Spikes ---

	private static boolean freezeNearby(ServerPlayer player, ServerLevel level) {
		int radius = GallatecBandsConfig.iceFreezeRadius;
		for (LivingEntity entity : entitiesAround(player, level, radius)) {
			// Sets the frozen time 200 ticks past the freeze threshold, so the freeze outlasts the
			// usual limit; amplifier 2 is Slowness III for 100 ticks.
			entity.setTicksFrozen(entity.getTicksRequiredToFreeze() + 200);
			entity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 2));
		}
		player.sendSystemMessage(Component.translatable("message.assamobands.ability_ice_freeze"));
		return true;
	}

	// --- Soul Sand Valley ---

	private static boolean witherNearby(ServerPlayer player, ServerLevel level) {
		int radius = GallatecBandsConfig.soulWitherRadius;
		for (LivingEntity entity : entitiesAround(player, level, radius)) {
			// Wither II for 160 ticks.
			entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 160, 1));
		}
		player.sendSystemMessage(Component.translatable("message.assamobands.ability_soul_wither"));
		return true;
	}

	private static boolean paralyzeNearby(ServerPlayer player, ServerLevel level) {
		int radius = GallatecBandsConfig.soulParalyzeRadius;
		int duration = GallatecBandsConfig.soulParalyzeDurationTicks;
		int amp = GallatecBandsConfig.soulParalyzeSlownessAmplifier;
		for (LivingEntity entity : entitiesAround(player, level, radius)) {
			entity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, duration, amp));
			// Mining Fatigue always uses amplifier 2, whatever the configured slowness amplifier
			// is.
			entity.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, duration, 2));
		}
		player.sendSystemMessage(Component.translatable("message.assamobands.ability_soul_paralyze"));
		return true;
	}

	// --- The End ---

	private static boolean throwPearl(ServerPlayer player, ServerLevel level) {
		// The pearl is created with the player as owner and a fresh pearl stack, so no pearl is
		// taken from the inventory.
		ThrownEnderpearl pearl = new ThrownEnderpearl(level, player, new ItemStack(Items.ENDER_PEARL));
		pearl.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, 1.5f, 1.0f);
		level.addFreshEntity(pearl);
		// Pitch is 0.4 divided by a random value from 0.8 to 1.2, which gives roughly 0.33 to 0.5.
		level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ENDER_PEARL_THROW, SoundSource.NEUTRAL, 0.5f, 0.4f / (level.getRandom().nextFloat() * 0.4f + 0.8f));
		player.sendSystemMessage(Component.translatable("message.assamobands.ability_end_pearl"));
		return true;
	}

	private static boolean levitationNearby(ServerPlayer player, ServerLevel level) {
		int radius = GallatecBandsConfig.endShulkerRadius;
		int duration = GallatecBandsConfig.endShulkerDurationTicks;
		for (LivingEntity entity : entitiesAround(player, level, radius)) {
			// Levitation at amplifier 0, that is, level I.
			entity.addEffect(new MobEffectInstance(MobEffects.LEVITATION, duration, 0));
		}
		player.sendSystemMessage(Component.translatable("message.assamobands.ability_end_shulker"));
		return true;
	}

	/**
	 * The box is inflated by the radius and then filtered by real distance, so corner entities
	 * farther than the radius are left out. The player and dead entities are excluded.
	 */
	private static Iterable<LivingEntity> entitiesAround(ServerPlayer player, ServerLevel level, double radius) {
		AABB box = player.getBoundingBox().inflate(radius);
		return level.getEntitiesOfClass(LivingEntity.class, box, e -> e != player && e.isAlive() && player.distanceTo(e) <= radius);
	}
}
