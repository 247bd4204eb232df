/*
 * Lush cave abilities on the server: an instant water breathing effect and a timed moss path.
 * startMossPath stores an expiry per player UUID and turns the block under the player into moss at
 * once. tick runs once per level each tick, repeating the placement under each owner in that level
 * until the expiry, then drops the entry. clearPlayer removes a player's path.
 */
package de.gallatec.bands.ability;

import de.gallatec.bands.config.GallatecBandsConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class LushCaveEffects {
    private static final Map<UUID, ActiveMossPath> MOSS_PATHS = new ConcurrentHashMap<>();

    private LushCaveEffects() {}

    public static boolean grantWaterBreathing(ServerPlayer player) {
        int duration = GallatecBandsConfig.lushWaterBreathingDurationTicks;
        // Amplifier 0, not ambient, with particles and icon shown.
        player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, duration, 0, false, true, true));
        player.level().playSound(null, player.blockPosition(), SoundEvents.BUCKET_FILL_FISH, SoundSource.PLAYERS, 0.9f, 1.2f);
        player.sendSystemMessage(Component.translatable("message.assamobands.ability_lush_breathe"));
        return true;
    }

    public static boolean startMossPath(ServerPlayer player, ServerLevel level) {
        // A recast replaces the path and restarts its timer.
        clearMossPath(player.getUUID());
        int duration = GallatecBandsConfig.lushMossPathDurationTicks;
        MOSS_PATHS.put(player.getUUID(), new ActiveMossPath(level.dimension(), level.getGameTime() + duration));
        placeMossUnder(player, level);
        level.playSound(null, player.blockPosition(), SoundEvents.MOSS_PLACE, SoundSource.PLAYERS, 1.0f, 1.0f);
        player.sendSystemMessage(Component.translatable("message.assamobands.ability_lush_moss"));
        return true;
    }

    public static void tick(ServerLevel level) {
        long time = level.getGameTime();
        Iterator<Map.Entry<UUID, ActiveMossPath>> it = MOSS_PATHS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, ActiveMossPath> entry = it.next();
            ActiveMossPath path = entry.getValue();
            // Entries of other dimensions are skipped here and expire only when their own level
            // ticks.
            if (!path.dimension.equals(level.dimension())) {
                continue;
            }
            if (time >= path.expireAt) {
                it.remove();
                continue;
            }
            // The owner is looked up each tick; an offline owner, or one elsewhere, keeps the
            // entry but places nothing.
            ServerPlayer owner = level.getServer().getPlayerList().getPlayer(entry.getKey());
            if (owner == null || !owner.level().dimension().equals(level.dimension())) {
                continue;
            }
            placeMossUnder(owner, level);
        }
    }

    public static void clearPlayer(UUID playerId) {
        clearMossPath(playerId);
    }

    private static void clearMossPath(UUID playerId) {
        MOSS_PATHS.remove(playerId);
    }

    private static void placeMossUnder(ServerPlayer player, ServerLevel level) {
        // Sampling 0.05 below the feet picks the block stood on: feet at y 64.0 give block 63.
        BlockPos under = BlockPos.containing(player.getX(), player.getY() - 0.05, player.getZ());
        BlockState current = level.getBlockState(under);
        // Existing moss is skipped, avoiding a block update every tick while standing still.
        if (current.is(Blocks.MOSS_BLOCK)) {
            return;
        }
        float destroySpeed = current.getDestroySpeed(level, under);
        // A negative destroy speed marks unbreakable blocks, which are left unchanged.
        if (destroySpeed < 0.0f) {
            return;
        }
        // Flag 3 notifies neighbours and sends the change to clients.
        level.setBlock(under, Blocks.MOSS_BLOCK.defaultBlockState(), 3);
    }

    private record ActiveMossPath(ResourceKey<Level> dimension, long expireAt) {}
}
