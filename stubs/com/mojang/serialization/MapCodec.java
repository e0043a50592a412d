// Stand-in for DataFixerUpper's MapCodec: decodes a record from the fields of a Gson JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
    A decode(JsonObject object);

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        // Ignores the getter, which DataFixerUpper keeps for encoding.
        return new RecordCodecBuilder<>(this);
    }
}
