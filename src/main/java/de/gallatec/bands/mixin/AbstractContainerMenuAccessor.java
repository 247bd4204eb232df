package de.gallatec.bands.mixin;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes vanilla's slot registration for dynamic armband slots on menu creation. */
@Mixin(AbstractContainerMenu.class)
public interface AbstractContainerMenuAccessor {
    /**
     * addSlot is protected in AbstractContainerMenu. This invoker lets the inventory mixin call it
     * on an existing menu.
     */
    @Invoker("addSlot")
    Slot assamobands$addSlot(Slot slot);
}
