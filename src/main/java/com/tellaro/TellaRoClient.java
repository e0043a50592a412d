package com.tellaro;

import com.tellaro.screen.FletchingTableScreen;
import com.tellaro.screen.ModScreenHandlers;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

/**
 * TellaRo — client-only entry point.
 *
 * Registers screen factories. Runs only on the physical client
 * (the dedicated server never loads this class).
 */
@Environment(EnvType.CLIENT)
public class TellaRoClient implements ClientModInitializer {

    /**
     * The handler type must already be registered by the common entry point. Fabric runs common
     * initializers before client ones, so the field is set by now.
     */
    @Override
    public void onInitializeClient() {
        // Wire the Fletching Table screen handler to its screen factory
        class_3929.method_17542(
                ModScreenHandlers.FLETCHING_TABLE_SCREEN_HANDLER,
                FletchingTableScreen::new);
    }
}
