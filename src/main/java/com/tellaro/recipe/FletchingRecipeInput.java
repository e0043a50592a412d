package com.tellaro.recipe;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_9695;

/**
 * Wraps the Fletching Table's inventory into a {@link class_9695} so the
 * recipe query system can evaluate it against registered FletchingTableRecipes.
 */
public record FletchingRecipeInput(class_1263 inventory) implements class_9695 {

    @Override
    public class_1799 method_59984(int slot) {
        // Slot indices pass through unchanged, so recipe matching reads the same indices as the
        // block entity's SLOT_* constants.
        return inventory.method_5438(slot);
    }

    @Override
    public int method_59983() {
        return inventory.method_5439();
    }
}
