// Stand-in for Minecraft's ItemDisplayContext.
package net.minecraft.world.item;

/**
 * Only FIXED is defined here; Minecraft's enum has the other display contexts too.
 */
public enum ItemDisplayContext {
    FIXED
}
