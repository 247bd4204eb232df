/*
 * Appends armband slots to each InventoryMenu once its constructor finishes, each backed by the
 * player's armband container at its own index.
 */
package de.gallatec.bands.mixin;

import de.gallatec.bands.biome.ArmbandBiome;
import de.gallatec.bands.equipment.ArmbandEquipment;
import de.gallatec.bands.equipment.ArmbandEquipmentContainer;
import de.gallatec.bands.equipment.ArmbandLoadout;
import de.gallatec.bands.equipment.ArmbandSlot;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Adds up to seven armband equipment slots to every player's survival inventory menu. */
@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin {
    /**
     * The TAIL injection means vanilla's slots already exist, so the armband slots take the
     * indices after them.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void assamobands$addArmbandSlots(Inventory inventory, boolean active, Player player,
            CallbackInfo ci) {
        ArmbandEquipmentContainer container = ArmbandEquipment.containerFor(player);
        ArmbandBiome[] biomes = ArmbandBiome.values();
        // The slot count is the smaller of ArmbandLoadout.SIZE and the number of biomes. Slot i is
        // bound to biomes[i] and stacked vertically, so index 2 sits at SLOT_Y0 + 2 *
        // SLOT_SPACING; the accessor cast works because the mixin adds that interface to the menu.
        for (int i = 0; i < ArmbandLoadout.SIZE && i < biomes.length; i++) {
            ((AbstractContainerMenuAccessor) this).assamobands$addSlot(
                    new ArmbandSlot(container, i, ArmbandSlot.SURVIVAL_X,
                            ArmbandSlot.SLOT_Y0 + i * ArmbandSlot.SLOT_SPACING, biomes[i], player));
        }
    }
}
