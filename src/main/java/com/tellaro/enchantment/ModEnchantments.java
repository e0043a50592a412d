package com.tellaro.enchantment;

import com.tellaro.TellaRo;

import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Holds registry key references to Vanilla+ enchantments.
 *
 * Enchantments are datapack-driven — they do not exist as Java instances.
 * Definitions live as JSON files under
 * {@code src/main/resources/data/vanilla-plus/enchantment/}.
 *
 * To reference an enchantment in code (to check levels, etc.), look up its
 * entry in the enchantment registry by the key held here.
 */
public final class ModEnchantments {

    /** Cleaving — extends the cooldown of a shield it hits. */
    public static final class_5321<class_1887> CLEAVING = of("cleaving");

    /**
     * This builds only a key. Whether an entry exists depends on the loaded datapack JSON, so
     * lookups with it can come back empty and callers must handle that.
     */
    private static class_5321<class_1887> of(String name) {
        return class_5321.method_29179(
                class_7924.field_41265,
                class_2960.method_60655(TellaRo.MOD_ID, name)
        );
    }

    /**
     * No-op call. Running this from mod init forces the static init
     * above to materialize the registry key constants.
     *
     * <p>Actual enchantment <em>definitions</em> live as JSON in
     * {@code data/vanilla-plus/enchantment/} and load from the datapack.
     * Nothing needs to be registered from Java.
     */
    public static void initialize() {
        // intentional no-op
    }

    private ModEnchantments() {}
}
