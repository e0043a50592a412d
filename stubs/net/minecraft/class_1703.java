// Stand-in for Minecraft 1.21.1's ScreenHandler: slots, the cursor stack, clicks and insertItem.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {}

    protected static void method_17359(class_1263 inventory, int size) {
        if (inventory.method_5439() < size) throw new IllegalArgumentException("Container too small");
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }
    public class_1799 method_34255() { return cursor; }
    public void method_34254(class_1799 stack) { cursor = stack; }
    public void method_7609(class_1263 inventory) {}
    public void method_7595(class_1657 player) {}
    public abstract class_1799 method_7601(class_1657 player, int slot);
    public abstract boolean method_7597(class_1657 player);

    /** A click: PICKUP puts the cursor stack into an empty slot or takes a slot's stack; QUICK_MOVE shift-clicks. */
    public void method_7593(int slotIndex, int button, class_1713 action, class_1657 player) {
        class_1735 slot = field_7761.get(slotIndex);
        if (action == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && slot.method_7677().method_7909() == moved.method_7909()) {
                moved = method_7601(player, slotIndex);
            }
        } else if (!slot.method_7681()) {
            if (!cursor.method_7960() && slot.method_7680(cursor)) slot.method_53512(cursor.method_7971(cursor.method_7947()));
        } else if (cursor.method_7960()) {
            cursor = slot.method_7671(slot.method_7677().method_7947());
            slot.method_7667(player, cursor);
        }
    }

    /** Merges the stack into same-item stacks of the range, then into its first empty slot that takes it. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.method_7960(); i++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - i : start + i);
                class_1799 there = slot.method_7677();
                if (pass == 0 && !there.method_7960() && there.method_7909() == stack.method_7909()) {
                    int amount = Math.min(stack.method_7947(), stack.method_7914() - there.method_7947());
                    if (amount <= 0) continue;
                    there.method_7939(there.method_7947() + amount);
                    stack.method_7934(amount);
                } else if (pass == 1 && there.method_7960() && slot.method_7680(stack)) {
                    // The whole stack goes into the empty slot, whatever the slot's own limit,
                    // which Minecraft respects.
                    slot.method_53512(stack.method_7971(stack.method_7947()));
                } else {
                    continue;
                }
                slot.method_7668();
                moved = true;
            }
        }
        return moved;
    }
}
