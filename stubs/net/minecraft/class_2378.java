// Stand-in for Minecraft 1.21.1's Registry: entries by identifier, both ways.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    /**
     * A duplicate id just overwrites here; Minecraft's registry refuses duplicates and any
     * registration once frozen.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public T method_10223(class_2960 id) { return entries.get(id); }
    public class_2960 method_10221(T entry) { return ids.get(entry); }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(entries.get(key.value())).map(entry -> new class_6880.class_6883<>(key, entry));
    }
}
