/*
 * Checks that launching registers the fletching table's block, item, block entity type, screen
 * handler type, recipe type and serializer under one id, and adds the block to one creative tab.
 * It also checks that a client can build and draw the table's screen. The registry checks compare
 * identity with the mod's static fields, so each field must hold the very object that was
 * registered.
 */
package com.tellaro;

import static org.junit.jupiter.api.Assertions.*;

import com.tellaro.block.ModBlocks;
import com.tellaro.block.entity.FletchingTableBlockEntity;
import com.tellaro.block.entity.ModBlockEntities;
import com.tellaro.recipe.ModRecipeTypes;
import com.tellaro.screen.FletchingTableScreen;
import com.tellaro.screen.FletchingTableScreenHandler;
import com.tellaro.screen.ModScreenHandlers;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadTest {

    @BeforeAll
    static void launch() throws Exception {
        Knot.launch();
    }

    @Test
    void loadingRegistersTheFletchingTable() {
        class_2960 id = class_2960.method_60655("vanilla-plus", "fletching_table");
        assertSame(ModBlocks.FLETCHING_TABLE, class_7923.field_41175.method_10223(id));
        // The item is only checked to be a class_1747, not compared by identity.
        assertInstanceOf(class_1747.class, class_7923.field_41178.method_10223(id));
        assertSame(ModBlockEntities.FLETCHING_TABLE, class_7923.field_41181.method_10223(id));
        assertSame(ModScreenHandlers.FLETCHING_TABLE_SCREEN_HANDLER, class_7923.field_41187.method_10223(id));
        assertSame(ModRecipeTypes.FLETCHING_TABLE_RECIPE_TYPE, class_7923.field_41188.method_10223(id));
        assertSame(ModRecipeTypes.FLETCHING_TABLE_RECIPE_SERIALIZER, class_7923.field_41189.method_10223(id));

        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // Fires the tab's event into an empty entries list; afterwards the list must hold the
        // table and nothing else.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(entries);
        assertEquals(List.of(ModBlocks.FLETCHING_TABLE), entries.items);
    }

    @Test
    void clientOpensTheScreenWithItsBackground() {
        class_1661 inventory = new class_1657(new class_1937(true)).method_31548();
        // Builds the handler through the registered type's factory, with sync id 1.
        FletchingTableScreenHandler handler = ModScreenHandlers.FLETCHING_TABLE_SCREEN_HANDLER.method_17434(1, inventory);
        class_2561 title = new FletchingTableBlockEntity(new class_2338(0, 0, 0), ModBlocks.FLETCHING_TABLE.method_9564()).method_5476();

        // Looks up the screen provider registered for the handler type and asks it for a screen.
        var screen = class_3929.method_17540(ModScreenHandlers.FLETCHING_TABLE_SCREEN_HANDLER).method_17543(handler, inventory, title);
        assertInstanceOf(FletchingTableScreen.class, screen);
        assertEquals(title, screen.method_25440());

        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        // Drawing with the mouse at (0, 0) must draw exactly one texture, the table's background.
        assertEquals(List.of(class_2960.method_60655("vanilla-plus", "textures/gui/container/fletching_table.png")), context.drawn);
    }
}
