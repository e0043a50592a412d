/*
 * Keeps the Fletching Table's five item stacks in one fixed list and exposes them through the
 * class_1263 slot methods. createMenu hands this same object to FletchingTableScreenHandler, so
 * the handler reads and writes these slots directly rather than a copy. method_5434 and
 * method_5447 call method_5431 after changing contents. The list is saved and loaded through
 * class_1262 after the superclass data.
 */
package com.tellaro.block.entity;

import com.tellaro.screen.FletchingTableScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

/**
 * Server-side state for a Fletching Table.
 *
 * Holds five inventory slots:
 *   0 — Arrow body (input)
 *   1 — Tip material (input)
 *   2 — Feather (input)
 *   3 — Dye (input)
 *   4 — Output (crafted result)
 */
public class FletchingTableBlockEntity extends class_2586
        implements class_3908, class_1263 {

    public static final int SLOT_COUNT = 5;
    public static final int SLOT_ARROW_BODY = 0;
    public static final int SLOT_TIP_MATERIAL = 1;
    public static final int SLOT_FEATHER = 2;
    public static final int SLOT_DYE = 3;
    public static final int SLOT_OUTPUT = 4;

    /**
     * Sized once to SLOT_COUNT, with every entry starting as class_1799.field_8037. The slot
     * methods index it directly, so slot arguments must lie in 0 to 4.
     */
    private final class_2371<class_1799> inventory =
            class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);

    public FletchingTableBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.FLETCHING_TABLE, pos, state);
    }

    // ── class_3908 ──

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.vanilla-plus.fletching_table");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Passing this rather than a snapshot means items moved in the screen land in this
        // entity's list.
        return new FletchingTableScreenHandler(syncId, playerInventory, this);
    }

    // ── class_1263 ──

    @Override
    public int method_5439() {
        return SLOT_COUNT;
    }

    @Override
    public boolean method_5442() {
        // True only when all five stacks report empty through method_7960.
        return inventory.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 result = class_1262.method_5430(inventory, slot, amount);
        // An empty result means nothing was taken, so the entity is marked changed only when a
        // stack actually came out.
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The stack is stored before clamping, so the clamp alters the very object held in the
        // slot; for example, if method_5444 returns 64, a stack of 80 ends up as 64 in the slot.
        inventory.set(slot, stack);
        if (stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448() {
        inventory.clear();
    }

    // ── Persistence ──

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        // The superclass writes first, then class_1262 adds the stacks to the same compound.
        class_1262.method_5426(nbt, inventory, registries);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // Must mirror method_11007 through the matching class_1262 helper so a saved table reloads
        // with the same stacks.
        class_1262.method_5429(nbt, inventory, registries);
    }
}
