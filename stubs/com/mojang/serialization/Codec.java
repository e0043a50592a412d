// Stand-in for DataFixerUpper's Codec: decodes a Gson JSON value.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.Objects;
import java.util.Optional;

public interface Codec<A> {
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        // A missing key throws here, whereas DataFixerUpper returns an error result.
        return object -> decode(Objects.requireNonNull(object.get(name), () -> "No key " + name));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return object -> Optional.ofNullable(object.get(name)).map(this::decode);
    }
}
