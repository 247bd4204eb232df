// Stand-in for Minecraft's Level: blocks in a map, one biome, entities in a list; sounds and the like counted.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.parse("overworld"));

    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final Set<BlockPos> changedBlocks = new LinkedHashSet<>();
    public final List<Entity> entities = new ArrayList<>();
    public final Map<String, Integer> sounds = new LinkedHashMap<>();
    public final Map<String, Integer> particles = new LinkedHashMap<>();
    public final List<String> explosions = new ArrayList<>();
    public ResourceKey<Biome> biome = ResourceKey.create(Registries.BIOME, Identifier.parse("plains"));
    protected long gameTime;
    private final ResourceKey<Level> dimension;
    private final RandomSource random = RandomSource.create();

    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    public abstract boolean isClientSide();

    public abstract List<? extends Player> players();

    public abstract MinecraftServer getServer();

    public ResourceKey<Level> dimension() { return dimension; }

    public long getGameTime() { return gameTime; }

    public RandomSource getRandom() { return random; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Ignores flags, runs no updates and always returns true, unlike Minecraft's, which returns
     * false when nothing changes.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos.immutable(), state);
        changedBlocks.add(pos.immutable());
        return true;
    }

    /**
     * One biome for every position here, unlike Minecraft's per-position lookup.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return new Holder.Reference<>(biome, new Biome()); }

    /**
     * Only counts the sound by id, unlike Minecraft's, which plays it to nearby players.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.merge(sound.id(), 1, Integer::sum);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.merge(sound.id(), 1, Integer::sum);
    }

    /**
     * Only records a description: no blocks break and no entities are hurt, unlike Minecraft's.
     */
    public void explode(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        explosions.add(String.format("power %.1f at %.1f %.1f %.1f %s", power, x, y, z, interaction));
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public Player getPlayerByUUID(UUID id) { return players().stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null); }

    public enum ExplosionInteraction {
        NONE, TNT
    }
}
