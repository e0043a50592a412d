/*
 * Client-only screen bound to a FletchingTableScreenHandler. Its only work is the background pass,
 * which draws one texture from the mod's own namespace.
 */
package com.tellaro.screen;

import com.tellaro.TellaRo;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Client-side screen of the Fletching Table: draws the container background
 * behind the slots of {@link FletchingTableScreenHandler}.
 */
@Environment(EnvType.CLIENT)
public class FletchingTableScreen extends class_465<FletchingTableScreenHandler> {

    /**
     * Resolves under the mod's namespace to textures/gui/container/fletching_table.png, so
     * renaming that file or changing MOD_ID means the background is not found.
     */
    private static final class_2960 TEXTURE =
            class_2960.method_60655(TellaRo.MOD_ID, "textures/gui/container/fletching_table.png");

    public FletchingTableScreen(FletchingTableScreenHandler handler, class_1661 playerInventory, class_2561 title) {
        super(handler, playerInventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Draws the texture from its top-left corner (u and v both 0) at the position and size the
        // inherited fields give, so the image's layout has to line up with the slots that the
        // handler places.
        context.method_25302(TEXTURE, field_2776, field_2800, 0, 0, field_2792, field_2779);
    }
}
