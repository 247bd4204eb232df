package de.gallatec.bands.equipment;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * 7-slot {@link net.minecraft.world.Container} view onto a player's armband loadout. Reads from the
 * player's attachment on construction and writes through on mutation so the
 * inventory UI ({@link ArmbandSlot}) and the attachment stay in sync.
 */
public class ArmbandEquipmentContainer extends SimpleContainer {
    private final Player player;
    /** When true, {@link #setChanged()} / {@link #setItem} skip the attachment write (used during load). */
    private boolean suppressWrite;

    public ArmbandEquipmentContainer(Player player) {
        // Size matches the loadout so container indexes equal loadout slots.
        super(ArmbandLoadout.SIZE);
        this.player = player;
        loadFromPlayer();
    }

    private void loadFromPlayer() {
        // The flag stops super.setItem from writing back during the load. Copies keep edits here
        // from changing the attachment's stacks in place.
        this.suppressWrite = true;
        ArmbandLoadout loadout = ArmbandEquipment.get(player);
        for (int i = 0; i < ArmbandLoadout.SIZE; i++) {
            super.setItem(i, loadout.get(i).copy());
        }
        this.suppressWrite = false;
    }

    /** Reads through to the attachment, which right-click equipping, loading and death also change. */
    @Override
    public ItemStack getItem(int slot) {
        if (!suppressWrite) {
            // Reloads the whole attachment on every read, so changes made elsewhere show up here.
            // During a load the cached stack is returned.
            loadFromPlayer();
        }
        return super.getItem(slot);
    }

    @Override
    public void setChanged() {
        super.setChanged();
        if (!suppressWrite) {
            writeToPlayer();
        }
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        super.setItem(slot, stack);
        if (!suppressWrite) {
            writeToPlayer();
        }
    }

    private void writeToPlayer() {
        ArmbandLoadout loadout = ArmbandLoadout.empty();
        for (int i = 0; i < ArmbandLoadout.SIZE; i++) {
            // Uses super.getItem because this.getItem would reload from the player and discard the
            // pending edit. with() copies each stack.
            loadout = loadout.with(i, super.getItem(i));
        }
        ArmbandEquipment.set(player, loadout);
    }
}
