// Stand-in for Minecraft's title timing packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet<Object> {
    @Override
    public String describe() { return "title times: " + fadeIn + " " + stay + " " + fadeOut; }
}
