// Stand-in for Minecraft 1.21.1's ItemStack: an item, a count and its enchantments.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    public static final Codec<class_1799> field_24671 = json -> {
        JsonObject object = json.getAsJsonObject();
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(object.get("id").getAsString())),
                object.has("count") ? object.get("count").getAsInt() : 1);
    };
    /**
     * The packet form carries only item and count, so enchantments are dropped, unlike Minecraft.
     */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437(
            (buf, stack) -> {
                buf.values.add(class_7923.field_41178.method_10221(stack.method_7909()));
                buf.values.add(stack.count);
            },
            buf -> new class_1799(class_7923.field_41178.method_10223((class_2960) buf.values.poll()), (int) buf.values.poll()));

    private final class_1792 item;
    private int count;
    final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return count <= 0 || item == class_1802.field_8162; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public int method_7947() { return count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int amount) { count -= amount; }
    /**
     * Every stack here has a maximum of 64, where Minecraft takes it from the item, such as 1 for
     * a shield.
     */
    public int method_7914() { return 64; }
    public void method_7978(class_6880<class_1887> enchantment, int level) { enchantments.put(enchantment, level); }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, count);
        class_1799 part = method_7972();
        if (taken > 0) part.method_7939(taken);
        method_7934(taken);
        return part;
    }
}
