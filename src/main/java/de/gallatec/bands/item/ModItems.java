/*
 * Creates and registers one single-stack ArmbandItem per ArmbandBiome constant under the id
 * armband_<biome id>, plus three plain single-stack items, and lists the armbands in the tools and
 * utilities creative tab. The EnumMap backs get and all, which give null or an empty map until
 * register has run.
 */
package de.gallatec.bands.item;

import de.gallatec.bands.GallatecBands;
import de.gallatec.bands.biome.ArmbandBiome;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

/** Registers one armband item per biome, three float display items, and adds the armbands to the tools tab. */
public final class ModItems {
    /**
     * EnumMap iterates in enum declaration order, so the creative tab lists armbands in the same
     * order as ArmbandBiome.values().
     */
    private static final Map<ArmbandBiome, ArmbandItem> ARMBANDS = new EnumMap<>(ArmbandBiome.class);
    /**
     * Null until register assigns it.
     */
    public static Item FLOAT_TREE;
    public static Item FLOAT_FLAME;
    public static Item FLOAT_SNOWFLAKE;

    private ModItems() {
    }

    public static void register() {
        for (ArmbandBiome biome : ArmbandBiome.values()) {
            ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, GallatecBands.id("armband_" + biome.id()));
            ArmbandItem item = Registry.register(BuiltInRegistries.ITEM, key,
                    new ArmbandItem(biome, new Item.Properties().stacksTo(1).setId(key)));
            ARMBANDS.put(biome, item);
        }
        FLOAT_TREE = registerDisplay("float_tree");
        FLOAT_FLAME = registerDisplay("float_flame");
        FLOAT_SNOWFLAKE = registerDisplay("float_snowflake");

        // Only the armbands are added to the tab; the three float items stay out of it.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).register(output -> {
            for (ArmbandItem armband : ARMBANDS.values()) {
                output.accept(armband);
            }
        });
    }

    /**
     * The same key goes to setId and to the registry, so the item's id matches its registry entry.
     */
    private static Item registerDisplay(String id) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, GallatecBands.id(id));
        return Registry.register(BuiltInRegistries.ITEM, key,
                new Item(new Item.Properties().stacksTo(1).setId(key)));
    }

    public static ArmbandItem get(ArmbandBiome biome) {
        return ARMBANDS.get(biome);
    }

    public static Map<ArmbandBiome, ArmbandItem> all() {
        // Returns the live map rather than a copy.
        return ARMBANDS;
    }
}
