package de.gallatec.bands.equipment;

import de.gallatec.bands.biome.ArmbandBiome;
import de.gallatec.bands.item.ArmbandItem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Use-case API for armband equipment. All callers (keybinds, packets,
 * server logic) should go through here rather than touching {@link ModAttachments} directly.
 */
public final class ArmbandEquipment {
    private ArmbandEquipment() {}

    // --- read ---

    public static ArmbandLoadout get(Player player) {
        // Creates and stores an empty loadout on first read, so this never returns null.
        return player.getAttachedOrCreate(ModAttachments.ARMBANDS, ArmbandLoadout::empty);
    }

    // --- write ---

    public static void set(Player player, ArmbandLoadout loadout) {
        player.setAttached(ModAttachments.ARMBANDS, loadout);
    }

    public static int getSelectedSlot(Player player) {
        // Defaults to 0. Out-of-range values still read safely because ArmbandLoadout.get returns
        // EMPTY.
        return player.getAttachedOrCreate(ModAttachments.SELECTED_SLOT, () -> 0);
    }

    public static void setSelectedSlot(Player player, int slot) {
        // Clamps to 0..SIZE-1, so -1 becomes 0 and 9 becomes 6.
        int clamped = Math.max(0, Math.min(ArmbandLoadout.SIZE - 1, slot));
        player.setAttached(ModAttachments.SELECTED_SLOT, clamped);
    }

    public static boolean hasEquipped(Player player, ArmbandBiome biome) {
        ArmbandLoadout loadout = get(player);
        for (int i = 0; i < ArmbandLoadout.SIZE; i++) {
            ItemStack stack = loadout.get(i);
            // Matches the biome in any slot, not only the biome's own slot.
            if (stack.getItem() instanceof ArmbandItem armband && armband.biome() == biome) {
                return true;
            }
        }
        return false;
    }

    /**
     * Try to put one item of {@code stack} (an armband) into the matching biome slot,
     * shrinking {@code stack} by one on success.
     * Returns true if equipped; false if the slot is already occupied or the item is wrong.
     */
    public static boolean tryEquip(Player player, ItemStack stack) {
        if (!(stack.getItem() instanceof ArmbandItem armband)) {
            return false;
        }
        // The slot is the biome ordinal, and the persisted list is positional. Reordering
        // ArmbandBiome constants would move stored armbands into other slots. Ordinals 7 and up
        // can never be equipped.
        int slot = armband.biome().ordinal();
        if (slot < 0 || slot >= ArmbandLoadout.SIZE) {
            return false;
        }

        ArmbandLoadout loadout = get(player);
        if (!loadout.get(slot).isEmpty()) {
            return false;
        }
        set(player, loadout.with(slot, stack.copyWithCount(1)));
        setSelectedSlot(player, slot);
        stack.shrink(1);
        return true;
    }

    public static ItemStack selectedEquipped(Player player) {
        ArmbandLoadout loadout = get(player);
        // Falls back to the first non-empty slot when the selected one is empty. It returns EMPTY
        // only when all slots are empty.
        ItemStack selected = loadout.get(getSelectedSlot(player));
        if (!selected.isEmpty()) return selected;
        for (int i = 0; i < ArmbandLoadout.SIZE; i++) {
            ItemStack stack = loadout.get(i);
            if (!stack.isEmpty()) return stack;
        }
        return ItemStack.EMPTY;
    }

    /** Build a live container view onto the player's attachment for use in menus. */
    public static ArmbandEquipmentContainer containerFor(Player player) {
        return new ArmbandEquipmentContainer(player);
    }
}
