/*
 * Collects the biomes of every ArmbandItem a player carries. It scans each main inventory slot and
 * then the separate equipped armband slots. has is a membership test on that result.
 */
package de.gallatec.bands.item;

import de.gallatec.bands.biome.ArmbandBiome;
import de.gallatec.bands.equipment.ArmbandEquipment;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Which armbands a player holds, in the inventory or equipped. */
public final class ArmbandInventory {
    private ArmbandInventory() {}

    public static boolean has(Player player, ArmbandBiome biome) {
        return ownedBiomes(player).contains(biome);
    }

    /** The biomes of the held armbands, each once, in {@link ArmbandBiome} order. */
    public static List<ArmbandBiome> ownedBiomes(Player player) {
        // An EnumSet drops duplicates, so two desert armbands count once, and it iterates in enum
        // declaration order whatever order the slots were scanned in.
        Set<ArmbandBiome> owned = EnumSet.noneOf(ArmbandBiome.class);
        Inventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (inventory.getItem(i).getItem() instanceof ArmbandItem armband) {
                owned.add(armband.biome());
            }
        }
        for (ItemStack stack : ArmbandEquipment.get(player).equippedView()) {
            if (stack.getItem() instanceof ArmbandItem armband) {
                owned.add(armband.biome());
            }
        }
        // The returned list is unmodifiable, so callers can't add biomes to it.
        return List.copyOf(owned);
    }
}
