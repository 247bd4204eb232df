package de.gallatec.bands.equipment;

import de.gallatec.bands.GallatecBands;
import de.gallatec.bands.biome.ArmbandBiome;
import de.gallatec.bands.item.ArmbandItem;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * A 16x16 armband slot that only accepts {@link ArmbandItem}s of its own biome,
 * renders a per-biome empty icon (sprite {@code container/slot/armband_<biome>}),
 * and updates the player's selected-slot attachment when the player places an armband.
*/
public class ArmbandSlot extends Slot {
    /** Survival inventory slot X origin. */
    public static final int SURVIVAL_X = 152;
    /** Creative inventory slot X origin. */
    public static final int CREATIVE_X = 172;

    /** Slot origin Y (same for survival and creative). */
    public static final int SLOT_Y0 = 8;

    /** Vertical distance between slots. */
    public static final int SLOT_SPACING = 16;

    private final ArmbandBiome requiredBiome;
    private final Player player;
    private final Identifier emptyIcon;

    public ArmbandSlot(Container container, int index, int x, int y, ArmbandBiome requiredBiome, Player player) {
        super(container, index, x, y);
        this.requiredBiome = requiredBiome;
        this.player = player;
        // Gives one sprite per biome id, under the mod namespace.
        this.emptyIcon = GallatecBands.id("container/slot/armband_" + requiredBiome.id());
    }

    public ArmbandBiome requiredBiome() { return requiredBiome; }

    @Override
    public boolean mayPlace(ItemStack stack) {
        // Exclusively allow ArmbandItems of the matching biome.
        return stack.getItem() instanceof ArmbandItem armband && armband.biome() == requiredBiome;
    }

    @Override
    public int getMaxStackSize() {
        // Holds one armband per slot; the attachment itself holds one per biome.
        return 1;
    }

    @Override
    public Identifier getNoItemIcon() {
        return emptyIcon;
    }

    @Override
    public void setByPlayer(ItemStack stack, ItemStack previous) {
        // Super runs first so the item is in the container, and written through, before the
        // selection changes.
        super.setByPlayer(stack, previous);
        // Select the slot of the armband that was just placed.
        if (!stack.isEmpty()) {
            ArmbandEquipment.setSelectedSlot(player, getContainerSlot());
        }
    }
}
