/*
 * Records which player UUID owns each biome armband and saves it with the world. Loading and
 * saving go through CODEC, which stores the EnumMap as a map from biome id strings to UUIDs under
 * owners. get fetches the instance kept in the overworld's data storage, so ownership is shared
 * across every dimension. Every change calls setDirty so the storage writes it out.
 */
package de.gallatec.bands.unique;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import de.gallatec.bands.GallatecBands;
import de.gallatec.bands.biome.ArmbandBiome;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/** World-persistent ownership map for the unique biome armbands. */
public final class UniqueArmbandData extends SavedData {
    public static final Codec<UniqueArmbandData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                    Codec.unboundedMap(Codec.STRING, UUIDUtil.CODEC).fieldOf("owners").forGetter(UniqueArmbandData::serializeOwners)
            ).apply(instance, UniqueArmbandData::fromSerialized));

    /**
     * A new world gets an empty instance from the no-argument constructor; saved data is read
     * through CODEC.
     */
    public static final SavedDataType<UniqueArmbandData> TYPE = new SavedDataType<>(
            GallatecBands.id("unique_armbands"),
            UniqueArmbandData::new,
            CODEC,
            DataFixTypes.LEVEL
    );

    private final EnumMap<ArmbandBiome, UUID> owners = new EnumMap<>(ArmbandBiome.class);

    /**
     * Ids that ArmbandBiome.byId does not recognise are skipped, so those entries disappear on the
     * next save.
     */
    private static UniqueArmbandData fromSerialized(Map<String, UUID> raw) {
        UniqueArmbandData data = new UniqueArmbandData();
        for (Map.Entry<String, UUID> entry : raw.entrySet()) {
            ArmbandBiome biome = ArmbandBiome.byId(entry.getKey());
            if (biome != null) {
                data.owners.put(biome, entry.getValue());
            }
        }
        return data;
    }

    private Map<String, UUID> serializeOwners() {
        Map<String, UUID> map = new HashMap<>();
        for (Map.Entry<ArmbandBiome, UUID> entry : owners.entrySet()) {
            map.put(entry.getKey().id(), entry.getValue());
        }
        return map;
    }

    public static UniqueArmbandData get(MinecraftServer server) {
        // computeIfAbsent loads the saved instance or creates an empty one on first access.
        return server.overworld().getDataStorage().computeIfAbsent(TYPE);
    }

    public boolean isClaimed(ArmbandBiome biome) {
        return owners.containsKey(biome);
    }

    public Optional<UUID> owner(ArmbandBiome biome) {
        return Optional.ofNullable(owners.get(biome));
    }

    public boolean isOwner(ArmbandBiome biome, UUID playerId) {
        // Calling equals on playerId means an unclaimed biome, whose owner is null, gives false;
        // playerId itself must not be null.
        return playerId.equals(owners.get(biome));
    }

    public boolean tryClaim(ArmbandBiome biome, UUID playerId) {
        // A claim never replaces an existing owner; false tells the caller the biome is already
        // taken.
        if (owners.containsKey(biome)) {
            return false;
        }
        owners.put(biome, playerId);
        setDirty();
        return true;
    }

    public void transfer(ArmbandBiome biome, UUID newOwner) {
        // Unlike tryClaim, this overwrites any owner, whether or not the biome was claimed.
        owners.put(biome, newOwner);
        setDirty();
    }

    public boolean release(ArmbandBiome biome) {
        // Only an actual removal marks the data dirty, and the return value says whether the biome
        // was owned.
        if (owners.remove(biome) != null) {
            setDirty();
            return true;
        }
        return false;
    }
}
