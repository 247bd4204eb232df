// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Registers only six items, unlike Minecraft's full list.
 */
public final class Items {
    public static final Item AIR = register("air", 64);
    public static final Item ENDER_PEARL = register("ender_pearl", 16);
    public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull", 64);
    public static final Item DRAGON_HEAD = register("dragon_head", 64);
    public static final Item AXOLOTL_BUCKET = register("axolotl_bucket", 1);
    public static final Item BRUSH = register("brush", 1);

    private Items() {}

    private static Item register(String id, int maxStackSize) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.parse(id), new Item(new Item.Properties().stacksTo(maxStackSize)));
    }
}
