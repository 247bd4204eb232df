/*
 * Moves the unique armbands between players and keeps the saved ownership map in UniqueArmbandData
 * in step with where each item goes. A claim starts when a brushing roll succeeds. A loss,
 * including each armband found at death, either hands the item and its ownership to the nearest
 * living player within the configured range or removes the ownership and strikes a harmless bolt.
 * Every grant, transfer and release is announced to all online players with a title, subtitle and
 * chat line, and is also logged.
 */
package de.gallatec.bands.unique;

import de.gallatec.bands.GallatecBands;
import de.gallatec.bands.biome.ArmbandBiome;
import de.gallatec.bands.config.GallatecBandsConfig;
import de.gallatec.bands.equipment.ArmbandEquipment;
import de.gallatec.bands.equipment.ArmbandLoadout;
import de.gallatec.bands.item.ArmbandItem;
import de.gallatec.bands.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Core logic for granting, transferring or destroying unique armbands. */
public final class ArmbandTransfer {
    private ArmbandTransfer() {
    }

    /**
     * Handles loss of a single armband stack: passes it to the nearest other player in range,
     * or releases it when nobody is nearby.
     *
     * @return true when the stack is an armband
     */
    public static boolean handleLoss(ServerPlayer loser, ItemStack stack) {
        // Non-armband stacks give false and are left untouched.
        if (!(stack.getItem() instanceof ArmbandItem armbandItem)) {
            return false;
        }

        ArmbandBiome biome = armbandItem.biome();
        MinecraftServer server = loser.level().getServer();
        // Without a server the stack is reported as an armband but is neither cleared nor
        // transferred.
        if (server == null) {
            return true;
        }
        UniqueArmbandData data = UniqueArmbandData.get(server);
        ServerPlayer nearby = findNearestOtherPlayer(loser, GallatecBandsConfig.armbandTransferRange);
        // The copy carries the item onward while setCount(0) empties the caller's stack, so the
        // original slot no longer holds it.
        ItemStack transferStack = stack.copy();
        stack.setCount(0);
        Component armbandName = Component.translatable("item.assamobands.armband_" + biome.id());

        if (nearby != null) {
            // Ownership is rewritten before the item is handed over; transfer overwrites any
            // owner, so this works whether or not the loser was recorded as owner.
            data.transfer(biome, nearby.getUUID());
            giveOrDrop(nearby, transferStack);
            broadcastTitle(server, Component.translatable("message.assamobands.armband_transfer_title"),
                    Component.translatable("message.assamobands.armband_transfer_broadcast",
                            loser.getDisplayName(), armbandName, nearby.getDisplayName()));
            GallatecBands.LOGGER.info("Transferred {} armband from {} to {}",
                    biome.id(), loser.getGameProfile().name(), nearby.getGameProfile().name());
        } else {
            // With nobody in range the copy is discarded and the biome becomes unclaimed, so a
            // later brush can roll for it again.
            data.release(biome);
            strikeVisualLightning(loser);
            broadcastTitle(server, Component.translatable("message.assamobands.armband_destroyed_title"),
                    Component.translatable("message.assamobands.armband_destroyed", armbandName));
            GallatecBands.LOGGER.info("Released {} armband after loss by {}",
                    biome.id(), loser.getGameProfile().name());
        }
        return true;
    }

