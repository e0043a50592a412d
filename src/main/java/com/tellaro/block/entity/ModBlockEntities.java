/*
 * Builds the block entity type that pairs FletchingTableBlockEntity's constructor with the
 * ModBlocks.FLETCHING_TABLE block, and registers it under the mod id with path "fletching_table".
 */
package com.tellaro.block.entity;

import com.tellaro.TellaRo;
import com.tellaro.block.ModBlocks;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Central registry for all custom block entity types.
 */
public final class ModBlockEntities {

    /**
     * FletchingTableBlockEntity's constructor reads this field, so this class must be initialized
     * before any table entity is created.
     */
    public static final class_2591<FletchingTableBlockEntity> FLETCHING_TABLE =
            class_2591.class_2592.method_20528(
                    FletchingTableBlockEntity::new,
                    ModBlocks.FLETCHING_TABLE
            ).build();

    public static void register() {
        class_2378.method_10230(
                class_7923.field_41181,
                class_2960.method_60655(TellaRo.MOD_ID, "fletching_table"),
                FLETCHING_TABLE
        );

        TellaRo.LOGGER.debug("[Vanilla+] Block entities registered.");
    }

    private ModBlockEntities() {}
}
