package com.tellaro.screen;

import com.tellaro.block.entity.FletchingTableBlockEntity;
import com.tellaro.recipe.FletchingRecipeInput;
import com.tellaro.recipe.FletchingTableRecipe;
import com.tellaro.recipe.ModRecipeTypes;

import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Slot layout (coordinates are GUI-relative):
 *
 *   Slot 0 — Arrow Body    (26, 17)
 *   Slot 1 — Tip           (26, 53)
 *   Slot 2 — Feather       (62, 17)
 *   Slot 3 — Dye           (62, 53)
 *   Slot 4 — Output        (134, 35) ← read-only
 *
 *   Player main inventory  (slots 9-35) → y=84
 *   Player hotbar          (slots 0-8)  → y=142
 */
public class FletchingTableScreenHandler extends class_1703 {

    // ---- Named slot indices ----
    private static final int SLOT_ARROW_BODY   = 0;
    private static final int SLOT_TIP_MATERIAL = 1;
    private static final int SLOT_FEATHER      = 2;
    private static final int SLOT_DYE          = 3;
    private static final int SLOT_OUTPUT       = 4;

    // ---- First index of each player inventory region (shift-click ranges) ----
    private static final int PLAYER_INV_START = 5;
    /**
     * These are handler indices, not player-inventory indices. The five table slots come first, so
     * the 27 main slots take 5 to 31 and the 9 hotbar slots take 32 to 40.
     */
    private static final int PLAYER_INV_END   = 32; // exclusive
    private static final int HOTBAR_START     = 32;
    private static final int HOTBAR_END       = 41; // exclusive

    private final class_1263 inventory;
    private final class_1937 world;
    private boolean usesDye;

    // ---- Constructors ----

