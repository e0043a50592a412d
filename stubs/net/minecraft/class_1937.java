// Stand-in for Minecraft 1.21.1's World: keeps block states, block entities, entities and
// scheduled block ticks, with its own recipes and registries.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final Map<class_2338, Integer> scheduledTicks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final class_5819 random = new class_5819();
    private final class_5455 registries = new class_5455();
    private final class_1863 recipes = new class_1863();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public class_5819 method_8409() { return random; }
    public class_5455 method_30349() { return registries; }
    public class_1863 method_8433() { return recipes; }
    public void method_39279(class_2338 pos, class_2248 block, int delay) { scheduledTicks.put(pos, delay); }

    public class_3610 method_8316(class_2338 pos) {
        return new class_3610(method_8320(pos).method_27852(class_2246.field_10382) ? class_3612.field_15910 : class_3612.field_15906);
    }

    /**
     * Flags are ignored, and any change, even to the same block, replaces the block entity and
     * loses its contents. Minecraft keeps the block entity while the block stays the same.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) blockEntities.put(pos, provider.method_10123(pos, state));
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.method_5829().method_994(box) && predicate.test(entity)).toList();
    }
}
