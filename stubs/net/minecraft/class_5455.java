// Stand-in for Minecraft 1.21.1's DynamicRegistryManager: serves the enchantment registry, the
// game's Frost Walker and every data/<namespace>/enchantment/*.json on the classpath.
package net.minecraft;

public class class_5455 implements class_7225.class_7874 {
    private final class_2378<class_1887> enchantments = new class_2378<>();

    public class_5455() {
        class_2378.method_10230(enchantments, class_1893.field_9122.value(), new class_1887());
        for (class_2960 id : class_1863.data("enchantment").keySet()) class_2378.method_10230(enchantments, id, new class_1887());
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        return key.equals(class_7924.field_41265) ? (class_2378<E>) enchantments : null;
    }
}
