// Stand-in for Minecraft 1.21.1's Ingredient: one item, from {"item": id} or a packet.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_1856 {
    /**
     * Only the single item form is read; Minecraft also accepts item tags and lists of entries.
     */
    public static final Codec<class_1856> field_46096 = json -> new class_1856(
            class_7923.field_41178.method_10223(class_2960.method_60654(json.getAsJsonObject().get("item").getAsString())));
    public static final class_9139<class_9129, class_1856> field_48355 = class_9139.method_56437(
            (buf, ingredient) -> buf.values.add(class_7923.field_41178.method_10221(ingredient.item)),
            buf -> new class_1856(class_7923.field_41178.method_10223((class_2960) buf.values.poll())));

    private final class_1792 item;

    private class_1856(class_1792 item) {
        this.item = item;
    }

    public boolean method_8093(class_1799 stack) {
        return !stack.method_7960() && stack.method_31574(item);
    }
}
