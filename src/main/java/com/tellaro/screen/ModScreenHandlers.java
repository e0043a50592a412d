/*
 * Builds the screen-handler type for the fletching table from a FletchingTableScreenHandler
 * constructor reference and class_7701.field_40182. register() then adds it to
 * class_7923.field_41187 under the mod's "fletching_table" id, the same path the recipe type and
 * serializer use.
 */
package com.tellaro.screen;

import com.tellaro.TellaRo;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * Registers the FletchingTableScreenHandler in the global screen-handler
 * registry.
 */
public final class ModScreenHandlers {

    public static final class_3917<FletchingTableScreenHandler> FLETCHING_TABLE_SCREEN_HANDLER =
            new class_3917<>(FletchingTableScreenHandler::new, class_7701.field_40182);

    public static void register() {
        // The handler constructor reads this static field directly.
        class_2378.method_10230(
                class_7923.field_41187,
                class_2960.method_60655(TellaRo.MOD_ID, "fletching_table"),
                FLETCHING_TABLE_SCREEN_HANDLER
        );

        TellaRo.LOGGER.debug("[Vanilla+] Screen handlers registered.");
    }

    private ModScreenHandlers() {}
}
