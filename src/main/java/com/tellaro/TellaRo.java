package com.tellaro;

import com.tellaro.block.ModBlocks;
import com.tellaro.block.entity.ModBlockEntities;
import com.tellaro.enchantment.ModEnchantments;
import com.tellaro.recipe.ModRecipeTypes;
import com.tellaro.screen.ModScreenHandlers;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TellaRo — common (server + client) entry point.
 *
 * Responsibilities:
 *   1. Register all blocks and their items (Fletching Table, etc.)
 *   2. Register all block entity types
 *   3. Register screen handlers (server-side, synchronized to client)
 *   4. Register recipe types
 *
 * Client-only registrations (screen factories) live in
 * {@link TellaRoClient}.
 */
public class TellaRo implements ModInitializer {

    /**
     * This id is the namespace of every block, item, block entity and enchantment key registered
     * below. Changing it renames all of them, and worlds saved earlier lose their references.
     */
    public static final String MOD_ID = "vanilla-plus";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Each registry class builds its static fields when first touched, so this call order also
     * fixes the order in which those objects are built.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("[Vanilla+] Initializing mod...");

        // Register blocks first (block entity types reference block instances)
        ModBlocks.register();

        // Register block entity types (references blocks registered above)
        ModBlockEntities.register();

        // Register screen handler types (server-synced)
        ModScreenHandlers.register();

        // Register recipe types
        ModRecipeTypes.register();

        // Enchantments are JSON-driven; touch the class so its
        // registry key constants materialize for any code that references them.
        ModEnchantments.initialize();

        LOGGER.info("[Vanilla+] Initialization complete.");
    }
}
