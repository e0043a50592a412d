/*
 * Drives the fletching table through its menu and data paths in a server world. It opens the menu
 * by right-click, places stacks by cursor clicks, reads the preview in output slot 4, takes the
 * result and shift-clicks stacks. It also saves and loads the block entity and sends recipes
 * through the packet codec. Slots 0 to 3 are inputs and slot 4 is the output, followed by 36
 * player slots. The helpers put a stack on the cursor and click, so every change goes through the
 * handler the way a player's click would.
 */
package com.tellaro.block;

import static org.junit.jupiter.api.Assertions.*;

import com.tellaro.block.entity.FletchingTableBlockEntity;
import com.tellaro.recipe.FletchingRecipeInput;
import com.tellaro.recipe.FletchingTableRecipe;
import com.tellaro.recipe.ModRecipeTypes;
import com.tellaro.screen.FletchingTableScreenHandler;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FletchingTableTest {

    private static final class_2338 POS = new class_2338(0, 64, 0);
    private final class_3218 world = new class_3218();
    private final class_1657 player = new class_1657(world);

    @BeforeAll
    static void launch() throws Exception {
        Knot.launch();
    }

    private FletchingTableScreenHandler open() {
        world.method_8652(POS, ModBlocks.FLETCHING_TABLE.method_9564(), 3);
        // Calls the block's use method directly with a null hit result; it must return field_5812
        // and leave a fletching handler open on the player.
        assertEquals(class_1269.field_5812, ModBlocks.FLETCHING_TABLE.method_55766(world.method_8320(POS), world, POS, player, null));
        return assertInstanceOf(FletchingTableScreenHandler.class, player.field_7512);
    }

    /** Clicks a slot holding the given stack on the cursor. */
    private void put(FletchingTableScreenHandler handler, int slot, class_1792 item, int count) {
        handler.method_34254(new class_1799(item, count));
        // A PICKUP click with button 0 and a stack on the cursor puts that stack into the slot.
        handler.method_7593(slot, 0, class_1713.field_7790, player);
    }

    /** Clicks the items into the input slots in order, that many of each. */
    private void fill(FletchingTableScreenHandler handler, int count, class_1792... items) {
        // Item i goes to slot i, so the order of the arguments chooses the slots.
        for (int slot = 0; slot < items.length; slot++) put(handler, slot, items[slot], count);
    }

    private static void assertStack(class_1792 item, int count, class_1799 stack) {
        assertEquals(item, stack.method_7909());
        assertEquals(count, stack.method_7947());
    }

    private static FletchingRecipeInput input(class_1792... items) {
        // One item per argument, with the remaining slots left empty.
        class_1277 inventory = new class_1277(5);
        for (int i = 0; i < items.length; i++) inventory.method_5447(i, new class_1799(items[i]));
        return new FletchingRecipeInput(inventory);
    }

    @Test
    void rightClickOpensTheMenuOnTheTable() {
        FletchingTableScreenHandler handler = open();
        // 41 = 5 table slots + 36 player inventory slots.
        assertEquals(41, handler.field_7761.size());
        // Slot 0 is backed by the placed block entity itself.
        assertSame(world.method_8321(POS), handler.method_7611(0).field_7871);
    }

    @Test
    void fletchingShowsTheResultAndTakingItUsesUpTheInputs() {
        FletchingTableScreenHandler handler = open();
        fill(handler, 2, class_1802.field_8600, class_1802.field_8145, class_1802.field_8153, class_1802.field_8192);
        // Two of each of the four inputs preview 4 of field_8107.
        assertStack(class_1802.field_8107, 4, handler.method_7611(4).method_7677());

        handler.method_7593(4, 0, class_1713.field_7790, player);
        assertStack(class_1802.field_8107, 4, handler.method_34255());
        // Taking the result once uses one from each of slots 0 to 2, while the dye in slot 3 stays
        // at 2.
        for (int slot = 0; slot < 4; slot++) assertEquals(slot < 3 ? 1 : 2, handler.method_7611(slot).method_7677().method_7947());
        // With one of each input left, the preview shows 4 again.
        assertStack(class_1802.field_8107, 4, handler.method_7611(4).method_7677());
    }

    @Test
    void previewNeedsEveryIngredientOfARecipe() {
        FletchingTableScreenHandler handler = open();
        fill(handler, 1, class_1802.field_8107, class_1802.field_8601, class_1802.field_8153);
        assertTrue(handler.method_7611(4).method_7677().method_7960(), "spectral arrows need their dye");
        put(handler, 3, class_1802.field_8192, 1);
        // One dye completes the recipe, which gives 2 of field_8236.
        assertStack(class_1802.field_8236, 2, handler.method_7611(4).method_7677());
        handler.method_7593(4, 0, class_1713.field_7790, player);
        // Here, taking the result uses the dye up.
        assertTrue(handler.method_7611(3).method_7677().method_7960());
    }

    @Test
    void outputRefusesItemsAndShiftClickMovesStacks() {
        FletchingTableScreenHandler handler = open();
        put(handler, 4, class_1802.field_8600, 1);
        // Clicking the output with a stack on the cursor leaves the output empty and the stack on
        // the cursor.
        assertTrue(handler.method_7611(4).method_7677().method_7960());
        assertStack(class_1802.field_8600, 1, handler.method_34255());

        player.method_31548().method_5447(0, new class_1799(class_1802.field_8600, 3));
        // Handler slot 32 is inventory slot 0, since the hotbar sits at handler slots 32 to 40
        // after the 5 table slots and 27 other slots.
        handler.method_7593(32, 0, class_1713.field_7794, player);
        // Shift-clicking from the inventory moves the whole stack of 3 into input slot 0.
        assertStack(class_1802.field_8600, 3, handler.method_7611(0).method_7677());
        assertTrue(player.method_31548().method_5438(0).method_7960());

        put(handler, 1, class_1802.field_8145, 1);
        put(handler, 2, class_1802.field_8153, 1);
        handler.method_7593(4, 0, class_1713.field_7794, player);
        // Shift-clicking the output moves the 4 arrows to inventory slot 8, which is handler slot
        // 40 (32 + 8).
        assertStack(class_1802.field_8107, 4, player.method_31548().method_5438(8));
        // Making the arrows took one from slot 0, so it drops from 3 to 2.
        assertStack(class_1802.field_8600, 2, handler.method_7611(0).method_7677());
        assertTrue(handler.method_7611(4).method_7677().method_7960(), "the flint and feather are used up");
    }

    @Test
    void tableKeepsItsStacksAcrossSaveAndLoad() {
        FletchingTableBlockEntity table = new FletchingTableBlockEntity(POS, ModBlocks.FLETCHING_TABLE.method_9564());
        table.method_5447(0, new class_1799(class_1802.field_8600, 3));
        table.method_5447(3, new class_1799(class_1802.field_8192, 1));
        // Saves with the world's registry lookup, which the load below uses too.
        class_2487 nbt = table.method_38244(world.method_30349());

        FletchingTableBlockEntity loaded = new FletchingTableBlockEntity(POS, ModBlocks.FLETCHING_TABLE.method_9564());
        loaded.method_58690(nbt, world.method_30349());
        // Checks every slot, so empty slots must also come back empty.
        for (int slot = 0; slot < FletchingTableBlockEntity.SLOT_COUNT; slot++) {
            assertStack(table.method_5438(slot).method_7909(), table.method_5438(slot).method_7947(), loaded.method_5438(slot));
        }
    }

    @Test
    void packetCodecCarriesRecipesWithAndWithoutDye() {
        assertCarried(input(class_1802.field_8600, class_1802.field_8145, class_1802.field_8153));
        FletchingTableRecipe spectral = assertCarried(
                input(class_1802.field_8107, class_1802.field_8601, class_1802.field_8153, class_1802.field_8192));
        // The spectral recipe read back does not match the same items without the dye.
        assertFalse(spectral.method_8115(input(class_1802.field_8107, class_1802.field_8601, class_1802.field_8153), world));
    }

    /** Writes the recipe matching the input and reads it back: it matches the input and gives the same result. */
    private FletchingTableRecipe assertCarried(FletchingRecipeInput input) {
        // Finds the first recipe of the type that matches the input; orElseThrow fails the test if
        // none does, and comp_1933 takes the recipe out of its entry.
        FletchingTableRecipe recipe = world.method_8433()
                .method_8132(ModRecipeTypes.FLETCHING_TABLE_RECIPE_TYPE, input, world).orElseThrow().comp_1933();
        class_9129 buf = new class_9129();
        // Encodes and then decodes on one buffer, so the read gets exactly what was just written.
        FletchingTableRecipe.Serializer.PACKET_CODEC.encode(buf, recipe);
        FletchingTableRecipe read = FletchingTableRecipe.Serializer.PACKET_CODEC.decode(buf);

        assertTrue(read.method_8115(input, world));
        class_1799 result = recipe.method_8116(input, world.method_30349());
        // The original and the read-back recipe must craft the same item and count.
        assertStack(result.method_7909(), result.method_7947(), read.method_8116(input, world.method_30349()));
        return read;
    }
}
