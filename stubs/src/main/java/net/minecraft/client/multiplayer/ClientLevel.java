// Stand-in for Minecraft's ClientLevel: the client's view of the server's overworld; its particles are counted.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level implements BlockAndTintGetter {
    private final ServerLevel server;

    /**
     * Reads players, blocks and biomes live from the server, not from synced copies.
     */
    public ClientLevel(ServerLevel server) {
        super(server.dimension());
        this.server = server;
    }

    @Override
    public boolean isClientSide() { return true; }

    @Override
    public List<? extends Player> players() { return server.players(); }

    @Override
    public MinecraftServer getServer() { return null; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return server.getBlockState(pos); }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) { return server.getBiome(pos); }

    /**
     * Only counts it per id; the game spawns the particle.
     */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.merge(particle.id(), 1, Integer::sum);
    }
}