    /** Grants the biome armband from brushing if it is unclaimed and the drop roll succeeds. */
    public static void tryGrantFromBrush(ServerPlayer player, ArmbandBiome biome) {
        MinecraftServer server = player.level().getServer();
        if (server == null) {
            return;
        }
        UniqueArmbandData data = UniqueArmbandData.get(server);
        // The claimed check runs before the roll, so no random number is drawn for an armband that
        // is already owned.
        if (data.isClaimed(biome)) {
            return;
        }
        // armbandDropChance is the probability of a drop per completed brush
        if (player.getRandom().nextFloat() >= GallatecBandsConfig.armbandDropChance) {
            // nextFloat is in [0, 1), so with a chance of 0.05 only rolls below 0.05 get past
            // here; a chance of 0 never drops and 1 always does.
            return;
        }
        // tryClaim repeats the ownership check and records the owner; the item is created only
        // after the claim succeeds.
        if (!data.tryClaim(biome, player.getUUID())) {
            return;
        }

        ItemStack stack = new ItemStack(ModItems.get(biome));
        // If the inventory has no room, the armband is dropped at the player's feet with a 40-tick
        // pickup delay and the player as thrower.
        if (!player.addItem(stack)) {
            ItemEntity entity = new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), stack);
            entity.setPickUpDelay(40);
            entity.setThrower(player);
            player.level().addFreshEntity(entity);
        }
        Component armbandName = Component.translatable("item.assamobands.armband_" + biome.id());
        broadcastTitle(server, Component.translatable("message.assamobands.armband_found_title"),
                Component.translatable("message.assamobands.armband_found_broadcast",
                        player.getDisplayName(), armbandName));
        GallatecBands.LOGGER.info("{} claimed {} armband from brushing", player.getGameProfile().name(), biome.id());
    }

    /**
     * Death handling for unique armbands: collects armbands from the player inventory and the
     * equipped loadout, clears them, and passes each to {@link #handleLoss(ServerPlayer, ItemStack)}.
     */
    public static void handleInventoryArmbandsOnDeath(ServerPlayer player) {
        // Stacks are copied and emptied first and handed to handleLoss only after both sources are
        // scanned, so handleLoss works on detached copies.
        List<ItemStack> armbands = new ArrayList<>();
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() instanceof ArmbandItem) {
                armbands.add(stack.copy());
                stack.setCount(0);
            }
        }
        // the combat loadout is separate from the inventory, so handle it here and clear it
        ArmbandLoadout loadout = ArmbandEquipment.get(player);
        // Stacks are copied before the loadout is replaced with a fresh empty one, and the
        // replacement is skipped when nothing is equipped.
        if (!loadout.isEmpty()) {
            for (int i = 0; i < ArmbandLoadout.SIZE; i++) {
                ItemStack stack = loadout.get(i);
                if (!stack.isEmpty()) {
                    armbands.add(stack.copy());
                }
            }
            ArmbandEquipment.set(player, ArmbandLoadout.empty());
        }
        // Each armband looks up the nearest player on its own, so with one player nearby every
        // lost armband goes to that player.
        for (ItemStack stack : armbands) {
            handleLoss(player, stack);
        }
    }

    /** Purely visual bolt at the player's position announcing a lost unique armband. */
    private static void strikeVisualLightning(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel level)) {
            return;
        }
        LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
        if (bolt == null) {
            return;
        }
        Vec3 pos = player.position();
        bolt.snapTo(pos.x, pos.y, pos.z);
        bolt.setVisualOnly(true); // no fire, no damage, thunder + light flash only
        level.addFreshEntity(bolt);
    }

    private static void broadcastTitle(MinecraftServer server, Component title, Component subtitle) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // The timings are in ticks: 10 to fade in, 70 to stay and 20 to fade out. The subtitle
            // is also posted to chat.
            player.connection.send(new ClientboundSetTitlesAnimationPacket(10, 70, 20));
            player.connection.send(new ClientboundSetTitleTextPacket(title));
            player.connection.send(new ClientboundSetSubtitleTextPacket(subtitle));
            player.sendSystemMessage(subtitle);
        }
    }

    private static void giveOrDrop(ServerPlayer player, ItemStack stack) {
        // addItem can shrink the stack while failing to fit all of it, so only a non-empty
        // remainder is dropped, half a block up with a 20-tick pickup delay.
        if (!player.addItem(stack) && !stack.isEmpty()) {
            ItemEntity entity = new ItemEntity(player.level(), player.getX(), player.getY() + 0.5, player.getZ(), stack);
            entity.setPickUpDelay(20);
            player.level().addFreshEntity(entity);
        }
    }

    private static ServerPlayer findNearestOtherPlayer(ServerPlayer source, double range) {
        // The inflated box is a cube whose corners lie farther away than range, so the
        // squared-distance test below trims candidates to a sphere. With range 16 the box reaches
        // 16 blocks on each side, but only players with dist at most 256 count.
        AABB box = source.getBoundingBox().inflate(range);
        ServerPlayer best = null;
        double bestDist = Double.MAX_VALUE;
        UUID sourceId = source.getUUID();
        for (ServerPlayer other : source.level().getEntitiesOfClass(ServerPlayer.class, box)) {
            // The loser and dead or dying players never receive the armband, and only the loser's
            // own level is searched.
            if (other.getUUID().equals(sourceId) || other.isDeadOrDying()) {
                continue;
            }
            double dist = other.distanceToSqr(source);
            // Strict less-than keeps the first of equally distant players; null is returned when
            // nobody qualifies.
            if (dist <= range * range && dist < bestDist) {
                bestDist = dist;
                best = other;
            }
        }
        return best;
    }
}