    /** Constructor bound to a backing inventory. */
    public FletchingTableScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.FLETCHING_TABLE_SCREEN_HANDLER, syncId);
        // Fails at once if the inventory has fewer slots than the table needs, before any slot
        // indexes into it.
        method_17359(inventory, FletchingTableBlockEntity.SLOT_COUNT);
        this.inventory = inventory;
        this.world     = playerInventory.field_7546.method_37908();
        // Tells the inventory this player opened it. This is paired with method_5432 in
        // method_7595.
        inventory.method_5435(playerInventory.field_7546);

        // Workstation slots must be added first so they get handler indices 0 to 4, matching the
        // SLOT_* constants and the shift-click ranges.
        addWorkstationSlots();
        addPlayerInventorySlots(playerInventory);
    }

    /** Client-side constructor — called by the screen-handler factory on the client. */
    public FletchingTableScreenHandler(int syncId, class_1661 playerInventory) {
        // The client gets a blank local inventory, and its contents arrive by sync from the
        // server.
        this(syncId, playerInventory, new class_1277(FletchingTableBlockEntity.SLOT_COUNT));
    }

    // ---- Layout ----

    private void addWorkstationSlots() {
        // Inputs (interactive)
        method_7621(new class_1735(inventory, SLOT_ARROW_BODY,   26,  17));
        method_7621(new class_1735(inventory, SLOT_TIP_MATERIAL, 26,  53));
        method_7621(new class_1735(inventory, SLOT_FEATHER,      62,  17));
        method_7621(new class_1735(inventory, SLOT_DYE,          62,  53));

        // Output (read-only — player sees but cannot place items here)
        method_7621(new OutputSlot(inventory, SLOT_OUTPUT, 134, 35));
    }

    private void addPlayerInventorySlots(class_1661 playerInventory) {
        // Main inventory rows (slots 9-35 → y=84)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Example: row 1, col 2 gives inventory index 2 + 9 + 9 = 20, x = 8 + 36 = 44 and
                // y = 84 + 18 = 102.
                method_7621(new class_1735(
                        playerInventory,
                        col + row * 9 + 9,   // inventory index 9-35
                        8 + col * 18,         // x
                        84 + row * 18         // y
                ));
            }
        }
        // Hotbar (slots 32-40 → y=142)
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    // ---- Live recipe preview ----

    @Override
    public void method_7609(class_1263 inv) {
        super.method_7609(inv);
        // The recipe lookup and the output write happen only on the server. The client sees the
        // output slot through normal slot sync.
        if (!world.field_9236) { // server only
            updateOutput();
        }
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        super.method_7593(slotIndex, button, actionType, player);
        method_7609(inventory); // a click changes the table's slots
    }

    private void updateOutput() {
        FletchingRecipeInput input = new FletchingRecipeInput(inventory);

        Optional<FletchingTableRecipe> match = world.method_8433()
                .method_8132(ModRecipeTypes.FLETCHING_TABLE_RECIPE_TYPE, input, world)
                .map(entry -> entry.comp_1933()); // comp_1933 = Entry#value()
        // Kept for OutputSlot, so taking the result uses up the inputs of the recipe that produced
        // it.
        usesDye = match.map(FletchingTableRecipe::usesDye).orElse(false);

        // If nothing matches, the output is cleared so an earlier result can't still be taken.
        method_7611(SLOT_OUTPUT).method_53512(
                match.map(r -> r.method_8116(input, world.method_30349()))
                     .orElse(class_1799.field_8037)
        );
    }

    // ---- Shift-click transfer ----

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 result = class_1799.field_8037;
        class_1735 slot   = field_7761.get(slotIndex);

        if (slot.method_7681()) {
            class_1799 stackInSlot = slot.method_7677();
            result = stackInSlot.method_7972();

            if (slotIndex == SLOT_OUTPUT) {
                // Shift-click output: move result into player inventory/hotbar (reversed)
                if (!method_7616(stackInSlot, PLAYER_INV_START, HOTBAR_END, true)) {
                    return class_1799.field_8037;
                }
                slot.method_7670(stackInSlot, result);

            } else if (slotIndex < PLAYER_INV_START) {
                // Shift-click from workstation → player inventory
                if (!method_7616(stackInSlot, PLAYER_INV_START, HOTBAR_END, false)) {
                    return class_1799.field_8037;
                }

            } else {
                // Shift-click from player inventory → first try workstation input slots
                if (!method_7616(stackInSlot, SLOT_ARROW_BODY, SLOT_OUTPUT, false)) {
                    // No matching workstation slot — shuffle within player inv
                    if (slotIndex < HOTBAR_START) {
                        // When no input slot accepts the stack, main-inventory items go to the
                        // hotbar and hotbar items go to the main inventory.
                        if (!method_7616(stackInSlot, HOTBAR_START, HOTBAR_END, false)) {
                            return class_1799.field_8037;
                        }
                    } else {
                        if (!method_7616(stackInSlot, PLAYER_INV_START, HOTBAR_START, false)) {
                            return class_1799.field_8037;
                        }
                    }
                }
            }

            // An emptied source slot gets the shared empty stack. Otherwise the slot is marked
            // changed so the partial move syncs.
            if (stackInSlot.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            // An unchanged count means nothing moved. Returning empty stops further shift-click
            // transfer.
            if (stackInSlot.method_7947() == result.method_7947()) {
                return class_1799.field_8037;
            }
            // For the output slot this uses up the recipe's inputs (see OutputSlot).
            slot.method_7667(player, stackInSlot);
        }

        return result;
    }

    // ---- Misc ----

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Releases the viewer state opened by the method_5435 call in the constructor.
        inventory.method_5432(player);
    }

    // ---- Output-only slot subclass ----

    private class OutputSlot extends class_1735 {
        public OutputSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return false; // players cannot insert items into the output slot
        }

        @Override
        public void method_7667(class_1657 player, class_1799 stack) {
            // Taking the result uses up one item of each input slot its recipe takes
            for (int slot = SLOT_ARROW_BODY; slot < (usesDye ? SLOT_OUTPUT : SLOT_DYE); slot++) {
                // The loop ends before SLOT_DYE when the recipe has no dye, so slots 0 to 2 each
                // lose one item; with a dye, slots 0 to 3 do. method_7593 then refreshes the
                // preview after the click.
                field_7871.method_5434(slot, 1);
            }
            super.method_7667(player, stack);
        }
    }
}
