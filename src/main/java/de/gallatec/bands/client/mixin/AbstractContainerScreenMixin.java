package de.gallatec.bands.client.mixin;

import de.gallatec.bands.equipment.ArmbandEquipmentContainer;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Clicks that land within the 16x16 area of an active arm band slot are never
 * treated as "outside" the screen, so a held item is not dropped there.
 * Other slots are left untouched.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin {
    @Shadow
    public abstract AbstractContainerMenu getMenu();

    /**
     * Runs at HEAD and only ever forces false; when no arm band slot is hit it returns without a
     * value, so the regular check decides.
     */
    @Inject(method = "hasClickedOutside", at = @At("HEAD"), cancellable = true)
    private void assamobands$keepArmbandSlotClicksInside(double mouseX, double mouseY,
                                                         int left, int top,
                                                         CallbackInfoReturnable<Boolean> cir) {
        for (Slot slot : getMenu().slots) {
            // Inactive slots are skipped so hidden arm band slots do not catch clicks.
            if (!(slot.container instanceof ArmbandEquipmentContainer) || !slot.isActive()) {
                continue;
            }
            // Slot x/y are relative to the screen's left/top; the 16-pixel box is half-open, e.g.
            // left 100 + x 8 covers mouse x from 108 up to but not including 124.
            int slotLeft = left + slot.x;
            int slotTop = top + slot.y;
            if (mouseX >= slotLeft && mouseX < slotLeft + 16
                    && mouseY >= slotTop && mouseY < slotTop + 16) {
                cir.setReturnValue(false);
                return;
            }
        }
    }
}
