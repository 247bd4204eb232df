/*
 * Wires the armbands into server events. Damage to a player holding a cherry blossom shield is
 * cancelled, and per-player state keyed by UUID is dropped on disconnect. Biome effects tick at
 * the end of each level tick, and using an empty hand activates the selected equipped armband.
 * Nothing here fires until register has been called.
 */
package de.gallatec.bands.event;

import de.gallatec.bands.ability.AbilityCooldowns;
import de.gallatec.bands.ability.ArmbandAbilities;
import de.gallatec.bands.ability.CherryBlossomEffects;
import de.gallatec.bands.ability.LushCaveEffects;
import de.gallatec.bands.equipment.ArmbandEquipment;
import de.gallatec.bands.item.ArmbandItem;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Server-side gameplay events for unique armbands and abilities. */
public final class ArmbandEvents {
    private ArmbandEvents() {
    }

    public static void register() {
        // Returning false from the ALLOW_DAMAGE hook cancels the damage entirely.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(ArmbandEvents::allowDamage);

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // Cooldowns and both effect stores are keyed by the player's UUID, and all three are
            // cleared when the connection closes.
            AbilityCooldowns.clear(handler.getPlayer().getUUID());
            CherryBlossomEffects.clearPlayer(handler.getPlayer().getUUID());
            LushCaveEffects.clearPlayer(handler.getPlayer().getUUID());
        });

        ServerTickEvents.END_LEVEL_TICK.register(ArmbandEvents::onWorldTick);

        // Armband activation only happens when the hand being used is empty, so using any held
        // item keeps its normal behaviour.
        UseItemCallback.EVENT.register((player, level, hand) -> {
            ItemStack held = player.getItemInHand(hand);
            if (!held.isEmpty()) {
                return InteractionResult.PASS;
            }

            ItemStack equipped = ArmbandEquipment.selectedEquipped(player);
            if (equipped.isEmpty() || !(equipped.getItem() instanceof ArmbandItem)) {
                return InteractionResult.PASS;
            }

            // The client only reports the use as handled; the ability itself runs in the server
            // branch below.
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }
            if (player instanceof ServerPlayer serverPlayer) {
                ArmbandAbilities.tryActivate(serverPlayer, equipped, player.isShiftKeyDown());
                return InteractionResult.SUCCESS_SERVER;
            }
            return InteractionResult.PASS;
        });
    }

    private static boolean allowDamage(LivingEntity entity, DamageSource source, float amount) {
        if (entity instanceof ServerPlayer player && CherryBlossomEffects.hasShield(player.getUUID())) {
            return false;
        }
        return true;
    }

    /**
     * This runs once per level each server tick, so the effect ticks receive each dimension
     * separately and the sneak check covers only that level's players.
     */
    private static void onWorldTick(ServerLevel level) {
        CherryBlossomEffects.tick(level);
        LushCaveEffects.tick(level);
        for (ServerPlayer player : level.players()) {
            CherryBlossomEffects.onSneakTick(player);
        }
    }
}
