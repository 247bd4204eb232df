/*
 * Hooks the end of brushing and, for a player brushing suspicious sand, passes the biome at the
 * block's position to ArmbandTransfer for a drop roll.
 */
package de.gallatec.bands.mixin;

import de.gallatec.bands.biome.ArmbandBiome;
import de.gallatec.bands.unique.ArmbandTransfer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Rolls for the biome armband when a player finishes brushing suspicious sand. */
@Mixin(BrushableBlockEntity.class)
public abstract class BrushableBlockEntityMixin {
    /**
     * Injected at HEAD, so this runs before vanilla's own completion logic and still sees the
     * block as suspicious sand.
     */
    @Inject(method = "brushingCompleted", at = @At("HEAD"))
    private void assamobands$onBrushComplete(ServerLevel level, LivingEntity brusher,
            ItemStack brush, CallbackInfo ci) {
        if (!(brusher instanceof ServerPlayer player)) {
            return;
        }
        // The cast through Object is needed because the mixin class is not a subtype of
        // BrushableBlockEntity at compile time.
        BrushableBlockEntity self = (BrushableBlockEntity) (Object) this;
        // Only suspicious sand may roll for armbands
        if (!self.getBlockState().is(Blocks.SUSPICIOUS_SAND)) {
            return;
        }
        // A biome without an armband gives an empty Optional, and nothing happens.
        ArmbandBiome.fromBiomeHolder(level.getBiome(self.getBlockPos()))
                .ifPresent(biome -> ArmbandTransfer.tryGrantFromBrush(player, biome));
    }
}
