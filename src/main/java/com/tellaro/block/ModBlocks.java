package com.tellaro.block;

import com.tellaro.TellaRo;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Central registry for all custom blocks and their matching BlockItems.
 *
 * Each block is registered in:
 *   - {@link class_7923#field_41175} (the "block" registry)
 *   - {@link class_7923#field_41178} (the "item" registry, for the BlockItem)
 *   - {@link net.minecraft.class_7706#field_40197} creative tab
 */
public final class ModBlocks {

    /** The Fletching Table — converts arrows, shapes arrowheads, fletches, and dyes. */
    public static final FletchingTableBlock FLETCHING_TABLE = new FletchingTableBlock(
            class_4970.class_2251.method_9630(class_2246.field_16331)
    );

    /**
     * The block and its item are registered under the same id, each in its own registry. The block
     * is returned unchanged.
     */
    private static <T extends class_2248> T register(String name, T block) {
        class_2960 id = class_2960.method_60655(TellaRo.MOD_ID, name);
        class_2378.method_10230(class_7923.field_41175, id, block);
        // Register a matching BlockItem so the block can be placed / picked up.
        class_2378.method_10230(class_7923.field_41178, id,
                new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /**
     * Must run before ModBlockEntities.register(), whose type lists this block as valid. The
     * instance already exists from static init; this only adds it to the registries. The
     * creative-tab listener runs later, whenever that tab's entries are built.
     */
    public static void register() {
        register("fletching_table", FLETCHING_TABLE);

        // Add to creative tabs so the block is discoverable in Creative Mode.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
                .register(entries -> entries.method_45421(FLETCHING_TABLE));

        TellaRo.LOGGER.debug("[Vanilla+] Blocks registered.");
    }

    private ModBlocks() {}
}
