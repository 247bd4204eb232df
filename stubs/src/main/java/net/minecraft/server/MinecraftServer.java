// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import com.google.gson.JsonObject;

import java.io.PrintStream;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final PrintStream out;
    private final PlayerList playerList = new PlayerList();
    /**
     * A single level; the real server keeps one level per dimension.
     */
    private final ServerLevel overworld;

    public MinecraftServer(PrintStream out, JsonObject savedData) {
        this.out = out;
        this.overworld = new ServerLevel(this, Level.OVERWORLD, savedData);
    }

    public ServerLevel overworld() { return overworld; }

    public PlayerList getPlayerList() { return playerList; }

    public void print(String line) { out.println(line); }
}
