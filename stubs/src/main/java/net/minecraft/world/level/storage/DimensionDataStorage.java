// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, SavedDataType<?>> types = new HashMap<>();
    private final JsonObject stored;

    public DimensionDataStorage(JsonObject stored) { this.stored = stored; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        String id = type.id().toString();
        types.put(id, type);
        return (T) cache.computeIfAbsent(id, k -> stored.has(k) ? type.codec().decode(stored.get(k)) : type.constructor().get());
    }

    @SuppressWarnings("unchecked")
    public JsonObject save() {
        JsonObject out = stored.deepCopy();
        // Every cached entry is written, dirty or not, while Minecraft saves only the dirty ones.
        cache.forEach((id, data) -> out.add(id, ((SavedDataType<SavedData>) types.get(id)).codec().encode(data)));
        return out;
    }
}
