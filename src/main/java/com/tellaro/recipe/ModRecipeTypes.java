package com.tellaro.recipe;

import com.tellaro.TellaRo;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

/**
 * Defines and registers the custom "Fletching Table" recipe type and its
 * serializer with Minecraft's registry system.
 *
 * Contract owned by this class:
 *   - Recipe type IDENTIFIER : vanilla-plus:fletching_table
 *   - Recipe type instance   : FLETCHING_TABLE_RECIPE_TYPE
 *   - Serializer identifier  : vanilla-plus:fletching_table
 *   - Serializer instance    : FLETCHING_TABLE_RECIPE_SERIALIZER
 *
 * The ScreenHandler queries against these objects via
 * world.method_8433().method_8132(type, input, world).
 */
public final class ModRecipeTypes {

    // ---- Recipe Type Registration ----

    /**
     * The custom recipe type object, returned by
     * FletchingTableRecipe#method_17716() so the recipe manager can
     * group all Fletching Table recipes together for querying.
     */
    public static final class_3956<FletchingTableRecipe> FLETCHING_TABLE_RECIPE_TYPE =
            new class_3956<FletchingTableRecipe>() {
                @Override
                public String toString() {
                    // Only affects how the type prints in logs and debugging. The registry id is
                    // the identifier passed in register().
                    return "vanilla-plus:fletching_table";
                }
            };

    // ---- Serializer Registration ----

    /**
     * The serializer.
     * Reads and writes the codecs defined in FletchingTableRecipe.Serializer.
     */
    public static final FletchingTableRecipe.Serializer FLETCHING_TABLE_RECIPE_SERIALIZER =
            new FletchingTableRecipe.Serializer();

    // ---- Setup ----

    /**
     * Registers the recipe type and serializer.
     */
    public static void register() {
        // Call this during mod initialization, while registries are still open. Type and
        // serializer share one path, which is fine because each registry keeps its own set of ids.
        class_2378.method_10230(
                class_7923.field_41188,
                class_2960.method_60655(TellaRo.MOD_ID, "fletching_table"),
                FLETCHING_TABLE_RECIPE_TYPE
        );

        class_2378.method_10230(
                class_7923.field_41189,
                class_2960.method_60655(TellaRo.MOD_ID, "fletching_table"),
                FLETCHING_TABLE_RECIPE_SERIALIZER
        );

        TellaRo.LOGGER.debug("[Vanilla+] Recipe types registered.");
    }

    private ModRecipeTypes() {}
}
