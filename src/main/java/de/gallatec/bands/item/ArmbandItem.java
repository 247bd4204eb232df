/*
 * Binds an item to one fixed ArmbandBiome and passes right-click use to ArmbandEquipment.tryEquip
 * with the stack from the hand that was used.
 */
package de.gallatec.bands.item;

import de.gallatec.bands.biome.ArmbandBiome;
import de.gallatec.bands.equipment.ArmbandEquipment;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** The unique armband of one biome; right-clicking it equips it into that biome's slot. */
public class ArmbandItem extends Item {
    private final ArmbandBiome biome;

    public ArmbandItem(ArmbandBiome biome, Item.Properties properties) {
        super(properties);
        this.biome = biome;
    }

    public ArmbandBiome biome() {
        return biome;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // A refused equip, such as a second desert armband while the desert slot is filled, yields
        // FAIL, as ArmbandEquipTest expects.
        return ArmbandEquipment.tryEquip(player, player.getItemInHand(hand)) ? InteractionResult.SUCCESS : InteractionResult.FAIL;
    }
}
