// Stand-in for Minecraft 1.21.1's RecipeManager: loads data/<namespace>/recipe/*.json from the
// classpath through the serializer registered under each file's "type".
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_1863 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    /**
     * Recipes are read once, when the manager is built, straight from the classpath, where
     * Minecraft loads them from data packs on each reload.
     */
    public class_1863() {
        data("recipe").forEach((id, json) -> recipes.add(new class_8786<>(id, class_7923.field_41189
                .method_10223(class_2960.method_60654(json.get("type").getAsString())).method_53736().decode(json))));
    }

    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        return recipes.stream()
                .filter(entry -> entry.comp_1933().method_17716() == type && ((T) entry.comp_1933()).method_8115(input, world))
                .map(entry -> (class_8786<T>) entry)
                .findFirst();
    }

    /** Every data/<namespace>/<folder>/<name>.json on the classpath, by <namespace>:<name>. */
    static Map<class_2960, JsonObject> data(String folder) {
        Map<class_2960, JsonObject> found = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(class_1863.class.getClassLoader().getResources("data"))) {
                Path root = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        Path name = root.relativize(file);
                        // Only files directly in the folder count, while Minecraft also reads
                        // recipes in subfolders.
                        if (name.getNameCount() == 3 && name.getName(1).toString().equals(folder) && name.toString().endsWith(".json")) {
                            found.put(class_2960.method_60655(name.getName(0).toString(), name.getName(2).toString().replace(".json", "")),
                                    JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read data/*/" + folder, e);
        }
        return found;
    }
}
