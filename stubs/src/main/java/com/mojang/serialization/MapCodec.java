// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    public MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>((o, json) -> json.add(name, codec.encode(getter.apply(o))),
                json -> codec.decode(json.get(name)));
    }

    /**
     * Absent fields pass null to the codec; the real one reports an error.
     */
    public A decode(JsonObject json) { return codec.decode(json.get(name)); }
}
