/*
 * Hooks ServerPlayer.die at its head, so ArmbandTransfer sees the player's inventory armbands
 * before the rest of die runs, including the death drops.
 */
package de.gallatec.bands.mixin;

import de.gallatec.bands.unique.ArmbandTransfer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Passes on the dead player's armbands before the death drops. */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {
    @Inject(method = "die", at = @At("HEAD"))
    private void assamobands$onDie(DamageSource source, CallbackInfo ci) {
        // The cast through Object is needed because, at compile time, the mixin class is not a
        // ServerPlayer subtype.
        ArmbandTransfer.handleInventoryArmbandsOnDeath((ServerPlayer) (Object) this);
    }
}
