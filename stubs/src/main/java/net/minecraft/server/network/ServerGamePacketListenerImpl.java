// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; sent packets are printed.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public ServerPlayer getPlayer() { return player; }

    public void send(Packet<?> packet) { player.server.print(player.getGameProfile().name() + " " + packet.describe()); }
}
