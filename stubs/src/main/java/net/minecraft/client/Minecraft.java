// Stand-in for Minecraft's client: its level (the running server's players), own player, camera and item models.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public Player player;
    public final Options options = new Options();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    /**
     * Always 1.0, where the game gives a per-frame fraction.
     */
    private final DeltaTracker deltaTracker = ignored -> 1.0f;

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * Never paused, unlike the game.
     */
    public boolean isPaused() { return false; }

    public DeltaTracker getDeltaTracker() { return deltaTracker; }

    public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
}
