// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

/**
 * Only these seven events exist here; the real class defines many more.
 */
public final class SoundEvents {
    public static final SoundEvent ENCHANTMENT_TABLE_USE = new SoundEvent("block.enchantment_table.use");
    public static final SoundEvent ENDER_PEARL_THROW = new SoundEvent("entity.ender_pearl.throw");
    public static final SoundEvent CHERRY_LEAVES_PLACE = new SoundEvent("block.cherry_leaves.place");
    public static final SoundEvent BEACON_ACTIVATE = new SoundEvent("block.beacon.activate");
    public static final SoundEvent CHORUS_FRUIT_TELEPORT = new SoundEvent("item.chorus_fruit.teleport");
    public static final SoundEvent BUCKET_FILL_FISH = new SoundEvent("item.bucket.fill_fish");
    public static final SoundEvent MOSS_PLACE = new SoundEvent("block.moss.place");

    private SoundEvents() {}
}
