package com.tellaro.block;

import com.tellaro.block.entity.FletchingTableBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The Fletching Table block.
 *
 * Holds a {@link FletchingTableBlockEntity}; right-clicking it opens the
 * Fletching Table menu (server-side, synchronized to the client).
 */
public class FletchingTableBlock extends class_2248 implements class_2343 {

    public FletchingTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    // ── class_2343 ──

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FletchingTableBlockEntity(pos, state);
    }

    // ── Interaction: open the menu ──

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        if (!world.field_9236 && world.method_8321(pos) instanceof FletchingTableBlockEntity table) {
            player.method_17355(table);
        }
        return class_1269.field_5812;
    }
}
