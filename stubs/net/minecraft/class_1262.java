// Stand-in for Minecraft 1.21.1's Inventories: splits, removes, and saves stacks by slot.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && amount > 0 ? stacks.get(slot).method_7971(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        List<class_2487> items = new ArrayList<>();
        for (int slot = 0; slot < stacks.size(); slot++) {
            class_1799 stack = stacks.get(slot);
            if (stack.method_7960()) continue;
            class_2487 item = new class_2487();
            item.put("Slot", slot);
            item.put("id", class_7923.field_41178.method_10221(stack.method_7909()).toString());
            // Only id and count are saved, so enchantments are lost on a round trip; Minecraft
            // saves the stack's components too.
            item.put("count", stack.method_7947());
            items.add(item);
        }
        nbt.put("Items", items);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        for (Object entry : (List<?>) nbt.getOrDefault("Items", List.of())) {
            class_2487 item = (class_2487) entry;
            // A slot index outside the list throws here, where Minecraft skips it.
            stacks.set((int) item.get("Slot"), new class_1799(
                    class_7923.field_41178.method_10223(class_2960.method_60654((String) item.get("id"))), (int) item.get("count")));
        }
    }
}
