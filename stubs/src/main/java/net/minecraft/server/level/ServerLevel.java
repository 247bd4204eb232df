// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, JsonObject savedData) {
        super(dimension);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(savedData);
    }

    public void tick() {
        gameTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
        ServerTickEvents.END_LEVEL_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    @Override
    public boolean isClientSide() { return false; }

    @Override
    public List<ServerPlayer> players() { return server.getPlayerList().getPlayers(); }

    @Override
    public MinecraftServer getServer() { return server; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public ServerChunkCache getChunkSource() { return chunkSource; }

    /**
     * Builds a new BrushableBlockEntity per call, for suspicious blocks only; the real level
     * returns the block entity stored at that position.
     */
    public BlockEntity getBlockEntity(BlockPos pos) {
        return getBlockState(pos).is(Blocks.SUSPICIOUS_SAND) || getBlockState(pos).is(Blocks.SUSPICIOUS_GRAVEL)
                ? new BrushableBlockEntity(this, pos) : null;
    }

    /**
     * Only tallies counts by particle id; the real method sends packets and returns how many
     * players got them.
     */
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(particle.id(), count, Integer::sum);
        return count;
    }
}
