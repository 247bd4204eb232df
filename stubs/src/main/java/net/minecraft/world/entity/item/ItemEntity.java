// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityTypes.ITEM, level);
        this.item = item;
        snapTo(x, y, z);
    }

    public ItemStack getItem() { return item; }

    /**
     * Pickup delay and thrower are ignored in this stub.
     */
    public void setPickUpDelay(int ticks) {}

    public void setThrower(Entity thrower) {}
}
