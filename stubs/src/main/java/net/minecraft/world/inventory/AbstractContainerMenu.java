// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private ItemStack carried = ItemStack.EMPTY;

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public ItemStack getCarried() { return carried; }

    /** A left click on a slot: picks its stack up, or puts the carried stack down where the slot allows it. */
    public void clicked(int slotId, Player player) {
        Slot slot = slots.get(slotId);
        // Nothing is swapped or merged here, unlike Minecraft's clicks.
        if (carried.isEmpty()) {
            carried = slot.remove(slot.getItem().getCount());
        } else if (slot.getItem().isEmpty() && slot.mayPlace(carried)) {
            slot.setByPlayer(carried.split(slot.getMaxStackSize(carried)));
        }
    }
}
