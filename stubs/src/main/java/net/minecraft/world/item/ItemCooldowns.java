// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    /**
     * Cooldowns are keyed by item here, while Minecraft keys them by cooldown group.
     */
    private final Map<Item, int[]> cooldowns = new HashMap<>();

    public boolean isOnCooldown(ItemStack stack) { return getCooldownPercent(stack, 0.0f) > 0.0f; }

    /** The part of the cooldown still left. */
    public float getCooldownPercent(ItemStack stack, float partialTick) {
        int[] cooldown = cooldowns.get(stack.getItem());
        return cooldown == null ? 0.0f : Math.max(0.0f, (cooldown[0] - partialTick) / cooldown[1]);
    }

    public void addCooldown(ItemStack stack, int ticks) {
        cooldowns.put(stack.getItem(), new int[] {ticks, ticks});
    }

    public void tick() { cooldowns.values().removeIf(cooldown -> --cooldown[0] <= 0); }
}
