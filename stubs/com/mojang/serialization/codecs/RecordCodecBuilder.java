// Stand-in for DataFixerUpper's RecordCodecBuilder: joins five field codecs into a record's MapCodec.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <A, B, C, D, E> Products5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return new Products5<>(a.field, b.field, c.field, d.field, e.field);
        }
    }

    public record Products5<O, A, B, C, D, E>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c, MapCodec<D> d, MapCodec<E> e) {
        public MapCodec<O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> constructor) {
            // Every field decodes at once and any failure throws, while DataFixerUpper gathers
            // field errors into a DataResult.
            return json -> constructor.apply(a.decode(json), b.decode(json), c.decode(json), d.decode(json), e.decode(json));
        }
    }

    public interface Function5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }
}
